/*
 * Shows a pull-to-refresh, paged list of NewsBean items for one column id, fetched from the
 * govermentlist service, with a ZhengwuTopView header and a horizontal list as footer. The refresh
 * paths (onRefresh and the header's refreshData) reset Page to 1 and set mFlagRefresh. Load-more
 * clears the flag and raises Page. initList sends the request, and its main-thread handler uses
 * the flag to choose between replacing and appending rows. Page and mFlagRefresh are shared by
 * these paths; the success handler sets the flag to false after every response. Item clicks open
 * the tapped entry, and video playback is released on refresh, pause and stop.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.custorm.RecycleViewDivider;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.view.ZhengwuTopView;
import com.belvaren.cloud.linfen.module.personal.adapter.CollectionAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhengWuActivity extends MToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView recyclerView;
    SmartRefreshLayout swipe_layout;
    /**
     * True means the next response belongs to a refresh: it replaces the list, closes the refresh
     * header and rewrites the stored rows. It starts true, so the first load acts as a refresh.
     */
    private boolean mFlagRefresh = true;
    /**
     * Page numbers start at 1. Load-more raises the page before the request, and a load-more
     * answered with a code other than 200 or 209, or failing with an error, lowers it again.
     */
    private int Page = 1;
    /**
     * Sent as the page size and also used as the end-of-data test: a page with fewer rows than
     * this stops load-more.
     */
    private static final int PageSize = 15;
    private NewsItemListViewAdapterNew adapter;
    private List<NewsBean> list;
    /**
     * Column id sent as cid; set to "605" in onCreate and changed by the header's refreshData.
     */
    private String currentcid;
    /**
     * Running sum of -dy from scroll events, starting at 0; scrolling down 30 px and then up 10 px
     * leaves -20.
     */
    int SCROLL_HIGH;
    private ZhengwuTopView topView;
    private View headView, footView;

    public void goBack(View v) {
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before init, because init sends the first request with it.
        currentcid = "605";
        init();
        mImmersionBar.statusBarDarkFont(true).init();
    }

    private void init() {
        list = new ArrayList<>();
        // The request is sent before the adapter exists, but its result is delivered on the main
        // thread only after this method has returned, so adapter is set by then.
        initList(currentcid);
        adapter = new NewsItemListViewAdapterNew(activity, list, false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The header and footer are attached to adapter, so these calls must follow its creation.
        addHeaderView();
        addFootView();
        recyclerView.setAdapter(adapter);
        // 设置分隔线
        int dividerHeight = (int) getResources().getDimension(R.dimen.x2);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, dividerHeight, getResources().getColor(R.color.color_e8e8e8)));
        swipe_layout.setRefreshHeader(new ClassHeader_other(this));
        swipe_layout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogUtils.e("scroll--" + dx + "--" + dy + "---" + SCROLL_HIGH);
                SCROLL_HIGH = SCROLL_HIGH - dy;
            }
        });
    }

    /**
     * 请求数据
     *
     * @param cid 栏目id
     */
    private void initList(String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("Page", Page + "");
        map.put("PageSize", PageSize + "");
        map.put("siteid", "1");
        // The request runs on an IO thread, and both handlers run on the main thread, where they
        // may touch views and the adapter.
        Factory.provideHttpService()
                .govermentlist(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity entity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity entity) {
                        LogUtils.e("code--" + entity.code);
                        // For a refresh, the header closes as soon as a response arrives; the
                        // delayed finishRefresh posted by the refresh path still runs later.
                        if (mFlagRefresh) {
                            swipe_layout.finishRefresh();
                        }
                        // For code "200" the rows are shown. On a refresh, the stored NewsBean
                        // rows are also deleted and replaced by this page, so storage holds only
                        // the latest first page.
                        if ("200".equals(entity.code)) {
                            setListData(entity.data);
                            if (mFlagRefresh) {
                                LogUtils.i("200-->saveAll");
                                DataSupport.deleteAll(NewsBean.class);
                                DataSupport.saveAll(entity.data);
                            }
                        } else if ("209".equals(entity.code)) {
                            if (mFlagRefresh) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // Any other code on a load-more undoes the Page++ from
                            // onLoadMoreRequested, so a retry asks for the same page: Page 3 goes
                            // back to 2, and the retry raises it to 3 again.
                            if (!mFlagRefresh) {
                                Page--;
                                adapter.loadMoreFail();
                            }
                        }
                        // After any handled response, later responses count as load-more until a
                        // refresh sets the flag again.
                        mFlagRefresh = false;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged. A failed load-more undoes Page++ and is marked failed;
                        // mFlagRefresh stays as it is, and the refresh header is closed by the
                        // delayed finishRefresh.
                        LogUtils.i("throwable--" + throwable.getMessage());
                        if (!mFlagRefresh) {
                            Page--;
                            adapter.loadMoreFail();
                        }

                    }
                });
    }

    /**
     * Replaces the rows on a refresh, or appends them on a load-more and marks that load complete.
     * In both cases a short page ends paging: with PageSize 15, a page of 12 rows triggers
     * loadMoreEnd, while 15 rows let the next scroll request another page.
     */
    public void setListData(List<NewsBean> data) {
        if (mFlagRefresh) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        if (data.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    private void addHeaderView() {
        topView = ZhengwuTopView.instance(activity);
        // Applies the same reset as onRefresh, for a column picked in the header. The new cid is
        // kept for later load-more requests, and the delayed finishRefresh closes the header even
        // if the request fails.
        topView.setRefreshListener(new ZhengwuTopView.RefreshListener() {
            @Override
            public void refreshData(String cid) {
                currentcid = cid;
                Page = 1;
                mFlagRefresh = true;
                swipe_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_layout.finishRefresh();
                    }
                }, 3000);
                initList(currentcid);
            }
        });
        adapter.addHeaderView(topView.getView());
    }

    /**
     * 底部 publicNoList
     */
    private void addFootView() {

        List<NewsBean> publicNoList = new ArrayList<>();
        // The list's parent is passed only to supply layout parameters; attachToRoot is false
        // because the adapter adds the view itself as a footer.
        footView = LayoutInflater.from(activity).inflate(R.layout.recyclerview_h, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView mRecyclerView = (RecyclerView) footView.findViewById(R.id.recyclerview_h);
        CollectionAdapter collectionAdapter = new CollectionAdapter(publicNoList, spu.getShowImage());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(collectionAdapter);
        adapter.addFooterView(footView);
    }

    @Override
    public void initData() {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_zheng_wu;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Page = 1;
        mFlagRefresh = true;
        // Closes the header after 3 seconds even when the response fails or never arrives.
        swipe_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.finishRefresh();
            }
        }, 3000);
        // Releases the video player before the list is reloaded.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        initList(currentcid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the newsItem_root view opens the entry, through ActMgr.pushActivity with
        // the tag "newsitem"; other child clicks do nothing.
        NewsBean entity = (NewsBean) adapter.getItem(position);
        if (view.getId() == R.id.newsItem_root) {
            ActMgr.pushActivity(activity, entity, "newsitem");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing the flag first makes the handler append the result, or undo Page on failure;
        // Page moves, for example, from 1 to 2 before the request is sent.
        this.mFlagRefresh = false;
        Page++;
        initList(currentcid);
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Video playback is released whenever the screen is paused or stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
