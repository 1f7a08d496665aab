/*
 * Binds NewsBean items into six list layouts chosen by each item's type, for a multi-type adapter
 * created with no initial data. convert runs two switches on item.getItemType(). The first fills
 * title, read colour, source, time and the row click for all six types. The second loads images or
 * sets up the video player for each layout. Every image load shares one RequestOptions that caches
 * on disk and falls back to the bundled placeholder.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class NewsListLeaderAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    private Activity mActivity;
    private RequestOptions requestOptions;
    private SPUtil spu;
    private int playposition = -1;
    public NewsListLeaderAdapter(Activity activity) {
        super(null);
        mActivity = activity;
        spu = SPUtil.getInstance();
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk. The same
        // bundled image serves as placeholder and as error image.
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor);
        // The registered types 1, 2, 3, 4, 5 and 8 each pick a layout, and both switches in
        // convert name the same values.
        addItemType(2, R.layout.item_special_news);
        addItemType(5, R.layout.item_big_news);
        addItemType(8, R.layout.item_big_video_news);
        addItemType(3, R.layout.item_two_news);
        addItemType(4, R.layout.item_three_news);
        addItemType(1, R.layout.item_normal_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // Switches on the bean's own item type, the same value the adapter used to choose the
        // layout.
        switch (item.getItemType()) {
            case 2:
            case 1:
            case 4:
            case 3:
            case 5:
            case 8:
                // Any NewBeanRead row with this nid makes the title grey; an empty result keeps it
                // dark.
                List<NewBeanRead> news = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
                boolean unread = news != null && news.size() == 0;
                helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle())
                        .setTextColor(R.id.newsitem_title, Color.parseColor(unread ? "#333333" : "#AAAAAA"))
                        .setText(R.id.newsitem_copyfrom, item.getCopyfrom())
                        .setText(R.id.tv_time_id, item.getUpdateTime())
                        .addOnClickListener(R.id.newsItem_root);
                //是否显示时间
                helper.setVisible(R.id.tv_time_id, "1".equals(item.getIs_show_pt()));
                break;
            default:
                break;
        }
        switch (item.getItemType()) {
            case 2:
            case 5:
                // The play icon shows only for rtype "6". Both single-image layouts load the first
                // image when the list is non-empty and otherwise leave the view untouched.
                helper.setGone(R.id.img_play_id, "6".equals(item.getRtype()));
                RoundedImageView oneImg = helper.getView(R.id.newsitem_img);
                if (item.getImgs() != null && !item.getImgs().isEmpty()) {
                    Glide.with(oneImg).load(item.getImgs().get(0)).apply(requestOptions).into(oneImg);
                }
                break;
            case 3:
            case 4:
                RoundedImageView mulImg1 = helper.getView(R.id.news_3_item1);
                RoundedImageView mulImg2 = helper.getView(R.id.news_3_item2);
                // At least two images are needed before any slot loads, so with a single image
                // neither slot is set. The third slot loads only for type 4 with three or more
                // images; for example, a type 4 item with two images fills two slots.
                if (item.getImgs() != null && !item.getImgs().isEmpty() && item.getImgs().size() >= 2) {
                    Glide.with(mulImg1).load(item.getImgs().get(0)).apply(requestOptions).into(mulImg1);
                    Glide.with(mulImg2).load(item.getImgs().get(1)).apply(requestOptions).into(mulImg2);
                    if (4 == item.getItemType() && item.getImgs().size() >= 3) {
                        RoundedImageView mulImg3 = helper.getView(R.id.news_3_item3);
                        Glide.with(mulImg3).load(item.getImgs().get(2)).apply(requestOptions).into(mulImg3);
                    }
                }
                break;
            case 8:
                JzvdStd videoPlayer = helper.getView(R.id.news_item_videoplayer);
                // The player gets the list video URL with an empty title in normal screen mode.
                // The static display-type call applies to every JzvdStd, and the poster is
                // stretched with FIT_XY.
                videoPlayer.setUp(item.getListVideoUrl(), "", Jzvd.SCREEN_NORMAL);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                    videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(videoPlayer)
                            .load(item.getImgs().get(0))
                            .apply(requestOptions)
                            .into(videoPlayer.posterImageView);
                }
                break;
            default:
                break;
        }
    }

}
