/*
 * Binds each PaperBean to an item_paper_type row. The title goes into a text view, and Glide loads
 * the thumbnail URL into a rounded image using one RequestOptions shared by all rows for the
 * placeholder and error image.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PaperJingPinAdapter extends BaseQuickAdapter<PaperBean,BaseViewHolder> {

    private RequestOptions requestOptions;
    public PaperJingPinAdapter() {
        super(R.layout.item_paper_type);
        // Built once and reused by every bind. The memory cache is skipped, and ic_169_hor shows
        // while loading and when the load fails.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperBean paperBean) {
        RoundedImageView iv_photo = helper.getView(R.id.iv_photo);
        helper.setText(R.id.newsitem_title, paperBean.getTitle());
        Glide.with(iv_photo).load(paperBean.getThumb_image()).apply(requestOptions).into(iv_photo);
    }
}
