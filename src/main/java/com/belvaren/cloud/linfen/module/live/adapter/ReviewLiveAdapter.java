/*
 * Renders one replay entry per SlLiveItemBean into an item_review_live row. It sets a review tag
 * from live_status, loads the cover and anchor avatar through GlideLoadUtils with placeholders,
 * and shows the title and anchor nickname as text. Clicks on the row root go to the adapter's
 * item-child listener, which ShowLiveListAdapter sets to itself for its latest-review grid.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

/**
 * desc 直播回顾<br>
 */

public class ReviewLiveAdapter extends BaseQuickAdapter<SlLiveItemBean,BaseViewHolder> {

    public ReviewLiveAdapter() {
        super(R.layout.item_review_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlLiveItemBean item) {
        // The tag is visible only when live_status is exactly "1"; any other value, null included,
        // makes it GONE so it takes no space.
        if ("1".equals(item.getLive_status())){
            helper.setGone(R.id.review_tag,true);
        }else{
            helper.setGone(R.id.review_tag,false);
        }
        helper.setText(R.id.live_item_username,item.getAnchor()==null?"":item.getAnchor().getNickname());
        GlideLoadUtils.getInstance().loadImage(item.getThumb(), (ImageView) helper.getView(R.id.live_item_cover),R.mipmap.ic_169_hor);
        helper.setText(R.id.live_item_title,item.getTitle());
        if (item.getAnchor()!=null) {
            // With no anchor the avatar falls back to the default drawable set directly, without
            // going through Glide.
            GlideLoadUtils.getInstance().loadImage(item.getAnchor().getAvatar_path(), (ImageView) helper.getView(R.id.live_item_userpic), R.drawable.default_avatar);
        }else{
            helper.setImageResource(R.id.live_item_userpic,R.drawable.default_avatar);
        }
        helper.addOnClickListener(R.id.live_item_root);
    }
}
