/*
 * Shows one area's news tab either as a web page or, when the is_url argument is -1, as a native
 * pull-to-refresh list. In list mode, the list's header carries the area title, a banner of flash
 * items and a grid of service shortcuts. initView must run before initData: it reads the arguments
 * and, in list mode, builds the adapter, header and refresh header that initData's three requests
 * then fill. Each request runs on the io scheduler and renders on the main thread into the shared
 * leaderHeaderView or mAdapter. pageNum is shared by refresh, load-more and the failure path,
 * which move it forward and back.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.manager.LFDownloadManager;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivity;
import com.belvaren.cloud.linfen.module.news.adapter.ComMonMenuAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.module.personalnew.MineRouteActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsAreaFragment extends BaseFragment {

    /**
     * These views and the two below are assigned by NewsAreaFragment_ViewBinding, which is why
     * they are not private; unbind sets them back to null.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView rcvNews;
    /**
     * Header row of the list holding the title, banner and service grid; it exists only in list
     * mode, and the three loaders look up their views inside it.
     */
    private View leaderHeaderView;
    BaseWebview webView;
    GifImageView loading_img_id;
    RelativeLayout rl_webview;

    private String tid;
    private String areaId;
    private String url;
    /**
     * Only -1 selects the native list; any other value, including the default 0 when the argument
     * is absent, shows url in the web view.
     */
    private int isUrl;
    private String title;


    /**
     * Source tag passed to ActMgr.pushActivity for both list clicks and banner clicks.
     */
    public static final String FROM = "newsareaitem";

    /**
     * Page of the latest list request: refresh resets it to 1, each load-more advances it first,
     * and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private NewsListLeaderAdapter mAdapter;
    /**
     * Glide options for banner images that skip the memory cache and show the same image as
     * placeholder and on error; set only in list mode.
     */
    private RequestOptions requestOptions;

    /**
     * The adapter calls this when the list is scrolled to its end, which requests the next page.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () ->
            reLoadNewsData();

    /**
     * Packs the five values into arguments under the keys initView reads back, so the names must
     * match on both sides, note is_url for isUrl.
     */
    public static NewsAreaFragment newInstance(
            String tid, String areaId, int isUrl,
            String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("areaId", areaId);
        bundle.putString("url", url);
        bundle.putInt("is_url", isUrl);
        bundle.putString("title", title);
        NewsAreaFragment fragment = new NewsAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_news_leader;
    }

    @Override
    public void initView() {
        tid = getArguments().getString("tid");
        areaId = getArguments().getString("areaId");
        url = getArguments().getString("url");
        isUrl = getArguments().getInt("is_url", 0);
        title = getArguments().getString("title");

        // The web view is set up in both modes; onPageFinished hides the loading GIF, and the null
        // check covers bindings that have already been cleared.
        webView.setHandler(new Handler(Looper.getMainLooper()));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (loading_img_id != null) {
                    loading_img_id.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        // List mode: the refresh layout's own load-more is off because paging is driven by the
        // adapter's load-more listener instead.
        if (isUrl==-1) {
            rl_webview.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            //禁用上拉加载更多
            refreshLayout.setEnableLoadmore(false);
            circleHeader_yong = new CircleHeader_yong(activity);
            circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
            refreshLayout.setRefreshHeader(circleHeader_yong);
            refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefreshNewsData());
            leaderHeaderView = NewsViewUtils.initFullWidthLeaderHeader(activity, rcvNews);
            requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_169_hor)
                    .error(R.mipmap.ic_169_hor);
            mAdapter = new NewsListLeaderAdapter(activity);
            rcvNews.setAdapter(mAdapter);
            mAdapter.addHeaderView(leaderHeaderView);
            mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, rcvNews);
            mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClickListener(i));
            // When a row leaves the screen, playback stops only if that row's player holds the URL
            // of the currently playing video, so other rows scrolling away do not stop it.
            rcvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    Jzvd jzVideoPlayerStandard = view.findViewById(R.id.news_item_videoplayer);
                    if (jzVideoPlayerStandard != null && Jzvd.CURRENT_JZVD != null
                            && jzVideoPlayerStandard.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            });
        }else {
            // Web mode sets up none of the list fields, and initData sends no requests.
            rl_webview.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            webView.loadUrl(url);
        }



    }

    @Override
    public void initData() {
        // The three requests have no ordering between them; each writes into its own part of the
        // header or the adapter.
        if (isUrl==-1) {
            loadNews(true);
            loadFlash();
            loadService();
        }
    }

    // 加载 我要办事
    private void loadService() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", areaId);
        map.put("tid", tid);
        Factory.provideHttpService().newsAreaService(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> showLoadMenuData(bean),
                        e -> {
                            LogUtils.e("throwable--" + e.getMessage());
                        });
    }

    private void showLoadMenuData(MenuBean bean) {

        // The grid is filled only for code 200 with at least one item; any other response leaves
        // it as the layout defines it.
        if ("200".equals(bean.code)) {
            if (bean.getData().size() > 0) {
                RecyclerView rvFuwu = leaderHeaderView.findViewById(R.id.area_rv);
                rvFuwu.setVisibility(View.VISIBLE);
                // Four columns, so for example 6 services fill one row and two cells of the next.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
                rvFuwu.setLayoutManager(layoutManager);
                ComMonMenuAdapter menuAdapter = new ComMonMenuAdapter(bean.getData());
                rvFuwu.setAdapter(menuAdapter);
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MenuBean item = (MenuBean) adapter.getItem(position);
                        if (item != null) {
                            toAction(item);
                        }
                    }
                });
            }
        }
    }

    private LFDownloadManager lfDownloadManager;
    /**
     * Id of the last download started from a type 3 item; 0 means none yet, otherwise that task is
     * cleared before a new one starts.
     */
    private long downloadId = 0;

    private void toAction(MenuBean item) {
        // Called for every item before the type is checked, so types with no case below reach it
        // too even though nothing opens.
        APPStatusUtils.addFuwu_APP(item.getId());
        // 1->webview跳转 2->商城 3->安装包下载 4->小程序 8->栏目跳转 9->alipay跳转 10->需登录的网页 11->路线页
        switch (item.getType()) {
            case 1:
                PageCtrl.start2WebviewActivity(activity, item.getLink(), item.getName());
                break;
            case 2:
                APPStatusUtils.addFuwu_APP(item.getId());
                String url = item.getType() == 1 ? item.getLink() : item.getH5_url();
                PageCtrl.startShopWebview(activity, url, item.getName());
                break;
            case 3:
                // android_app_url is used as a package name: an installed app is launched,
                // otherwise the file at android_download is downloaded under the item's name.
                if (AppUtil.isAppInstalled(activity, item.getAndroid_app_url())) {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(item.getAndroid_app_url()));
                } else {
                    lfDownloadManager = new LFDownloadManager(activity);
                    if (downloadId != 0) {
                        lfDownloadManager.clearCurrentTask(downloadId);
                    }
                    downloadId = lfDownloadManager.downloadDesc(item.getAndroid_download(), item.getName());
                }
                break;
            case 4:
                AppUtil.launchWXApp(activity, item);
                break;
            case 8:
                Intent intent = new Intent(activity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", item.getName());
                intent.putExtra("newsTid", String.valueOf(item.getChannel_id()));
                intent.putExtra("type", String.valueOf(item.getChannel_type()));
                mContext.startActivity(intent);
                break;
            case 9:
                AppUtil.launchAlipay(activity, item);
                break;
            case 10:
                toActionWebURL(item);
                break;
            case 11:
                Intent intent2 = new Intent(activity, MineRouteActivity.class);
                intent2.putExtra("url", item.getMapFlag());
                mContext.startActivity(intent2);
                break;
        }
    }

    private void toActionWebURL(MenuBean item) {
        // With no stored user the login screen opens instead of the page.
        if (SPUtil.getInstance().getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        } else {
            PageCtrl.startShopWebviewAuth(activity, item.getLink(), item.getName());
        }
    }

    private CircleHeader_yong circleHeader_yong;

    /**
     * 手动刷新数据方式
     */
    private void onRefreshNewsData() {
        // Refresh always restarts at page 1; on success showNewsListData then requests page 2 on
        // its own.
        pageNum = 1;
        loadNews(true);
    }

    private void reLoadNewsData() {
        // The increment comes first, so the request asks for the next page; loadNews undoes it if
        // the request fails.
        pageNum++;
        loadNews(false);
    }

    // 旋转屏幕时同步设置 Activity 的方向
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Keeps the activity's requested orientation matched to the new configuration, landscape
        // for landscape and portrait otherwise.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//全屏显示
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * An item opens only when it has both images and a title. It uses the same source tag and
     * area link type, NewsHtmlActivity.NEWS_AREA_TYPE, as banner clicks.
     */
    private void onItemChildClickListener(int position) {
        NewsBean item = mAdapter.getItem(position);
        if (item.getImgs() != null && item.getTitle() != null) {
            ActMgr.pushActivity(activity, item, FROM, NewsHtmlActivity.NEWS_AREA_TYPE);
        }
    }

    private void loadFlash() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("cid", areaId);
        Factory.provideHttpService().newsAreaFlash(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e ->
                                showNewsFlashData(e)
                        , throwable ->
                                showNewsError(throwable));

    }

    private void showNewsFlashData(NewsFlashEntity newsFlashEntity) {

        // Code 209 means no flash items: the title is still set, but the banner is hidden.
        if ("209".equals(newsFlashEntity.code)) {
            TextView areaTitle = leaderHeaderView.findViewById(R.id.area_title_tv);
            areaTitle.setText(title);
            XBanner mBanner = (XBanner) leaderHeaderView.findViewById(R.id.xbanner_news);
            mBanner.setVisibility(View.GONE);
        } else {
            TextView areaTitle = leaderHeaderView.findViewById(R.id.area_title_tv);
            areaTitle.setText(title);
            showNewsLoaderData(newsFlashEntity);
        }
    }

    private void loadNews(boolean isRefresh) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", areaId);
        map.put("tid", tid);
        map.put("page", String.valueOf(pageNum));
        Factory.provideHttpService()
                .newsAreaList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e ->
                                showNewsListData(isRefresh, e)
                        , throwable -> {
                                showNewsError(throwable);
                                // Only a failed load-more undoes its increment, so a retry asks
                                // for the same page: page 3 fails, pageNum goes back to 2, and the
                                // next load-more asks for 3 again.
                                if (!isRefresh) {
                                    pageNum--;
                                    mAdapter.loadMoreFail();
                                }
                        });
    }

    private void showNewsLoaderData(NewsFlashEntity entity) {

        XBanner mBanner = (XBanner) leaderHeaderView.findViewById(R.id.xbanner_news);
        List<MyXbannerBean> flashBeans = new ArrayList<>();
        // Flash items become banner models in the same order, which the click handler relies on
        // when it reads entity.data by position.
        for (NewsFlashBean bean : entity.data) {
            MyXbannerBean bean2 = new MyXbannerBean();
            bean2.setBannerurl(bean.getImgurl());
            bean2.setBannertitle(bean.getTitle());
            flashBeans.add(bean2);
        }

        mBanner.setPageTransformer(Transformer.Default);
        mBanner.setPointPosition(XBanner.RIGHT);
        mBanner.setBannerData(R.layout.item_leader_banner, flashBeans);
        mBanner.loadImage((banner, model, view, position) -> {
            RoundedImageView img = view.findViewById(R.id.iv_photo);
            TextView name = view.findViewById(R.id.tv_name);


            MyXbannerBean flashBean = (MyXbannerBean) model;
            name.setText(flashBean.getBannertitle());
            Glide.with(img)
                    .load(flashBean.getXBannerUrl())
                    .apply(requestOptions)
                    .into(img);
        });

        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Rebuilds the flash item as a NewsBean so it opens like a list item; comcount -1
                // and type 1 are fixed for banner entries, and the one-image list gives it
                // non-null images.
                NewsFlashBean flashBean = entity.data.get(position);
                NewsBean bean = new NewsBean();
                bean.setNid(flashBean.getNid());
                bean.setTitle(flashBean.getTitle());
                bean.setNewsurl(flashBean.getNewsurl());
                bean.setUpdateTime(flashBean.getUpdateTime());
                bean.setTid(flashBean.getTid());
                bean.setComcount("-1");
                bean.setRvalue(flashBean.getRvalue());
                List<String> listImg = new ArrayList<>();
                listImg.add(flashBean.getImgurl());
                bean.setImgs(listImg);
                bean.setType("1");
                bean.setRtype(flashBean.getRtype());
                ActMgr.pushActivity(activity, bean, FROM, NewsHtmlActivity.NEWS_AREA_TYPE);
            }
        });
    }

    /**
     * Error path of the flash and list requests: stops the refresh spinner and clears the
     * adapter's load-more state.
     */
    private void showNewsError(Throwable e) {
        LogUtils.e(e.getMessage());
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        mAdapter.loadMoreComplete();
    }

    private void showNewsListDataTest(boolean isRefresh, JsonObject object) {

        Log.d("area_debug", "" + object.toString());

    }

    private void showNewsListData(boolean isRefresh, NewsListEntity newsListEntity) {

        // The spinner is stopped first, whatever the response code.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Code 209 means no more data: load-more is switched off and nothing is added.
        if ("209".equals(newsListEntity.code)) {
            mAdapter.setEnableLoadMore(false);
        } else {
            // A refresh replaces the list, turns load-more off if page 1 does not fill the screen,
            // then at once requests page 2.
            if (isRefresh) {
                mAdapter.setNewData(newsListEntity.data);
                mAdapter.disableLoadMoreIfNotFullPage();
                reLoadNewsData();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            } else if (newsListEntity.data == null || newsListEntity.data.isEmpty() == true) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(newsListEntity.data);
            }
        }
        mAdapter.loadMoreComplete();
    }
}
