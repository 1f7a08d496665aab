/*
 * Binds each HudongBean to an item_hudong row by setting the title text and loading the icon with
 * Glide.
 */
package com.belvaren.cloud.linfen.module.hudong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.HudongBean;

import java.util.List;

public class HudongAdapter extends BaseQuickAdapter<HudongBean,BaseViewHolder> {

    public HudongAdapter(List<HudongBean> data) {
        super(R.layout.item_hudong,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HudongBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .addOnClickListener(R.id.rl_root);
        // An icon value Glide cannot load leaves the image empty.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.img_icon));
    }
}
