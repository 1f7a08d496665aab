/*
 * Shows each category name. The row at TypePosition gets a white background and the other rows
 * light grey.
 */
package com.belvaren.cloud.linfen.module.official;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialTypeBean;

public class OfficialTypeAdapter extends BaseQuickAdapter<OfficialTypeBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0 to match the first category the activity
     * selects.
     */
    public int TypePosition = 0;

    public OfficialTypeAdapter() {
        super(R.layout.item_linfen_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialTypeBean item) {
        boolean isSelected = helper.getAdapterPosition() == TypePosition;
        helper.setText(R.id.tv_name, item.getName())
                .setBackgroundColor(R.id.ll_content, Color.parseColor(isSelected ? "#ffffff" : "#F6F6F6"));

    }
}
