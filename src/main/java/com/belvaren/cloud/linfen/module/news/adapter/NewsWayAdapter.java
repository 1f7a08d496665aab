/*
 * Shows each NewsBean as an item_news_way row containing only its title, with no images and no
 * child click listeners.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

public class NewsWayAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsWayAdapter() {
        super(R.layout.item_news_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
