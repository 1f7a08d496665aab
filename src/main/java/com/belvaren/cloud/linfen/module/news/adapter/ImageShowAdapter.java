/*
 * Shows a list of image URL strings, one item_image row each, loading each URL into iv_image with
 * Glide and a placeholder.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

import java.util.List;

public class ImageShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageShowAdapter(List<String> list) {
        super(R.layout.item_image, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty URL skips both the load and the click registration for that bind.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((ImageView) helper.getView(R.id.iv_image));
            helper.addOnClickListener(R.id.iv_image);
        }
    }
}
