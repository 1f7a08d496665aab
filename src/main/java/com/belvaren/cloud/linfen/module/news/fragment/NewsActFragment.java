/*
 * Shows one news channel as a pull-to-refresh, paged list, with a flash carousel and a menu view
 * as list headers, and loads its data lazily. initView reads the channel bean from the arguments
 * and resolves the tid used for list requests. It also wires the refresh header, adapter, headers,
 * empty view and a video-release listener. lazyLoad then requests the flash items and page 1: a
 * refresh resets pageNum to 1 and replaces the rows, while load-more increments it and appends. A
 * ChangeCityEventZixun swaps the query tid of the "991" channel and triggers a refresh, and video
 * playback is released on pause, on view destruction and when the playing row detaches.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.ChangeCityEventZixun;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsActAdapter;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsActFragment extends NewsLazyFragment {
    /**
     * Assigned by the NewsActFragment_ViewBinding constructor from the inflated layout and set
     * back to null by its unbind().
     */
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId; // 新闻刷新
    private NewsActAdapter mAdapter;
    //----------top view
    private TopViewPagerView topViewPagerView;
    private CircleHeader_yong circleHeader_yong;
    private NewsChannelBean channelbean;
    /**
     * Page index sent as reqPagenum; onRefreshData resets it to 1 and onLoadMoreData increments it
     * before each load-more request.
     */
    private int pageNum = 1;

    /**
     * Sent as tid in list requests. For the "991" channel it can be replaced by the stored
     * location tid or by a city-change event, while the flash request always uses the bean's own
     * tid.
     */
    private String currenttid = "";
    private View menuView;
    private RecyclerView rcvMenu;
    private int position;

    /**
     * initView reads "bean" back and dereferences it without a null check, so callers must always
     * pass a non-null channel bean.
     */
    public static NewsActFragment newInstance(int position, NewsChannelBean entry) {
        final NewsActFragment fragment = new NewsActFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("bean", entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.news_prlistview_shouye;
    }

    /**
     * The flash request and the first-page request run independently, and each updates only its
     * own part of the adapter, so they may finish in either order.
     */
    @Override
    protected void lazyLoad() {
        loadNewsFlash();
        loadNews(true);
    }

    private List<NewsBean> newsBeanList = new ArrayList<>();


    @Override
    protected void initView(View view) {
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        currenttid = channelbean.getTid();
        // For the "991" channel a non-empty stored location tid takes over: with a stored tid
        // "123", list requests send "123" instead of "991". Every other channel keeps its own tid.
        if ("991".equals(currenttid)) {
            if (!TextUtils.isEmpty(spu.getCurrentLocationTid())) {
                currenttid = spu.getCurrentLocationTid();
            } else {
                currenttid = "991";
            }
        }
        position = getArguments().getInt("position");
        // The guard is needed because EventBus throws when a subscriber is registered twice;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The refresh layout supplies only pull-to-refresh; paging comes from the adapter's
        // load-more listener set further down.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());
        View emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        Glide.with(imageView).load(R.mipmap.ic_empty_gif).into(imageView);
        topViewPagerView = TopViewPagerView.Instance(activity, mPageChangeListener);
        menuView = NewsViewUtils.zhanyiView(activity, recyclerNewslistId);
        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        recyclerNewslistId.setAdapter(mAdapter = new NewsActAdapter());
        // The carousel is added first and the menu view second, so the carousel stays the top
        // header; showNewsFlashResultData may remove it later.
        mAdapter.addHeaderView(topViewPagerView.getView());
        mAdapter.addHeaderView(menuView);
        mAdapter.setEmptyView(emptyView);
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the row holding the playing video scrolls off, all playback is released so
                // audio does not continue off-screen.
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.news_item_videoplayer);
                // The null checks cover rows without a player and the case where nothing is
                // playing; the URL match keeps unrelated video rows from stopping playback.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            NewsBean newsBean = mAdapter.getItem(position);
            if (newsBean == null) return;
            // Persists a read record keyed by the item's nid before opening the detail screen for
            // the item.
            NewBeanRead newBeanRead = new NewBeanRead();
            newBeanRead.setNid(newsBean.getNid());
            newBeanRead.save();
            mAdapter.notifyItemChanged(position + 1);
            ActMgr.pushActivity(activity, newsBean, "newsitem");
        });
        // Passing the RecyclerView lets the adapter call mLoadMoreListener when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);

    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    /**
     * Load-more has to be re-enabled here because a failure, a "209" reply or an empty page
     * disables it; without this, paging would never resume after a refresh.
     */
    private void onRefreshData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void onLoadMoreData() {
        pageNum++;
        loadNews(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the fragment whose bean tid is "991" reacts. autoRefresh goes through onRefreshData, so
     * paging restarts at page 1 with the new tid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCityEventZixun messageEvent) {
        if ("991".equals(channelbean.getTid())) {
            currenttid = messageEvent.getTid();
            if (null != swipeNewsId) {
                swipeNewsId.autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pins the requested orientation to whichever orientation the configuration just changed
        // to, before passing the change to the superclass.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Adds uid only when a user is stored. The call runs on the io scheduler and the result is
     * delivered on the main thread, where the adapter and refresh layout may be touched.
     */
    private void loadNews(final boolean Refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", "1");
        params.put("tid", currenttid);
        params.put("reqPagenum", String.valueOf(pageNum));
        if (spu.getUser() != null)
            params.put("uid", spu.getUser().getUid());
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> {
                    loadNewsResultData(Refresh, entry);
                }, this::loadNewsFailData);
    }

    /**
     * Any error ends both a refresh and a load-more: the spinner stops and load-more is marked
     * ended and disabled until the next pull-to-refresh.
     */
    private void loadNewsFailData(Throwable throwable) {
        if (null != swipeNewsId) {
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    private void loadNewsResultData(boolean Refresh, NewsListEntity entry) {
        if (null != swipeNewsId) {
            swipeNewsId.finishRefresh();
        }
        // Code "209" ends paging and leaves the current rows alone. Otherwise a refresh replaces
        // the rows, while a load-more appends, and an empty or null page ends paging; for example,
        // page 3 returning [] keeps pages 1–2 shown and stops further loads.
        if ("209".equals(entry.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            if (Refresh) {
                mAdapter.setNewData(entry.data);
            } else {
                if (entry.data == null || entry.data.isEmpty()) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.addData(entry.data);
                }
            }
        }
        // Runs on every path so the adapter's loading footer is reset.
        mAdapter.loadMoreComplete();
    }

    /**
     * Keyed by the bean's own tid and the device UUID, not currenttid; the reply arrives through
     * myCallback.
     */
    private void loadNewsFlash() {
        if (channelbean == null) return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("siteId", "1");
        params.put("tid", channelbean.getTid());
        params.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(params)).enqueue(myCallback);
    }

    private MyCallback myCallback = new MyCallback() {
        @Override
        public void RequestSucceed(String data) {
            showNewsFlashResultData(data);
        }

        @Override
        public void RequestFailed(String code, String result) {
            // Only code "209" removes the carousel header; other failures leave it as it is.
            if ("209".equals(code))
                mAdapter.removeHeaderView(topViewPagerView.getView());
        }
    };

    /**
     * When the parsed data is null or empty, the carousel header is removed. Otherwise the
     * carousel is refilled and the list scrolled to position 0, so the refreshed header is in
     * view.
     */
    private void showNewsFlashResultData(String data) {
        NewsFlashEntity entry = GsonUtils.GsonToBean(data, NewsFlashEntity.class);
        if (entry.data == null || entry.data.isEmpty()) {
            mAdapter.removeHeaderView(topViewPagerView.getView());
        } else {
            topViewPagerView.reFreshFlashData(entry.data);
            if (null != recyclerNewslistId) {
                recyclerNewslistId.scrollToPosition(0);
            }
        }
    }

    /**
     * Handed to TopViewPagerView; all three callbacks are empty.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
