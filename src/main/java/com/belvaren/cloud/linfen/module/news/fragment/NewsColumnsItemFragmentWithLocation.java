/*
 * Shows one news channel as a RecyclerView list with pull-to-refresh, paging and up to two header
 * views: a flash carousel (getFlash) and a strip of columns (getFuWuList). initData or init loads
 * both headers after a delay. The first non-empty column load starts the location-permission
 * check, which picks a column either from the first entry or from the AMap district, and
 * ChangeCurrentCity then reloads the list. A list reload fetches page 1 in getFirstServerList,
 * then chains to getServerList for the next page, and setListData merges the two. The fields page,
 * mFlagRefresh, firstlist/firstrequested and topnum are shared across these callbacks, and praise
 * counts arrive through EventBus.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.custorm.swiperefreshhelper.SwipeRefreshHelper_1;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.ChildsEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsColumsViewAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.dialog.ChangeCityDialogAMap;
import com.belvaren.cloud.linfen.module.news.utils.FitPopupUtil;
import com.belvaren.cloud.linfen.module.news.view.TopViewNewsColumnsNew;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 新闻列表页
 */
public class NewsColumnsItemFragmentWithLocation extends NewsBaseFragment
        implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, TopViewNewsColumnsNew.ColumsItemClick {
    /**
     * Requested by checkLocationPermission; the answer decides between locating the device and
     * falling back to the first column.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION"};
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    ImageView load_img_id;

    /**
     * Stays true until the column header has been added; onDestroy and onDestroyView set it back
     * so a recreated view adds the header again.
     */
    private Boolean isFirstLoadFuWu = true;

    private NewsChannelBean channelbean;
    /**
     * True while no carousel header is shown; getFlash sets it back to true whenever it removes
     * the header, so a later non-empty result adds it again.
     */
    private Boolean isFirstLoadFlash = true;

    /**
     * Channel or column id sent as tid in every list request; replaced by onItemClick and
     * ChangeCurrentCity, while getFlash and getFuWuList keep using channelbean's tid.
     */
    private String tid;

    private NewsItemListViewAdapterNew adapter;

    private TopViewNewsColumnsNew topViewNewsColumns;

    private NewsColumsViewAdapter topadapter;
    private TopViewPagerView topViewPagerView;

    private CircleHeader_yong circleHeader_yong;

    /**
     * True means the next list response replaces the adapter data and closes the refresh header;
     * false means it is appended as a further page.
     */
    private boolean mFlagRefresh;

    /**
     * Tab index from the arguments; index 0 loads in initData without waiting for
     * setIsNeedRefresh.
     */
    private int position = -1;
    
    /**
     * Page number of the next list request. A reload sets it to 1, getFirstServerList sends 1 and
     * bumps it to 2 for getServerList, and each load-more adds one more.
     */
    private int page = 1;

    /**
     * Count of header views, read in onEventMainThread only to test whether it is above zero and
     * shift the notified row.
     */
    private int topnum = 0;

    /**
     * Set by setIsNeedRefresh and cleared once initData or init schedules a load.
     */
    private boolean isNeedRefresh = false;
    /**
     * Cleared by onItemClick, after which init no longer reloads the headers.
     */
    private boolean isRefresh = true;
    private boolean flashFlag = true;
    private boolean newsFlag = true;

    /**
     * Columns from the first non-empty getFuWuList result; city names are matched against their
     * cnname values.
     */
    private List<ChildsBean> listdata;

    /**
     * Puts the tab index and the serializable channel bean into the arguments that initView reads
     * back; a fragment built any other way has no arguments there.
     */
    public static final NewsColumnsItemFragmentWithLocation newInstance(int position, NewsChannelBean bean) {
        NewsColumnsItemFragmentWithLocation fragment = new NewsColumnsItemFragmentWithLocation();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_newscolumns_item;
    }

    @Override
    public void initView() {
        topnum = 0;
        // The bean must be present, because its tid is read right away.
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        tid = channelbean.getTid();
        position = getArguments().getInt("position");
        position = getArguments().getInt("position");
        // Created here because onDestroy stops its animation.
        helper_1 = new SwipeRefreshHelper_1(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(linearLayoutManager);
        initAdapter();

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
        // Guarded so that running initView again on a recreated view does not register twice;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        topViewPagerView = TopViewPagerView.Instance(activity);
        // The adapter starts with no data; header views are inserted later by the header requests.
        adapter = new NewsItemListViewAdapterNew(activity, null, false);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);

        recyclerNewslistId.setAdapter(adapter);
    }

    /**
     * Schedules the two header requests 800 ms later, but only for the first tab or after
     * setIsNeedRefresh, and clears the need-refresh flag at once so a second call does not
     * schedule another load.
     */
    @Override
    public void initData() {
        if(position == 0 || isNeedRefresh){
        	swipeNewsId.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Puts the adapter in replace mode before anything is loaded.
                    mFlagRefresh = true;
                    getFlash();
                    getFuWuList();
                }
            }, 800);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    /**
     * Reloads both headers after 100 ms unless a column was picked by hand; the recycler check
     * skips the call when the view is not set up yet.
     */
    @Override
    public void init() {
        if (isRefresh && recyclerNewslistId != null) {
            swipeNewsId.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mFlagRefresh = true;
                    getFlash();
                    getFuWuList();
                }
            }, 100);
            isNeedRefresh = false;
        }
    }

    @Override
    public void setIsNeedRefresh() {
        isNeedRefresh = true;
    }

    private String mTitle;

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * The position here indexes the adapter data, not including headers. A tap on the root opens
     * the article; the lose-interest view opens a popup whose chosen tag is passed to notLikeNews.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NewsBean newsBean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                ActMgr.pushActivity(activity, newsBean, "newsitem");
                break;
            case R.id.lose_interest_id:
                FitPopupUtil popupUtil = new FitPopupUtil(activity, newsBean.getNid());
                popupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(String tag) {
                        notLikeNews(newsBean.getNid(), tag, position);
                    }
                });
                popupUtil.getData(view);
                break;
        }
    }

    /**
     * Reports the dislike with nid, device id, tag and optional uid, and once any response arrives
     * removes the row captured at click time. The response code is only logged, and on error the
     * row stays.
     */
    private void notLikeNews(String nid, String tagId, final int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("tagid", tagId);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        Factory.provideHttpService()
                .newsLoseInterest(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("notLike-->" + entity.code);
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    /**
     * Walks all loaded items and updates the praise count on every item with the event's nid. When
     * topnum is above zero the notified row is shifted by one; for example, data index 3 with the
     * carousel shown notifies row 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        String nid = event.getNid();
        String praisecount = event.getPraisecount();
        LogUtils.e("event.getNid:" + nid + "event.getPraisecount:" + praisecount);
        LogUtils.e("topnum:" + topnum);
        LogUtils.e("adapter.getData.size:" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getNid().equals(nid)) {
                adapter.getData().get(i).setPraisecount(praisecount);
                if (topnum > 0) {
                    adapter.notifyItemChanged(i + 1);
                } else {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Stops any refresh animation and switches to append mode before fetching the next page, so
     * setListData adds rows instead of replacing them.
     */
    @Override
    public void onLoadMoreRequested() {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    /**
     * Page 1 of the latest reload; it is put in front of the next page's rows, or shown alone if
     * that page answers 209.
     */
    private List<NewsBean> firstlist = new ArrayList<>();
    private boolean firstrequested = false;

    /**
     * Fetches the current page (1 after a reset) and keeps it only on code 200 with data. It then
     * always advances the page and calls getServerList, so one reload issues two list requests. On
     * an error it closes the dialogs and the refresh, and no second request is made.
     */
    public void getFirstServerList() {
    	firstlist = new ArrayList<>();
    	LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", tid);

        map.put("reqPagenum", page + "");

        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));

        // Both branches of the filter return true, so every response reaches the subscriber, which
        // checks the code itself.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).filter(new Func1<NewsListEntity, Boolean>() {
            @Override
            public Boolean call(NewsListEntity baseEntity) {
                boolean flag;
                if ("200".equals(baseEntity.code)) {
                    LogUtils.i("200--list>成功");
                    flag = true;
                } else {
                    LogUtils.i("200--list>失败");
                    flag = true;
                }
                return flag;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewsListEntity>() {
            @Override
            public void call(NewsListEntity ne) {
                if ("200".equals(ne.code)) {
                    if (ne.data != null && ne.data.size() > 0) {
                        firstlist = ne.data;
                        firstrequested = true;
                    }
                }
                page++;
                getServerList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                disMissDialog_index();
                disMissDialog();
                if (mFlagRefresh) swipeNewsId.finishRefresh();
                LogUtils.i("异常-->" + throwable.toString());
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Fetches the page in page and hands code 200 data to setListData. Code 209 ends paging, and
     * in refresh mode it first shows firstlist on its own. Any other code marks load-more as
     * failed; these non-200 paths only run while swipeNewsId is non-null.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", tid);

        map.put("reqPagenum", page + "");

        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));

        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).filter(new Func1<NewsListEntity, Boolean>() {
            @Override
            public Boolean call(NewsListEntity baseEntity) {
                boolean flag;
                if ("200".equals(baseEntity.code)) {
                    LogUtils.i("200--list>成功");
                    flag = true;
                } else {
                    LogUtils.i("200--list>失败");
                    flag = true;
                }
                return flag;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewsListEntity>() {
            @Override
            public void call(NewsListEntity ne) {
                // Both dialogs are closed on every response, covering the one shown by onRefresh.
                disMissDialog_index();
                disMissDialog();
                if (mFlagRefresh) {
                    swipeNewsId.finishRefresh();
                }
                if ("200".equals(ne.code)) {
                    // 获取数据
                    setListData(ne.data);
                    if (mFlagRefresh) {
                        LogUtils.i("200-->saveAll");
                    }
                } else {
                    if (swipeNewsId != null) {
                        swipeNewsId.finishLoadmore();
                        // For example, if page 1 returned 10 items and page 2 answers 209 during a
                        // refresh, the adapter shows those 10 and load-more stops.
                        if ("209".equals(ne.code)) {
                            if (mFlagRefresh) {
                                if (firstlist != null && firstlist.size() > 0) {
                                    adapter.setNewData(firstlist);
                                }
                            }
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {

            @Override
            public void call(Throwable throwable) {
                disMissDialog_index();
                disMissDialog();
                if (mFlagRefresh) swipeNewsId.finishRefresh();
                LogUtils.i("异常-->" + throwable.toString());
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 获取服务频道
     */
    private void getFuWuList() {
        // Always uses the channel's own tid, so the column list belongs to the channel, not to the
        // selected column.
        Map<String, String> map = new HashMap<>();
        map.put("tid", channelbean.getTid());
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));

        Factory.provideHttpService_Java().newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ChildsEntity, Boolean>() {
                    @Override
                    public Boolean call(ChildsEntity baseEntity) {
                        boolean flag;
                        if ("200".equals(baseEntity.code)) {
                            LogUtils.i("200--list>成功");
                            flag = true;
                        } else {
                            LogUtils.i("200--list>失败");
                            flag = true;
                        }
                        return flag;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChildsEntity>() {
                    @Override
                    public void call(ChildsEntity childsEntity) {
                        // Only the first non-empty result builds the header. An empty first result
                        // leaves the flag true, and a later call tries again.
                        if (isFirstLoadFuWu) {
                            LogUtils.i("getFuwulist-->2");
                            if (childsEntity.data != null && childsEntity.data.size() > 0) {
                                LogUtils.i("getFuwulist-->3");
                                topViewNewsColumns = TopViewNewsColumnsNew.instance(activity, childsEntity.data, NewsColumnsItemFragmentWithLocation.this);
                                listdata = childsEntity.data;
                                topadapter = new NewsColumsViewAdapter(activity, childsEntity.data);
                                // Inserted at index 1 so that the carousel, which goes to index 0,
                                // stays above it.
                                adapter.addHeaderView(topViewNewsColumns.getView(),1);
                                topnum++;
                                isFirstLoadFuWu = false;
                                // Starts the location flow only here, once listdata holds at least
                                // one column, which the fallback to listdata.get(0) relies on.
                                checkLocationPermission();
                            }
                        } else {
                            LogUtils.i("getFuwulist-->4");
                            // Reached only after the header was built, because the flag is cleared
                            // in the same step.
                            topViewNewsColumns.refreshData(childsEntity.data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("异常-->" + throwable.toString());
                    }
                });
    }

    /**
     * Switches to the tapped column and reloads from page 1 in replace mode; clearing isRefresh
     * stops init from reloading the headers over this choice.
     */
    @Override
    public void onItemClick(String tid) {
        LogUtils.i("tid-->" + tid);
        this.tid = tid;
        isRefresh = false;
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        getFirstServerList();
    }

    /**
     * In refresh mode with a stored page 1, firstlist is inserted at the front of the response
     * list itself before it becomes the adapter data. For example, 10 + 10 items gives 20 rows.
     * Without a stored page 1 only this page is shown. In append mode the rows are added and the
     * load-more footer is reset.
     */
    public void setListData(List<NewsBean> beans) {
        if (mFlagRefresh) {
            if (firstrequested) {
                beans.addAll(0, firstlist);
                adapter.setNewData(beans);
            } else {
                adapter.setNewData(beans);
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.addData(beans);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    /**
     * 获取顶部闪讯轮播图
     */
    private void getFlash() {
        // Parses the raw body with Gson. The first non-empty result creates the carousel at header
        // index 0 and sets topnum to 1. Later results refresh it, and an empty later result
        // removes it.
        LogUtils.i("init", "tid:+" + channelbean.getTid() + "getflash");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteid", "1");
        map.put("tid", channelbean.getTid());

        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String body) {
                Gson gson = new Gson();
                NewsFlashEntity flash = gson.fromJson(body, NewsFlashEntity.class);
                LogUtils.e("flash.size():" + (flash.data != null ? flash.data.size() : 0));
                if (isFirstLoadFlash) {
                    if (flash.data != null && flash.data.size() > 0) {
                        LogUtils.i("flash--200-->成功-first");
                        isFirstLoadFlash = false;
                        // Replaces the instance created in initAdapter, so the view added as a
                        // header is the one later refreshed and removed.
                        topViewPagerView = TopViewPagerView.Instance(activity);
                        adapter.addHeaderView(topViewPagerView.getView(),0);
                        topnum = 1;
                        topViewPagerView.reFreshFlashData(flash.data);
                    }
                } else {
                    if (flash.data != null && flash.data.size() > 0) {
                        topViewPagerView.reFreshFlashData(flash.data);
                    } else {
                        isFirstLoadFlash = true;
                        adapter.removeHeaderView(topViewPagerView.getView());
                    }
                }
            }

            @Override
            public void RequestFailed(String code, String message) {
                // Code 209 removes the carousel only when it is shown; the null checks keep this
                // from running before the header exists.
                if("209".equals(code) && ! isFirstLoadFlash){
                    LogUtils.e("无数据");
                    if(adapter != null && topViewPagerView != null && topViewPagerView.getView() != null){
                        isFirstLoadFlash = true;
                        adapter.removeHeaderView(topViewPagerView.getView());
                    }
                }
                LogUtils.e("code:" + code + ",message:" + message);
            }
        });
    }

    SwipeRefreshHelper_1 helper_1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("NanningItemFragment:onDestroyed!");
        helper_1.animationDrawable.stop();
        // Resetting the flags makes the next view add both headers again from scratch.
        isFirstLoadFuWu = isFirstLoadFlash = true;

    }

    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding afterwards attaches the views to this
        // fragment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After 200 ms, resets to page 1 in replace mode, shows the loading dialog that the list
        // callbacks close, and reloads the list for the current tid; the headers are not reloaded
        // here.
        refreshlayout.getLayout().postDelayed(() -> {
            page = 1;
            mFlagRefresh = true;
            showDialog_index();
            firstrequested = false;
            getFirstServerList();
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
        isFirstLoadFuWu = isFirstLoadFlash = true;
    }

    private void checkLocationPermission() {
        // On denial, selects the first column; on grant, asks for one location fix, whose district
        // then drives checkCity.
        RxPermissions.getInstance(activity.getApplicationContext()).request(PERMISSIONS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                LogUtils.i("granted-->" + granted);
                if (!granted) {
                    ChangeCurrentCity(listdata.get(0).getCnname());
                } else {
                    getLocation();
                }
            }
        });
    }

    /**
     * Saves the name as the current location, then selects every column whose name matches, so the
     * last match sets tid. With no match, tid and the selection stay as they were, but the name is
     * still saved. The list is then reloaded from page 1.
     */
    private void ChangeCurrentCity(String cnname) {
        spu.setCurrentLocation(cnname);
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getCnname().equals(cnname)) {
                ChildsBean column = listdata.get(i);
                tid = column.getTid();
                topViewNewsColumns.setClicked(i);
            }
        }
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        getFirstServerList();
    }

    private void showCityDialog() {
        // The listener is set after show; the county from the picker is not used.
        ChangeCityDialogAMap changeCityDialog = new ChangeCityDialogAMap(activity, R.style.ChangeCitydialog);
        changeCityDialog.show();
        changeCityDialog.setOnChangeCityListener(new ChangeCityDialogAMap.OnChangeCityListener() {

            @Override
            public void onClick(String city, String county) {
                LogUtils.i(city);
                ChangeCurrentCity(city);
                changeCityDialog.dismiss();
            }
        });
    }

    /**
     * Asks whether to switch to the located city. The positive button only logs, and the negative
     * button performs the switch.
     */
    private void showCityDialog(final String city) {
        LogUtils.i("位置-4->" + city);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("定位到您在  " + city + "\n是否切换到当前城市");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.i("位置-5->" + city);
            }
        });
        builder.setNegativeButton("切换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.i("位置-6->" + city);
                ChangeCurrentCity(city);
            }
        });
        builder.show();

    }

    /**
     * Stays null if the constructor in getLocation throws.
     */
    public AMapLocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Passes the district, not the city, so column names are compared with district names.
     */
    public class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            String district = location.getDistrict();
            checkCity(district);
        }
    }

    /**
     * Requests a single high-accuracy fix with address data. If building the client throws, the
     * method returns and no list load follows from this path.
     */
    public void getLocation() {
        LogUtils.i("位置-->");
        myListener = new MyLocationListener();

        try {
            mLocationClient = new AMapLocationClient(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient == null) {
            return;
        }
        //声明定位回调监听器
        mLocationClient.setLocationListener(myListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        // With once-location set, this asks for the most recent fix as the single result.
        mLocationOption.setOnceLocationLatest(true);

        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * A stored value of "0" means no location saved yet. Then a matching column is used, or the
     * first column if the stored value is still "0" after the loop. A different saved city
     * switches to the matching column, or falls back to the first one when the saved value did not
     * change. An equal city just reloads that city.
     */
    private void checkCity(final String city) {
        LogUtils.i("位置-city->" + city);
        LogUtils.i("位置-city->" + city);
        final String oldcity = spu.getCurrentLocation();
        LogUtils.i("位置-oldcity->" + oldcity);
        if ("0".equals(oldcity)) {
            //直接切换
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).getCnname().equals(city)) {
                    LogUtils.i("位置-1->" + city);
                    ChangeCurrentCity(city);
                    break;
                }
            }
            // For example, a district matching no column leaves the stored value at "0", so the
            // first column is chosen.
            if ("0".equals(spu.getCurrentLocation())) {
                ChangeCurrentCity(listdata.get(0).getCnname());
            }
            return;
        } else {
            if (!oldcity.equals(city)) {
                LogUtils.i("位置-2->" + city);
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getCnname().equals(city)) {
                        LogUtils.i("位置-3->" + city);
                        ChangeCurrentCity(city);
                        break;
                    }
                }
                // The stored value changes only if the loop switched, so an unchanged value means
                // no column matched.
                if (oldcity.equals(spu.getCurrentLocation())) {
                    ChangeCurrentCity(listdata.get(0).getCnname());
                }
                return;
            } else {
                ChangeCurrentCity(spu.getCurrentLocation());
                return;
            }
        }
    }

}
