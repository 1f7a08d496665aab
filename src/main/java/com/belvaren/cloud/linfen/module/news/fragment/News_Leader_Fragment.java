/*
 * Shows a pull-to-refresh, paged list of leader entries fetched with getLeaderList. The first load
 * is scheduled 800 ms later, from initData for position 0 or a flagged page, otherwise from init.
 * Pull-to-refresh restarts at page 1 after 2 s, and load-more advances the page. mFlagRefresh, set
 * just before each request, decides when the response lands whether setListData replaces or
 * appends rows and whether the refresh header is finished. isRefresh keeps the initial load to a
 * single run.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.custorm.swiperefreshhelper.SwipeRefreshHelper_index;
import com.belvaren.cloud.linfen.model.leader.LeaderListBean;
import com.belvaren.cloud.linfen.model.leader.LeaderListEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.leader.LeaderDetailActivity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.LeaderAndNewsAdapter;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class News_Leader_Fragment extends NewsBaseFragment implements OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    SwipeRefreshHelper_index helper_1;
    private CircleHeader_yong circleHeader_yong;

    private String mTitle;
    /**
     * Created empty in initData and only cleared on refresh here; getNewsContent returns this
     * list, not the adapter's rows.
     */
    private List<NewsBean> newsContent;
    private Boolean isFirstLoadFlash = true;
    /**
     * Stays -1 until initView reads it from the arguments that newInstance stores.
     */
    private int position = -1;
    private LeaderAndNewsAdapter adapter;
    /**
     * true for the first load and pull-to-refresh, false for load-more. Because it is read when
     * the response arrives, a newer request changes how an older response in flight is handled.
     */
    private boolean mFlagRefresh;
    private TopViewPagerView topViewPagerView;
    /**
     * 1-based page number sent as "Page". It is reset to 1 on refresh, raised by load-more and
     * lowered again when a load-more request fails.
     */
    private int page = 1;
    private static final int pageSize = 15;
    private int topnum = 0;
    /**
     * Set by setIsNeedRefresh so that the next initData loads even when this is not page 0.
     */
    private boolean isNeedRefresh = false;
    /**
     * true once a first load has been scheduled; init checks it so a second one is not queued.
     */
    private boolean isRefresh = false;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }


    public static final News_Leader_Fragment newInstance(int position) {
        News_Leader_Fragment fragment = new News_Leader_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<NewsBean> getNewsContent() {
        return newsContent;
    }

    @Override
    public void initView() {
        topnum = 0;
        // getArguments is null unless the fragment came from newInstance, so other construction
        // paths fail here.
        position = getArguments().getInt("position");
        helper_1 = new SwipeRefreshHelper_index(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(linearLayoutManager);
        initAdapter();

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
    }

    private void initAdapter() {
        topViewPagerView = topViewPagerView.Instance(activity);
        // The adapter starts with no data. Rows arrive only through setListData.
        adapter = new LeaderAndNewsAdapter(activity,null);
        adapter.setOnItemChildClickListener(this);
        // Load-more is attached to this RecyclerView, so onLoadMoreRequested fires when the list
        // nears its end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
    }


    @Override
    public void initData() {
        newsContent = new ArrayList<>();
        isFirstLoadFlash = true;
        if (position == 0 || isNeedRefresh) {  // 首个页面或需要刷新时才加载
            // The flags below are set right away, before the delayed run. That way an init call
            // inside the 800 ms window already sees isRefresh and does not schedule a second load.
            swipeNewsId.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlagRefresh = true;
                    getServerList();
                }
            }, 800);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    @Override
    public void init() {  // 只在第一次的时候加载页面
        // The null check on the list view skips loading until the views are bound. In that case
        // isRefresh stays false, so a later init can still load.
        if (isRefresh) {
            return;
        } else if (recyclerNewslistId != null) {
            swipeNewsId.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlagRefresh = true;
                    getServerList();
                }
            }, 800);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    @Override
    public void setIsNeedRefresh() {
        isNeedRefresh = true;
    }

    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's rows are LeaderListBean items, so the cast follows from what setListData
        // feeds it.
        LeaderListBean item = (LeaderListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.leader_info_root:

                LogUtils.e(item.getUserinfo().getCnname());
                Intent intent  = new Intent();
                intent.setClass(activity,LeaderDetailActivity.class);
                intent.putExtra("leaderbean",item.getUserinfo());
                activity.startActivity(intent);
                break;
            case R.id.leader_news1_tv: //内容可点击
                // These two branches assume the entry carries at least one and at least two news
                // items respectively.
                NewsBean newsBean = item.getNews().get(0);
                ActMgr.pushActivity(activity,newsBean,"newsitem");
                break;
            case R.id.leader_news2_tv:
                NewsBean newsBean2 = item.getNews().get(1);
                ActMgr.pushActivity(activity,newsBean2,"newsitem");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 2 becomes 3 before the request. If it fails, the error handler puts it
        // back to 2, so the next load-more asks for 3 again.
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        // Each call rebuilds the query from the current page. PageSize is always 15, and device is
        // the UUID from DeviceUtils.
        map.put("siteid", "1");
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService().getLeaderList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<LeaderListEntity, Boolean>() {
                    @Override
                    public Boolean call(LeaderListEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LeaderListEntity>() {
                    @Override
                    public void call(LeaderListEntity ent) {
                        disMissDialog_index();
                        // Only refresh loads finish the header. The null check covers a response
                        // that arrives after the views were unbound.
                        if (mFlagRefresh) {
                            if (swipeNewsId != null)
                                swipeNewsId.finishRefresh();
                        }
                        if ("200".equals(ent.code)) {
                            setListData(ent.data);
                            if (mFlagRefresh) {
                                LogUtils.i("200-->saveAll");
                            }

                        } else {
                            // A non-200 reply ends load-more for this list, with true hiding the
                            // footer, and leaves the current rows unchanged.
                            adapter.loadMoreEnd(true);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        disMissDialog_index();
                        // A failed refresh only stops the header. A failed load-more past page 1
                        // undoes its page increment, and either way the adapter marks load-more as
                        // failed so the footer can retry.
                        if (mFlagRefresh) {
                            if (swipeNewsId != null)
                                swipeNewsId.finishRefresh();
                        } else if (page > 1) {
                            page--;
                        }
                        LogUtils.i("异常-->" + throwable.toString());
                        adapter.loadMoreFail();

                    }
                });
    }

    public void setListData(List<LeaderListBean> listData) {
        // A refresh swaps in the new page as the whole data set. A load-more appends it and calls
        // loadMoreComplete so the next page can be requested.
        if (mFlagRefresh) {
            newsContent.clear();
            adapter.setNewData(listData);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(listData);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();

        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("NewsItemFragment onDestroy");
        // helper_1 is created in initView, so this stop needs initView to have run on this
        // instance.
        EventBus.getDefault().unregister(this);
        helper_1.animationDrawable.stop();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After the 2000 ms delay, page returns to 1 so the refresh asks for the first page. The
        // dialog shown here is dismissed in both the success and the error callback of
        // getServerList.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mFlagRefresh = true;
                showDialog_index();
                getServerList();
            }
        }, 2000);
    }

    private void getFlash() {
    }




}
