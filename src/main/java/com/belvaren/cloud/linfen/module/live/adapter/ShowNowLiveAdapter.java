/*
 * Binds each in-progress broadcast, given as a SlLiveItemBean, to an item_live_now card. Cover and
 * anchor avatar load through GlideLoadUtils with placeholder images, and title and anchor nickname
 * are shown as text. Row root clicks reach the item-child listener, which ShowLiveListAdapter
 * points at its own onItemChildClick to open the player.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

/**
 * desc 正在直播<br>
 */

public class ShowNowLiveAdapter extends BaseQuickAdapter<SlLiveItemBean,BaseViewHolder> {
    public ShowNowLiveAdapter() {
        super(R.layout.item_live_now);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlLiveItemBean item) {
        GlideLoadUtils.getInstance().loadImage(item.getThumb(),(ImageView)helper.getView(R.id.live_item_cover),R.mipmap.ic_169_hor);
        helper.setText(R.id.live_item_title,item.getTitle());
        // A null anchor yields a blank name here and the default avatar below, instead of
        // dereferencing null.
        helper.setText(R.id.live_item_username,item.getAnchor()==null?"":item.getAnchor().getNickname());
        if (item.getAnchor()!=null) {
            GlideLoadUtils.getInstance().loadImage(item.getAnchor().getAvatar_path(), (ImageView) helper.getView(R.id.live_item_userpic), R.drawable.default_avatar);
        }else{
            helper.setImageResource(R.id.live_item_userpic,R.drawable.default_avatar);
        }
        helper.addOnClickListener(R.id.live_item_root);
    }
}
