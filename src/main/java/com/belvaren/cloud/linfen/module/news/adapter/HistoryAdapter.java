/*
 * Shows past search entries as text rows and passes taps on each row's ll_hisItem_id view to the
 * adapter's item child click listener.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.SearchHisBean;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<SearchHisBean,BaseViewHolder> {
    public HistoryAdapter(List<SearchHisBean> list) {
        super(R.layout.item_search_his, list);
    }

    protected void convert(BaseViewHolder helper, final SearchHisBean item) {

        helper.setText(R.id.tv_hisitem_id, item.getContent())
                .addOnClickListener(R.id.ll_hisItem_id);

    }
}
