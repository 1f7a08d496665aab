/*
 * Lists point rules, one row each with the rule name, the points earned and the cycle text.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jifen.JifenRoleBean;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<JifenRoleBean, BaseViewHolder> {

    public LevelAdapter(List<JifenRoleBean> data) {
        super(R.layout.item_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenRoleBean item) {
        helper.setText(R.id.tv_1_level, item.getRulename());
        // Points get a plus sign in front and the points character after, so 5 shows as "+5分".
        helper.setText(R.id.tv_2_level, "+" + item.getExtcredits2() + "分");
        helper.setText(R.id.tv_3_level, item.getCycletype_text());
    }
}
