/*
 * Binds collected VideoBean items to item_mine_video rows with a poster, the uploader's avatar,
 * nickname and text, and registers ll_user for child clicks. Both request option sets skip the
 * memory cache and use the same image as placeholder and error.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的-收藏-视频
 */
public class MineCollectVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).placeholder(R.mipmap.ic_169_ver).error(R.mipmap.ic_169_ver);
    private RequestOptions requestAvatar = new RequestOptions().skipMemoryCache(true).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar);

    public MineCollectVideoAdapter() {
        super(R.layout.item_mine_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        RoundedImageView newsPicRoundedImageView = helper.getView(R.id.news_pic);
        // Note the targets: the poster goes into news_item_pic and the avatar goes into news_pic.
        RoundedImageView roundedImageView = helper.getView(R.id.news_item_pic);
        Glide.with(roundedImageView).load(item.getPoster()).apply(requestOptions).into(roundedImageView);
        // The avatar path is read through getUser(), which this bind expects to be set.
        Glide.with(roundedImageView).load(item.getUser().getAvatar_path()).apply(requestAvatar).into(newsPicRoundedImageView);
        // newsitem_title shows getWords(), not a separate title field.
        helper.setText(R.id.tv_name, item.getUser().getNickname()).setText(R.id.newsitem_title,item.getWords()).addOnClickListener(R.id.ll_user);
    }


}
