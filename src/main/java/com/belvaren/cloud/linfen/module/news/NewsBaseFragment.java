/*
 * Gives every channel page a stored title and empty defaults for the NewsFragmentInterface hooks,
 * so a subclass overrides only the hooks it uses.
 */
package com.belvaren.cloud.linfen.module.news;

import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the channel pages: a BaseFragment that ZixunFragment's pager can init() when the page
 * scrolls into view and that carries its channel title.
 */
public abstract class NewsBaseFragment extends BaseFragment implements NewsFragmentInterface {
    /**
     * The title is only held here; if nothing sets it first, getTitle returns null.
     */
    private String title;

    /** No layout of its own: pages without one build their view in onCreateView. */
    @Override
    public int setMyContentView() {
        return 0;
    }

    /**
     * Does nothing here, so a page that doesn't override it loads nothing when it scrolls into
     * view.
     */
    @Override
    public void init() {
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Also does nothing, so a page that ignores refresh requests need not override it.
     */
    @Override
    public void setIsNeedRefresh() {
    }

    /** The news items the page shows (list pages override it). */
    public List<NewsBean> getNewsContent() {
        // Returns a new empty list on each call, so changes made to it are lost.
        return new ArrayList<>();
    }

    /** Marks the list to reload from its first page (list pages override it). */
    public void Setnotifichanged() {
    }
}
