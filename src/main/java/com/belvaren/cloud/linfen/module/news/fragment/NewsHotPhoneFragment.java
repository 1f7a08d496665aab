/*
 * Loads a paged news list for one channel lazily, with a carousel header, pull-to-refresh,
 * load-more paging, inline video rows and a phone button that opens a dialog. initView settles the
 * tid, wires up the views and registers for city-change events. lazyLoad then requests the
 * carousel and the first page. Refreshing resets the page to 1, while load-more advances it, and
 * both send results to loadNewsResultData. A city change on the "991" channel replaces the tid and
 * starts a refresh. Video playback is released on pause, when its row leaves the screen and when
 * the view is destroyed.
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
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.dialog.ZhengwuPhoneDialog;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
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

public class NewsHotPhoneFragment extends NewsLazyFragment {
    /**
     * The page number sent as reqPagenum, starting at 1.
     */
    private int pageNum = 1;
    private NewsChannelBean channelbean;
    /**
     * The tid sent with list requests. It differs from the channel's own tid only for the "991"
     * channel.
     */
    private String currenttid = "";

    ImageView ivPhone;

    SmartRefreshLayout swipeNewsId;

    RecyclerView recyclerNewslistId;
    private CircleHeader_yong circleHeader_yong;
    private List<NewsBean> newsBeanList = new ArrayList<>();

    private TopViewPagerView topViewPagerView;
    private NewsListLeaderAdapter mAdapter;
    private int position;
    private ZhengwuPhoneDialog phoneDialog;

    public static NewsHotPhoneFragment newInstance(int position, NewsChannelBean channelBean) {
        NewsHotPhoneFragment fragment = new NewsHotPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", channelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initView(View view) {
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        currenttid = channelbean.getTid();
        // For the "991" channel, the stored location tid is used when it is not empty. Otherwise
        // the tid stays "991", so an empty stored value still gives "991".
        if("991".equals(currenttid)){
            currenttid = !TextUtils.isEmpty(spu.getCurrentLocationTid()) ? spu.getCurrentLocationTid() : "991";
        }
        position = getArguments().getInt("position");

        // EventBus throws if the same subscriber registers twice, so a repeated initView checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The refresh layout only handles pull-down. Paging is driven by the adapter's load-more
        // listener set below.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());

        View emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        Glide.with(ivEmpty).load(R.mipmap.ic_empty_gif).into(ivEmpty);
        // The carousel is added to the list as a header view. It is removed later if the carousel
        // request returns no data or fails with "209".
        topViewPagerView = TopViewPagerView.Instance(activity, mPageChangeListener);

        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new NewsListLeaderAdapter(activity);
        recyclerNewslistId.setAdapter(mAdapter);

        mAdapter.addHeaderView(topViewPagerView.getView());
        mAdapter.setEmptyView(emptyView);

        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the child carrying the playing video leaves the screen outside fullscreen,
                // all playback stops, so video never keeps playing off screen.
                Jzvd videoPlayer = (Jzvd) view.findViewById(R.id.news_item_videoplayer);
                // The detached row's player counts as the playing one when its data source
                // contains the URL that the current player is playing.
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null
                        && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Saves the item's nid as a NewBeanRead record, redraws the list and opens the item. A
        // null item, which getItem can return, does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view1, pos) -> {
            NewsBean bean = mAdapter.getItem(pos);
            if (bean == null) return;
            NewBeanRead nRead = new NewBeanRead();
            nRead.setNid(bean.getNid());
            nRead.save();
            adapter.notifyDataSetChanged();
            ActMgr.pushActivity(activity, bean, "newsitem");
        });
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);

        phoneDialog = new ZhengwuPhoneDialog(activity);
        // The dialog is created once and is shown only when it is not already showing, so repeated
        // taps don't open it again.
        ivPhone.setOnClickListener(v -> {
            if(!phoneDialog.isShowing()){
                phoneDialog.show();
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // The carousel and the first page are requested independently, and neither waits for the
        // other.
        loadNewsFlash();
        loadNews(true);
    }

    private void onRefreshData() {
        pageNum = 1;
        // Load-more is turned back on because reaching the end or a failure turns it off. A
        // refresh is the only place where it is turned on again.
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void onLoadMoreData() {
        // The page advances before the request, for example from 1 to 2 for the second page.
        pageNum++;
        loadNews(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Jzvd.releaseAllVideos();
        // Matches the registration in initView, so events stop once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCityEventZixun changeCityEvent) {
        // The channel's original tid is checked rather than currenttid, because currenttid changes
        // with the city. Channels other than "991" ignore the event.
        if("991".equals(channelbean.getTid())){
            currenttid = changeCityEvent.getTid();
            if(swipeNewsId != null) {
                // autoRefresh runs the refresh listener, which loads page 1 with the new tid. The
                // view can be null when no view is bound.
                swipeNewsId.autoRefresh();
            }
        }

    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Requests the orientation the device has just changed to, so the activity stays in it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void loadNews(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", currenttid);
        map.put("reqPagenum", pageNum + "");
        // A uid is added only when a user is stored.
        if(spu.getUser() != null){
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    loadNewsResultData(isRefresh, entity);
                }, e -> {
                    loadNewsFailData(e);
                });
    }

    /**
     * On failure the spinner stops, the list is marked as ended and load-more is turned off.
     * Paging can only start again after a refresh.
     */
    private void loadNewsFailData(Throwable e) {
        if(swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    private void loadNewsResultData(boolean isRefresh, NewsListEntity bean) {
        if(swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        // A code of "209" ends paging on both refresh and load-more and leaves the current items
        // unchanged.
        if ("209".equals(bean.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            if (isRefresh) {
                // A refresh replaces all items with the new first page.
                mAdapter.setNewData(bean.data);
            } else {
                // On load-more, a null or empty page marks the end instead of appending anything.
                if (bean.data != null && !bean.data.isEmpty()) {
                    mAdapter.addData(bean.data);
                } else {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
        // Runs on every outcome, so the adapter always leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    private void loadNewsFlash() {
        if (channelbean == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        // The carousel always uses the channel's own tid, not currenttid, so the "991" channel
        // sends "991" even after a city change.
        map.put("tid", channelbean.getTid());
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map))
                .enqueue(myCallback);
    }

    /**
     * Carousel results arrive as a raw string on success, or as a code and a message on failure.
     * Only the failure code "209" changes anything, by removing the header.
     */
    private MyCallback myCallback = new MyCallback() {
        @Override
        public void RequestSucceed(String result) {
            showNewsFlashResultData(result);

        }

        @Override
        public void RequestFailed(String code, String msg) {
            if ("209".equals(code)) {
                mAdapter.removeHeaderView(topViewPagerView.getView());
            }
        }
    };

    private void showNewsFlashResultData(String result) {
        NewsFlashEntity bean = GsonUtils.GsonToBean(result,
                NewsFlashEntity.class);
        // When there is data, the carousel is filled and the list scrolls to the top so the header
        // can be seen. Otherwise the header is removed.
        if (bean.data != null && !bean.data.isEmpty()) {
            topViewPagerView.reFreshFlashData(bean.data);
            if (recyclerNewslistId != null) {
                recyclerNewslistId.scrollToPosition(0);
            }
        } else {
            mAdapter.removeHeaderView(topViewPagerView.getView());
        }
    }

    /**
     * Passed to the carousel view. Every callback is empty, so carousel page changes cause no
     * action here.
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

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> {
        onLoadMoreData();
    };

    /**
     * Types 1 and 2 open a web page titled with the menu name. Type 3 launches an app, type 4 goes
     * through launchWXApp, and type 8 opens NewsChannelActivity with the name, channel id and
     * channel type as string extras. Any other type does nothing.
     */
    private void toMenuAction(MenuBean menuBean) {
        int type = menuBean.getType();
        switch (type) {
            // 1: external link, 2: H5 page
            case 1:
            case 2:
                String url = "";
                if (menuBean.getType() == 1) {
                    url = menuBean.getLink();
                } else {
                    url = menuBean.getH5_url();
                }
                PageCtrl.start2WebviewActivity(activity, url, menuBean.getName());
                break;
            case 3:
                AppUtil.launchApp(mContext, menuBean.getAndroid_app_url(), menuBean.getName(), menuBean.getAndroid_download());
                break;
            case 4:
                AppUtil.launchWXApp(mContext, menuBean);
                break;
            case 8:
                Intent intent = new Intent(activity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", menuBean.getName());
                intent.putExtra("newsTid", String.valueOf(menuBean.getChannel_id()));
                intent.putExtra("type", String.valueOf(menuBean.getChannel_type()));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.news_zhengwu_phone;
    }
}
