/*
 * Adapts points records to rows of layout_jifen_detail_item, showing each record's title, gscore
 * and creation time.
 */
package com.belvaren.cloud.linfen.module.jifen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jifen.PayPointBean;

import java.util.List;

public class JifenDetailAdapter extends BaseQuickAdapter<PayPointBean, BaseViewHolder> {


    public JifenDetailAdapter(List<PayPointBean> datas) {
        super(R.layout.layout_jifen_detail_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPointBean item) {
        helper.setText(R.id.name_score_detail, item.getTitle());
        helper.setText(R.id.num_score_detail, item.getGscore());
        helper.setText(R.id.time_score_detail, item.getCreate_time());

    }

}
