/*
 * Shows selectable image tiles, loading each path with one shared set of Glide options. The bean's
 * show flag toggles between a photo-with-close-button state and a name-only state.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class ImageSelectAdapter extends BaseQuickAdapter<ImageSelectBean, BaseViewHolder> {

    /**
     * Placeholder and error use the same colour, so a pending or failed load looks like an empty
     * tile.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.color.color_F2F2F2)
            .error(R.color.color_F2F2F2);

    public ImageSelectAdapter() {
        super(R.layout.item_image_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSelectBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        Glide.with(imageView).load(item.getPath()).apply(requestOptions).into(imageView);
        helper.setGone(R.id.iv_photo, item.isShow())
                .setGone(R.id.iv_close, item.isShow())
                .setGone(R.id.tv_name, !item.isShow())
                .addOnClickListener(R.id.iv_close);
    }
}
