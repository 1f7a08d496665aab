/*
 * Binds WendaMyActivity's tab strip, avatar, nickname and pager from a root view. Clicks on the
 * publish and back views are sent to the activity's doclick method. unbind, allowed once, clears
 * the four fields and detaches both listeners.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WendaMyActivity_ViewBinding implements Unbinder {
    private WendaMyActivity target;
    /**
     * Kept only so unbind can reach these views again to remove their listeners.
     */
    private View viewGotoFabu;
    private View viewBackIv;

    public WendaMyActivity_ViewBinding(WendaMyActivity activity) {
        // The decor view is used as the root, so the ids are looked up across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    public WendaMyActivity_ViewBinding(final WendaMyActivity target, View source) {
        this.target = target;
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.my_wenda_toppic = Utils.findRequiredViewAsType(source, R.id.my_wenda_toppic, "field 'my_wenda_toppic'", CircleImageView.class);
        target.my_wenda_topname = Utils.findRequiredViewAsType(source, R.id.my_wenda_topname, "field 'my_wenda_topname'", TextView.class);
        target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
        // Both clickable views share doclick, which tells them apart by id.
        View view = Utils.findRequiredView(source, R.id.goto_fabu, "method 'doclick'");
        this.viewGotoFabu = view;
        // Debounced, so a click arriving before the main thread re-enables clicks after the
        // previous one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.doclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'doclick'");
        this.viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.doclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WendaMyActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, since the first call already cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.magic_indicator = null;
            target.my_wenda_toppic = null;
            target.my_wenda_topname = null;
            target.newsPager = null;
            // Clearing each listener drops its captured reference to the activity.
            this.viewGotoFabu.setOnClickListener(null);
            this.viewGotoFabu = null;
            this.viewBackIv.setOnClickListener(null);
            this.viewBackIv = null;
        }
    }
}
