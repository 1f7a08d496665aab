/*
 * Binds video news items into a horizontally scrolling row, showing each item's title and its
 * first image. A click on the item root is passed to the item child click listener that is set on
 * the adapter.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class HListViewAdapterForVideo extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HListViewAdapterForVideo(List<NewsBean> list) {
        super(R.layout.item_news_subscribe_scroll, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean bean) {
        // A null item leaves the recycled view exactly as it was.
        if (bean == null) {
            return;
        }

        holder.setText(R.id.video_title, bean.getTitle());

        // When there are no images, no load starts, so the image view keeps whatever it showed
        // before.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            Glide.with(mContext).load(bean.getImgs().get(0)).apply(
                    new RequestOptions().dontAnimate()
                            .placeholder(R.mipmap.ic_169_hor)
            ).into((ImageView) holder.getView(R.id.video_pic));
        }

        // Registers the root for child clicks, so the listener set on the adapter receives taps on
        // it.
        holder.addOnClickListener(R.id.scroll_news_rootll);
    }
}
