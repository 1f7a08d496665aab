/*
 * Shows one news channel as a pull-to-refresh list with paged loading and an optional carousel
 * header. A refresh comes from onRefresh, init or initData: it sets mFlagRefresh and calls
 * getFirstServerList, which keeps the rows of the current page in firstlist, increments page and
 * chains into getServerList. getServerList's rows go through setListData, which puts firstlist
 * ahead of them when page-one rows came back and replaces the adapter data; a refresh also
 * triggers getFlash for the header. Load-more reuses getServerList with mFlagRefresh false, so
 * rows are appended. page, mFlagRefresh, firstrequested, firstlist and newsContent are shared
 * state across these callbacks.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.MoreWeishipinEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.utils.FitPopupUtil;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.module.zhuanti.ZhuantiListAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.DialogUtils;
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

public class NewsItemFragmentZhuanti extends NewsBaseFragment
        implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ViewPager.OnPageChangeListener {
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    /**
     * True until getFlash has added the carousel header; set back to true when the header is
     * removed or the view is destroyed, so the next non-empty flash result adds it again.
     */
    private Boolean isFirstLoadFlash = true;
    private TopViewPagerView topViewPagerView;
    /**
     * Offset added to a data index to get the adapter position in the PraiseEvent handler;
     * getFlash sets it to 1 when it adds the header.
     */
    private int topnum = 0;
    /**
     * Channel index from the arguments; when it is 0 this fragment itself is passed to
     * TopViewPagerView.Instance.
     */
    private int position = -1;
    private NewsChannelBean channelbean;
    /**
     * Next page number to request; each refresh resets it to 1 and each request chain increments
     * it before fetching the next page.
     */
    private int page = 1;
    private ZhuantiListAdapter adapter;
    private boolean isNeedRefresh = false;
    private boolean isRefresh = false;
    /**
     * True during a refresh, when getServerList replaces the list, runs getFlash and stops the
     * refresh header; false during load-more, when results are appended.
     */
    private boolean mFlagRefresh;
    /**
     * Every row handed to setListData since the last clear, returned as the same list object by
     * getNewsContent.
     */
    private List<NewsBean> newsContent = new ArrayList<NewsBean>();
    public static Typeface typeface;
    private String mTitle;
    private CircleHeader_yong circleHeader_yong;

    //首次获取置顶列表
    private boolean firstrequested = false;
    /**
     * Rows returned by getFirstServerList; replaced with a new empty list at the start of each
     * call, so it is empty unless that request returned rows.
     */
    private List<NewsBean> firstlist = new ArrayList<>();




    /**
     * Stores position and the channel bean in the arguments under the keys initView reads back, so
     * they are kept when Android recreates the fragment.
     */
    public static final NewsItemFragmentZhuanti newInstance(int position, NewsChannelBean channelBean) {

        NewsItemFragmentZhuanti fragment = new NewsItemFragmentZhuanti();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", channelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_shouye;
    }

    @Override
    public void initView() {
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");
        // The check keeps a repeated initView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        topnum = 0;
        initAdapter();

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        // Pull-down gestures call onRefresh on this fragment.
        swipeNewsId.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Builds a carousel view up front so topViewPagerView is not null before getFlash runs;
        // getFlash creates a new one when it actually adds the header.
        if (position == 0) {
            topViewPagerView = TopViewPagerView.Instance(activity, this);
        } else {
            topViewPagerView = TopViewPagerView.Instance(activity);
        }
        // Starts empty until setListData fills it; child clicks and load-more requests are routed
        // back to this fragment.
        adapter = new ZhuantiListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        topnum = 1;
    }

    @Override
    public void initData() {
        // Starts a refresh chain with whatever page holds; page is 1 from its initializer here,
        // while onRefresh and init reset it explicitly.
        mFlagRefresh = true;

        firstrequested = false;
        getFirstServerList();
    }

    @Override
    public void init() {
        //避免重复刷新
        if (!isRefresh) {
            // Runs at most once per instance, because isRefresh is set true below and nothing in
            // this class sets it back; it also requires the views to be bound.
            if (recyclerNewslistId != null) {
                // The delayed task applies the same reset of page, mode and firstrequested as
                // onRefresh before starting the request chain.
                swipeNewsId.postDelayed(() -> {
                    page = 1;
                    mFlagRefresh = true;
                    //开始获取初始置顶列表
                    firstrequested = false;
                    getFirstServerList();
                }, 100);
                isRefresh = true;
                isNeedRefresh = false;
            }
        }
    }

    @Override
    public List<NewsBean> getNewsContent() {
        return newsContent;
    }

    @Override
    public void setIsNeedRefresh() {
        isNeedRefresh = true;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        // Copies the new praise count into every loaded row whose nid matches; a null nid matches
        // nothing.
        String nid = event.getNid();
        String praisecount = event.getPraisecount();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (nid != null && nid.equals(adapter.getData().get(i).getNid())) {
                adapter.getData().get(i).setPraisecount(praisecount);
                // Adapter positions count the header, so the data index is shifted by topnum: row
                // 3 with topnum 1 redraws adapter position 4.
                adapter.notifyItemChanged(i + topnum);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position here is the parameter from the adapter, not the channel field of the same name;
        // getItem can give null, which the branches needing a row check.
        NewsBean newsBean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
            case R.id.zhuanti_root:
                if (newsBean == null) return;
                //跳转登录
                if (!TextUtils.isEmpty(newsBean.getIsLogin()) && "1".equals(newsBean.getIsLogin()) && spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                    return;
                }

                // Saves the nid as a read record before opening the item, and notifyDataSetChanged
                // redraws all rows after that save.
                NewBeanRead newBeanRead = new NewBeanRead();
                newBeanRead.setNid(newsBean.getNid());
                newBeanRead.save();
                adapter.notifyDataSetChanged();
                ActMgr.pushActivity(activity, newsBean, "newsitem");
                break;
            case R.id.lose_interest_id:
                if (newsBean == null) return;
                // The popup reports the chosen tag id, which notLikeNews sends together with this
                // row's position so the row can be removed after the server answers.
                FitPopupUtil fitPopupUtil = new FitPopupUtil(activity, newsBean.getNid());
                fitPopupUtil.setOnClickListener((s) -> {
                    notLikeNews(newsBean.getNid(), s, position);
                });
                fitPopupUtil.getData(view);
                break;
            case R.id.news_list_item_more:
                LogUtils.e("list_item_more_clicked");
                if (newsBean == null) return;
                // The dialog's delete callback removes the row at the position captured here.
                DialogUtils.CreateNewsMoreDialog(activity, newsBean, new DialogUtils.DeletenewsListener() {
                    @Override
                    public void deletesuccess() {
                        adapter.remove(position);
                    }
                });
                break;

            // The view-more entries use no row data, so they run even when newsBean is null.
            case R.id.viewmore_video:
                EventBus.getDefault().post(new MoreWeishipinEvent());
                break;
            case R.id.viewmore_dyh:
                PageCtrl.start2DYHMoreActivity(activity);
                break;
            case R.id.viewmore_zhuanti:
                PageCtrl.start2ZhuantiMoreActivity(activity);
                break;
            default:
                break;

        }
    }

    /**
     * Reports the item as not of interest with nid, device id, tag id, site 1 and, when signed in,
     * the user id.
     */
    private void notLikeNews(String nid, String tagid, int position) {
        Map map = new HashMap();
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("tagid", tagid);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        Factory.provideHttpService().newsLoseInterest(ParamUtils.
                getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("notLike-->" + entity.code);
                    //分开写
                    if ("200".equals(entity.code)) {
                        // Both response branches remove the row, so any answer drops it and only a
                        // request error leaves it; position is the click-time value, so rows
                        // removed in between shift which row it hits.
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Stops the refresh header before switching to append mode.
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        // Append mode makes getServerList add rows instead of replacing them and skip getFlash.
        // Example: after a successful refresh page is 2, so the first load-more asks for page 3.
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    /**
     * First step of every refresh: requests reqPagenum at the current page (1 after a reset) with
     * site, channel, device and optional user id, and on any response continues into
     * getServerList.
     */
    public void getFirstServerList() {
        firstlist = new ArrayList<>();
        LogUtils.i("init", "getNewslist");
        Map map = new HashMap();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));

        Factory.provideHttpService_Java().newslist(ParamUtils.
                getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(listEntity -> {
                    if ("200".equals(listEntity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    }
                    LogUtils.i("200--list>失败");
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // newsContent is cleared only on code 200. firstrequested becomes true only
                    // when rows came back.
                    if ("200".equals(entity.code)) {
                        newsContent.clear();
                        List<NewsBean> list = entity.data;
                        if (list != null && list.size() > 0) {
                            firstlist = entity.data;
                            firstrequested = true;
                        }
                    }
                    // Runs for any response code, so the second request asks for the following
                    // page; with page reset to 1 it asks for page 2.
                    page++;
                    getServerList();
                }, e -> {
                    // On a request error the chain stops here: the loading dialog and refresh
                    // header are closed and the load-more footer shows failure.
                    disMissDialog_index();
                    if (mFlagRefresh && swipeNewsId != null) {
                        swipeNewsId.finishRefresh();
                    }
                    LogUtils.i("异常-->" + e.toString());
                    //首次加载失败
                    adapter.loadMoreFail();
                });
    }


    /**
     * Fetches the page held in page, both as the second half of a refresh and for load-more;
     * unlike getFirstServerList it sends no siteId or device.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map map = new HashMap();
        map.put("tid", channelbean.getTid());
        map.put("reqPagenum", page + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.
                        getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(listEntity -> {
                    // Passes every response on, as in getFirstServerList.
                    if ("200".equals(listEntity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    }
                    LogUtils.i("200--list>失败");
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Closes both dialogs on any response; the dialog shown by onRefresh is closed
                    // here or in getFirstServerList's error handler.
                    disMissDialog_index();
                    disMissDialog();
                    // The carousel is reloaded only on refresh, after the list request has
                    // answered.
                    if (mFlagRefresh) {
                        getFlash();
                        swipeNewsId.finishRefresh();
                    }

                    // Code 200 brings rows, 209 means no further rows, and any other code marks
                    // load-more as failed.
                    if ("200".equals(entity.code)) {
                        setListData(entity.data);
                        if (mFlagRefresh) {
                            LogUtils.i("200-->" + "saveAll");
                        }
                    } else if ("209".equals(entity.code)) {
                        //无数据显示
                        if (mFlagRefresh) {
                            // On a refresh with an empty next page, the list shows only the
                            // page-one rows if there are any, else the adapter is cleared.
                            if (firstlist != null && firstlist.size() > 0) {
                                //首次加载有置顶内容
                                if (channelbean != null && "991".equals(channelbean.getTid())) {
                                    // Channel 991 gets the same marker rows as in setListData:
                                    // types 91 and 92 at the top, and 94 at index 9 when the list
                                    // then has more than ten rows, otherwise at the end.
                                    NewsBean newsBean1 = new NewsBean();
                                    newsBean1.setType("91");
                                    firstlist.add(0, newsBean1);
                                    NewsBean newsBean2 = new NewsBean();
                                    newsBean2.setType("92");
                                    firstlist.add(1, newsBean2);
                                    NewsBean newsBean3 = new NewsBean();
                                    newsBean3.setType("94");
                                    if (firstlist.size() > 10) {
                                        firstlist.add(9, newsBean3);
                                    } else {
                                        firstlist.add(newsBean3);
                                    }
                                }
                                adapter.setNewData(firstlist);
                            } else {
                                adapter.setNewData(null);
                            }
                        }
                        // Ends load-more on both refresh and append, so the footer shows that no
                        // pages remain.
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    // On error the list keeps its current data; only the refresh header stops and
                    // the footer shows failure.
                    if (mFlagRefresh && swipeNewsId != null) {
                        swipeNewsId.finishRefresh();
                    }

                    LogUtils.i("异常-->" + e.toString());
                    //首次加载失败
                    adapter.loadMoreFail();
                });
    }

    /**
     * Applies one page from getServerList; the list passed in is changed in place, since page-one
     * rows and marker rows are inserted into it before it becomes the adapter data.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            // With page-one rows present the result is firstlist followed by this page: 10
            // page-one rows and 10 new rows give 20 before markers.
            if (firstrequested) {
                list.addAll(0, firstlist);
                // With 20 rows, types 91 and 92 make 22, and since 22 > 10 type 94 goes in at
                // index 9; with 6 rows the count becomes 8 and 94 is appended at index 8.
                if (channelbean != null && "991".equals(channelbean.getTid())) {
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setType("91");
                    list.add(0, newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setType("92");
                    list.add(1, newsBean2);
                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setType("94");
                    if (list.size() > 10) {
                        list.add(9, newsBean3);
                    } else {
                        list.add(newsBean3);
                    }
                }
                adapter.setNewData(list);
            } else {
                //清空newsContent
                newsContent.clear();
                if (channelbean != null && "991".equals(channelbean.getTid())) {
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setType("91");
                    list.add(0, newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setType("92");
                    list.add(1, newsBean2);
                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setType("94");
                    if (list.size() > 10) {
                        list.add(9, newsBean3);
                    } else {
                        list.add(newsBean3);
                    }
                }
                adapter.setNewData(list);
            }
        } else {
            // Load-more path: rows are appended and the footer is reset for the next request.
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Runs for refresh and load-more alike, so newsContent keeps growing across pages until the
        // next refresh clears it.
        for (NewsBean newsBean : list) {
            // By now list also holds the prepended page-one rows and any marker rows, so those are
            // added to newsContent too.
            newsContent.add(newsBean);
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }


    /**
     * Loads the carousel items for this channel and adds, refreshes or removes the list header to
     * match the result.
     */
    private void getFlash() {

        LogUtils.i("init", "tid" + ":+" + channelbean.getTid() + "getflash");
        Map<String,String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", channelbean.getTid());
        map.put("device", DeviceUtils.getMyUUID(activity));

        // The request runs asynchronously; its outcome arrives in RequestSucceed or RequestFailed.
        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String body) {
                // The checks below accept a null entity or a null data list as an empty result.
                NewsFlashEntity  flash = new Gson().fromJson(body, NewsFlashEntity.class);
                LogUtils.e("flash.size():" + (flash != null && flash.data != null ? flash.data.size() : 0));
                // When no header is shown, a non-empty result builds a fresh carousel, inserts it
                // as header 0 and scrolls to the top; an empty result leaves the list without a
                // header.
                if (isFirstLoadFlash) {
                    if (flash != null && flash.data != null && flash.data.size() > 0) {
                        LogUtils.i("flash--200-->" + "成功" + "-first");
                        isFirstLoadFlash = false;
                        if (position == 0) {
                            topViewPagerView = TopViewPagerView.Instance(activity, NewsItemFragmentZhuanti.this);
                        } else {
                            topViewPagerView = TopViewPagerView.Instance(activity);
                        }
                        adapter.addHeaderView(topViewPagerView.getView(), 0);
                        topnum = 1;
                        topViewPagerView.reFreshFlashData(flash.data);
                        if (recyclerNewslistId != null) {
                            recyclerNewslistId.scrollToPosition(0);
                        }
                    }
                } else {
                    // When the header is shown, new items refresh it, and an empty result removes
                    // it and sets isFirstLoadFlash again.
                    if (flash != null && flash.data != null && flash.data.size() > 0) {
                        topViewPagerView.reFreshFlashData(flash.data);
                    } else {
                        isFirstLoadFlash = true;
                        adapter.removeHeaderView(topViewPagerView.getView());
                    }
                }
            }

            @Override
            public void RequestFailed(String code, String message) {
                // Only code 209 removes a shown header; other failure codes leave the header as it
                // is.
                if ("209".equals(code)) {
                    if (!isFirstLoadFlash) {
                        LogUtils.e("无数据");
                        if (adapter != null && topViewPagerView != null && topViewPagerView.getView() != null) {
                            isFirstLoadFlash = true;
                            adapter.removeHeaderView(topViewPagerView.getView());
                        }
                    }
                }
                LogUtils.e("code:"+code +",message:"+message);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the header state so the next flash result adds the header again to the recreated
        // view.
        isFirstLoadFlash = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("NewsItemFragmentMain", "ondestroy");
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page and firstrequested are reset inside the delayed task because getFirstServerList
        // reads page directly and setListData trusts firstrequested to reflect only the new
        // request.
        refreshLayout.getLayout().postDelayed(() -> {
            page = 1;
            mFlagRefresh = true;
            LogUtils.i("refresh-->1");
            showDialog_index();

            firstrequested = false;

            // Stops video playback before the list data is replaced.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            getFirstServerList();
        }, 100);
    }

    /**
     * Playback is also released on stop, on pause and when the fragment becomes invisible, so no
     * player keeps running off screen.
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
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    /**
     * These ViewPager.OnPageChangeListener callbacks are required because this fragment is passed
     * to TopViewPagerView.Instance for channel 0; they do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
