/*
 * Adapter for String rows using the item_live_demand layout; convert binds nothing from the item,
 * so each row stays as inflated.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class LiveOnDemandAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public LiveOnDemandAdapter() {
        super(R.layout.item_live_demand);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
