/*
 * Builds a mixed news feed in which each NewsBean row is drawn by a layout chosen from its item
 * type. Plain article rows show a title, source and time, greyed once the article's nid is stored
 * in the local NewBeanRead table. Section rows (topic lists, banners, official accounts, service
 * menu, videos, photos, advert) start their own network request each time they are bound. When
 * that request answers on the main thread, it fills a nested RecyclerView, banner or image. Paging
 * counters and nested adapters are single fields shared by every row of a type, and
 * refreshOfficial and findRefreshOfficial let the host update follow state in the official-account
 * list.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.official.OfficialDetailActivity;
import com.belvaren.cloud.linfen.module.personalnew.MineRouteActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoPaikeActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoUserActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoListBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYFocuBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.xiao.nicevideoplayer.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Multi-item adapter: the base class picks the layout registered in the constructor for
 * NewsBean.getItemType() and then calls convert to bind it.
 */
public class NewsTuiJianAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    /**
     * Host activity used to start detail, webview and login screens and handed to the nested topic
     * adapters.
     */
    private Activity mActivity;
    /**
     * Shared Glide options: all results are disk-cached, and the same drawable is shown while
     * loading and on error.
     */
    private RequestOptions requestOptions;
    /**
     * Preferences singleton; getUser() returning non-null is treated as logged in, and its uid is
     * added to most requests.
     */
    private SPUtil spu;
    /**
     * Page number for the type-94 request chain; convert puts it back to 1 before starting the
     * chain, and showNewsListData raises it for each extra page.
     */
    private int specialNum = 1;
    /**
     * Page number for the type-44 chain: 1 means build a fresh adapter, 2 means append to it.
     */
    private int linfenNum = 1;
    private int playposition = -1;
    private ComMonMenuAdapter comMonMenuAdapter;
    private NewsShowPicAdapter showPicAdapter;
    /**
     * Collects type-94 items across pages until at least three are gathered; convert replaces it
     * with an empty list on each bind.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    private LinfenOfficialAdapter officialAdapter;
    private NewsLeaderAdapter leaderAdapter;
    private NewsVlogVideoAdapter vlogVideoAdapter;
    private NewsLinfenAdapter linfenAdapter;
    private List<NewsBean> linfenNews = new ArrayList<>();
    /**
     * Adapter of the type-60 list; page 1 replaces it, page 2 appends to it, and click handling
     * reads it from this field.
     */
    private NewsLinfenAdapter newsCenterLFenAdapter;
    /**
     * Page number for the type-60 chain, used the same way as linfenNum.
     */
    private int lfencenterNum = 1;

    /**
     * 构造函数
     */
    public NewsTuiJianAdapter(Activity activity) {
        // Starts with no rows; feed items are supplied later through the base adapter's data
        // methods.
        super(null);
        mActivity = activity;
        spu = SPUtil.getInstance();
        // Built once and reused for every image load in this adapter and its banners.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
        // Each number here must match a case in convert; a new section type needs both a layout
        // entry here and a branch there, or it binds nothing beyond the base layout.
        this.addItemType(94, R.layout.news_zhuanti_layout);
        this.addItemType(33, R.layout.news_zhuanti_banner);
        this.addItemType(36, R.layout.news_linfen_official);
        // 便民服务
        this.addItemType(46, R.layout.news_service_menu);
        this.addItemType(37, R.layout.news_morning_know);
        this.addItemType(38, R.layout.news_zhuanti);
        this.addItemType(35, R.layout.news_zhuanti_leader);
        this.addItemType(44, R.layout.news_linfen_pic);
        this.addItemType(45, R.layout.news_zhuanti_banner2);
        this.addItemType(34, R.layout.news_paike_layout);
        this.addItemType(40, R.layout.news_show_pic);
        this.addItemType(60, R.layout.news_center);
        this.addItemType(39, R.layout.news_advert_layout);

        // Types 2, 5 and 8 are single-image, single-image-with-play and inline video rows; with 3,
        // 4 and 1 below they share the title and source binding in convert's first switch.
        this.addItemType(2, R.layout.item_special_news);
        this.addItemType(5, R.layout.item_big_news);
        this.addItemType(8, R.layout.item_big_video_news);

        this.addItemType(3, R.layout.item_two_news);
        this.addItemType(4, R.layout.item_three_news);
        this.addItemType(1, R.layout.item_normal_news);
    }

    /**
     * 数据加载完成调用，绑定对应type的layout进行展示
     *
     * 关键点：item界面展示和更新数据。
     * @param helper View展示
     * @param item   feed数据
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // 普通新闻类条目：标题、来源、时间及已读状态
        switch (item.getItemType()) {
            // Every plain article type binds the same views, so each of these layouts must contain
            // newsitem_title, newsitem_copyfrom, tv_time_id and newsItem_root.
            case 1:
            case 3:
            case 4:
            case 5:
            case 8:
            case 2:
                // Starts as read; it turns unread only when the query returns an empty list, so a
                // null result keeps the grey colour.
                boolean unread = false;//true:未读（深色字体）   false:已读（灰色字体）
                // One local database query by nid per bound row, so a row's colour follows
                // whatever NewBeanRead rows the nested click handlers have saved.
                List<NewBeanRead> newsList = DataSupport.where("nid=?", item.getNid()).find(NewBeanRead.class);
                if (newsList != null && newsList.size() == 0) {//没有
                    unread = true;
                }
                // A non-empty ovtitle is shown instead of title; the root view is registered as a
                // child-click target, so clicks on it reach the item-child listener set on this
                // adapter by its owner.
                helper.setText(R.id.newsitem_title, !TextUtils.isEmpty(item.getOvtitle()) ? item.getOvtitle() : item.getTitle())
                        .setTextColor(R.id.newsitem_title, Color.parseColor(unread ? "#333333" : "#AAAAAA"))
                        .setText(R.id.newsitem_copyfrom, item.getCopyfrom())
                        .setText(R.id.tv_time_id, item.getUpdateTime())
                        .addOnClickListener(R.id.newsItem_root);
                Log.d("jingyide", "updatetime = " + item.getUpdateTime());
                break;
        }
        // Second pass adds per-type content: article types load images or video, and each section
        // type starts its network request here, again on every bind.
        switch (item.getItemType()) {
            case 2:
            case 5:
                boolean isVtype = false;//true 显示播放图标
                // Only rtype "6" shows the play overlay; any other value, including null, hides
                // it.
                if ("6".equals(item.getRtype())) {
                    isVtype = true;
                }
                // In this view holder setGone(id, true) makes the view visible and false sets it
                // to GONE.
                helper.setGone(R.id.img_play_id, isVtype ? true : false);
                //设置图片
                RoundedImageView imageView = helper.getView(R.id.newsitem_img);
                // Only the first image URL is used; with a null or empty list no load is started
                // for this row.
                if (item.getImgs() != null && !item.getImgs().isEmpty()) {
                    Glide.with(imageView).load(item.getImgs().get(0)).apply(requestOptions).into(imageView);
                }
                break;
            case 8:
                JzvdStd jzvdStd = helper.getView(R.id.news_item_videoplayer);
                // The player gets the list video URL, an empty title and normal (not fullscreen)
                // screen mode.
                jzvdStd.setUp(item.getListVideoUrl(), "", Jzvd.SCREEN_NORMAL);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    // A static JzvdStd setting, so it applies to every player instance, not only
                    // this row.
                    JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                    // The poster is stretched with FIT_XY to fill the player frame and then loaded
                    // from the first image URL.
                    jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(jzvdStd).load(item.getImgs().get(0)).apply(requestOptions).into(jzvdStd.posterImageView);
                }
                break;
            case 3:
            case 4:
                RoundedImageView imageView1 = helper.getView(R.id.news_3_item1);
                RoundedImageView imageView2 = helper.getView(R.id.news_3_item2);
                // Both multi-image types need at least two URLs; with one, e.g. imgs of size 1,
                // neither image view is loaded.
                if (item.getImgs() == null || item.getImgs().isEmpty() || item.getImgs().size() < 2) {
                    break;
                }
                Glide.with(imageView1).load(item.getImgs().get(0)).apply(requestOptions).into(imageView1);
                Glide.with(imageView2).load(item.getImgs().get(1)).apply(requestOptions).into(imageView2);
                // Type 4 loads a third image only when a third URL exists; a type-4 row with
                // exactly two URLs leaves the third view untouched.
                if (4 == item.getItemType()) {
                    if (item.getImgs().size() >= 3) {
                        RoundedImageView imageView3 = helper.getView(R.id.news_3_item3);
                        Glide.with(imageView3).load(item.getImgs().get(2)).apply(requestOptions).into(imageView3);
                    }
                }
                break;
            case 94:
                // Resetting the page and buffer before each chain keeps a rebind from adding to
                // items gathered by an earlier bind.
                specialNum = 1;
                newsBeanList = new ArrayList<>();
                // isFirst true is the only value that lets showNewsListData accept "200" responses
                // for this chain.
                reqSpecial(helper, true);
                break;
            case 33:
                loadSpecialNewsBanner(helper);
                break;
            case 37:
                helper.addOnClickListener(R.id.news_know_more);
                reqNewsKnowSpecial(helper);
                break;
            case 38:
                reqNewsZhuantiSpecial(helper);
                break;
            case 35:
                // Type 35 asks for child channels of channel 71, adding the uid only when logged
                // in.
                Map<String, Object> specialParam = new HashMap<>();
                specialParam.put("tid", String.valueOf(71));
                if (spu.getUser() != null) {
                    specialParam.put("uid", spu.getUser().getUid());
                }
                Factory.provideHttpService_Java().getChildsChannel(ParamUtils.getRequestParam(specialParam))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> showNewsLeaderData(helper, result.data), e -> {
                            // Errors are only logged, leaving the section as its layout defines
                            // it.
                            LogUtil.d(e.getMessage());
                        });
                break;
            case 44:
                // The "more" link is a child-click target handled by this adapter's owner; the
                // section content itself comes from reqNewsLinfenNews.
                helper.addOnClickListener(R.id.linfen_more_pic);
                reqNewsLinfenNews(helper, true);
                break;
            case 45:
                loadSpecialNewsBanner2(helper);
                break;
            case 34:
                helper.addOnClickListener(R.id.paike_more);
                // Type 34 requests page 1 with 20 videos and stick "1", and hands the whole
                // response to showVideoData.
                Map<String ,Object> video = new HashMap<>();
                video.put("page",String.valueOf(1));
                video.put("offset",String.valueOf(20));
                video.put("stick","1");
                Factory.provideHttpService().getVideos(ParamUtils.getRequestParam(video))
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> showVideoData(helper, result),
                                e -> LogUtils.e(e.getMessage()));
                break;
            case 40:
                helper.addOnClickListener(R.id.viewmore_showpic);
                loadShowPic(helper);
                break;
            case 60:
                helper.addOnClickListener(R.id.viewmore_center);
                reqNewsCenter(helper, true);
                break;
            case 39:
                helper.addOnClickListener(R.id.viewmore_tuijian);
                reqAdvPic(helper);
                break;
            // 临汾官方号
            case 36:
                helper.addOnClickListener(R.id.viewmore_official);
                // A new adapter is made on every bind and stored in the field that focusOfficial,
                // showFocusResultData, refreshOfficial and findRefreshOfficial all read;
                // loadOfficial fills it later.
                officialAdapter = new LinfenOfficialAdapter();
                RecyclerView rcv_official = helper.getView(R.id.rcv_official);
                rcv_official.setAdapter(officialAdapter);
                // Any child click in an account row sends a follow request for that row when
                // logged in; otherwise the login screen opens.
                officialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (spu.getUser() != null) {
                        focusOfficial(position);
                    } else {
                        PageCtrl.start2LoginActivity(mActivity);
                    }
                });
                // Row click opens the account detail with the row index and the account id as a
                // string.
                officialAdapter.setOnItemClickListener((adapter, view, position) -> {
                    DingYueHaoBean bean = officialAdapter.getItem(position);
                    Intent intent = new Intent(mActivity, OfficialDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("official_id", String.valueOf(bean.getId()));
                    mActivity.startActivity(intent);
                });
                // The adapter and listeners are in place before the request starts, so the
                // response only has to supply data.
                loadOfficial(helper);
                break;
            // 便民服务
            case 46:
                Map<String, Object> serviceParam = new HashMap<>();
                // pid "20" selects the menu tabs to load; showHotNewsMenu uses only the first
                // tab's services.
                serviceParam.put("pid", "20");
                Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(serviceParam))
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> showHotNewsMenu(helper, result), e -> LogUtils.e(e.getMessage()));
                break;
        }
    }

    /**
     * Installs a service grid only for a "200" response with a non-empty data list; otherwise the
     * RecyclerView keeps whatever adapter it had.
     */
    private void showHotNewsMenu(BaseViewHolder helper, MenuBean menuBean) {
        RecyclerView rcv_menu = helper.getView(R.id.rcv_menu);
        if ("200".equals(menuBean.code)) {
            if (menuBean.data == null || menuBean.data.isEmpty()) {
                return;
            }
            comMonMenuAdapter = new ComMonMenuAdapter(menuBean.data.get(0).getService());
            rcv_menu.setAdapter(comMonMenuAdapter);
            // Each click resolves the tapped MenuBean and dispatches it through toMenuAction.
            comMonMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                MenuBean bean = comMonMenuAdapter.getItem(position);
                toMenuAction(bean);
            });

        }
    }

    /**
     * For logged-in users opens the link in the authenticated shop webview titled with the service
     * name; others get the login screen. The use is recorded in both cases.
     */
    private void toActionWebURL(MenuBean bean) {
        if (SPUtil.getInstance().getUser() == null) {
            PageCtrl.start2LoginActivity(mActivity);
        } else {
            PageCtrl.startShopWebviewAuth(mActivity, bean.getLink(), bean.getName());
        }
        APPStatusUtils.addFuwu_APP(bean.getId());
    }


    /**
     * Records the use first, then dispatches on type: 1 opens link and 2 opens h5_url in the plain
     * webview, 3 launches another app by its package URL with a download link, 4 goes to
     * AppUtil.launchWXApp, 10 needs login, 8 opens a news channel, 11 opens the route screen.
     * Other types only record the use.
     */
    private void toMenuAction(MenuBean menuBean) {
        APPStatusUtils.addFuwu_APP(menuBean.getId());
        switch (menuBean.getType()) {
            case 1:
            case 2:
                String url = "";
                // Types 1 and 2 share one webview call and differ only in which URL field they
                // read.
                if (menuBean.getType() == 1) {
                    url = menuBean.getLink();
                } else {
                    url = menuBean.getH5_url();
                }
                PageCtrl.start2WebviewActivity(mActivity, url, menuBean.getName());
                break;
            case 3://三方APP
                AppUtil.launchApp(mActivity, menuBean.getAndroid_app_url(), menuBean.getName(), menuBean.getAndroid_download());
                break;
            case 4://三方微信小程序
                AppUtil.launchWXApp(mActivity, menuBean);
                break;
            case 10:
                toActionWebURL(menuBean);
                break;
            case 8:
                Intent intent = new Intent(mActivity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", menuBean.getName());
                // Channel id and channel type are passed as strings, as NewsChannelActivity reads
                // them under newsTid and type.
                intent.putExtra("newsTid", String.valueOf(menuBean.getChannel_id()));
                intent.putExtra("type", String.valueOf(menuBean.getChannel_type()));
                mActivity.startActivity(intent);
                break;
            case 11:
                Intent mapIntent = new Intent(mActivity, MineRouteActivity.class);
                mapIntent.putExtra("url", menuBean.getMapFlag());
                // Started through mContext, the base adapter's context, while the other branches
                // use mActivity.
                mContext.startActivity(mapIntent);
                break;
        }
    }

    /**
     * Builds a new video adapter per response: child clicks open the uploader's page, and row
     * clicks open the video screen at the tapped index for logged-in users.
     */
    private void showVideoData(BaseViewHolder helper, VideoListBean videoListBean){
        RecyclerView rcv_video = helper.getView(R.id.rcv_recommend_video_news);
        vlogVideoAdapter = new NewsVlogVideoAdapter();
        rcv_video.setAdapter(vlogVideoAdapter);
        vlogVideoAdapter.setOnItemChildClickListener((adapterb,viewb,positionb)->{
            VideoBean bean = vlogVideoAdapter.getItem(positionb);
            toActionVideoUser(bean);
        });

        // The whole list of page 1 is shown; listeners are set on the same adapter before and
        // after filling it, so both are active.
        vlogVideoAdapter.setNewData(videoListBean.data.getLists());
        vlogVideoAdapter.setOnItemClickListener((adapter,view,position)->{
            if(spu.getUser()==null){
                PageCtrl.start2LoginActivity(mActivity);
            }else {
                Intent intent = new Intent(mActivity, VideoPaikeActivity.class);
                // Only the tapped index is passed to VideoPaikeActivity, not the video itself.
                intent.putExtra("video_position", position);
                mActivity.startActivity(intent);
            }

        });
    }

    /**
     * The uploader page gets the VideoBean serialised to JSON; request code 3000 routes its result
     * to the host activity's onActivityResult.
     */
    private void toActionVideoUser(VideoBean bean){
        if(spu.getUser()==null){
            PageCtrl.start2LoginActivity(mActivity);
        }else {
            Intent intent = new Intent(mActivity, VideoUserActivity.class);
            intent.putExtra("video_user", GsonUtils.GsonString(bean));
            mActivity.startActivityForResult(intent, 3000);
        }
    }

    /**
     * Type 45: page 1 of the flash list for channel 222, sent with an enqueued MyCallback instead
     * of an Rx chain.
     */
    private void loadSpecialNewsBanner2(BaseViewHolder helper) {
        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(222));
        arrayMap.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsFlashlist(ParamUtils.getRequestParam(arrayMap)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String str) {
                showNewsSpecialBannerData2(helper, str);
            }

            @Override
            public void RequestFailed(String code, String msg) {
                // A failed request hides both the banner and its container, collapsing the row.
                helper.setGone(R.id.xbanner_zhuanti, false)
                        .setGone(R.id.ll_zhuanti_banner, false);
            }
        });
    }

    /**
     * Turns a flash-list JSON string into a clickable banner; a "209" code hides the row like a
     * failure does.
     */
    private void showNewsSpecialBannerData2(BaseViewHolder helper, String str) {
        XBanner xBanner = helper.getView(R.id.xbanner_zhuanti);
        NewsFlashEntity newsFlashEntity = GsonUtils.GsonToBean(str, NewsFlashEntity.class);
        if ("209".equals(newsFlashEntity.code)) {
            helper.setGone(R.id.xbanner_zhuanti, false)
                    .setGone(R.id.ll_zhuanti_banner, false);
            return;
        }
        // Banner items are built in data order, so a banner position maps directly to the same
        // index of newsFlashEntity.data in the click handler.
        List<MyXbannerBean> bannerList = new ArrayList<>();
        for (NewsFlashBean bean : newsFlashEntity.data) {
            MyXbannerBean bannerBean = new MyXbannerBean();
            // The banner shows subTypeLogo1, while the article opened on click carries imgurl as
            // its only image.
            bannerBean.setBannerurl(bean.getSubTypeLogo1());
            bannerList.add(bannerBean);
        }
        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setBannerData(R.layout.item_banner_speical, bannerList);
        xBanner.loadImage((banner, model, view, position) -> {
            RoundedImageView iv = view.findViewById(R.id.special_iv);
            Glide.with(iv).load(((MyXbannerBean) model).getXBannerUrl()).apply(requestOptions).into(iv);
        });
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            // The click rebuilds a NewsBean from the flash item with comcount "-1" and type "1",
            // then opens it through ActMgr under the "newsitem" key.
            NewsFlashBean bean = newsFlashEntity.data.get(position);
            NewsBean newsBean = new NewsBean();
            newsBean.setNid(bean.getNid());
            newsBean.setTitle(bean.getTitle());
            newsBean.setUpdateTime(bean.getUpdateTime());
            newsBean.setTid(bean.getTid());
            newsBean.setNewsurl(bean.getNewsurl());
            newsBean.setComcount("-1");
            newsBean.setRvalue(bean.getRvalue());
            List<String> selectImg = new ArrayList<>();
            selectImg.add(bean.getImgurl());
            newsBean.setImgs(selectImg);
            newsBean.setType("1");
            newsBean.setRtype(bean.getRtype());
            ActMgr.pushActivity(mActivity, newsBean, "newsitem");

        });
    }

    /**
     * Type 33: page 1 of the flash list for channel 16; a failure does nothing, so the banner
     * keeps its laid-out state.
     */
    private void loadSpecialNewsBanner(BaseViewHolder helper) {

        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(16));
        arrayMap.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsFlashlist(ParamUtils.getRequestParam(arrayMap)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String str) {
                showNewsSpecialBannerData(helper, str);
            }

            @Override
            public void RequestFailed(String code, String msg) {
            }
        });
    }

    /**
     * Type 40: page 1 with 20 entries and stick "1", plus the uid when logged in.
     */
    private void loadShowPic(BaseViewHolder helper) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("offset", "20");
        params.put("stick", String.valueOf(1));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getShows(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showFeaturedData(helper, result),
                        e -> LogUtils.e("throwable--" + e.getMessage()));
    }

    /**
     * Only a "200" response installs an adapter; other codes leave the list as it was.
     */
    private void showFeaturedData(BaseViewHolder helper, FeaturedPicBean featuredPicBean) {
        final RecyclerView rcv_show_pic = helper.getView(R.id.rcv_show_pic);
        if ("200".equals(featuredPicBean.code)) {
            showPicAdapter = new NewsShowPicAdapter(featuredPicBean.data.getNewList());
            rcv_show_pic.setAdapter(showPicAdapter);
            showPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                FeaturedPicBean bean = showPicAdapter.getItem(position);
                int vId = view.getId();
                Intent intent = null;
                // Only clicks on list_shaizhao_item_root open the detail, passing the id as tid, a
                // fixed type "4" and the item's detail URL.
                if (vId == R.id.list_shaizhao_item_root) {
                    intent = new Intent(mActivity, ShaizaoDetailActivity.class);
                    intent.putExtra("tid", String.valueOf(bean.getId())).putExtra("type", "4").putExtra("webUrl", bean.getDetail_url());
                    mActivity.startActivity(intent);
                }
            });
            // x345 resolved to pixels for this device is the horizontal offset applied below.
            int maxMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x345);
            // Posting defers the scroll until the RecyclerView has laid out the new items;
            // scrolling before layout would have nothing to move.
            rcv_show_pic.post(() -> rcv_show_pic.scrollBy(maxMargin, 0));
        }
    }

    /**
     * Sends a follow request for the account at the given index, with the uid when a user exists;
     * the callback updates that same index.
     */
    private void focusOfficial(int position) {
        DingYueHaoBean bean = officialAdapter.getItem(position);
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().focusOfficial(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showFocusResultData(result, position),
                        e -> LogUtils.i(e.getMessage()));
    }

    /**
     * On "200" the account's isFocus becomes the decimal string of data.getIs_focus(), e.g. 1
     * becomes "1", and the row redraws; any other code changes nothing.
     */
    private void showFocusResultData(DYFocuBean bean, int positon) {
        DingYueHaoBean dingYueHaoBean = officialAdapter.getItem(positon);
        if ("200".equals(bean.code)) {
            dingYueHaoBean.setIsFocus(String.valueOf(bean.data.getIs_focus()));
            officialAdapter.notifyItemChanged(positon);
        }
    }

    /**
     * Loads page 1 of the subscription list with isflash "1"; the result is handed to
     * showOfficialResultData.
     */
    private void loadOfficial(final BaseViewHolder helper) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("isflash", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getDYHList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showOfficialResultData(helper, result),
                        e -> LogUtils.e(e.getMessage()));

    }

    /**
     * Null or empty data empties and hides the section's ll_content; otherwise the adapter created
     * in convert receives the list.
     */
    private void showOfficialResultData(BaseViewHolder helper, DyhListEntity dyhListEntity) {
        if (dyhListEntity.data == null || dyhListEntity.data.isEmpty()) {
            LinearLayout ll_linfen_official = helper.getView(R.id.ll_content);
            ll_linfen_official.removeAllViews();
            ll_linfen_official.setVisibility(View.GONE);
            return;
        }
        officialAdapter.setNewData(dyhListEntity.data);
    }


    /**
     * 展示专题重要banner
     *
     * @param helper BaseViewHolder
     * @param str    服务器返回数据
     */
    private void showNewsSpecialBannerData(BaseViewHolder helper, String str) {
        // Same banner construction as showNewsSpecialBannerData2, targeting xbanner_special; any
        // code, including "209", is read as data.
        XBanner xBanner = helper.getView(R.id.xbanner_special);
        NewsFlashEntity newsFlashEntity = GsonUtils.GsonToBean(str, NewsFlashEntity.class);
        List<MyXbannerBean> bannerList = new ArrayList<>();
        for (NewsFlashBean bean : newsFlashEntity.data) {
            MyXbannerBean bannerBean = new MyXbannerBean();
            bannerBean.setBannerurl(bean.getSubTypeLogo1());
            bannerList.add(bannerBean);
        }
        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setBannerData(R.layout.item_banner_speical, bannerList);
        xBanner.loadImage((banner, model, view, position) -> {
            RoundedImageView iv = view.findViewById(R.id.special_iv);
            Glide.with(iv).load(((MyXbannerBean) model).getXBannerUrl()).apply(requestOptions).into(iv);
        });
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            NewsFlashBean bean = newsFlashEntity.data.get(position);
            NewsBean newsBean = new NewsBean();
            newsBean.setNid(bean.getNid());
            newsBean.setTitle(bean.getTitle());
            newsBean.setUpdateTime(bean.getUpdateTime());
            newsBean.setTid(bean.getTid());
            newsBean.setNewsurl(bean.getNewsurl());
            newsBean.setComcount("-1");
            newsBean.setRvalue(bean.getRvalue());
            List<String> selectImg = new ArrayList<>();
            selectImg.add(bean.getImgurl());
            newsBean.setImgs(selectImg);
            newsBean.setType("1");
            newsBean.setRtype(bean.getRtype());
            ActMgr.pushActivity(mActivity, newsBean, "newsitem");

        });
    }

    /**
     * Null or empty data hides the leader list; otherwise a new adapter is installed with a click
     * handler per channel type.
     */
    private void showNewsLeaderData(BaseViewHolder helper, List<NewsChannelBean> data) {
        RecyclerView rcv_news_leader = helper.getView(R.id.rcv_news_leader);
        if (data == null || data.isEmpty()) {
            rcv_news_leader.setVisibility(View.GONE);
            return;
        }
        leaderAdapter = new NewsLeaderAdapter(data);
        rcv_news_leader.setAdapter(leaderAdapter);
        leaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsChannelBean newsChannelBean = leaderAdapter.getItem(position);
            // Type "2" opens the channel link in a webview; "1" and "4" open NewsChannelActivity,
            // passing "1" as type for "1" and "2" for "4"; any other type ignores the click.
            switch (newsChannelBean.getType()) {
                case "2":
                    PageCtrl.start2WebviewActivity(mActivity, newsChannelBean.getLink(), newsChannelBean.getCnname());
                    break;
                case "1":
                case "4":
                    Intent intent = new Intent(mActivity, NewsChannelActivity.class);
                    intent.putExtra("newsTitle", newsChannelBean.getCnname());
                    intent.putExtra("newsTid", newsChannelBean.getTid());
                    intent.putExtra("type", "4".equals(newsChannelBean.getType()) ? "2" : newsChannelBean.getType());
                    mActivity.startActivity(intent);
                    break;
            }
        });
    }


    /**
     * Type 39: page 1 of the flash list for channel 53, used as a single advert image.
     */
    private void reqAdvPic(BaseViewHolder helper) {
        Log.d("jingyide", "reqAdvPuc");
        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(53));
        arrayMap.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsFlashlist(ParamUtils.getRequestParam(arrayMap)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String str) {
                Log.d("jingyide", "RequestSucceed");
                showPic(helper, str);
            }

            @Override
            public void RequestFailed(String code, String msg) {
                Log.d("jingyide", "RequestFailedcode = " + code + "msg = " + msg);
                // A failed request hides the whole advert block.
                helper.setGone(R.id.ll_content, false);
            }
        });
    }

    /**
     * A null parse result leaves the row untouched; null or empty data hides it; otherwise only
     * the first item is shown and opened.
     */
    private void showPic(BaseViewHolder helper, String str) {
        ImageView imageView = helper.getView(R.id.news_advert_iv);
        NewsFlashEntity newsFlashEntity = GsonUtils.GsonToBean(str, NewsFlashEntity.class);
        if (newsFlashEntity == null) {
            return;
        }
        if (newsFlashEntity.data == null || newsFlashEntity.data.isEmpty()) {
            helper.setGone(R.id.ll_content, false);
        } else {
            // Only index 0 is used, so further items in the response have no effect.
            NewsFlashBean bean = newsFlashEntity.data.get(0);
            NewsBean newsBean = new NewsBean();
            newsBean.setNid(bean.getNid());
            newsBean.setTitle(bean.getTitle());
            newsBean.setUpdateTime(bean.getUpdateTime());
            newsBean.setTid(bean.getTid());
            newsBean.setComcount("-1");
            newsBean.setRvalue(bean.getRvalue());
            List<String> selectImg = new ArrayList<>();
            selectImg.add(bean.getImgurl());
            newsBean.setImgs(selectImg);
            newsBean.setType("1");
            newsBean.setRtype(bean.getRtype());
            if (newsBean.getImgs() != null && !newsBean.getImgs().isEmpty()) {
                Glide.with(imageView).load(newsBean.getImgs().get(0)).apply(requestOptions).into(imageView);
            } else {
                helper.setGone(R.id.ll_content, false);
            }
            // The listener captures the NewsBean built from this response, so a later bind of the
            // row replaces it with a fresh one.
            imageView.setOnClickListener(v -> ActMgr.pushActivity(mActivity, newsBean, "newsitem"));
        }
    }


    /**
     * specialNum is reset to 1 on each bind and incremented as further pages are requested.
     */
    private void reqSpecial(final BaseViewHolder helper, final boolean isFirst) {
        Map<String, String> arrayMap = new HashMap<>();
        // Channel 218 with the page number taken from specialNum at call time.
        arrayMap.put("tid", String.valueOf(218));
        arrayMap.put("reqPagenum", String.valueOf(specialNum));
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        // Errors are swallowed, which ends the chain with nothing shown for this response.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(arrayMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsListData(helper, isFirst, newsListEntity), e -> {
                });
    }

    /**
     * Paging rule for the type-94 section: a "209" response, or a "200" response with no items,
     * ends the chain and shows whatever was gathered. A "200" response only counts while isFirst
     * is true; its items are added to newsBeanList until at least three are gathered, fetching
     * further pages meanwhile. Any other code ends the chain with nothing shown.
     */
    private void showNewsListData(BaseViewHolder helper, boolean isFirst, NewsListEntity newsListEntity) {
        if ("209".equals(newsListEntity.code)) {
            if (!newsBeanList.isEmpty()) {
                showNewsSpecialData(helper, newsBeanList);
            }
            return;
        }
        if ("200".equals(newsListEntity.code) && isFirst) {
            if (newsListEntity.data == null || newsListEntity.data.isEmpty()) {
                if (!newsBeanList.isEmpty()) {
                    showNewsSpecialData(helper, newsBeanList);
                }
                return;
            }
            // newsBeanList is a field, so items gathered here stay across responses; each bind
            // starts a new list.
            newsBeanList.addAll(newsListEntity.data);
            // E.g. page 1 returns 2 items: 2 < 3, so specialNum becomes 2 and page 2 is fetched;
            // if that brings 4 more, the buffer holds 6 and showNewsSpecialData shows only the
            // first two.
            if (newsBeanList.size() >= 3) {
                showNewsSpecialData(helper, newsBeanList);
            } else {
                specialNum++;
                reqSpecial(helper, true);//重新请求一次
            }
        }
    }

    /**
     * Installs a new topic adapter and shows at most two items; a root click saves the nid as
     * read, redraws that row and opens the article.
     */
    private void showNewsSpecialData(BaseViewHolder helper, List<NewsBean> newsSpecialBeanList) {
        RecyclerView rcv_special_news = helper.getView(R.id.rcv_special_news);
        rcv_special_news.setAdapter(new NewsZhuanTiAdapter(mActivity));
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) rcv_special_news.getAdapter();
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final NewsBean bean = (NewsBean) baseQuickAdapter.getItem(position);
            int vId = view.getId();
            if (vId == R.id.newsItem_root) {
                new NewBeanRead(bean.getNid()).save();
                baseQuickAdapter.notifyItemChanged(position);
                ActMgr.pushActivity(mActivity, bean, "newsitem");
            }
        });
        if (newsSpecialBeanList.size() >= 2) {
            // subList returns a view backed by the given list, so the adapter shows the first two
            // entries of newsBeanList without copying them.
            baseQuickAdapter.setNewData(newsSpecialBeanList.subList(0, 2));
        } else {
            baseQuickAdapter.setNewData(newsSpecialBeanList);
        }
    }

    /**
     * isFirst true puts the page back to 1; the follow-up call with false keeps linfenNum, which
     * showNewsLinfenSpeData has already raised to 2.
     */
    private void reqNewsLinfenNews(BaseViewHolder helper, boolean isFirst) {
        if (isFirst) {
            linfenNum = 1;
        }
        Map<String, String> arrayMap = new HashMap<>();
        // Channel 220 supplies this section's list.
        arrayMap.put("tid", String.valueOf(220));
        arrayMap.put("reqPagenum", String.valueOf(linfenNum));
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(arrayMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsLinfenSpeData(helper, newsListEntity, isFirst),
                        e -> LogUtils.e(e.getMessage()));
    }

    /**
     * Flow for the type-44 section. The first page (linfenNum reset to 1) goes into a fresh
     * adapter, and page 2 is then requested with isFirst false so its items are appended. An empty
     * page ends the chain.
     */
    private void showNewsLinfenSpeData(BaseViewHolder helper, NewsListEntity newsListEntity, boolean isFirst) {
        if ("200".equals(newsListEntity.code) && newsListEntity.data != null) {
            RecyclerView rcv_linfen_news = helper.getView(R.id.rcv_linfen_pic);
            if (newsListEntity.data.isEmpty()) {
                return;
            } else if (isFirst) {
                // With isFirst true and page 1, the adapter is built and page 2 is requested as an
                // append; the else branch builds the adapter without chaining further.
                if (linfenNum < 2) {
                    linfenAdapter = new NewsLinfenAdapter(newsListEntity.data);
                    rcv_linfen_news.setAdapter(linfenAdapter);
                    linfenNum++;
                    reqNewsLinfenNews(helper, false);
                } else {
                    linfenAdapter = new NewsLinfenAdapter(newsListEntity.data);
                    rcv_linfen_news.setAdapter(linfenAdapter);
                }
            } else {
                // 补足到 20 条
                int i = 20 - linfenAdapter.getData().size();
                // E.g. page 1 held 15 items: i = 5, so at most 5 items of page 2 are appended;
                // with 25 already shown, i = -5 and Math.max(0, …) makes the slice empty.
                List<NewsBean> newsBeans = newsListEntity.data.subList(0, Math.max(0, Math.min(i, newsListEntity.data.size())));
                linfenAdapter.addData(newsBeans);
            }
        }

        // Set after each response on the adapter currently in the field; a root click marks the
        // nid read, redraws the row grey and opens the article.
        linfenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final NewsBean bean = linfenAdapter.getItem(position);
            int vId = view.getId();
            if (vId == R.id.newsItem_root) {
                new NewBeanRead(bean.getNid()).save();
                linfenAdapter.notifyItemChanged(position);
                ActMgr.pushActivity(mActivity, bean, "newsitem");
            }
        });
    }

    /**
     * Type 60 follows the same two-page pattern as reqNewsLinfenNews, using channel 289 and the
     * lfencenterNum counter.
     */
    private void reqNewsCenter(BaseViewHolder helper, boolean isFirst) {
        if (isFirst) {
            lfencenterNum = 1;
        }
        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(289));
        arrayMap.put("reqPagenum", String.valueOf(lfencenterNum));
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(arrayMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsCenterlFenData(helper, newsListEntity, isFirst),
                        e -> LogUtils.e(e.getMessage()));
    }

    /**
     * Page 1 builds a fresh adapter and requests page 2, whose items top the list up to 20; an
     * empty page ends the chain.
     */
    private void showNewsCenterlFenData(BaseViewHolder helper, NewsListEntity newsListEntity, boolean isFirst) {
        if ("200".equals(newsListEntity.code) && newsListEntity.data != null) {
            RecyclerView rcv_news_center = helper.getView(R.id.rcv_news_center);
            if (newsListEntity.data.isEmpty()) {
                return;
            } else if (isFirst) {
                if (lfencenterNum < 2) {
                    newsCenterLFenAdapter = new NewsLinfenAdapter(newsListEntity.data);
                    rcv_news_center.setAdapter(newsCenterLFenAdapter);
                    lfencenterNum++;
                    reqNewsCenter(helper, false);
                } else {
                    newsCenterLFenAdapter = new NewsLinfenAdapter(newsListEntity.data);
                    rcv_news_center.setAdapter(newsCenterLFenAdapter);
                }
            } else {
                // 补足到 20 条
                int i = 20 - newsCenterLFenAdapter.getData().size();
                // E.g. page 1 already had 20 items: i = 0, so nothing from page 2 is added.
                List<NewsBean> newsBeans = newsListEntity.data.subList(0, Math.max(0, Math.min(i, newsListEntity.data.size())));
                newsCenterLFenAdapter.addData(newsBeans);
            }
        }

        // Click handling mirrors the type-44 list: mark read, redraw the row, open the article.
        newsCenterLFenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final NewsBean bean = newsCenterLFenAdapter.getItem(position);
            int vId = view.getId();
            if (vId == R.id.newsItem_root) {
                new NewBeanRead(bean.getNid()).save();
                newsCenterLFenAdapter.notifyItemChanged(position);
                ActMgr.pushActivity(mActivity, bean, "newsitem");
            }
        });
    }

    /**
     * Type 38: page 1 of channel 221.
     */
    private void reqNewsZhuantiSpecial(BaseViewHolder helper) {
        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(221));
        arrayMap.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(arrayMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsSpecialData2(helper, newsListEntity), e -> LogUtils.e(e.getMessage()));
    }

    /**
     * Shows every item of a "200" response, without the two-item and one-item caps of the type-94
     * and type-37 lists; null data or another code installs no adapter.
     */
    private void showNewsSpecialData2(BaseViewHolder helper, NewsListEntity newsListEntity) {
        if ("200".equals(newsListEntity.code)) {
            if (newsListEntity.data == null) {
                return;
            }
            RecyclerView rcv_zhuanti = helper.getView(R.id.rcv_news_zhuanti);
            rcv_zhuanti.setAdapter(new NewsZhuanTiAdapter(mActivity));
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) rcv_zhuanti.getAdapter();
            baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                final NewsBean bean = (NewsBean) baseQuickAdapter.getItem(position);
                int vId = view.getId();
                if (vId == R.id.newsItem_root) {
                    new NewBeanRead(bean.getNid()).save();
                    baseQuickAdapter.notifyItemChanged(position);
                    ActMgr.pushActivity(mActivity, bean, "newsitem");
                }
            });
            baseQuickAdapter.setNewData(newsListEntity.data);
        }
    }

    /**
     * Type 37: page 1 of channel 219.
     */
    private void reqNewsKnowSpecial(BaseViewHolder helper) {
        Map<String, String> arrayMap = new HashMap<>();
        arrayMap.put("tid", String.valueOf(219));
        arrayMap.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            arrayMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(arrayMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsKnowData(helper, newsListEntity),
                        e -> LogUtils.e(e.getMessage()));
    }

    /**
     * The adapter is replaced before the code is checked, so every response clears earlier items;
     * "209" also hides the whole morning block.
     */
    private void showNewsKnowData(BaseViewHolder helper, NewsListEntity newsListEntity) {
        LinearLayout layout = helper.getView(R.id.ll_morning_news);
        RecyclerView rcv_know = helper.getView(R.id.rcv_news_know);
        rcv_know.setAdapter(new NewsZhuanTiAdapter(mActivity));
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) rcv_know.getAdapter();
        if ("209".equals(newsListEntity.code)) {
            layout.setVisibility(View.GONE);
            baseQuickAdapter.setNewData(new ArrayList<>());
            return;
        }
        if ("200".equals(newsListEntity.code)) {
            if (newsListEntity.data == null) {
                return;
            }
            baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                final NewsBean bean = (NewsBean) baseQuickAdapter.getItem(position);
                int vId = view.getId();
                if (vId == R.id.newsItem_root) {
                    new NewBeanRead(bean.getNid()).save();
                    baseQuickAdapter.notifyItemChanged(position);
                    ActMgr.pushActivity(mActivity, bean, "newsitem");
                }
            });
            // At most one item is shown: e.g. data of size 5 gives subList(0, 1), size 1 shows
            // that item, and size 0 shows nothing.
            if (newsListEntity.data.size() >= 2) {
                baseQuickAdapter.setNewData(newsListEntity.data.subList(0, 1));
            } else {
                baseQuickAdapter.setNewData(newsListEntity.data);
            }
        }
    }

    /**
     * A position outside the currently bound official list changes nothing.
     */
    public void refreshOfficial(int is_focus, int position) {
        // getItem gives null for an index outside the current data, which the check below depends
        // on.
        DingYueHaoBean bean = officialAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        // Stored as a decimal string, the same form showFocusResultData writes.
        bean.setIsFocus(String.valueOf(is_focus));
        officialAdapter.notifyItemChanged(position);
    }

    /**
     * Finds the first account whose name equals the given bean's name and copies its isFocus onto
     * it; if no name matches, nothing changes.
     */
    public void findRefreshOfficial(DingYueHaoBean bean) {
        int pos = -1;
        List<DingYueHaoBean> beanList = officialAdapter.getData();
        for (int i = 0; i < beanList.size(); i++) {
            // Matching is by name, not id, so when two accounts share a name only the first is
            // updated.
            if (beanList.get(i).getName().equals(bean.getName())) {
                pos = i;
                break;
            }
        }
        if (pos == -1)
            return;
        DingYueHaoBean bean1 = officialAdapter.getItem(pos);
        bean1.setIsFocus(bean.getIsFocus());
        officialAdapter.notifyItemChanged(pos);
    }
}
