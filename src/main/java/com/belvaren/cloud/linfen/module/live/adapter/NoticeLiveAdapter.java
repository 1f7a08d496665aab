/*
 * Draws SlLiveItemBean rows in item_live_notice with cover thumbnail, title, anchor nickname and
 * avatar, and passes clicks on live_item_root to the item-child listener.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

public class NoticeLiveAdapter extends BaseQuickAdapter<SlLiveItemBean, BaseViewHolder> {


    public NoticeLiveAdapter() {
        super(R.layout.item_live_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlLiveItemBean item) {
        // A null item leaves the row's views untouched.
        if (item == null) return;

        GlideLoadUtils.getInstance().loadImage(item.getThumb(),helper.getView(R.id.live_item_cover),R.mipmap.ic_169_hor);
        helper.setText(R.id.live_item_title, item.getTitle());
        helper.setText(R.id.live_item_username, item.getAnchor() == null ? "" : item.getAnchor().getNickname());
        if (item.getAnchor() != null) {
            GlideLoadUtils.getInstance().loadImage(item.getAnchor().getAvatar_path(),helper.getView(R.id.live_item_userpic),R.drawable.default_avatar);
        } else {
            // Without an anchor the name is blank and the default avatar is set directly, so a
            // recycled row never keeps a previous anchor's picture.
            helper.setImageResource(R.id.live_item_userpic, R.drawable.default_avatar);
        }
        helper.addOnClickListener(R.id.live_item_root);
    }


}
