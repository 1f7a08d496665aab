/*
 * Binds each WendaItemBean to a row of layout_wode_wenda_item. The head picture loads through
 * Glide with a placeholder and no fade-in, and the content and creation time fill the text views.
 * Taps on the row root go to the adapter's item-child click listener.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;

import java.util.List;

public class MyWenbaFabuAdapter extends BaseQuickAdapter<WendaItemBean, BaseViewHolder> {

    public MyWenbaFabuAdapter(List<WendaItemBean> data) {
        super(R.layout.layout_wode_wenda_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WendaItemBean item) {
        Glide.with(mContext)
                .load(item.getHeadpic())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.question_pic));
        helper.setText(R.id.question_content, item.getContent());
        // The creation time is shown with a fixed suffix appended after a space.
        helper.setText(R.id.question_time, item.getCreatetime() + " 发布");
        helper.addOnClickListener(R.id.question_root);
    }
}
