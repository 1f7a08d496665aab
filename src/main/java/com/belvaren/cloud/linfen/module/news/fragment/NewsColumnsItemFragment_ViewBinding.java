/*
 * Attaches NewsColumnsItemFragment's indicator and pager fields to the views with the matching ids
 * under the layout root. The constructor sets the fields, and unbind clears them and detaches the
 * target.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsColumnsItemFragment_ViewBinding implements Unbinder {
    private NewsColumnsItemFragment target;

    public NewsColumnsItemFragment_ViewBinding(NewsColumnsItemFragment target, View source) {
        this.target = target;

        // A missing view or one of another type throws, with the quoted field name in the message.
        target.myindicator = Utils.findRequiredViewAsType(source, R.id.myindicator, "field 'myindicator'", MagicIndicator.class);
        target.mypager = Utils.findRequiredViewAsType(source, R.id.mypager, "field 'mypager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsColumnsItemFragment target = this.target;
        // Clearing the target first makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myindicator = null;
        target.mypager = null;
    }
}
