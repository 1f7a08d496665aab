/*
 * Shows a row of channel logos from NewsChannelBean items in the item_news_leader layout, loading
 * each logo with Glide.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewsLeaderAdapter extends BaseQuickAdapter<NewsChannelBean, BaseViewHolder> {
    /**
     * Skips Glide's memory cache, so every bind goes to the disk cache or the network. The same
     * bundled image shows while loading and on failure.
     */
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public NewsLeaderAdapter(List<NewsChannelBean> data) {
        super(R.layout.item_news_leader, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsChannelBean item) {
        RoundedImageView newsPic = helper.getView(R.id.news_pic);
        // Because setGone with true shows a view, R.id.view is visible only on the row at adapter
        // position 0 and collapsed on every other row.
        helper.setGone(R.id.view, helper.getAdapterPosition() == 0);
        Glide.with(newsPic).load(item.getLogo()).apply(requestOptions).into(newsPic);
    }
}
