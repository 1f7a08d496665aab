/*
 * Shows a paged list of topic news for tid 972, with pull-to-refresh and load-more. A refresh
 * (initData or onRefresh) resets page to 1 and calls getFirstServerList. That method keeps page 1
 * in firstlist, then advances to page 2 and calls getServerList, whose result is shown with
 * firstlist in front. A load-more increments page and calls getServerList alone. The shared
 * callbacks use mFlagRefresh to tell the two modes apart, and a failed load-more steps page back
 * so the same page is requested again.
 */
package com.belvaren.cloud.linfen.module.zhuanti;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhuantiMoreActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ZhuantiListAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while a refresh chain is running and false once a load-more starts; getServerList and
     * setListData use it to choose between replacing and appending rows.
     */
    private boolean mFlagRefresh;
    /**
     * Number of the next page to request. After a refresh chain it is 2, because page 1 is held in
     * firstlist.
     */
    private int page = 1;
    /**
     * Set only when page 1 returned code 200 with a non-empty list; setListData prepends firstlist
     * only in that case.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;

    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        /**设置布局管理器*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(layoutManager);
        /**设置adapter*/
        adapter = new ZhuantiListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);

        title_toolbar.setText("专题");
    }

    @Override
    public void initData() {
        super.initData();
        // Same reset as onRefresh, so the first screen also goes through the page 1 then page 2
        // chain.
        mFlagRefresh = true;
        page = 1;
        firstrequested = false;
        getFirstServerList();
    }

    /**
     * 专题列表条目点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NewsBean articlesEntity = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.zhuanti_root:
                // Login is required only when isLogin is exactly "1" and no user is stored; a null
                // or any other isLogin value opens the item directly.
                if (articlesEntity.getIsLogin() != null) {
                    if (articlesEntity.getIsLogin().equals("1")) {//是否登录情况下才能查看
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivity(activity, articlesEntity, "newsitem");
                        }
                    } else {
                        ActMgr.pushActivity(activity, articlesEntity, "newsitem");
                    }
                } else {
                    ActMgr.pushActivity(activity, articlesEntity, "newsitem");
                }
                break;
        }
    }

    /**
     * 不感兴趣
     */
    private void notLikeNews(String nid, String tagId, final int position) {
        // Request carries the news id, the device UUID, the tag id, the uid when a user is stored,
        // and a fixed siteid of "1".
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("tagid", tagId);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        Factory.provideHttpService().newsLoseInterest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The row at the captured position is removed on any response, whatever its
                    // code. On error only a log line is written and the row stays.
                    LogUtils.i("notLike-->" + entity.code);
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();

                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }


    /**
     * 上啦加载更多回调方法
     */
    @Override
    public void onLoadMoreRequested() {
        //先结束下拉刷新
        if (swipeNewsId != null) {
            // Ends a refresh indicator that may still be showing before the mode switches to
            // load-more.
            swipeNewsId.finishRefresh();
        }
        mFlagRefresh = false;
        // page is advanced before the request; the failure branches in getServerList step it back.
        page++;
        getServerList();
    }


    /**
     * 请求第一页列表数据
     */
    public void getFirstServerList() {
        // firstlist never reaches the adapter itself, since it is either copied or prepended into
        // another list, so clearing it here leaves the displayed rows untouched.
        firstlist.clear();
        Map<String, String> params = new HashMap<>();
        params.put("tid", "972");
        params.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        if (entity.data != null && entity.data.size() > 0) {
                            firstlist = entity.data;
                            firstrequested = true;
                        }
                    }
                    // Runs even when page 1 came back empty or with a non-200 code. For example, a
                    // refresh with page 1 moves page to 2 here, so getServerList requests page 2.
                    page++;
                    getServerList();
                }, e -> {
                    // A failed page 1 request ends the refresh and stops the chain, with page
                    // still at 1.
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
     * 请求列表数据
     */
    public void getServerList() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", "972");
        params.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The refresh indicator is stopped before any branch, so it never stays on
                    // after a response in refresh mode.
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    }
                    if ("200".equals(entity.code)) {
                        setListData(entity.data);
                        if (mFlagRefresh) {
                            LogUtils.i("200-->saveAll");
                        }
                    } else if ("209".equals(entity.code)) {
                        if (mFlagRefresh && firstlist != null && firstlist.size() > 0) {
                            adapter.setNewData(new ArrayList<>(firstlist));
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // For any other code, a load-more steps page back. For example, a failed
                        // page 3 returns page to 2, and the next load-more asks for page 3 again.
                        // On a refresh, page stays at 2.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    } else {
                        // Same rollback as for a bad code: only a load-more undoes its page
                        // increment.
                        page--;
                    }
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * 上啦下拉刷新处理列表数据
     */
    public void setListData(List<NewsBean> list) {
        // On a refresh the received list itself becomes the adapter data, with firstlist inserted
        // at index 0 when available, giving page 1 rows before page 2. On a load-more, rows are
        // appended and the loading footer is reset.
        if (mFlagRefresh) {
            if (firstrequested) {
                list.addAll(0, firstlist);
                adapter.setNewData(list);
            } else {
                adapter.setNewData(list);
            }
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing firstrequested here stops setListData from prepending an old page 1 if the new
        // page 1 request fails or returns nothing.
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        getFirstServerList();
    }
}
