/*
 * Binds topic categories into a horizontal list. Each cell shows the topic name and its cover,
 * loaded through GlideLoadUtils with a horizontal placeholder. Taps on the cell root go to the
 * child click listener, which ShaizhaoMainAdapter uses to open that topic's picture list.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.RoundImageView;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

//话题分类列表
public class TopicTypeAdapter extends BaseQuickAdapter<VideoChannelBean.ChannelBean,BaseViewHolder> {
    public TopicTypeAdapter() {
        super(R.layout.layout_topictype_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChannelBean.ChannelBean item) {
        RoundImageView ivPhoto = helper.getView(R.id.ivPhoto);
        helper.setText(R.id.tvName,item.getContent());
        GlideLoadUtils.getInstance().loadImage(item.getCover(),ivPhoto,R.mipmap.ic_169_hor);
        helper.addOnClickListener(R.id.list_topic_item_root);
    }
}
