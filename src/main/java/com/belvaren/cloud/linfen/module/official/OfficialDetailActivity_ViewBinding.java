/*
 * Binds the ten view fields of OfficialDetailActivity to their layout ids, searching the window's
 * decor view when no root is given. unbind nulls every field again. Each lookup is required, so a
 * layout missing any of these ids fails in the constructor with a message naming the field.
 */
package com.belvaren.cloud.linfen.module.official;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficialDetailActivity_ViewBinding implements Unbinder {
    private OfficialDetailActivity target;

    /**
     * Binds against the activity's own window content.
     */
    public OfficialDetailActivity_ViewBinding(OfficialDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfficialDetailActivity_ViewBinding(OfficialDetailActivity target, View source) {
        this.target = target;

        // toolbar comes from id mToolbar. ivAvatar is cast to RoundedImageView and refreshLayout
        // to SmartRefreshLayout, so the layout must use those view classes at those ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OfficialDetailActivity target = this.target;
        // A second call throws IllegalStateException, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views, so they can't be
        // reached through it after unbind.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvFocus = null;
        target.tvName = null;
        target.ivBack = null;
        target.ivPhoto = null;
        target.ivAvatar = null;
        target.rcvNews = null;
        target.appBarLayout = null;
        target.refreshLayout = null;
    }
}
