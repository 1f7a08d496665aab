/*
 * Shows each SearchHisBean's content in an item_search_history row. Taps on that text go to the
 * adapter's child-click listener, where the host screen handles the chosen term.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.SearchHisBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHisBean, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHisBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHisBean item) {
        helper.setText(R.id.tv_content_id, item.getContent())
                .addOnClickListener(R.id.tv_content_id);
    }
}
