/*
 * Binds each NewsAreaBean to a news_item_area row. The base adapter inflates that layout and calls
 * convert for each item it shows. convert sets the name text and loads the item's background image
 * with Glide, using one shared set of request options.
 */
package com.belvaren.cloud.linfen.module.news.area.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.bean.NewsAreaBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsAreaAdapter extends BaseQuickAdapter<NewsAreaBean, BaseViewHolder> {

    /**
     * One options object is shared by every row. Skipping the memory cache means each bind reloads
     * the image. The same mipmap is shown while loading and when the load fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public NewsAreaAdapter() {
        super(R.layout.news_item_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsAreaBean item) {
        RoundedImageView ivLogo = helper.getView(R.id.iv_photo);
        helper.setText(R.id.tv_name, item.getName());
        // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any earlier
        // request on a recycled view before starting this one.
        Glide.with(ivLogo)
                .load(item.getBg_img())
                .apply(requestOptions)//参数
                .into(ivLogo);
    }
}
