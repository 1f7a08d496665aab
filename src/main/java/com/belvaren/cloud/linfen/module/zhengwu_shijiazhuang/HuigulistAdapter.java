/*
 * Binds each NewsBean to a row with a NiceVideoPlayer plus title, praise, comment and time texts.
 * A click reported by a row's controller stores that row's position in playposition. When the
 * holder at that position is recycled, the shared player is released through
 * NiceVideoPlayerManager.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

public class HuigulistAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HuigulistAdapter(List<NewsBean> data) {
        super(R.layout.layout_live_item, data);

    }

    /**
     * Holds -1 until a controller reports a click, so no recycled holder matches before that.
     */
    private int playposition = -1;

    @Override
    protected void convert(final BaseViewHolder helper, NewsBean item) {
        // A new controller is made on every bind, so its listener captures the holder currently
        // being bound.
        CustomControllerForNiceVideo controller = new CustomControllerForNiceVideo(mContext);
        controller.setListener(new CustomControllerForNiceVideo.PositionListener() {
            @Override
            public void doclick() {
                playposition = (helper.getLayoutPosition());
            }
        });

        NiceVideoPlayer videoPlayer = helper.getView(R.id.news_item_videoplayer);


        videoPlayer.setController(controller);
        if (!TextUtils.isEmpty(item.getListVideoUrl())) {
            videoPlayer.setUp(item.getListVideoUrl(), null);
        }
        controller.setTitle("");


        helper.setText(R.id.newsitem_title, item.getTitle());
        helper.setText(R.id.newsitem_praise_tv_dyh, item.getPraisecount());
        helper.setText(R.id.newsitem_comment_tv_dyh, item.getComcount());
        helper.setText(R.id.newsitem_time_dyh, item.getUpdateTime());

        // Taps on newsItem_root are passed to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.newsItem_root);
    }

    /**
     * 在回收播放条目的时候，释放资源
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Compares the holder's adapter position with the layout position stored at click time.
        if (holder.getAdapterPosition() == playposition) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onViewRecycled(holder);
    }

}
