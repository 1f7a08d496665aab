/*
 * Renders a mixed recommended-news list in which each NewsBean's item type picks both its layout
 * and how the row is filled. convert runs in two passes. The first sets the shared title, source,
 * time and click target for text types. The second loads thumbnails, a cover, a video poster or,
 * for type 33, a banner of child channels fetched from the network. showNewsLoaderData turns that
 * response into XBanner pages whose clicks open NewsChannelActivity with the channel's name and
 * tid.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.xiao.nicevideoplayer.LogUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsTuiJianMultiAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {

    /**
     * Used to start NewsChannelActivity when a banner page is tapped.
     */
    private Activity mActivity;
    private SPUtil spu;
    private RequestOptions requestOptions;

    /**
     * Passing null starts the adapter empty; rows arrive later through the base adapter's data
     * setters.
     */
    public NewsTuiJianMultiAdapter(Activity mActivity) {
        super(null);
        this.mActivity = mActivity;
        initConfig();
    }

    private void initConfig() {
        spu = SPUtil.getInstance();
        // Each number returned by NewsBean.getItemType selects its layout here; convert must only
        // touch view ids that exist in the matching layout.
        addItemType(33, R.layout.item_loader_news);
        addItemType(2, R.layout.item_special_news);
        addItemType(5, R.layout.item_big_news);
        addItemType(8, R.layout.item_big_video_news);
        addItemType(4, R.layout.item_three_news);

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
                // An empty or null ovtitle falls back to title; for example, ovtitle "" and title
                // "Budget" shows "Budget".
                holder.setText(R.id.newsitem_title, !TextUtils.isEmpty(item.getOvtitle()) ? item.getOvtitle() : item.getTitle())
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
                // Needs at least two image URLs; with fewer, the thumbnail views are left
                // untouched.
                if (item.getImgs() != null && !item.getImgs().isEmpty() && item.getImgs().size() >= 2) {
                    Glide.with(iv_item1).load(item.getImgs().get(0)).apply(requestOptions).into(iv_item1);
                    Glide.with(iv_item2).load(item.getImgs().get(1)).apply(requestOptions).into(iv_item2);
                    // The third thumbnail is loaded only for type 4 with three or more URLs; type
                    // 3 stops at two.
                    if (4 == item.getItemType() && item.getImgs().size() >= 3) {
                        RoundedImageView iv_item3 = holder.getView(R.id.news_3_item3);
                        Glide.with(iv_item3).load(item.getImgs().get(2)).apply(requestOptions).into(iv_item3);
                    }
                }
                break;
            case 2:
            case 5:
                RoundedImageView iv_normal = holder.getView(R.id.newsitem_img);
                // BaseViewHolder.setGone treats its flag as "visible", so the play icon shows only
                // when rtype is "6" and is removed from the layout otherwise.
                holder.setGone(R.id.img_play_id, "6".equals(item.getRtype()));///播放界面
                if (item.getImgs() != null && !item.getImgs().isEmpty())
                    Glide.with(iv_normal).load(item.getImgs().get(0)).apply(requestOptions).into(iv_normal);

                break;
            // Each bind of a type-33 row builds a new request for the children of channel tid 71,
            // adding uid only when a user is stored.
            case 33:     //请求频道下的子频道
                Map<String, String> params = new HashMap<>();
                params.put("tid", String.valueOf(71));
                if (spu.getUser() != null) {
                    params.put("uid", spu.getUser().getUid());
                }
                // The request runs on the io scheduler and its result is handled on the main
                // thread, because showNewsLoaderData touches views; errors are only logged.
                Factory.provideHttpService_Java().getChildsChannel(ParamUtils.getRequestParam(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> showNewsLoaderData(holder, entity.data),
                                throwable ->
                                        LogUtil.d(throwable.getMessage()));
                break;
            case 8:
                JzvdStd jzvdStd = holder.getView(R.id.news_item_videoplayer);
                // Set up on every bind so a recycled player points at this item's video URL, with
                // an empty title.
                jzvdStd.setUp(item.getListVideoUrl(), "", Jzvd.SCREEN_NORMAL);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    // The display type is set through a static method, so it applies to all
                    // JzvdStd players; FIT_XY stretches the poster to fill the player.
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                    jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(jzvdStd).load(item.getImgs().get(0)).apply(requestOptions).into(jzvdStd.posterImageView);
                }

                break;
        }

    }

    /**
     * Builds one MyXbannerBean per channel holding only its logo, so pages follow the order of
     * data. Clicks index data by page position: for example, tapping the page at position 2 opens
     * NewsChannelActivity with data.get(2)'s cnname and tid.
     */
    private void showNewsLoaderData(BaseViewHolder helper, List<NewsChannelBean> data) {
        XBanner xBanner = helper.getView(R.id.xbanner_special);
        List<MyXbannerBean> arr = new ArrayList<>();
        for (NewsChannelBean item : data) {
            MyXbannerBean bean = new MyXbannerBean();
            bean.setBannerurl(item.getLogo());
            arr.add(bean);
        }
        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setBannerData(R.layout.item_banner_speical, arr);
        // The loader casts each page model back to MyXbannerBean and loads getXBannerUrl with the
        // list's shared options.
        xBanner.loadImage((banner, model, view, position) -> {
            RoundedImageView iv = view.findViewById(R.id.special_iv);
            Glide.with(iv)
                    .load(((MyXbannerBean)model).getXBannerUrl())
                    .apply(requestOptions)
                    .into(iv);
        });
        xBanner.setOnItemClickListener((xBanner1, model, view, position) -> {
            NewsChannelBean item = data.get(position);
            Intent intent = new Intent(mActivity, NewsChannelActivity.class);
            intent.putExtra("newsTitle", item.getCnname());
            intent.putExtra("newsTid", item.getTid());
            mActivity.startActivity(intent);
        });

    }

    /**
     * The adapter position whose recycling releases the shared video player.
     */
    private int playPosition;

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        //释放播放器
        if ((holder.getAdapterPosition() == playPosition)) {
            // Releases the player through the NiceVideoPlayerManager singleton before the base
            // class recycles the holder.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onViewRecycled(holder);
    }
}
