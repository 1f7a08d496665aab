/*
 * Lists blocked users with avatar and username. It starts with no data and passes taps on the
 * delete icon to the base adapter's child-click listener.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.BlackListBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineBlacklistAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {

    public MineBlacklistAdapter() {
        super(R.layout.item_mine_blacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_avatar);
        helper.addOnClickListener(R.id.iv_del)
                .setText(R.id.tv_name, item.getUsername());
        // Glide.with on the view ties the request to the lifecycle of the screen that holds the
        // view.
        Glide.with(imageView).load(item.getAvatar_path()).into(imageView);
    }
}
