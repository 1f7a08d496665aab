/*
 * Renders category names. The row whose adapter position equals the static POSITION is painted
 * white and all other rows color_f6f6f6.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class PaperTypeAdapter extends BaseQuickAdapter<PaperBean,BaseViewHolder> {

    // 当前选中的类型位置
    public static int POSITION=0;

    public PaperTypeAdapter() {
        super(R.layout.item_radio_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperBean paperBean) {
        // POSITION is static, so every instance shares it and it keeps its value after the screen
        // closes. A new adapter starts with the row that was last selected.
        int position=helper.getAdapterPosition();
        boolean index=position==POSITION;
        int color = ContextCompat.getColor(mContext, index ? R.color.white : R.color.color_f6f6f6);
        helper.setText(R.id.newsitem_title,paperBean.getName()).setBackgroundColor(R.id.newsitem_title,color);
    }
}
