/*
 * Binds topic categories into the larger list cells, showing a hash-prefixed name, the participant
 * and post counts, and the cover. Taps on the cell root are reported as child clicks.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

//话题分类列表
public class TopicTypeAdapterMore extends BaseQuickAdapter<VideoChannelBean.ChannelBean,BaseViewHolder> {
    public TopicTypeAdapterMore() {
        super(R.layout.layout_topictypemore_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChannelBean.ChannelBean item) {
        helper.setText(R.id.tvName,"# "+item.getContent());
        // With jnums 12 and pnums 30 this reads "12人参与 · 30篇帖子", which means twelve participants
        // and thirty posts.
        helper.setText(R.id.desc,item.getJnums()+"人参与 · "+item.getPnums()+"篇帖子");
        GlideLoadUtils.getInstance().loadImage(item.getCover(),(ImageView) helper.getView(R.id.ivPhoto),R.mipmap.ic_169_hor);
        helper.addOnClickListener(R.id.list_topic_item_root);
    }
}
