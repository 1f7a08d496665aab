/*
 * Binds each ChengjiItemBean's name and value to the two text views of item_chengji, one row per
 * item with no click handling; the list passed in is the adapter's starting data.
 */
package com.belvaren.cloud.linfen.module.zhengwu.adapter;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One label/value row of a score sheet.
 */
public class ChengjiRecycleAdapter extends BaseQuickAdapter<ChengjiItemBean, BaseViewHolder> {

    public ChengjiRecycleAdapter(List<ChengjiItemBean> data) {
        super(R.layout.item_chengji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChengjiItemBean item) {
        helper.setText(R.id.chengji_name, item.getName())
                .setText(R.id.chengji_value, item.getValue());
    }
}
