/*
 * Lists anchors from the server in a paged RecyclerView with pull-to-refresh. initData and
 * onRefresh reset to page 1 and set mFlagRefresh, onLoadMoreRequested increments page, and all
 * three call getServerData. The result is handled on the main thread. While mFlagRefresh is set,
 * the page replaces the adapter's data and the flag is cleared. Otherwise the page is appended,
 * and load-more is either closed or reopened. The page size of 15 is used both in the request and
 * in the end-of-list test.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.live.adapter.ZhuboMoreAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhuboMoreActivity extends ToolBarActivity_primarytop implements
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    /**
     * True while the next response should replace the list rather than extend it.
     */
    private boolean mFlagRefresh = true;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_shouye;
    }


    private ZhuboMoreAdapter adapter;

    @Override
    public void initView() {
        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));

        CircleHeader_yong header = new CircleHeader_yong(activity);
        header.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header);
        // Pull-down gestures call onRefresh on this activity.
        swipeNewsId.setOnRefreshListener(this);

        recyclerNewslistId.setAdapter(adapter = new ZhuboMoreAdapter());
        // Binds load-more to this RecyclerView, so reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        setTvTitle("主播");
        mFlagRefresh = true;
        page = 1;
        getServerData();
    }

    private void getServerData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // offset carries the page size, and the same 15 appears in the size test below.
        params.put("offset", String.valueOf(15));
        // uid is added only when SPUtil has a stored user.
        if(SPUtil.getInstance().getUser()!=null){
            params.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        // The request runs on an io thread, and results arrive on the main thread, where views and
        // the adapter may be touched.
        Factory.provideHttpService().getAnchorList(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(anchorListEntity -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anchorListEntity -> {
                    //请求成功
                    if (activity.isFinishing()) {
                        return;
                    }
                    // finishRefresh runs before the body is checked, so the refresh indicator
                    // stops even when the response is null or its code is not 200.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    if (anchorListEntity == null) return;
                    if ("200".equals(anchorListEntity.code)) {
                        if (mFlagRefresh) {
                            if (anchorListEntity.data == null || anchorListEntity.data.getLists() == null) {
                                return;
                            }
                            adapter.setNewData(anchorListEntity.data.getLists());
                            // Clearing the flag sends later responses down the append branch.
                            mFlagRefresh = false;
                        } else {
                            if (anchorListEntity.data == null || anchorListEntity.data.getLists() == null) {
                                return;
                            }
                            adapter.addData(anchorListEntity.data.getLists());
                            // Lets the adapter request the next page again, unless this page
                            // was shorter than the page size, which means it was the last one.
                            if (anchorListEntity.data.getLists().size() < 15) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Any code other than "200" stops further load-more requests.
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    // An error arriving after the activity began finishing is dropped without
                    // touching its views.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // On failure the refresh indicator stops, or during load-more the list is
                    // marked as ended.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    LogUtils.e("throwable--" + throwable.getMessage());
                });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        page = 1;
        getServerData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request; for example, after pages 1 and 2 the next call
        // asks for page 3.
        page++;
        getServerData();
    }
}
