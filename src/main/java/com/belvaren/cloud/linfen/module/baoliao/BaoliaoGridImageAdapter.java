/*
 * Quick adapter that shows a list of image addresses, one per item_baoliao_pic cell, loading each
 * into its rounded image view with Glide.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BaoliaoGridImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shared by every cell: skips Glide's memory cache and shows the same placeholder while
     * loading and on failure.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public BaoliaoGridImageAdapter(List<String> data) {
        super(R.layout.item_baoliao_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        RoundedImageView photo = holder.getView(R.id.iv_photo);
        Glide.with(photo).load(s).apply(requestOptions).into(photo);
    }
}
