/*
 * Lists report reasons from JubaoReasonBean items, showing each reason's text and marking selected
 * ones by their isSelect field.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.JubaoReasonBean;

import java.util.List;

public class NewsReportAdapter extends BaseQuickAdapter<JubaoReasonBean, BaseViewHolder> {

    public NewsReportAdapter(List<JubaoReasonBean> data) {
        super(R.layout.item_news_report_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JubaoReasonBean item) {
        TextView newsReportItemTv = helper.getView(R.id.news_report_item_tv);
        newsReportItemTv.setText(item.getItem());
        LinearLayout newsReportItemLl = helper.getView(R.id.news_report_item_ll);
        // isSelect picks either the selected background with #E10600 text or the plain background
        // with #333333 text. Both branches set both values, so a recycled row never keeps the
        // other state's look.
        if (item.isSelect) {
            newsReportItemLl.setBackgroundResource(R.drawable.bg_news_report_item_select);
            newsReportItemTv.setTextColor(Color.parseColor("#E10600"));
        } else {
            newsReportItemLl.setBackgroundResource(R.drawable.bg_news_report_item);
            newsReportItemTv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
