/*
 * Shows a row of type tags in which the tag at one index is drawn as selected, with a highlighted
 * background and blue text, while the rest use the plain style. The selected index is kept here
 * and compared with each row's layout position as it binds. Tag taps go out as child clicks for
 * the caller to handle.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoTypeBean;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<BaoliaoTypeBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tag is highlighted before anything is chosen.
     */
    private int selected_position = 0;

    public TagAdapter(List<BaoliaoTypeBean> data) {
        super(R.layout.layout_item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoliaoTypeBean item) {
        if (helper.getLayoutPosition() == selected_position) {
            helper.setBackgroundRes(R.id.tag_text,R.drawable.baoliao_tag_bg_selected);
            helper.setTextColor(R.id.tag_text, Color.parseColor("#44AAFE"));
        } else {
            helper.setBackgroundRes(R.id.tag_text,R.drawable.baoliao_tag_bg);
            helper.setTextColor(R.id.tag_text, Color.parseColor("#222222"));
        }
        helper.setText(R.id.tag_text, item.getName()).
                addOnClickListener(R.id.tag_text);
    }

    public int getSelected_position() {
        return selected_position;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn. An index outside
     * the list leaves no tag highlighted.
     */
    public void setSelected_position(int selected_position) {
        this.selected_position = selected_position;
        notifyDataSetChanged();
    }
}
