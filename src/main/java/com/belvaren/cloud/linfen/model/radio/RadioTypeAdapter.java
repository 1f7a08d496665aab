/*
 * Lists radio categories and gives the row whose position equals the static POSITION a white
 * background, while the others get color_f6f6f6. POSITION starts at 0, so the first row is
 * highlighted until a tap changes it.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class RadioTypeAdapter extends BaseQuickAdapter<RadioTypeBean, BaseViewHolder> {

    public static int POSITION;

    public RadioTypeAdapter() {
        super(R.layout.item_radio_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioTypeBean item) {
        boolean isCurrent = helper.getAdapterPosition() == POSITION;
        int bgColor = isCurrent ? R.color.white : R.color.color_f6f6f6;
        // Resolves the resource id into a color int, using the base adapter's context.
        int color = ContextCompat.getColor(mContext, bgColor);

        helper.setText(R.id.newsitem_title, item.getName())
                .setBackgroundColor(R.id.newsitem_title, color);
    }
}
