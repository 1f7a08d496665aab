/*
 * Binds picture posts into the cells of a two-column staggered grid, showing the title, the
 * author, a formatted praise count, an optional topic tag, the avatar and the first image. Each
 * photo's height is set from the first image's height-to-width ratio before the load starts, so
 * the cell is already the right size when the bitmap arrives. The Glide options are built once and
 * reused. Taps on the cell root are reported to the adapter's child click listener.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.tencentvideo.view.NumUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 亮点/最新 图片列表
 */

public class NShowPictureAdapter extends BaseQuickAdapter<FeaturedPicBean, BaseViewHolder> {
    private RequestOptions reqAvatarOption;
    private RequestOptions reqImageOption;
    private final double STANDARD_SCALE= 1.1;

    public NShowPictureAdapter() {
        super(R.layout.item_owner_video);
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
        RoundedImageView ivPhoto =  helper.getView(R.id.ivPhoto);
        RoundedImageView ivAvatar =  helper.getView(R.id.ivAvatar);
        helper.setText(R.id.tvTitle,item.getWords())
                .setText(R.id.tvName,item.getUser().getNickname())
                .setText(R.id.tvPraise,NumUtils.numberFilter(item.getCount().getPnums()));
        // setGone shows the view when its flag is true and hides it otherwise, so the tag row
        // appears only for a topic with non-empty content. Both branches set it because the holder
        // may be recycled.
        if(item.getTopic() != null){
            helper.setGone(R.id.llContent,
                        !TextUtils.isEmpty(item.getTopic().getContent()));
            helper.setText(R.id.tvTag,item.getTopic().getContent());
        }else{
            helper.setGone(R.id.llContent,false);
        }

        int screenW = DensityUtils.getScreenWidth(mContext);
        FeaturedPicBean.FImageBean bean= (item.getImages() == null || item.getImages().isEmpty())
                ? null : item.getImages().get(0);
        // Each column is half of the screen width less 80 px. On a 1080 px screen that is (1080 -
        // 80) / 2 = 500. A 400 x 600 image gives a ratio of 1.5 and a 750 px photo. With no image,
        // or a width of 0, the default 1.1 gives 550.
        float showW = (screenW - 40* 2)/2f;
        float scale = 1.1f;
        if(bean != null && bean.getWidth()!=0){
            scale = (float) bean.getHeight()/(float)bean.getWidth();
        }
        FrameLayout.LayoutParams ivPhotoParams =
                (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        ivPhotoParams.height = (int) (scale * showW);
        ivPhoto.setLayoutParams(ivPhotoParams);

        // load avatar
        Glide.with(ivAvatar)
                .load(item.getUser().getAvatar_path())
                .apply(reqAvatarOption)
                .into(ivAvatar);

        // load image
        Glide.with(ivPhoto)
                .load(bean == null ? null : bean.getPath())
                .apply(reqImageOption)
                .into(ivPhoto);
        helper.addOnClickListener(R.id.list_shaizhao_item_root);
    }
}
