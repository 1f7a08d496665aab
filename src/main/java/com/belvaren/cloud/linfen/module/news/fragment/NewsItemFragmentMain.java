/*
 * A single news channel tab that shows a pull-to-refresh, paged news list with two optional header
 * rows: a flash-news pager on top and a service menu below it. initView builds the adapter,
 * headers and listeners, so it must run before lazyLoad, which fires the flash, list and (for one
 * channel name) menu requests. Pull-down resets pageNum to 1 and replaces the list; scrolling to
 * the end increments pageNum and appends. Both paths go through loadNews and loadNewsResultData,
 * and share pageNum and currenttid. Video players are released on pause, on view destruction and
 * when the playing row scrolls away. A city-change event retargets currenttid and triggers a
 * refresh.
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
import android.util.Log;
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
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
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

public class NewsItemFragmentMain extends NewsLazyFragment {
    private int position;
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private CircleHeader_yong circleHeader_yong;
    private RecyclerView rcvMenu;
    private View menuView;
    private NewsListLeaderAdapter mAdapter;

    private TopViewPagerView topViewPagerView;
    private ComMonMenuAdapter comMonMenuAdapter;

    // 当前页码
    private int pageNum = 1;
    private NewsChannelBean channelbean;

    /**
     * Tid sent with every news list request. It starts as the channel's tid, except on the "991"
     * channel, where it follows the stored location tid and later city-change events. The flash
     * request still uses the channel's own tid.
     */
    private String currenttid = "";

    private List<NewsBean> newsBeanList =new ArrayList<>();


    /**
     * Packs position and channel into the arguments that initView reads back. The channel must be
     * non-null because initView calls getTid on it straight away.
     */
    public static NewsItemFragmentMain newInstance(int position, NewsChannelBean newsChannelBean) {
        NewsItemFragmentMain fragment = new NewsItemFragmentMain();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", newsChannelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video so audio does not continue while the tab is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initView(View rootView) {
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        currenttid = channelbean.getTid();
        // Only the "991" channel is location-bound. If no location tid is stored, it falls back to
        // "991" itself.
        if ("991".equals(currenttid)) {
            currenttid = !TextUtils.isEmpty(spu.getCurrentLocationTid()) ? spu.getCurrentLocationTid() : "991";
        }
        position = getArguments().getInt("position");
        // The guard keeps a re-run of initView from registering twice. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // Paging uses the adapter's load-more footer, so the refresh layout only handles
        // pull-down.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshlayout -> {
            onRefreshData();
        });
        // The empty view shows an animated image whenever the adapter has no rows, for example
        // after a refresh that returns an empty list.
        View emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);
        ImageView emptyImg=emptyView.findViewById(R.id.iv_empty);

        Glide.with(emptyImg).load(R.mipmap.ic_empty_gif).into(emptyImg);


        topViewPagerView = TopViewPagerView.Instance(activity,mPageChangeListener);
        menuView = NewsViewUtils.zhanyiView(activity, recyclerNewslistId);
        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new NewsListLeaderAdapter(activity);
        recyclerNewslistId.setAdapter(mAdapter);
        // Header order is fixed here: flash pager first, menu second. Either header can later be
        // removed by the flash or menu callbacks when there is nothing to show.
        mAdapter.addHeaderView(topViewPagerView.getView());
        mAdapter.addHeaderView(menuView);
        mAdapter.setEmptyView(emptyView);
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player return null here. When the row holding the playing video
                // scrolls off, every video is released.
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.news_item_videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }

            }
        });
        // Stores a read marker keyed by the item's nid and redraws that row so its read state
        // shows, then opens the detail screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean newsBean = mAdapter.getItem(position);
            if (newsBean == null) return;
            NewBeanRead newBeanRead = new NewBeanRead();
            newBeanRead.setNid(newsBean.getNid());
            newBeanRead.save();
            mAdapter.notifyItemChanged(position + 1);
            ActMgr.pushActivity(activity, newsBean, "newsitem");
        });
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
    }

    @Override
    protected void lazyLoad() {
        // These three requests are independent and may finish in any order. Each callback touches
        // only its own header or the list.
        loadNewsFlash();
        loadNews(true);
        if ("战疫".equals(channelbean.getCnname())) {
            Log.d("战疫", channelbean.getCnname() + "--------->");
            loadKangYiMenu();
        }
    }

    /**
     * 下拉刷新
     */

    private void onRefreshData() {
         // Load-more must be re-enabled here because the failure and end-of-data paths switch it
         // off. Without this, a refreshed list could never page again.
         pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews( true);
    }

    /**
     * The adapter calls this when the footer becomes visible.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    /**
     * 上拉加载
     */
    private void onLoadMoreData() {
        // The page number is advanced before the request, so after the first page it asks for page
        // 2, then 3, and so on.
        pageNum += 1;
        loadNews(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Jzvd.releaseAllVideos();
        // Pairs with the registration in initView so the fragment stops receiving city events once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCityEventZixun changeCityEventZixun) {
        // Only the location-bound channel reacts to a city change. autoRefresh runs the refresh
        // listener, which resets pageNum and reloads with the new tid. The null check covers a
        // view that has already been unbound.
        if ("991".equals(channelbean.getTid())) {
            currenttid = changeCityEventZixun.getTid();
            if (swipeNewsId != null) {
                swipeNewsId.autoRefresh();
            }
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.news_prlistview_shouye;
    }




    @Override
    public void onConfigurationChanged(Configuration configuration) {
        //监听横竖屏切换
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * isRefresh is carried through to the result handler to choose between replacing and
     * appending. The request runs on the io scheduler and the result is delivered on the main
     * thread.
     */
    private void loadNews(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", currenttid);
        map.put("reqPagenum", String.valueOf(pageNum));
        // uid is added only for a logged-in user; anonymous requests omit it.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid()); //获取用户的uid
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> loadNewsResultData(isRefresh, newsListEntity), throwable ->
                        loadNewsFailData(throwable));
    }


    /**
     * Any error stops the spinner and ends paging. Further scrolling does not retry until a
     * pull-down re-enables load-more.
     */
    private void loadNewsFailData(Throwable throwable) {
        if(swipeNewsId!=null){
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    private void loadNewsResultData(boolean isRefresh, NewsListEntity newsListEntity) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        // A "209" code ends paging and keeps the rows already shown. Otherwise a refresh replaces
        // the list, even with empty data, which brings up the empty view. A load-more appends
        // non-empty data, and null or empty data ends paging.
        if ("209".equals(newsListEntity.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else if (isRefresh) {
            mAdapter.setNewData(newsListEntity.data);
        } else {
            if(newsListEntity.data!=null&&!newsListEntity.data.isEmpty()){
                mAdapter.addData(newsListEntity.data);
            }
            else{
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(false);
            }

        }
        // Runs on every path so the footer leaves its loading state.
        mAdapter.loadMoreComplete();

    }

/**
 * 战疫类
 */

    private void loadKangYiMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("pid", "25");
        Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(map)).
                onBackpressureBuffer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                menuBean -> showHotNewsMenu(menuBean),
                throwable -> {
                    LogUtils.e(throwable.getMessage());

                });
    }

    /**
     * On a "200" code the menu list is filled from the first data entry's service list. Empty data
     * returns early and leaves the header without an adapter. Any other code removes the menu
     * header entirely.
     */
    private void showHotNewsMenu(MenuBean menuBean) {
        rcvMenu = menuView.findViewById(R.id.rcv_menu);
        if ("200".equals(menuBean.code)) {
            if (menuBean.data == null || menuBean.data.isEmpty()) return;
            rcvMenu.setAdapter(comMonMenuAdapter = new ComMonMenuAdapter(menuBean.data.get(0).getService()));
            comMonMenuAdapter.setOnItemClickListener((adapter, view, position) -> toMenuAction((MenuBean) adapter.getItem(position)));
        } else {
            mAdapter.removeHeaderView(menuView);
        }
    }


    /***
     * 加载啊快讯消息
     */
    @SuppressWarnings("unchecked")
    private void loadNewsFlash() {
        // Returns early when the arguments carried no channel, since its tid is needed below.
        if (channelbean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        // The device id goes with the channel tid in this request.
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map))
                .enqueue(myCallback);
    }



    /**
     * Shared callback for flash requests. It hands the raw JSON to the parser on success. On
     * failure only a "209" code removes the top header; other failures leave it in place.
     */
    private MyCallback myCallback = new MyCallback() {
        @Override
        public void RequestSucceed(String json) {
            showNewsFlashResultData(json);
        }

        @Override
        public void RequestFailed(String code, String message) {
            if ("209".equals(code)) {
                mAdapter.removeHeaderView(topViewPagerView.getView());
            }
        }
    };

    private void showNewsFlashResultData(String json) {
        // Parsed straight from the JSON string; the result is dereferenced without a null check.
        NewsFlashEntity newsFlashEntity = GsonUtils.GsonToBean(json, NewsFlashEntity.class);
        if (newsFlashEntity.data == null || newsFlashEntity.data.isEmpty()) {
            mAdapter.removeHeaderView(topViewPagerView.getView());
        } else {
            topViewPagerView.reFreshFlashData(newsFlashEntity.data);
            if(recyclerNewslistId!=null){
                // Scrolls back to the top so the newly filled flash header is visible.
                recyclerNewslistId.scrollToPosition(0);
            }
        }
    }


    /**
     * Passed to the flash pager; every callback is empty, so page changes have no effect here.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener=new ViewPager.OnPageChangeListener() {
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


    /**
     * The tapped entry's id is recorded first, then the entry's type picks an action. Types 1 and
     * 2 open a web page, from link or h5_url respectively. Type 3 launches an app, with its
     * download address also passed. Type 4 goes through launchWXApp. Type 8 opens a channel list.
     * Any other type does nothing after recording.
     */
    private void toMenuAction(MenuBean menuBean) {
        APPStatusUtils.addFuwu_APP(menuBean.getId());
        switch (menuBean.getType()) {
            case 1:
            case 2:
                String url = menuBean.getType() == 1 ? menuBean.getLink() : menuBean.getH5_url();
                PageCtrl.start2WebviewActivity(activity, url, menuBean.getName());
                break;
            case 3:
                AppUtil.launchApp(mContext, menuBean.getAndroid_app_url(), menuBean.getName(), menuBean.getAndroid_download());
                break;
            case 4:
                AppUtil.launchWXApp(mContext, menuBean);
                break;
            case 8:
                //跳转到频道列表
                Intent intent = new Intent(activity, NewsChannelActivity.class);
                // Channel id and type are sent as strings, e.g. id 12 becomes "12".
                intent.putExtra("newsTitle", menuBean.getName());
                intent.putExtra("newsTid", String.valueOf(menuBean.getChannel_id()));
                intent.putExtra("type", String.valueOf(menuBean.getChannel_type()));
                startActivity(intent);
                break;
        }
    }


}
