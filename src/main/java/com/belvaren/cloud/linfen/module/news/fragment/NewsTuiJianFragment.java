/*
 * Shows the recommended news feed: a header with a flash banner, a scrolling hot headline, a
 * top-news marquee and menu shortcuts, above a paged pull-to-refresh list that starts with fixed
 * section placeholder rows. initView reads the arguments set by newInstance and builds mAdapter
 * and menuHeader, which every response handler writes into, so it has to run before initData fires
 * the requests. Most requests run on an IO thread and deliver their result on the main thread,
 * where handlers fill the header or the list. The page and topNumNews counters are shared between
 * request and response code: they move forward on empty pages, and page moves back on a failed
 * load-more. EventBus events update follow states in the adapter, and video players are released
 * on pause or when the playing row scrolls away.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.MarqueeText;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.MainTabEvent;
import com.belvaren.cloud.linfen.module.faxian.NewPicMoreActivity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.OnNewsListScrollListener;
import com.belvaren.cloud.linfen.module.news.activity.HotNewsActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsFuwuActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsPartActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsShangwuActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsTopListActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsZhengwuActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsZhuanTiActivity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsTuiJianAdapter;
import com.belvaren.cloud.linfen.module.official.OfficialEvent;
import com.belvaren.cloud.linfen.module.official.OfficialLinfenEvent;
import com.belvaren.cloud.linfen.module.official.OfficialTypeActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.ClickUtil;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TextViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class NewsTuiJianFragment extends NewsBaseFragment {
    /**
     * The response handlers check this for null before calling finishRefresh.
     */
    SmartRefreshLayout swipeNewsId;

    RecyclerView recyclerNewslistId;

    private View emptyView;
    private TextView nodataTv;
    private ImageView nodataIv;

    private NewsTuiJianAdapter mAdapter;
    private NewsChannelBean channelbean;
    private int position = 0;
    /**
     * 1-based page of the main list; reLoadNewsData increments it before requesting, and a failed
     * load-more steps it back so the same page is retried.
     */
    private int page = 1;
    private View menuHeader;
    /**
     * Backing list handed to the adapter on a refresh: the 13 fixed placeholder rows followed by
     * the first page of server items.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * Accumulates items across top-news pages until it holds more than offsetNum; cleared on every
     * pull-to-refresh.
     */
    private List<NewsBean> topNewsList = new ArrayList<>();
    /**
     * Glide options shared by every banner image load; built at the end of initView.
     */
    private RequestOptions requestOptions;
    private XBanner xBanner;
    /**
     * Optional; set through setNewsListScrollListener and given each vertical scroll delta of the
     * list.
     */
    private OnNewsListScrollListener newsListScrollListener;
    private CircleHeader_yong circleHeader_yong;

    /**
     * Stores the tab position and the channel bean in the arguments, which initView reads back; a
     * fragment created without this factory has no arguments to read there.
     */
    public static NewsTuiJianFragment newInstance(int pos, NewsChannelBean bean) {
        NewsTuiJianFragment fragment = new NewsTuiJianFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh entry point. The top-news page is reset and its list emptied before
     * reqHotTopNews, so the marquee is rebuilt from page 1 instead of growing; load-more is
     * re-enabled because reaching the end of the list turns it off.
     */
    private void onRefreshNewsData() {
        topNumNews = 1;
        topNewsList.clear();
        reqHotTopNews();
        page = 1;   //重置加载页码为1
        mAdapter.setEnableLoadMore(true);
        // true makes the response replace the rows instead of appending them.
        loadNews(true);
    }

    private void reLoadNewsData() {
        // The increment happens before the request; loadNews undoes it on failure, so a failed
        // page 3 leaves page at 2 and the next load-more asks for 3 again.
        page++;
        loadNews(false);
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_tuijian;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the two must stay balanced.
        EventBus.getDefault().register(this);   //事件监听
        // Requires the arguments set by newInstance.
        position = getArguments().getInt("position");
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");

        emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);

        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        Glide.with(imageView).load(R.mipmap.ic_empty_gif).into(imageView);

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));

        swipeNewsId.setRefreshHeader(circleHeader_yong);
        // Every pull-down triggers a full reload through onRefreshNewsData.
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshNewsData());


        // Header holding the banner, hot headline, top marquee and menu entries; the response
        // handlers look their views up inside it, so it must exist before any request returns.
        menuHeader = NewsViewUtils.initTuiJianHeader(activity, recyclerNewslistId);

        // Each shortcut ignores a tap that ClickUtil reports as a repeat, so fast taps open one
        // screen.
        menuHeader.findViewById(R.id.ll_news_top).setOnClickListener(v -> {
            if (ClickUtil.isDoubleClick(activity, v)) {
                return;
            }

            startActivity(new Intent(activity, NewsTopListActivity.class));
        });

        menuHeader.findViewById(R.id.ll_menu_news).setOnClickListener(v -> {
            if (ClickUtil.isDoubleClick(activity, v)) {
                return;
            }

            startActivity(new Intent(activity, NewsPartActivity.class));
        });

        menuHeader.findViewById(R.id.ll_menu_govern).setOnClickListener(v -> {
            if (ClickUtil.isDoubleClick(activity, v)) {
                return;
            }

            startActivity(new Intent(activity, NewsZhengwuActivity.class));
        });

        menuHeader.findViewById(R.id.ll_menu_server).setOnClickListener(v -> {
            if (ClickUtil.isDoubleClick(activity, v)) {
                return;
            }

            startActivity(new Intent(activity, NewsFuwuActivity.class));
        });

        menuHeader.findViewById(R.id.ll_menu_business).setOnClickListener(v -> {
            if (ClickUtil.isDoubleClick(activity, v)) {
                return;
            }

            startActivity(new Intent(activity, NewsShangwuActivity.class));
        });

        // The adapter is created here, and the response handlers and listeners all dereference
        // mAdapter, so list requests must not start before initView.
        recyclerNewslistId.setAdapter(mAdapter = new NewsTuiJianAdapter(activity));
        // The header takes adapter position 0, which is why the row click handler adds 1 when
        // notifying a row change.
        mAdapter.addHeaderView(menuHeader);
        mAdapter.setEmptyView(emptyView);

        // The lambda's position shadows the position field; it is the data index passed on to
        // onItemChildClickListener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClickListener(view, position));

        recyclerNewslistId.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //监听 推荐列表滑动距离
                if (newsListScrollListener != null) {
                    // dy is positive when scrolling toward later items and negative toward the
                    // top.
                    newsListScrollListener.onScrollTop(recyclerView, dy);
                }
            }
        });

        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 含视频的条目移出屏幕时释放播放器
                Jzvd videoPlayer = (Jzvd) view.findViewById(R.id.news_item_videoplayer);
                // A row leaving the window releases all players only when its player holds the URL
                // of the one now playing, so scrolling other video rows away keeps playback
                // running; rows without a player fail the null check.
                if (null != videoPlayer && null != Jzvd.CURRENT_JZVD && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // Reaching the list's end calls reLoadNewsData through this listener.
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, recyclerNewslistId);
        // Memory caching is skipped, and the same drawable stands in both while loading and on
        // error.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true);
        requestOptions.placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Locks the activity to the orientation the new configuration reports, then passes the
        // change on to the base class.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // land
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // port
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops all Jzvd playback whenever the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initData() {
        // Starts the header requests and the first list page; reqHotTopNews itself calls
        // reqNewsFlash, which calls reqHotNews, so the banner and hot headline are also requested
        // along that chain.
        reqNewsFlash();

        reqHotTopNews();

        reqHotNews();

        loadNews(true);
    }

    /*--销毁事件--*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Balances the registration in initView; events posted after this no longer reach the
        // adapter.
        EventBus.getDefault().unregister(this);
    }

    private void loadNews(boolean refresh) {
        // Main list request for tid 17; uid is sent only when a user is logged in.
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(17));
        params.put("reqPagenum", String.valueOf(page));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        // The call runs on an IO thread and the result is delivered on the Android main thread,
        // where the adapter may be touched.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsListData(refresh, entity),
                        e -> {
                            // A failed refresh still shows the placeholder rows; a failed
                            // load-more rolls page back and hands the adapter its load-more
                            // failure state.
                            if (refresh) {
                                showNewsError(e);
                            } else {
                                page--;
                                mAdapter.loadMoreFail();
                            }
                        });
    }

    /*--闪讯--*/
    private void reqNewsFlash() {
        // Flash banner request, tid 14, always page 1.
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(14));
        params.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        //获取banner数据
        Factory.provideHttpService_Java().newsFlashlist(ParamUtils.getRequestParam(params)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String s) {
                showNewsFlashData(s);
            }

            @Override
            public void RequestFailed(String errCode, String errMsg) {

            }
        });

        // Also requests the hot headline after queuing the banner request.
        reqHotNews();
    }

    /**
     * The top-news page starts at 1 and a refresh sets it back. offsetNum is the item count the
     * top list must exceed before it is shown.
     */
    private int topNumNews = 1;
    private int offsetNum = 2;
    /**
     * Top-news request, tid 197, for page topNumNews; the response handler may call this again for
     * the next page.
     */
    private void reqHotTopNews() {

        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(197));
        params.put("reqPagenum", String.valueOf(topNumNews));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(entity -> showNewsHotTopData(entity), e -> LogUtils.d(e.getMessage()));

        // Chains into reqNewsFlash, and through it reqHotNews, on every top-news page requested.
        reqNewsFlash();
    }

    /**
     * Code 209 is handled as an empty page and the next page is tried; otherwise items are added
     * and further pages are fetched while the list holds offsetNum or fewer, stopping at page 3.
     * Example: page 1 returns 2 items, size 2 is not above 2, so page 2 is requested; it returns
     * 3, size 5 exceeds 2 and the marquee is shown.
     */
    private void showNewsHotTopData(NewsListEntity entity) {

        if ("209".equals(entity.code)) {
            if (topNumNews < 3) {
                topNumNews += 1;
                reqHotTopNews();
            }
        } else if (entity.data != null && !entity.data.isEmpty()) {
            topNewsList.addAll(entity.data);
            if (topNewsList.size() <= offsetNum && topNumNews < 3) {
                topNumNews += 1;
                reqHotTopNews();
            }
        }
        // Nothing is shown while the list holds offsetNum or fewer items, even after page 3.
        if (topNewsList.size() > offsetNum) {
            showNewsHotTopViewData();
        }
    }

    private void showNewsHotTopViewData() {
        LinearLayout ll_top_marquee = (LinearLayout) menuHeader.findViewById(R.id.ll_top_marquee);
        MarqueeView marqueeViewTop = (MarqueeView) menuHeader.findViewById(R.id.marquee_top_title);

        if (null == topNewsList || topNewsList.isEmpty()) {
            ll_top_marquee.setVisibility(View.GONE);
        } else {
            List<String> dataList = new ArrayList<>();
            List<String> colorStrList = new ArrayList<>();
            // 与滚动标题一一对应的新闻
            List<NewsBean> upNewsList = new ArrayList<>();

            // Only items with up == 1 become marquee lines; upNewsList keeps those items in the
            // same order so a clicked line index maps back to its news item.
            for (NewsBean item :topNewsList) {
                if (item.getUp() == 1) {
                    String title;
                    // The ovtitle override wins unless it is an empty string.
                    title = !"".equals(item.getOvtitle()) ? item.getOvtitle() : item.getTitle();
                    dataList.add(title);
                    colorStrList.add(item.titleColor);
                    upNewsList.add(item);
                }
            }
            // One color per title, in the same order as dataList.
            marqueeViewTop.setTextColors(colorStrList);

            marqueeViewTop.startWithList(dataList);
            marqueeViewTop.setOnItemClickListener((position, textView) -> {
                // position indexes the displayed titles, which match upNewsList one to one.
                NewsBean chose = upNewsList.get(position);
                ActMgr.pushActivity(activity, chose, "newsitem");
            });
        }
    }

    /*--热门新闻--*/
    private void reqHotNews() {
        // Hot news request, tid 15, page 1, through the other service factory.
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(15));
        params.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService().newsHots(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsHotData(entity), e -> LogUtils.d(e.getMessage()));
    }

    //显示热门新闻-滚动-接口数据
    private void showNewsHotData(NewsListEntity entity) {
        // The click listener is set again on every response, replacing the earlier one.
        MarqueeText marqueeTv = (MarqueeText) menuHeader.findViewById(R.id.marquee_title);
        menuHeader.findViewById(R.id.ll_news_hotsport).setOnClickListener((View v) -> {
            activity.startActivity(new Intent(activity, HotNewsActivity.class));
        });

        // A null or empty list yields empty text, clearing the headline.
        marqueeTv.setText(customSpannable(entity.data));
    }

    /**
     * Joins every title into one line: each becomes a bullet, a tab, the title and two tabs, so
     * titles A and B give "●\tA\t\t●\tB\t\t". The string, the bullet character, the parsed color
     * and the x16 dimension in pixels are handed to TextViewUtil to build the spans.
     */
    private SpannableString customSpannable(List<NewsBean> list) {
        if (list == null || list.isEmpty()) {
            return new SpannableString("");
        }
        StringBuilder builder = new StringBuilder();
        for (NewsBean item : list) {
            builder.append("●");
            builder.append("\t");
            builder.append(customTitle(item));
            builder.append("\t").append("\t");
        }

        String passColor = "#CC2B1D";
        int color = Color.parseColor(passColor);
        int textSize = activity.getResources().getDimensionPixelSize(R.dimen.x16);
        return TextViewUtil.setSpanColorSizeStr(builder.toString(), "●", color, textSize);
    }

    /**
     * Same title rule as the marquee: ovtitle unless it is empty, otherwise title.
     */
    private String customTitle(NewsBean item) {
        return !"".equals(item.getOvtitle()) ? item.getOvtitle() : item.getTitle();
    }



    public RecyclerView getRecyclerNewslistId() {
        return recyclerNewslistId;
    }


    /**
     * Delivered on the main thread; passes the bean carried by the event to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfficialTypeThread(OfficialLinfenEvent event) {
        //从我的或者其他关注列表，返回更新关注状态
        mAdapter.findRefreshOfficial(event.getBean());
    }

    /**
     * Passes the follow state and row position carried by the event to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOfficialThread(OfficialEvent event) {
        //主要从:政务人物列表响应的关注事件
        mAdapter.refreshOfficial(event.getFocus(), event.getPosition());
    }

    private void showNewsFlashData(String str) {
        xBanner = (XBanner) menuHeader.findViewById(R.id.zixun_banner);
        // The banner JSON is parsed with Gson; a null result leaves the banner untouched.
        NewsFlashEntity flashListEntity = GsonUtils.GsonToBean(str, NewsFlashEntity.class);
        if (null == flashListEntity) {
            return;
        }
        List<MyXbannerBean> data = new ArrayList<>();
        List<NewsFlashBean> flashBeanList = flashListEntity.data;
        // One banner model per flash item in server order, which lets the click handler index
        // flashListEntity.data by banner position; TextUtils.isEmpty also treats a null ovtitle as
        // empty.
        for (NewsFlashBean newsFlashBean : flashBeanList) {
            MyXbannerBean xbannerBean = new MyXbannerBean();
            xbannerBean.setBannerurl(newsFlashBean.getImgurl());
            String titleStr = !TextUtils.isEmpty(newsFlashBean.getOvtitle()) ? newsFlashBean.getOvtitle() : newsFlashBean.getTitle();
            xbannerBean.setBannertitle(titleStr);
            data.add(xbannerBean);
        }
        xBanner.setBannerData(R.layout.view_zixun_top_banner, data);

        xBanner.loadImage((banner, model, view, position) ->
        {
            MyXbannerBean xB = (MyXbannerBean) model;
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
            TextView bannerTv = (TextView) view.findViewById(R.id.banner_title);
            // The posted check runs after the setText below and after layout, so getLineCount
            // reflects the new title: exactly two lines are left-aligned, any other count is
            // centered.
            bannerTv.post(() -> {
                if (bannerTv.getLineCount() == 2) {
                    bannerTv.setGravity(Gravity.LEFT);
                } else {
                    bannerTv.setGravity(Gravity.CENTER);
                }
            });
            bannerTv.setText(xB.getXBannerTitle());

            Glide.with(imageView)
                    .load(xB.getXBannerUrl())
                    .apply(requestOptions)
                    .into(imageView);
        });

        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            // Builds a NewsBean from the flash item at the same position so the shared detail
            // screen can open it; comcount and type get fixed values and the banner image becomes
            // a one-item image list.
            NewsFlashBean flashBean = flashListEntity.data.get(position);
            NewsBean bean = new NewsBean();
            bean.setNid(flashBean.getNid());
            bean.setTitle(flashBean.getTitle());
            bean.setUpdateTime(flashBean.getUpdateTime());
            bean.setTid(flashBean.getTid());
            bean.setComcount("-1");
            bean.setNewsurl(flashBean.getNewsurl());
            bean.setRvalue(flashBean.getRvalue());
            List<String> imgs = new ArrayList<>();
            imgs.add(flashBean.getImgurl());
            bean.setImgs(imgs);
            bean.setType("1");

            bean.setRtype(flashBean.getRtype());

            ActMgr.pushActivity(activity, bean, "newsitem");
        });
    }

    //控制上啦加载更多
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> reLoadNewsData();


    /**
     * On a refresh failure, the fixed section entries are shown without server items, and both
     * the refresh and load-more indicators are ended.
     */
    private void showNewsError(Throwable e) {
        // Clears and refills the list instead of appending, so repeated failures never duplicate
        // the placeholders.
        newsBeanList.clear();
        // 固定栏目占位条目
        newsBeanList.add(new NewsBean(94));
        newsBeanList.add(new NewsBean(33));
        newsBeanList.add(new NewsBean(46));
        newsBeanList.add(new NewsBean(37));
        newsBeanList.add(new NewsBean(35));
        newsBeanList.add(new NewsBean(38));
        newsBeanList.add(new NewsBean(44));
        newsBeanList.add(new NewsBean(45));
        newsBeanList.add(new NewsBean(36));
        newsBeanList.add(new NewsBean(34));
        newsBeanList.add(new NewsBean(40));
        newsBeanList.add(new NewsBean(60));
        newsBeanList.add(new NewsBean(39));

        // setNewData replaces the adapter's rows with this list.
        mAdapter.setNewData(newsBeanList);
        if (null != swipeNewsId) {
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean refresh, NewsListEntity entity) {
        // The refresh indicator is ended first on every response.
        if (null != swipeNewsId) {
            swipeNewsId.finishRefresh();
        }
        // On a refresh, 209 moves to the next page and refreshes again, repeating until a page
        // answers 200 or the request fails; on load-more it marks the end and turns load-more off
        // until the next pull-to-refresh.
        if ("209".equals(entity.code)) {
            if (refresh) {
                //本页无数据，请求下一页
                page++;
                loadNews(true);
            } else {
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(false);
            }
        } else if ("200".equals(entity.code)) {
            if (refresh) {
                // A refresh rebuilds the list as the 13 placeholders followed by this page's
                // items.
                newsBeanList.clear();
                // 固定栏目占位条目
                newsBeanList.add(new NewsBean(94));
                newsBeanList.add(new NewsBean(33));
                newsBeanList.add(new NewsBean(46));
                newsBeanList.add(new NewsBean(37));
                newsBeanList.add(new NewsBean(35));
                newsBeanList.add(new NewsBean(38));
                newsBeanList.add(new NewsBean(44));
                newsBeanList.add(new NewsBean(45));
                newsBeanList.add(new NewsBean(36));
                newsBeanList.add(new NewsBean(34));
                newsBeanList.add(new NewsBean(40));
                newsBeanList.add(new NewsBean(60));
                newsBeanList.add(new NewsBean(39));

                Log.d("jingyide","NEWS_SHOW_AD_PIC");

                if (entity.data != null) {
                    newsBeanList.addAll(entity.data);
                }
                mAdapter.setNewData(newsBeanList);
            } else {
                // A null or empty load-more page is also treated as the end.
                if (entity.data != null && !entity.data.isEmpty()) {
                    mAdapter.addData(entity.data);
                } else {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }

        mAdapter.loadMoreComplete();
    }

    /**
     * Handles taps on child views of rows; i is the data index, not counting the header.
     */
    private void onItemChildClickListener(View view, int i) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.news_know_more:
                intent.setClass(activity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", "临汾新闻早知道");
                intent.putExtra("newsTid", "75");
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                break;
            case R.id.viewmore_showpic:
                intent.setClass(activity, NewPicMoreActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "全部晒照");
                startActivity(intent);
                break;

            case R.id.viewmore_center:
            case R.id.linfen_more_pic:
                intent.setClass(activity, NewsChannelActivity.class);
                // Both ids share this case; the tapped id picks the title and tid, so
                // linfen_more_pic opens tid 73 and viewmore_center tid 289.
                intent.putExtra("newsTitle", view.getId() == R.id.linfen_more_pic ? "这里最临汾" : "央媒看临汾");
                intent.putExtra("newsTid", view.getId() == R.id.linfen_more_pic ? "73" : "289");  //央媒289
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                break;

            case R.id.paike_more:
                // Posts a MainTabEvent with 2 on the default bus instead of opening a screen here.
                EventBus.getDefault().post(new MainTabEvent(2));
                break;

            case R.id.viewmore_tuijian:
                intent.setClass(activity, NewsZhuanTiActivity.class);
                // tid is put as an int here, while the other cases put string extras, so the
                // receiving screen must read it with the matching type.
                intent.putExtra("tid", 17);
                intent.putExtra("title", "推荐阅读");
                activity.startActivity(intent);
                break;

            case R.id.viewmore_official:
                intent = new Intent(activity, OfficialTypeActivity.class);
                startActivity(intent);
                break;

            case R.id.newsItem_root:
                // Records the item as read by saving a NewBeanRead for its nid, then redraws the
                // row at i + 1 because the header occupies adapter position 0.
                NewsBean data = mAdapter.getItem(i);

                NewBeanRead beanRead = new NewBeanRead(data.getNid());
                beanRead.save();
                mAdapter.notifyItemChanged(i + 1);

                ActMgr.pushActivity(activity, data, "newsitem");

                break;

            default:
                break;
        }
    }

    /**
     * Passing null stops scroll callbacks, since onScrolled checks for it.
     */
    public void setNewsListScrollListener(OnNewsListScrollListener newsListScrollListener) {
        this.newsListScrollListener = newsListScrollListener;
    }
}
