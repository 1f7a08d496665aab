/*
 * Binds FeaturedPicBean items to item_news_show_pic cards, each with a caption, the poster's
 * nickname and avatar, and the first image as a cover. Taps on the card root go to the adapter's
 * child-click listener, which the hosting screen sets.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewsShowPicAdapter extends BaseQuickAdapter<FeaturedPicBean, BaseViewHolder> {

    /**
     * Avatar loads fall back to default_avatar and cover loads to the vertical image; neither
     * keeps images in the memory cache.
     */
    private RequestOptions reqAvatarOption;
    private RequestOptions reqImageOption;

    public NewsShowPicAdapter(List<FeaturedPicBean> data) {
        super(R.layout.item_news_show_pic, data);
        reqAvatarOption = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
        reqImageOption = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_ver)
                .error(R.mipmap.ic_169_ver);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeaturedPicBean item) {
        RoundedImageView ivAvatar = helper.getView(R.id.ivAvatar);
        RoundedImageView ivPhoto = helper.getView(R.id.ivPhoto);
        helper.setText(R.id.tv_title, item.getWords())
                .setText(R.id.tv_name, item.getUser().getNickname())
                .addOnClickListener(R.id.list_shaizhao_item_root);
        Glide.with(ivAvatar).load(item.getUser().getAvatar_path())
                .apply(reqAvatarOption)
                .into(ivAvatar);
        // A null or empty image list takes the else branch, so a recycled card does not keep the
        // cover of the item it showed before.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            Glide.with(ivPhoto).load(item.getImages().get(0).getPath())
                    .apply(reqImageOption)
                    .into(ivPhoto);
        } else {
            // Clearing first cancels any Glide request still pending for this recycled view;
            // without it, a late load could replace the fallback resource set on the next line.
            Glide.with(ivPhoto).clear(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.ic_169_ver);
        }
    }
}
