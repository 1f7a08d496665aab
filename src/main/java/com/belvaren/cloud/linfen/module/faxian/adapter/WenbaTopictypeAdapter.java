/*
 * Binds each channel bean to a horizontal card showing its cover, name and question count. The
 * card at layout position 0 is drawn differently: a narrower tile with a fixed picture and the
 * "more" marker in place of the count, while every other position gets the wider cover card.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

//问吧首页话题分类列表
public class WenbaTopictypeAdapter extends BaseQuickAdapter<VideoChannelBean.ChannelBean,BaseViewHolder> {
    public WenbaTopictypeAdapter() {
        super(R.layout.layout_wenba_topictype_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChannelBean.ChannelBean item) {
        RelativeLayout rlRoot = helper.getView(R.id.item_root);

        helper.setText(R.id.item_num,item.getJnums()+"个问题");
        // The root must be a direct child of the RecyclerView for this cast, and the width is
        // changed on these params in place.
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) rlRoot.getLayoutParams();
        GlideLoadUtils.getInstance().loadImage(item.getCover(),
                (ImageView) helper.getView(R.id.item_bgpic),R.mipmap.ic_169_hor);
        helper.setText(R.id.item_name,item.getContent());
        // Both branches reset the width, picture and visibility because a recycled holder keeps
        // what its previous position set.
        if(helper.getLayoutPosition() == 0) {
            // The cover load started above is cancelled, so it can't replace the fixed picture.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.item_bgpic));
            helper.setImageResource(R.id.item_bgpic,R.mipmap.topic_bgpic);
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.x152);
            // setGone with false hides the view, with true shows it.
            helper.setGone(R.id.item_num, false)
                    .setGone(R.id.more,true);
        }else{
            helper.setImageResource(R.id.item_bgpic,R.mipmap.ic_169_hor);
            layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.x200);
            helper.setGone(R.id.item_num, true)
                    .setGone(R.id.more,false);
        }
    }
}
