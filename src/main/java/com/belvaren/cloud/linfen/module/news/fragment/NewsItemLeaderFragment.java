/*
 * Shows one news channel as a paged list, with a flash carousel header and a menu header above the
 * rows. initView reads the channel from the arguments and resolves the tid to request. It wires
 * pull-to-refresh and adapter load-more to loadNews and registers for city-change events. lazyLoad
 * then starts the carousel request and the first list page. The field pageNum is shared: refresh
 * resets it to 1 and load-more increments it before loadNews reads it. Each list result, delivered
 * on the main thread, replaces, appends or stops paging. Videos are released on pause, on view
 * destruction, and when the playing row scrolls off.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.Intent;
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
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.adapter.ComMonMenuAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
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

public class NewsItemLeaderFragment extends NewsLazyFragment {
    private int position;
    private NewsChannelBean channelbean;
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private View menuView;
    private TopViewPagerView topViewPagerView;
    /**
     * Page number sent as reqPagenum; 1 means the first page.
     */
    private int pageNum = 1;
    private NewsListLeaderAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;
    private ComMonMenuAdapter comMonMenuAdapter;
    private RecyclerView rcvMenu;
    /**
     * Tid sent with every list request; it differs from channelbean's tid only for the "991"
     * channel, where it follows the stored location tid and later city-change events.
     */
    private String currenttid = "";
    private List<NewsBean> newsBeanList = new ArrayList<>();

    /**
     * Arguments go into a Bundle so initView can read them back; the bean must be Serializable to
     * be stored there.
     */
    public static NewsItemLeaderFragment newInstance(int position, NewsChannelBean bean) {
        NewsItemLeaderFragment fragment = new NewsItemLeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.news_prlistview_shouye;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initView(View view) {
        // Relies on newInstance having put "bean"; without it channelbean is null and getTid
        // throws.
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        currenttid = channelbean.getTid();
        // Example: with channel tid "991" and an empty stored location tid, requests keep "991";
        // with a stored tid "X", requests use "X".
        if ("991".equals(currenttid)) {
            currenttid = TextUtils.isEmpty(spu.getCurrentLocationTid()) ? "991" : spu.getCurrentLocationTid();
        }
        position = getArguments().getInt("position");
        // The guard keeps a re-run of initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The refresh layout's own load-more stays off; paging is driven by the adapter's
        // load-more listener attached at the end of initView.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());
        View emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        Glide.with(iv).load(R.mipmap.ic_empty_gif).into(iv);
        // The carousel view is added as the first header, so it sits above the menu header in the
        // list.
        topViewPagerView = TopViewPagerView.Instance(activity, mPageChangeListener);
        menuView = NewsViewUtils.zhanyiView(activity, recyclerNewslistId);
        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        recyclerNewslistId.setAdapter(mAdapter = new NewsListLeaderAdapter(activity));
        mAdapter.addHeaderView(topViewPagerView.getView());
        mAdapter.addHeaderView(menuView);
        // The adapter shows this view, with its animated image, whenever it has no rows.
        mAdapter.setEmptyView(emptyView);
        // When a row holding a player scrolls off, all videos are released if that player's data
        // source contains the url that is playing.
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvdPlayer = view.findViewById(R.id.news_item_videoplayer);
                if (jzvdPlayer != null) {
                    if (Jzvd.CURRENT_JZVD != null && jzvdPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Saves a read mark keyed by the item's nid and redraws every row before opening the
        // detail screen; a null item (no row at that position) is ignored.
        mAdapter.setOnItemChildClickListener((adapter, v, i) -> {
            NewsBean item = mAdapter.getItem(i);
            if (item == null) return;
            NewBeanRead read = new NewBeanRead();
            read.setNid(item.getNid());
            read.save();
            adapter.notifyDataSetChanged();
            ActMgr.pushActivity(activity, item, "newsitem");
        });
        // The adapter calls mLoadMoreListener when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
    }


    /**
     * The carousel and list requests are independent, so their results can arrive in either order.
     */
    @Override
    protected void lazyLoad() {
        loadNewsFlash();
        loadNews(true);
    }

    /**
     * Load-more is re-enabled here because an end-of-data or failed response turns it off, and
     * only a refresh turns it back on.
     */
    private void onRefreshData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();


    /**
     * The page number rises before the request, so after the first page (1) the next load-more
     * sends 2.
     */
    private void onLoadMoreData() {
        pageNum++;
        loadNews(false);
    }

    /**
     * Unregistering here balances the registration in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "991" channel follows city changes; autoRefresh fires the refresh listener, which
     * resets pageNum to 1 and reloads with the new tid. swipeNewsId is null once the views are
     * unbound, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCityEventZixun change) {
        if ("991".equals(channelbean.getTid())) {
            currenttid = change.getTid();
            if (swipeNewsId != null)
                swipeNewsId.autoRefresh();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Locks the requested orientation to the one the new configuration reports.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * isFirst chooses between replacing and appending in loadNewsResultData; the request runs on
     * the io scheduler and its result is handled on the main thread.
     */
    private void loadNews(boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", "1");
        params.put("tid", currenttid);
        params.put("reqPagenum", String.valueOf(pageNum));
        // uid is sent only when a user is logged in.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                entity -> {
                    loadNewsResultData(isFirst, entity);
                }, this::loadNewsFailData);
    }

    /**
     * Any failure stops paging: loadMoreEnd(true) ends load-more without showing the end footer,
     * and load-more stays disabled until the next refresh.
     */
    private void loadNewsFailData(Throwable e) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    /**
     * Cases: code "209" stops paging and leaves the rows as they are; a first page replaces all
     * rows; a later page with rows is appended; an empty or missing later page stops paging.
     */
    private void loadNewsResultData(boolean isFirst, NewsListEntity entity) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        if ("209".equals(entity.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else if (isFirst) {
            mAdapter.setNewData(entity.data);
        } else if (entity.data != null && !entity.data.isEmpty()) {
            mAdapter.addData(entity.data);
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        }
        // Runs in every branch so the adapter leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    private void loadKangYiMenu() {
        Map<String, String> param = new HashMap<>();
        param.put("pid", "25");
        Factory.provideHttpService().loadTabs(
                ParamUtils.getRequestParam(param)
        ).onBackpressureBuffer().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(
                data -> showHotNewsMenu(data),
                throwable -> LogUtils.e(throwable.getMessage()));
    }

    private void showHotNewsMenu(MenuBean bean) {
        rcvMenu = menuView.findViewById(R.id.rcv_menu);
        if ("200".equals(bean.code)) {
            if (bean.data == null || bean.data.isEmpty()) return;
            rcvMenu.setAdapter(comMonMenuAdapter = new ComMonMenuAdapter(bean.data.get(0).getService()));
            comMonMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                MenuBean item = comMonMenuAdapter.getItem(position);
                toMenuAction(item);
            });
        } else {
            mAdapter.removeHeaderView(menuView);
        }
    }

    /**
     * Handles a click on a menu item according to its type.
     *
     * @param bean
     */
    private void toMenuAction(MenuBean bean) {
        switch (bean.getType()) {
            case 1:
                break;
            case 2:
                break;
            case 3:// 跳转app
                AppUtil.launchApp(mContext, bean.getAndroid_app_url(), bean.getName(), bean.getAndroid_download());
                break;
            case 4:// 跳转微信
                AppUtil.launchWXApp(mContext, bean);
                break;
            case 8:
                Intent intent = new Intent(activity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", bean.getName());
                intent.putExtra("newsTid", String.valueOf(bean.getChannel_id()));
                intent.putExtra("type", String.valueOf(bean.getChannel_type()));
                startActivity(intent);
                break;
        }

        String url = bean.getType() == 1 ? bean.getLink() : bean.getH5_url();

        if (bean.getType() == 1 || bean.getType() == 2) {
            PageCtrl.start2WebviewActivity(activity, url, bean.getName());
            return;
        }


    }


    /**
     * Uses the channel's own tid rather than currenttid, together with this device's UUID.
     */
    private void loadNewsFlash() {
        if (channelbean == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpServiceNew().newsFlashlist(
                ParamUtils.getRequestParam(map)
        ).enqueue(myCallback);
    }

    private MyCallback myCallback = new MyCallback() {
        @Override
        public void RequestSucceed(String strResult) {
            showNewsFlashResultData(strResult);
        }

        @Override
        public void RequestFailed(String code, String msg) {
            // Only code "209" removes the carousel header; other failures leave it in place.
            if ("209".equals(code)) {
                mAdapter.removeHeaderView(topViewPagerView.getView());
            }
        }
    };
    /**
     * An empty or missing flash list removes the carousel header; otherwise the carousel gets the
     * new items and the list scrolls to the top so the header is visible.
     */
    private void showNewsFlashResultData(String strResult) {
        NewsFlashEntity data = GsonUtils.GsonToBean(strResult, NewsFlashEntity.class);
        if (data.data == null || data.data.isEmpty()) {
            mAdapter.removeHeaderView(topViewPagerView.getView());
            return;
        }
        topViewPagerView.reFreshFlashData(data.data);
        if (recyclerNewslistId != null)
            recyclerNewslistId.scrollToPosition(0);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int i1) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
