/*
 * Lists NewsBean items as title-only rows in layout_zhengce_item.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

//子适配器
public class JustTitleNewsListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public JustTitleNewsListAdapter(List<NewsBean> data) {
        super(R.layout.layout_zhengce_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.zhengce_title, item.getTitle());
        // Taps on the row root go to the item-child click listener, which BanshiListAdapter uses
        // to open the story.
        helper.addOnClickListener(R.id.zhengce_item_root);

    }

}
