/*
 * Binds each MineMenuBean to a layout_mine_menu_item row: its name goes to the text view and its
 * image to the image view, in convert, which BaseQuickAdapter calls for each item shown.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.MineMenuBean;

import java.util.List;

/**
 *
 * 我的菜单适配器
 */
class MineMenuAdapter extends BaseQuickAdapter<MineMenuBean,BaseViewHolder> {

    public MineMenuAdapter(List<MineMenuBean> data) {
        super(R.layout.layout_mine_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuBean item) {
        helper.setText(R.id.mine_menu_item_name,item.getName());
        // getIma must return a drawable resource id, as setImageResource expects.
        helper.setImageResource(R.id.mine_menu_item_ima,item.getIma());

    }
}
