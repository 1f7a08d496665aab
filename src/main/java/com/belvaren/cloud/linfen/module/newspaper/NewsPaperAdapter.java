/*
 * Binds each PaperBean to a list row showing its title and a thumbnail loaded through Glide.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class NewsPaperAdapter extends BaseQuickAdapter<PaperBean, BaseViewHolder> {
    public NewsPaperAdapter() {
        super(R.layout.item_paper_list);
    }

    /**
     * Shared by every row. It skips Glide's memory cache and shows the same fallback image while
     * loading and on error.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_ver)
            .error(R.mipmap.ic_169_ver);

    @Override
    protected void convert(BaseViewHolder helper, PaperBean paperBean) {
        ImageView pic = helper.getView(R.id.news_pic);
        helper.setText(R.id.newsitem_title, paperBean.getTitle());
        Glide.with(pic).load(paperBean.getThumb_image()).apply(requestOptions).into(pic);
    }
}
