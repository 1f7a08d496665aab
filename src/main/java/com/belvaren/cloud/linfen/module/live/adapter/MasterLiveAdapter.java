/*
 * Renders each AnchorBean as an item_master_live row showing the avatar, the nickname and the
 * getOnums value of its count after a fixed label.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.AnchorBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

public class MasterLiveAdapter extends BaseQuickAdapter<AnchorBean,BaseViewHolder>{
    public MasterLiveAdapter() {
        super(R.layout.item_master_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        GlideLoadUtils.getInstance().loadImage(item.getAvatar_path(),helper.getView(R.id.ivAvatar),R.drawable.default_avatar);
        helper.setText(R.id.tvName,item.getNickname());
        helper.setText(R.id.tvContent,"粉丝："+item.getCount().getOnums());
        // Taps on zhubo_item_root go to the adapter's item-child click listener along with the
        // row's position.
        helper.addOnClickListener(R.id.zhubo_item_root);
    }
}
