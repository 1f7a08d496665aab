/*
 * Shows one leader's profile page: a header with the leader's details above a paged,
 * pull-to-refresh list of news for the leader's tid, which comes from the "bean" intent extra.
 * Loading runs as a chain. getFirstServerList fetches one page and keeps its items in firstlist,
 * then getServerList fetches the next page, adds the header once, and hands the items to
 * setListData, which replaces the list while mFlagRefresh is set and appends after that. The page
 * counter, mFlagRefresh and firstrequested are shared by the refresh, load-more and response
 * callbacks, so onRefresh resets them before it restarts the chain. Tapping an item records it as
 * read and opens it, and goes to login first when the item needs it.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own refresh, load-more and item-click listener; the three view fields below are
 * filled in by LeaderDetailActivity_ViewBinding.
 */
public class LeaderDetailActivity extends ToolBarActivity
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    TextView title_toolbar;
    RecyclerView leader_list;
    SmartRefreshLayout swipeNewsId;
    private CircleHeader_yong circleHeader_yong;
    private NewsItemListViewAdapterNew adapter;
    private ChildsBean bean;
    /**
     * Next page number to request. A full load asks for pages 1 and 2 and leaves this at 2, so the
     * first load-more asks for page 3.
     */
    private int page = 1;
    /**
     * True while a refresh or the first load is rebuilding the list. onLoadMoreRequested sets it
     * false and only onRefresh sets it true again, so later responses append instead of replacing.
     */
    private boolean mFlagRefresh = true;
    /**
     * Set only when the first request returned a "200" page with items; setListData then puts
     * firstlist ahead of the second page.
     */
    private boolean firstrequested = false;
    /**
     * Holds the items of the first page of each load until the second page arrives to be merged
     * with them.
     */
    private List<NewsBean> firstlist = new ArrayList<>();
    /**
     * Makes sure the header is added to the adapter only once, on the first response that reaches
     * getServerList.
     */
    private boolean headeradded = false;

    @Override
    public int setMyContentView() {
        return R.layout.layout_zhengku;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        setBackVisiable(true);
        title_toolbar.setText("个人专题");
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leader_list.setLayoutManager(layoutManager);
        // Starts with no data, so the list stays empty until the first response is applied.
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        leader_list.setAdapter(adapter);
        // Passing leader_list lets the adapter call onLoadMoreRequested when the user scrolls to
        // the end of the list.
        adapter.setOnLoadMoreListener(this, leader_list);
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        bean = (ChildsBean) getIntent().getSerializableExtra("bean");
        // Without the bean there is no tid to query, so nothing is requested and the list stays
        // empty.
        if (bean == null) return;
        getFirstServerList();
    }

    public void getFirstServerList() {
        // Cleared first so that a refresh whose first page comes back empty or fails does not
        // reuse items from an earlier load.
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map params = new HashMap();
        params.put("siteId", 1 + "");
        params.put("tid", bean.getTid());
        params.put("reqPagenum", page + "");
        params.put("device", DeviceUtils.getMyUUID(activity));
        // uid is sent only when a user is logged in; device is always sent.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                        } else {
                            LogUtils.i("200--list>失败");
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity entity) {
                        // Only a "200" page with items is kept. An empty page or another code
                        // leaves firstlist empty and firstrequested false, but the chain still
                        // goes on to the next page.
                        if ("200".equals(entity.code)) {
                            if (entity.data != null && entity.data.size() > 0) {
                                firstlist = entity.data;
                                firstrequested = true;
                            }
                        }
                        // Moves ahead before the second request, so when this request asked for
                        // page 1, getServerList asks for page 2.
                        page++;
                        getServerList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On an error the second request is never sent, so the refresh indicator
                        // has to be closed here, and this path does not add the header.
                        if (mFlagRefresh && swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                        LogUtils.i("异常-->" + e.toString());
                        adapter.loadMoreFail();
                    }
                });
    }

    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map params = new HashMap();
        params.put("siteId", 1 + "");
        params.put("tid", bean.getTid());
        params.put("reqPagenum", page + "");
        params.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                        } else {
                            LogUtils.i("200--list>失败");
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity entity) {
                        // The header is added on the first response of any kind, even one with an
                        // error code, before the response is checked.
                        if (!headeradded) {
                            headeradded = true;
                            adapter.addHeaderView(LeaderDetailTopView.instance(activity, bean).getView());
                        }
                        // Only a refresh has an open pull indicator to close; a load-more response
                        // leaves it alone.
                        if (mFlagRefresh && swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                        if ("200".equals(entity.code)) {
                            setListData(entity.data);
                            if (mFlagRefresh) {
                                LogUtils.i("200-->saveAll");
                            }
                        } else if ("209".equals(entity.code)) {
                            if (mFlagRefresh&&firstlist!=null&&firstlist.size()>0) {
                                adapter.setNewData(new ArrayList<>(firstlist));
                            }
                            adapter.loadMoreEnd();
                        } else {
                            // Any other code undoes the load-more increment so the next scroll
                            // asks for the same page again; during a refresh, page is left as it
                            // is.
                            if (!mFlagRefresh) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (mFlagRefresh && swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                        // Same rollback as for an error code, so a failed load-more is retried
                        // with the same page number.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        LogUtils.i("异常-->" + e.toString());
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * In refresh mode the adapter's data is replaced. When firstrequested is set, the first page
     * is inserted at index 0 of the second page's list, so page 1 = [a, b] and page 2 = [c] show
     * as [a, b, c]. Otherwise the items are appended and the load-more footer is reset so another
     * load can happen.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            if (firstrequested){
                list.addAll(0,firstlist);
                adapter.setNewData(list);
            }else {
                adapter.setNewData(list);
            }
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging and merge state so the chain starts again from page 1 and replaces the
        // whole list.
        page = 1;
        mFlagRefresh = true;
        firstrequested=false;
        // Releases any playing video before the list it sits in is rebuilt.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        getFirstServerList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Switches to append mode; only onRefresh switches back.
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row's item is taken from the adapter by its position.
        NewsBean mBean = (NewsBean) adapter.getItem(position);
        int childId = view.getId();
        switch (childId) {
            case R.id.newsItem_root:
            case R.id.rl_root_id:
                VideoPlayerHelper.getInstance().stop();
                // Only an isLogin of "1" with no logged-in user goes to the login screen. Every
                // other case, including a null isLogin, saves a NewBeanRead with the item's nid,
                // redraws the list and opens the item.
                if (mBean.getIsLogin() != null) {
                    if (mBean.getIsLogin().equals("1")) {
                        //需要登录
                        if (spu.getUser() == null) {
                            //没有登录
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            //登录了
                            NewBeanRead bR = new NewBeanRead();
                            bR.setNid(mBean.getNid());
                            bR.save();
                            // Redraws every row after the read record is saved, then opens the
                            // item.
                            adapter.notifyDataSetChanged();
                            ActMgr.pushActivity(activity, mBean, "newsitem");
                        }
                    } else {
                        //不需要登录
                        NewBeanRead bR = new NewBeanRead();
                        bR.setNid(mBean.getNid());
                        bR.save();
                        adapter.notifyDataSetChanged();
                        ActMgr.pushActivity(activity, mBean, "newsitem");
                    }
                } else {
                    NewBeanRead bR = new NewBeanRead();
                    bR.setNid(mBean.getNid());
                    bR.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(activity, mBean, "newsitem");
                }

                break;

        }
    }

    /**
     * Bound to the ll_back view by the view binding; any other view id does nothing.
     */
    public void doclick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBackPressed();
            return;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen is paused or stopped, so no video
        // keeps playing once the screen is left.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
