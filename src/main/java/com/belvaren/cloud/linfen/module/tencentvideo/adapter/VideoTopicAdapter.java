/*
 * Binds channel entries into rows of the item_video_topic layout, showing only each entry's
 * content text in the tvName view.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;

public class VideoTopicAdapter extends BaseQuickAdapter<VideoChannelBean.ChannelBean, BaseViewHolder> {

    public VideoTopicAdapter() {
        super(R.layout.item_video_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChannelBean.ChannelBean item) {
        // Only the content string is shown; the entry's other fields are not used by this row.
        helper.setText(R.id.tvName, item.getContent());
    }
}
