/*
 * Binds each featured picture post into a cell of a horizontal list, showing its text, the
 * author's nickname and avatar, and the first attached image. Both Glide option sets are built
 * once in the constructor and reused on every bind. Each set skips the memory cache and shows a
 * fixed drawable while loading and on error. Taps on the cell root are reported as child clicks,
 * so the adapter's child click listener decides what happens, which here is ShaizhaoMainAdapter.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.makeramen.roundedimageview.RoundedImageView;

//精彩推荐列表
public class FeaturedRecommendAdapter extends BaseQuickAdapter<FeaturedPicBean,BaseViewHolder> {
    private RequestOptions reqAvatarOption;
    private RequestOptions reqImageOption;

    public FeaturedRecommendAdapter() {
        super(R.layout.layout_recommend_item);
        reqAvatarOption = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
        reqImageOption = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_ver)
                .error(R.mipmap.ic_169_ver);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeaturedPicBean item) {
        RoundedImageView ivAvatar =  helper.getView(R.id.ivAvatar);
        RoundedImageView ivPhoto =  helper.getView(R.id.ivPhoto);
        helper.setText(R.id.tv_title, item.getWords())
                .setText(R.id.tv_name, item.getUser().getNickname())
                .addOnClickListener(R.id.list_shaizhao_item_root);
        // load avatar
        Glide.with(ivAvatar)
                .load(item.getUser().getAvatar_path())
                .apply(reqAvatarOption)
                .into(ivAvatar);
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // load image
            Glide.with(ivPhoto)
                    .load(item.getImages().get(0).getPath())
                    .apply(reqImageOption)
                    .into(ivPhoto);
        } else {
            // A post with a null or empty image list gets no load. Clearing cancels any load still
            // pending for this recycled view, so an earlier post's image cannot arrive after the
            // placeholder is set.
            Glide.with(ivPhoto).clear(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.ic_169_ver);
        }
    }
}
