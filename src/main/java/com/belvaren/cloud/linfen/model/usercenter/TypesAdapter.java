/*
 * Binds SelectTypesBean items to a single-layout list, showing each name and highlighting the row
 * whose layout position equals selectedposition. The setter only stores the index, and convert is
 * the only place that reads it. Callers must therefore refresh the list after changing the
 * selection.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

import java.util.List;

public class TypesAdapter extends BaseQuickAdapter<SelectTypesBean, BaseViewHolder> {
    public TypesAdapter(List<SelectTypesBean> data) {
        super(R.layout.layout_select_types_item, data);
    }

    /**
     * Defaults to 0, so the first row is highlighted before any choice is made; a value outside
     * the data range highlights no row.
     */
    private int selectedposition = 0;

    public int getSelectedposition() {
        return selectedposition;
    }

    public void setSelectedposition(int selectedposition) {
        this.selectedposition = selectedposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTypesBean item) {
        helper.setText(R.id.type_item_name, item.getName());
        // Both branches set the background and the text colour, because a recycled holder keeps
        // the styling of whichever row it showed before.
        if (helper.getLayoutPosition() == selectedposition) {
            helper.setBackgroundRes(R.id.type_item_name, R.drawable.bg_collection_type_selected);
            helper.setTextColor(R.id.type_item_name, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.type_item_name, R.drawable.bg_collection_type_unselected);
            helper.setTextColor(R.id.type_item_name, Color.parseColor("#BFBFBF"));
        }
        // Registers the name view for child clicks, so taps arrive through the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.type_item_name);

    }
}
