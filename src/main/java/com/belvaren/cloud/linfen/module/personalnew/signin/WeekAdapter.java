/*
 * Binds each day to a row that shows its name and number, and highlights the row whose number
 * equals the current day value.
 */
package com.belvaren.cloud.linfen.module.personalnew.signin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.WeekBean;

import java.util.List;

class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    /**
     * Defaults to 1, so without a setCurr call the entry numbered 1 is highlighted.
     */
    private int curr = 1;
    public WeekAdapter(List<WeekBean> data) {
        super(R.layout.layout_sign_week_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        helper.setText(R.id.week_name,item.getName())
        .setText(R.id.week_num,item.getNumb()+"");
        // Matching is by day number and not by list position, so duplicate numbers would highlight
        // every matching row.
        helper.getView(R.id.week_num).setSelected(curr==item.getNumb());
    }

    /**
     * Changes only rows bound afterwards; rows already on screen keep their old highlight until
     * they are bound again.
     */
    public void setCurr(int curr) {
        this.curr = curr;
    }
}
