/*
 * Binds each PaperBean to an item_paper_zuijin row, setting the title and loading the thumbnail
 * into news_pic with Glide.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class PaperZuijinAdapter extends BaseQuickAdapter<PaperBean,BaseViewHolder> {

    private RequestOptions requestOptions;

    public PaperZuijinAdapter() {
        super(R.layout.item_paper_zuijin);

        // Shared by every bind. The memory cache is skipped, and the vertical ic_169_ver image
        // shows while loading and on failure, unlike the horizontal image used in
        // PaperJingPinAdapter.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_ver)
                .error(R.mipmap.ic_169_ver);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperBean paperBean) {
        ImageView news_pic=helper.getView(R.id.news_pic);
        helper.setText(R.id.newsitem_title,paperBean.getTitle());
        Glide.with(news_pic).load(paperBean.getThumb_image()).apply(requestOptions).into(news_pic);
    }
}
