/*
 * Binds the views of the live-news page into NewsHtmlActivityForLive's fields and sends seven
 * clickable views to its single onViewClicked handler. The constructor looks each view up under a
 * root view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. Construction
 * must come after the layout is set, and unbind may be called only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class NewsHtmlActivityForLive_ViewBinding implements Unbinder {
    private NewsHtmlActivityForLive target;

    /**
     * These clickable views are kept only so unbind can remove the listeners set on them; each is
     * assigned in the constructor and nulled in unbind.
     */
    private View view2131297354;
    private View view2131297317;
    private View view2131296405;
    private View view2131297357;
    private View view2131297358;
    private View view2131297359;
    private View view2131297327;

    public NewsHtmlActivityForLive_ViewBinding(NewsHtmlActivityForLive target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // content can be found; the window must already have its content set.
        this(target, target.getWindow().getDecorView());
    }

    public NewsHtmlActivityForLive_ViewBinding(final NewsHtmlActivityForLive target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, when the id is absent or
        // the view has another type, instead of leaving the field null.
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", BaseWebview.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.llNewdetailCollection = Utils.findRequiredViewAsType(source, R.id.ll_newdetail_collection, "field 'llNewdetailCollection'", LinearLayout.class);
        // This view both fills a field on the activity and gets a click listener, so one lookup
        // serves both uses, and the description string names both for any error message.
        view = Utils.findRequiredView(source, R.id.ll_newdetail_collect, "field 'll_newdetail_collect' and method 'onViewClicked'");
        target.ll_newdetail_collect = Utils.castView(view, R.id.ll_newdetail_collect, "field 'll_newdetail_collect'", LinearLayout.class);
        view2131297354 = view;
        // The debouncing listener ignores repeat clicks that arrive before it resets, so a fast
        // double tap reaches onViewClicked once; every clickable view forwards to that same
        // method, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
        target.back_root = Utils.findRequiredViewAsType(source, R.id.back_root, "field 'back_root'", LinearLayout.class);
        view2131297317 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297317.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296405 = Utils.findRequiredView(source, R.id.back_live, "method 'onViewClicked'");
        view2131296405.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297357 = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "method 'onViewClicked'");
        view2131297357.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297358 = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "method 'onViewClicked'");
        view2131297358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297359 = Utils.findRequiredView(source, R.id.ll_newdetail_share, "method 'onViewClicked'");
        view2131297359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297327 = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        view2131297327.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsHtmlActivityForLive target = this.target;
        // A second unbind fails here instead of running over fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mywebview = null;
        target.flVideoContainer = null;
        target.llNewdetailCollection = null;
        target.ll_newdetail_collect = null;
        target.img_collect = null;
        target.back_root = null;

        // Each anonymous listener captures the target, so removing the listeners stops clicks made
        // after unbind from reaching the activity.
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297359.setOnClickListener(null);
        view2131297359 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
    }
}
