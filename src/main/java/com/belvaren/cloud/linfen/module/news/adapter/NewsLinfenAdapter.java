/*
 * Binds NewsBean items into the single item_news_linfen layout. Each row gets its title, read
 * colour, play icon, time, source and first image, and the whole row is registered for child
 * clicks.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsLinfenAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    /**
     * Bypasses the memory cache and uses the bundled image as both placeholder and error image.
     */
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public NewsLinfenAdapter(List<NewsBean> data) {
        super(R.layout.item_news_linfen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        List<NewBeanRead> news = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
        // unread is true when no NewBeanRead record exists for this nid, and that case selects the
        // dark title colour. A record makes the title grey.
        boolean unread = news != null && news.size() == 0;

        // A non-empty overridden title wins over the plain title. The play icon shows only for
        // rtype "6". The source is set as given, with no fallback text. newsItem_root is
        // registered so taps reach the child-click listener.
        helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle())
                .setTextColor(R.id.newsitem_title, Color.parseColor(unread ? "#333333" : "#AAAAAA"))
                .setGone(R.id.img_play_id, "6".equals(item.getRtype()))
                .setText(R.id.tv_time_id, item.getUpdateTime())
                .setText(R.id.newsitem_copyfrom, item.getCopyfrom())
                .addOnClickListener(R.id.newsItem_root);
        RoundedImageView newsitemImg = helper.getView(R.id.newsitem_img);
        // With a null or empty image list no load is started here, so the view keeps whatever it
        // showed before.
        if (item.getImgs() != null && !item.getImgs().isEmpty()) {
            Glide.with(newsitemImg).load(item.getImgs().get(0)).apply(requestOptions).into(newsitemImg);
        }
    }
}
