/*
 * Shows service entries either as a plain title or as a logo image with a name, chosen by the
 * isnews flag given at construction, in whatever layout the caller passes. Every row reports taps
 * on zhsz_item_root through the item-child click listener.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.ServerItemBean;

import java.util.List;

//子项适配器，显示图片和文本
public class BanshiListInnerAdapter extends BaseQuickAdapter<ServerItemBean, BaseViewHolder> {

    /**
     * True needs a layout with zhengce_title; false needs gvitem_iv and gvitem_tv.
     */
    private boolean isnews = false;//判断当前是否为文字，只有文字时显示不一样

    public BanshiListInnerAdapter(int layoutResId, List<ServerItemBean> data, boolean isnews) {
        super(layoutResId, data);
        this.isnews = isnews;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerItemBean item) {
        if (isnews) {
            helper.setText(R.id.zhengce_title, item.getName());
        } else {
            Glide.with(mContext).load(item.getLogo())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                    .into((ImageView) helper.getView(R.id.gvitem_iv));
            helper.setText(R.id.gvitem_tv, item.getName());
        }


        // The caller's layout must contain zhsz_item_root in both modes.
        helper.addOnClickListener(R.id.zhsz_item_root);

    }

}
