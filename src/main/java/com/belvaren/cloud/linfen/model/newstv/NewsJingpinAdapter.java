/*
 * Binds VideoTvBean items into item_jingpin_tv rows. Each logo is loaded with Glide, and the title
 * is coloured red for the row at POSITION and grey elsewhere.
 */
package com.belvaren.cloud.linfen.model.newstv;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;

public class NewsJingpinAdapter extends BaseQuickAdapter<VideoTvBean, BaseViewHolder> {
    /**
     * Static and mutable, so it is shared by every instance and only affects rows bound after it
     * changes; for example, value 1 highlights the row whose adapter position is 1.
     */
    public static int POSITION = 1;
    /**
     * Skips Glide's memory cache, so each bind fetches the logo again; the same drawable shows
     * while loading and on failure.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_169_hor)
            .error(R.mipmap.ic_169_hor);

    public NewsJingpinAdapter() {
        super(R.layout.item_jingpin_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTvBean item) {
        ImageView imgNews = helper.getView(R.id.news_pic);
        String color = (helper.getAdapterPosition() ==POSITION ? "#CC2B1D" :"#666666");
        helper.setText(R.id.newsitem_title, item.getTitle())
                .setTextColor(R.id.newsitem_title, Color.parseColor(color));
        Glide.with(imgNews).load(item.getLogo()).apply(requestOptions).into(imgNews);
    }
}
