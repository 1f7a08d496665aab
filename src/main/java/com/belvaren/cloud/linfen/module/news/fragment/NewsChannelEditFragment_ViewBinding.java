/*
 * Connects the channel-edit fragment's fields to views in its layout by id and routes clicks on
 * the complete text and the close image to onViewClicked. Both click listeners are
 * DebouncingOnClickListener instances, so rapid repeat taps are dropped. unbind nulls every bound
 * field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.editcolumn.DragGridView;

public class NewsChannelEditFragment_ViewBinding implements Unbinder {
    private NewsChannelEditFragment target;

    private View tvMyCompleteClickView;
    private View imgMyCloseClickView;

    public NewsChannelEditFragment_ViewBinding(final NewsChannelEditFragment target, View source) {
        this.target = target;

        target.choiseSv = Utils.findRequiredViewAsType(source, R.id.choise_grid, "field 'choiseSv'", DragGridView.class);
        target.nochoiseSv1 = Utils.findRequiredViewAsType(source, R.id.nochoise_sv_1, "field 'nochoiseSv1'", GridView.class);
        View view;
        // Only these two views get click listeners, so each one is kept in a field for unbind to
        // detach.
        view = Utils.findRequiredView(source, R.id.tv_my_complete_id, "field 'tvMyCompleteId' and method 'onViewClicked'");
        target.tvMyCompleteId = Utils.castView(view, R.id.tv_my_complete_id, "field 'tvMyCompleteId'", TextView.class);
        tvMyCompleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my_close_id, "field 'imgMyCloseId' and method 'onViewClicked'");
        target.imgMyCloseId = Utils.castView(view, R.id.img_my_close_id, "field 'imgMyCloseId'", ImageView.class);
        imgMyCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.channel_root = Utils.findRequiredViewAsType(source, R.id.channel_root, "field 'channel_root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsChannelEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choiseSv = null;
        target.nochoiseSv1 = null;
        target.tvMyCompleteId = null;
        target.imgMyCloseId = null;
        target.channel_root = null;
        // Removing the listeners drops their reference to the fragment, so a detached view no
        // longer calls onViewClicked.
        tvMyCompleteClickView.setOnClickListener(null);
        tvMyCompleteClickView = null;
        imgMyCloseClickView.setOnClickListener(null);
        imgMyCloseClickView = null;
    }
}
