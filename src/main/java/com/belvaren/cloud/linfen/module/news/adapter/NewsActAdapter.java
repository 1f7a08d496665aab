/*
 * Binds NewsBean activity items to item_news_active rows with a title, source text, a status
 * button and the first image. Read state comes from LitePal: an item whose nid has stored
 * NewBeanRead records is drawn with a lighter title. newsItem_root is registered for child clicks.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsActAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).error(R.mipmap.ic_169_hor).placeholder(R.mipmap.ic_169_hor);

    public NewsActAdapter() {
        super(R.layout.item_news_active);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        ImageView view = helper.getView(R.id.newsitem_img);
        // The query matches stored NewBeanRead rows by nid, and only the size of the result is
        // used.
        List<NewBeanRead> beanReads = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
        // unread becomes true only when the query returns no record for this nid. That case
        // gets the darker #333333 title; otherwise the title is #AAAAAA.
        boolean unread = false;
        if (beanReads != null && beanReads.size() == 0) {
            unread = true;
        }
        // ovtitle is used when it is non-empty, otherwise title. tv_time_id shows getCopyfrom().
        helper.setText(R.id.newsitem_title, !TextUtils.isEmpty(item.getOvtitle()) ? item.getOvtitle() : item.getTitle()).setTextColor(R.id.newsitem_title,
                Color.parseColor(unread ? "#333333" : "#AAAAAA")).setText(R.id.tv_time_id, item.getCopyfrom()).addOnClickListener(R.id.newsItem_root);
        // An activityStatus of "0" means ended: the label is 已结束 (ended), with grey text and the
        // inactive shape. Any other value, null included, gives 立即参与 (join now) in red on the
        // active shape.
        helper.setText(R.id.activity_status_button, "0".equals(item.activityStatus) ? "已结束" : "立即参与");
        helper.setTextColor(R.id.activity_status_button, Color.parseColor("0".equals(item.activityStatus) ? "#AAAAAA" : "#CD2B1E"));
        helper.setBackgroundRes(R.id.activity_status_button, "0".equals(item.activityStatus) ? R.drawable.shape_corner_nactive : R.drawable.shape_corner_active);
        // Only the first image is loaded, and only when the image list is non-empty.
        if (item.getImgs() != null && !item.getImgs().isEmpty()) {
            Glide.with(view).load(item.getImgs().get(0)).apply(requestOptions).into(view);
        }

    }
}
