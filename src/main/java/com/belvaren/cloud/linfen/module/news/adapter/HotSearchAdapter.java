/*
 * Binds each HotSearchBean to an item_search_history row by writing its content into tv_content_id
 * and registering that view for child clicks, so taps reach the adapter's item-child click
 * listener rather than the row.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.HotSearchBean;

import java.util.List;

/**
 * 搜索历史
 */
public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

    public HotSearchAdapter(List<HotSearchBean> list) {
        super(R.layout.item_search_history, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean item) {
        helper.setText(R.id.tv_content_id, item.getContent()).addOnClickListener(R.id.tv_content_id);
    }


}
