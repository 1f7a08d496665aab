/*
 * Binds VideoTvBean items into item_zuijin_tv rows, showing only each item's logo; titles and
 * other fields are not bound.
 */
package com.belvaren.cloud.linfen.model.newstv;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class NewsZuijinAdapter extends BaseQuickAdapter<VideoTvBean, BaseViewHolder> {
    /**
     * Memory cache is skipped, so a rebound row reloads its logo; the same drawable shows while
     * loading and on failure.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public NewsZuijinAdapter() {
        super(R.layout.item_zuijin_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTvBean item) {
        ImageView imgNews = helper.getView(R.id.news_pic);
        Glide.with(imgNews).load(item.getLogo()).apply(requestOptions).into(imgNews);
    }
}
