/*
 * Binds a ranked hot-news list in which each row shows its rank and its title, with the first
 * three ranks styled apart and two-digit ranks given tighter spacing.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

public class NewsHotListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsHotListAdapter() {
        super(R.layout.item_news_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        TextView newsitem_title = helper.getView(R.id.newsitem_title);
        int padding_ten = mContext.getResources().getDimensionPixelOffset(R.dimen.x23);
        int padding_fifteen = mContext.getResources().getDimensionPixelSize(R.dimen.x30);
        int padding_five = mContext.getResources().getDimensionPixelOffset(R.dimen.x20);
        // Positions 0 to 2, shown as ranks 1 to 3, get white text on the cc2b1d background and x30
        // horizontal padding; later ranks lose the background and use black text.
        if (helper.getAdapterPosition() <= 2) {
            tv_number.setTextColor(Color.WHITE);
            llContent.setPadding(padding_fifteen, padding_five, padding_fifteen, padding_five);
            tv_number.setBackgroundResource(R.drawable.cc2b1d_6px_bg);
        } else {
            tv_number.setBackgroundResource(0);
            tv_number.setTextColor(Color.BLACK);
            // From position 9 on, where the rank has two digits such as "10", the left padding
            // drops to x23 and the title gets an x10 left margin.
            if (helper.getAdapterPosition() + 1 >= 10) {
                llContent.setPadding(padding_ten, padding_five, padding_fifteen, padding_five);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newsitem_title.getLayoutParams();
                params.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.x10);
                newsitem_title.setLayoutParams(params);
            }
        }
        // The title uses ovtitle when it is non-empty and falls back to title; the rank is the
        // adapter position plus one, so position 0 shows "1".
        helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle())
                .setText(R.id.tv_number, helper.getAdapterPosition() + 1 + "");
    }
}
