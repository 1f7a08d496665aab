/*
 * Assigns the fragment's title indicator and pager from the inflated layout by id, failing at bind
 * time if either is missing or of the wrong type. unbind nulls both fields and clears the target,
 * so a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsItemFragmentWithChildren_ViewBinding implements Unbinder {
    private NewsItemFragmentWithChildren target;

    public NewsItemFragmentWithChildren_ViewBinding(NewsItemFragmentWithChildren target, View source) {
        this.target = target;
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsItemFragmentWithChildren target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magic_indicator = null;
        target.newsPager = null;
    }
}
