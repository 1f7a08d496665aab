/*
 * Keeps pages that leave the pager in a scrap list and passes the most recent one to getView as
 * convertView when a new page is needed. A subclass therefore gets either null or a view that last
 * showed some other position, and must fully rebind it.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter with a BaseAdapter-like getView: pages removed from the pager are kept and handed
 * back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final List<View> scrap = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes the view removed last, if there is one; it may have shown any position.
        View convertView = scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view is kept for the next instantiateItem instead of being dropped.
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is enough to match
        // them.
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
