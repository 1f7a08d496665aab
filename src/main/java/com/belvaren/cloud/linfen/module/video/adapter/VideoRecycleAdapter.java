/*
 * Fills each recycle_daren_main row from a VideoItemBean: Glide loads the cover image with a
 * placeholder shown until it arrives, the title is set, and two child ids are registered for click
 * events.
 */
package com.belvaren.cloud.linfen.module.video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;

import java.util.List;

public class VideoRecycleAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {
    private List<VideoItemBean> list;

    public VideoRecycleAdapter(List<VideoItemBean> data) {
        super(R.layout.recycle_daren_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItemBean item) {

        Glide.with(mContext)
                .load(item.getMainpic())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.img_bg_id));
        // Clicks on these ids go to the OnItemChildClickListener, where rl_id starts inline
        // playback and video_info_rl opens the detail page.
        helper.setText(R.id.title, item.getTitle())
                .addOnClickListener(R.id.rl_id)
                .addOnClickListener(R.id.video_info_rl);
    }

}
