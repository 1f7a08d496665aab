/*
 * Shows each ChildsBean's cnname on a button in news_cancel_grid_item. Taps on that button go to
 * the adapter's child-click callback, so the host decides what picking a city does.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

/**
 * 城市切换Adapter
 */
public class ChangeCityAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {


    public ChangeCityAdapter(List<ChildsBean> data) {
        super(R.layout.news_cancel_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChildsBean grid) {
        baseViewHolder.setText(R.id.btn_pop_item_id, grid.getCnname())
                .addOnClickListener(R.id.btn_pop_item_id);
    }
}
