/*
 * Renders a topic news list whose rows pick their layout by item type. It adds a plain text row
 * (type 1) and a two-picture row (type 3) and has no channel banner. For text types it looks up
 * NewBeanRead by nid in the local LitePal database to colour read and unread titles. Image loading
 * then follows the type: two or three thumbnails, one cover, or a video player with a poster.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsZhuanTiAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {

    private Activity mActivity;
    private RequestOptions requestOptions;

    public NewsZhuanTiAdapter(Activity mActivity) {
        // The null list starts the adapter empty; the registrations below map each item type to
        // its layout.
        super(null);
        this.mActivity = mActivity;
        addItemType(2, R.layout.item_special_news);
        addItemType(5, R.layout.item_big_news);
        addItemType(8, R.layout.item_big_video_news);
        addItemType(3, R.layout.item_two_news);
        addItemType(4, R.layout.item_three_news);
        addItemType(1, R.layout.item_normal_news);
        requestOptions = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean item) {

        switch (item.getItemType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                // Runs a database query on every bind of a text row, on whatever thread calls
                // convert.
                List<NewBeanRead> list = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
                boolean unread = false;
                // unread is true only when no record matches this nid; those titles are drawn in
                // #333333. Rows with a stored record get #AAAAAA, and a null result also leaves
                // unread false.
                if (list != null && list.size() == 0) {
                    unread = true;
                }
                holder.setText(R.id.newsitem_title, !TextUtils.isEmpty(item.getOvtitle()) ? item.getOvtitle() : item.getTitle())
                        .setTextColor(R.id.newsitem_title, Color.parseColor(unread ? "#333333" : "#AAAAAA"))
                        .setText(R.id.newsitem_copyfrom, item.getCopyfrom())
                        .setText(R.id.tv_time_id, item.getUpdateTime())
                        .addOnClickListener(R.id.newsItem_root);
                break;
            default:
                break;
        }

        switch (item.getItemType()) {
            case 3:
            case 4:
                RoundedImageView iv_item1 = holder.getView(R.id.news_3_item1);
                RoundedImageView iv_item2 = holder.getView(R.id.news_3_item2);
                // Fewer than two URLs leave all thumbnails untouched; the third loads only for
                // type 4 with at least three URLs.
                if (item.getImgs() != null && !item.getImgs().isEmpty() && item.getImgs().size() >= 2) {
                    Glide.with(iv_item1).load(item.getImgs().get(0)).apply(requestOptions).into(iv_item1);
                    Glide.with(iv_item2).load(item.getImgs().get(1)).apply(requestOptions).into(iv_item2);
                    if (4 == item.getItemType() && item.getImgs().size() >= 3) {
                        RoundedImageView iv_item3 = holder.getView(R.id.news_3_item3);
                        Glide.with(iv_item3).load(item.getImgs().get(2)).apply(requestOptions).into(iv_item3);
                    }
                }
                break;
            case 2:
            case 5:
                RoundedImageView iv_normal = holder.getView(R.id.newsitem_img);
                // Types 2 and 5 use only the first URL; this adapter does not toggle a play icon.
                if (item.getImgs() != null && !item.getImgs().isEmpty())
                    Glide.with(iv_normal).load(item.getImgs().get(0)).apply(requestOptions).into(iv_normal);
                break;
            case 8:
                JzvdStd jzvdStd = holder.getView(R.id.news_item_videoplayer);
                // Re-set on every bind so a recycled row never keeps another item's video URL.
                jzvdStd.setUp(item.getListVideoUrl(), "", Jzvd.SCREEN_NORMAL);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    // The static display type is shared by all JzvdStd players; FIT_XY stretches
                    // the poster to the player's bounds.
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                    jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(jzvdStd).load(item.getImgs().get(0)).apply(requestOptions).into(jzvdStd.posterImageView);
                }
                break;
        }

    }

    private int playposition = -1;

}
