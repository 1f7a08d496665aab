/*
 * Binds BeeBarBean items to item_juba rows. The first photo, if there is one, goes into img_bg_id,
 * the title goes into tv_title_id, and rl_root_id is registered for child clicks.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.RoundImageView;
import com.belvaren.cloud.linfen.model.active.BeeBarBean;

import java.util.List;

public class JuBaItemRecycleAdapter extends BaseQuickAdapter<BeeBarBean, BaseViewHolder> {

    public JuBaItemRecycleAdapter(List<BeeBarBean> list) {
        super(R.layout.item_juba, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, BeeBarBean item) {
        // When there are no photos, the view's pending load and image are cleared, so a recycled
        // row does not keep the previous item's picture.
        if (item.getPhotoes() != null && item.getPhotoes().size() > 0) {
            Glide.with(mContext).load(item.getPhotoes().get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((RoundImageView) helper.getView(R.id.img_bg_id));
        } else {
            Glide.with(mContext).clear((RoundImageView) helper.getView(R.id.img_bg_id));
        }
        helper.addOnClickListener(R.id.rl_root_id).setText(R.id.tv_title_id, item.getTitle());
    }
}
