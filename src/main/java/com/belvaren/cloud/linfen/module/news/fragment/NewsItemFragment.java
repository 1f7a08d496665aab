/*
 * Shows one news channel as a RecyclerView list with pull-to-refresh, load-more and an optional
 * slideshow header. A refresh sets mFlagRefresh and calls getFirstServerList, which keeps one page
 * in firstlist and chains getServerList for the next page. setListData joins them, replaces the
 * adapter data and clears the flag, so later pages from onLoadMoreRequested are appended. During a
 * refresh getServerList also calls getFlash, which adds, updates or removes the header and sets
 * topnum, the offset onEventMainThread adds when it redraws items after a praise event. Video
 * playback is released on pause, stop, hiding and refresh.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.custorm.swiperefreshhelper.SwipeRefreshHelper_index;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.utils.FitPopupUtil;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemFragment extends NewsBaseFragment implements
        OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private CircleHeader_yong circleHeader_yong;
    private NewsItemListViewAdapterNew adapter;
    private String mTitle;
    private List<NewsBean> newsContent;
    /**
     * True while no slideshow header is attached; getFlash adds the header only in this state and
     * sets the flag back to true after removing the header.
     */
    private Boolean isFirstLoadFlash = true;
    private TopViewPagerView topViewPagerView;
    private NewsChannelBean channelbean;
    /**
     * Tab index from the arguments; initData schedules a load by itself only for 0, unless
     * setIsNeedRefresh was called.
     */
    private int position = -1;
    /**
     * Page number of the latest request, sent as reqPagenum. onLoadMoreRequested and
     * getFirstServerList increment it, and failures in getServerList step it back so a retry asks
     * for the same page.
     */
    private int page = 1;
    // 因为刷新重新添加到adapter的数量
    private int topnum = 0;
    /**
     * Set at the start of each refresh. While it is true, getServerList stops the spinner and
     * loads the slideshow, and setListData replaces the data instead of appending.
     */
    private boolean mFlagRefresh = true;
    //频道界面 用于是否刷新
    private boolean isNeedRefresh = false;
    /**
     * Once true, init schedules no further initial load.
     */
    private boolean isRefresh = false;
    private boolean isvideo = false;
    SwipeRefreshHelper_index helper_1;
    SmartRefreshLayout swipeNewsId;
    RecyclerView recyclerNewslistId;
    /**
     * True only when the first request of a refresh returned code 200 with a non-empty list;
     * setListData prepends firstlist only then.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<NewsBean>();

    /**
     * Same as the two-argument version plus isvideo; the other overload stores no isvideo, so
     * initView reads false for it.
     */
    public static final NewsItemFragment newInstance(int position, NewsChannelBean bean, boolean isvideo) {
        NewsItemFragment f = new NewsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isvideo", isvideo);
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        f.setArguments(bundle);
        return f;
    }


    public static final NewsItemFragment newInstance(int position, NewsChannelBean bean) {
        NewsItemFragment f = new NewsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", bean);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Called on the main thread for each posted PraiseEvent. Every item whose nid matches gets the
     * new count, not just the first one. Each is redrawn at topnum + i because the header sits
     * before the data: with the header present, data index 3 is redrawn at adapter position 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent praiseEvent) {
        String nid = praiseEvent.getNid();
        String praisecount = praiseEvent.getPraisecount();
        LogUtils.e("event.getNid:" + nid + "event.getPraisecount:" + praisecount);
        LogUtils.e("topnum:" + topnum);
        LogUtils.e("adapter.getData.size:" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getNid().equals(nid)) {
                adapter.getData().get(i).setPraisecount(praisecount);
                adapter.notifyItemChanged(topnum + i);
                LogUtils.e("notifyitem:" + (topnum + i));
            }
        }
    }

    /**
     * Returns the live list that setListData fills, not a copy.
     */
    public List<NewsBean> getNewsContent() {
        return newsContent;
    }

    /**
     * Reads the arguments, then builds the list, adapter and refresh header. Registration is
     * checked first because EventBus throws when the same subscriber registers twice; onDestroy
     * unregisters.
     */
    @Override
    public void initView() {
        topnum = 0;
        isvideo = getArguments().getBoolean("isvideo");
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");
        helper_1 = new SwipeRefreshHelper_index(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(manager);
        initAdapter();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initAdapter() {
        if (isvideo) {
            adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        } else {
            adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        }
        adapter.setOnItemChildClickListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested on this fragment when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
    }

    /**
     * newsContent gets a new empty list each time. A delayed first load runs for tab 0 or a tab
     * flagged by setIsNeedRefresh. isRefresh is set at once, before the posted task runs, so init
     * does not schedule a second load.
     */
    @Override
    public void initData() {
        newsContent = new ArrayList<NewsBean>();
        isFirstLoadFlash = true;
        if (position == 0 || isNeedRefresh == true) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                firstrequested = false;
                getFirstServerList();
            }, 800);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    /**
     * Starts the first load, 100 ms later, for tabs that initData skipped. A null
     * recyclerNewslistId means the views are not bound yet, and nothing is scheduled.
     */
    @Override
    public void init() {
        if (!isRefresh && recyclerNewslistId != null) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                firstrequested = false;
                getFirstServerList();
            }, 100);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    /**
     * Makes the next initData call load even when position is not 0.
     */
    @Override
    public void setIsNeedRefresh() {
        isNeedRefresh = true;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * adapter here is the parameter, which shadows the field. Tapping lose_interest_id opens a
     * popup whose chosen reason id goes to notLikeNews with the tapped position. Tapping a row
     * stops the video helper, or initialises it when getInstance returns null. It then opens login
     * when the item has isLogin "1" and nobody is signed in. Otherwise it saves a NewBeanRead
     * record for the nid, redraws all rows and opens the item through ActMgr.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean item = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.lose_interest_id:
                FitPopupUtil fitPopupUtil = new FitPopupUtil(activity, item.getNid());
                fitPopupUtil.setOnClickListener(id -> {
                    notLikeNews(item.getNid(), id, position);
                });
                fitPopupUtil.getData(view);
                break;
            case R.id.newsItem_root:
            case R.id.rl_root_id:
                if (VideoPlayerHelper.getInstance() == null) {
                    VideoPlayerHelper.getInstance();
                    VideoPlayerHelper.init(activity);
                } else {
                    VideoPlayerHelper.getInstance().stop();
                }
                if (item.getIsLogin() != null && item.getIsLogin().equals("1") && spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    NewBeanRead newBeanRead = new NewBeanRead();
                    newBeanRead.setNid(item.getNid());
                    newBeanRead.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(activity, item, "newsitem");
                }
                break;
        }
    }

    /**
     * Reports the chosen reason with the device id, the uid when signed in, and siteid 1. On a
     * response the row at position is removed whatever code comes back; an error is only logged,
     * so the row stays.
     */
    private void notLikeNews(String nid, String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("tagid", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        Factory.provideHttpService().newsLoseInterest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.i("notLike-->" + bean.code);
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }


    /**
     * Ends any refresh spinner, then asks for the page after the current one; getServerList undoes
     * the increment if that request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        page++;
        getServerList();
    }


    /**
     * First half of a refresh. It fetches page `page` (1 after a reset) into firstlist, then
     * always goes on to the next page through getServerList. setListData puts firstlist in front
     * of that page. On a network error the second request is never made: the loading dialog
     * closes, the refresh spinner stops and load-more is marked failed.
     */
    public void getFirstServerList() {
        // Reset on every call, so an empty or failed first page leaves no items from an earlier
        // refresh behind.
        firstlist = new ArrayList<NewsBean>();
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // newsContent is cleared only on code 200; with another code the chained
                    // request still runs and firstrequested stays false.
                    if ("200".equals(bean.code)) {
                        newsContent.clear();
                        if (bean.data != null && bean.data.size() > 0) {
                            firstlist = bean.data;
                            firstrequested = true;
                        }
                    }
                    page++;
                    getServerList();
                }, e -> {
                    disMissDialog_index();
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    }
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * Second half of a refresh and the whole of a load-more request. Code 200 goes to setListData
     * and 209 ends load-more. Any other code, or a network error, steps page back and marks
     * load-more failed. Example: a refresh from page 1 asks for page 1, then 2. If page 2 gives
     * 209 while page 1 had 10 items, those 10 are shown alone and load-more is ended.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Closes the loading dialog on every response. The spinner is stopped and the
                    // slideshow reloaded through getFlash only during a refresh.
                    disMissDialog_index();
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            getFlash();
                            swipeNewsId.finishRefresh();
                        }
                    }
                    if ("200".equals(bean.code)) {
                        setListData(bean.data);
                        if (mFlagRefresh) {
                            LogUtils.i("200-->saveAll");
                        }
                    } else if ("209".equals(bean.code)) {
                        if (mFlagRefresh && firstlist != null && firstlist.size() > 0) {
                            adapter.setNewData(firstlist);
                        } else if (mFlagRefresh) {
                            // With an empty first page the list is cleared.
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        page--;
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    disMissDialog_index();
                    page--;
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    }
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * During a refresh it replaces the adapter data, then clears mFlagRefresh so later pages are
     * appended. Prepending firstlist changes the list that was passed in. With 10 items in
     * firstlist and 10 in list, both the adapter and newsContent end with 20.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            if (firstrequested) {
                list.addAll(0, firstlist);
                adapter.setNewData(list);
            } else {
                // The first page was empty or not 200, so only this page is shown.
                newsContent.clear();
                adapter.setNewData(list);
            }
            // Cleared here so the next page from onLoadMoreRequested is appended rather than
            // replacing the list.
            mFlagRefresh = false;

        } else {
            // Appends a load-more page; loadMoreComplete then resets the footer so the next scroll
            // to the end asks again.
            adapter.addData(list);
            //还原
            adapter.loadMoreComplete();
        }
        // newsContent copies every item shown since the last refresh, in display order.
        for (NewsBean entity : list) {
            newsContent.add(entity);
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    /**
     * Reloads the channel from page 1 like onRefresh, but shows no loading dialog and leaves video
     * playback alone.
     */
    @Override
    public void Setnotifichanged() {
        LogUtils.i("Setnotifichanged-->");
        mFlagRefresh = true;
        page = 1;
        firstrequested = false;
        getFirstServerList();
    }

    /**
     * 获取幻灯数据
     */
    private void getFlash() {
        LogUtils.i("init", "tid:+" + channelbean.getTid() + "getflash");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map))
                .enqueue(new MyCallback() {
                    @Override
                    public void RequestSucceed(String s) {
                        // Parses the raw JSON here; a missing body or data list is logged and
                        // ignored.
                        NewsFlashEntity flashEntity = new Gson().fromJson(s, NewsFlashEntity.class);
                        if (flashEntity == null || flashEntity.data == null) {
                            LogUtils.e("null response data");
                            return;
                        }
                        LogUtils.e("flash.size():" + flashEntity.data.size());
                        // The first non-empty result attaches the slideshow as the adapter header,
                        // sets topnum to 1 and scrolls to the top so it is visible. An empty
                        // result in this state changes nothing.
                        if (isFirstLoadFlash) {
                            if (flashEntity.data != null && flashEntity.data.size() > 0) {
                                LogUtils.i("flash--200-->成功-first");
                                isFirstLoadFlash = false;
                                topViewPagerView = TopViewPagerView.Instance(activity);
                                adapter.addHeaderView(topViewPagerView.getView());
                                topnum = 1;
                                topViewPagerView.reFreshFlashData(flashEntity.data);
                                if (recyclerNewslistId != null) {
                                    recyclerNewslistId.scrollToPosition(0);
                                }
                            }
                        } else {
                            // With a header already attached, new data refreshes it, and an empty
                            // list removes every header and returns to the first-load state.
                            if (flashEntity.data != null && flashEntity.data.size() > 0) {
                                topViewPagerView.reFreshFlashData(flashEntity.data);
                            } else {
                                isFirstLoadFlash = true;
                                adapter.removeAllHeaderView();
                            }
                        }
                    }

                    @Override
                    public void RequestFailed(String error_code, String error_msg) {
                        // Code 209 removes the attached slideshow; other failures only log and
                        // keep the header as it is.
                        if ("209".equals(error_code)) {
                            if (!isFirstLoadFlash) {
                                LogUtils.e("无数据");
                                if (adapter != null && topViewPagerView != null && topViewPagerView.getView() != null) {
                                    isFirstLoadFlash = true;
                                    adapter.removeHeaderView(topViewPagerView.getView());
                                }
                            }
                        }
                        LogUtils.e("code:" + error_code + ",message:" + error_msg);
                    }
                });

    }


    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;

    }

    /**
     * Unregisters the subscriber that initView registered and stops the refresh helper's
     * animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("NewsItemFragment onDestroy");

        EventBus.getDefault().unregister(this);
        helper_1.animationDrawable.stop();
    }



    /**
     * Pull-to-refresh entry: restarts from page 1, shows the loading dialog that the request
     * callbacks close, and releases any playing video before reloading.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        showDialog_index();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        getFirstServerList();
    }

    /**
     * Releasing the shared player on stop, on pause and when the tab is hidden keeps a video from
     * playing on after the list leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //Fragment在切换或者退出时会调用该方法
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding releases the player; becoming visible starts nothing.
        if (!isVisibleToUser) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

}
