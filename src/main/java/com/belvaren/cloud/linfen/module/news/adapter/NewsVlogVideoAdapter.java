/*
 * Binds VideoBean items to item_video_news cards, each showing a poster, the uploader's avatar and
 * nickname, and a caption. Taps on the ll_user area go to the adapter's child-click listener.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsVlogVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Poster loads fall back to the vertical image and avatar loads to default_avatar. Neither set
     * keeps images in the memory cache, so a rebind reloads from disk or network.
     */
    private RequestOptions requestOptions;
    private RequestOptions requestAvatar;

    public NewsVlogVideoAdapter() {
        super(R.layout.item_video_news);
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_ver)
                .error(R.mipmap.ic_169_ver);
        requestAvatar = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        RoundedImageView avatar = helper.getView(R.id.news_pic);
        RoundedImageView imageView = helper.getView(R.id.news_item_pic);
        Glide.with(imageView).load(item.getPoster()).apply(requestOptions).into(imageView);
        // The request takes its lifecycle from imageView but draws into avatar; both views belong
        // to the same row.
        Glide.with(imageView).load(item.getUser().getAvatar_path()).apply(requestAvatar).into(avatar);
        helper.setText(R.id.tv_name, item.getUser().getNickname())
                .setText(R.id.newsitem_title, item.getWords())
                .addOnClickListener(R.id.ll_user);
    }
}
