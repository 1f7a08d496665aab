/*
 * Binds FunctionMenu items to a list row: the name goes in the text view, the pic resource in the
 * image view, and the row root is registered for child clicks.
 */
package com.belvaren.cloud.linfen.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.FunctionMenu;

import java.util.List;

public class FunctionMenuAdapter extends BaseQuickAdapter<FunctionMenu, BaseViewHolder> {

    public FunctionMenuAdapter(int layoutResId, List<FunctionMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionMenu item) {
        helper.setText(R.id.function_tv, item.getName());
        helper.setImageResource(R.id.function_iv, item.getPic());
        // Registering the root view sends row taps to the adapter's item-child-click listener,
        // which the caller supplies.
        helper.addOnClickListener(R.id.function_root);
    }
}
