/*
 * Shows the signed-in user's redeemed goods in a list with pull-to-refresh and load-more, filled
 * from the my_goods endpoint. onCreate sets up the views in init and fetches page 1. onRefresh
 * resets to page 1 and onLoadMoreRequested moves to the next page; both then call getGoods, whose
 * result handler passes the data to addDataList. Page and mFlagRefresh are shared by all of these:
 * the flag says whether a reply replaces the list or is appended, and it becomes false only after
 * a first page arrives with code 200.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.jifen.JifenGoodsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGoodsActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.ptrlistview_activity_collection)
    RecyclerView recyclerview_comm;
    @BindView(R.id.empty_root)
    LinearLayout empty_root;

    /**
     * Created empty in init; a refresh replaces its rows and later pages append to them.
     */
    private MyGoodsAdapter adapter;

    /**
     * The 1-based page to request next. It is raised before a load-more request and lowered again
     * if that request fails, so a retry asks for the same page.
     */
    private int Page = 1;
    /**
     * Sent as the perpage parameter, so each request asks for 15 items.
     */
    private static final int PageSize = 15;
    /**
     * True while the next reply should replace the list (first load or pull-to-refresh).
     * addDataList clears it after a 200 reply, and onRefresh sets it again.
     */
    private boolean mFlagRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle("兑换记录");
        init();
        getGoods();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_mygoods;
    }

    private void init() {
        setTvTitle("我兑换的商品");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyGoodsAdapter(null);
        adapter.setOnItemChildClickListener(this);
        recyclerview_comm.setLayoutManager(layoutManager);
        recyclerview_comm.setAdapter(adapter);
        swipe_layout.setRefreshHeader(new ClassHeader_other(MyGoodsActivity.this));
        swipe_layout.setOnRefreshListener(this);
        // Binding load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerview_comm);
    }


    private void getGoods() {
        Map<String, String> params = new HashMap<>();
        // The uid is read from the stored user, so spu must hold a user before this runs.
        params.put("uid", spu.getUser().getUid());
        params.put("page", "" + Page);
        params.put("perpage", "" + PageSize);
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the views may be changed.
        Factory.provideHttpService().my_goods(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(data -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // A reply that arrives after the activity has started finishing is
                            // dropped, so no views of a closing screen are touched.
                            if (activity.isFinishing()) {
                                return;
                            }
                            // In refresh mode the refresh spinner stops whatever code the reply
                            // carries.
                            if (mFlagRefresh) {
                                swipe_layout.finishRefresh();
                                adapter.loadMoreEnd();
                            }
                            LogUtils.e("code--" + data.code);
                            // Code 200 carries a page of goods, 209 means there are no items, and
                            // any other code is treated as a failure.
                            if ("200".equals(data.code)) {
                                LogUtils.e("code--" + data.message);
                                addDataList(data.data);
                            } else if ("209".equals(data.code)) {
                                // Only an empty first page swaps the list for the empty panel. An
                                // empty later page just ends load-more and keeps the rows already
                                // shown.
                                if (mFlagRefresh) {
                                    empty_root.setVisibility(View.VISIBLE);
                                    recyclerview_comm.setVisibility(View.GONE);
                                }
                                adapter.loadMoreEnd();
                            } else {
                                // Example: a load-more for page 3 fails, so Page drops back to 2,
                                // and the next load-more request raises it to 3 again.
                                if (!mFlagRefresh) {
                                    Page--;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                        ,
                        throwable -> {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // A network error stops the spinner in refresh mode; in load-more mode
                            // it rolls the page back in the same way as a failed code.
                            if (mFlagRefresh) {
                                swipe_layout.finishRefresh();
                            } else {
                                Page--;
                            }
                            adapter.loadMoreFail();
                            LogUtils.i("throwable--" + throwable.getMessage());
                        }

                );

    }


    private void addDataList(List<JifenGoodsBean> data) {
        // The first successful page replaces all rows and shows the list again, in case an earlier
        // empty reply had hidden it. Clearing the flag sends later pages to the append branch.
        if (mFlagRefresh) {
            recyclerview_comm.setVisibility(View.VISIBLE);
            empty_root.setVisibility(View.GONE);
            mFlagRefresh = false;
            adapter.setNewData(data);
        } else {
            // Later pages are appended, and loadMoreComplete re-arms the trigger for the next
            // page.
            adapter.addData(data);
            adapter.loadMoreComplete();
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before fetching; the handlers in getGoods undo this if the
        // request fails.
        Page++;
        getGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 in refresh mode makes the reply replace the list instead of being
        // appended.
        Page = 1;
        mFlagRefresh = true;
        getGoods();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
