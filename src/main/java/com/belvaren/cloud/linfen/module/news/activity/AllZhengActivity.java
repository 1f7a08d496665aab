/*
 * Shows a paged list fetched from allWenZheng in a RecyclerView, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. initData wires up the adapter and listeners and
 * fetches page 1. onRefresh resets Page to 1 and onLoadmore advances it; both then call
 * getAllWenZheng. Its main-thread callback reads mFlagRefresh to choose between replacing and
 * appending the list. A page shorter than PageSize marks the end of the data.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.RecycleViewDivider;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuBean;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuEntity;
import com.belvaren.cloud.linfen.module.news.adapter.AllZwAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AllZhengActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadmoreListener {


    RecyclerView recycler_id;
    TextView tv_title;
    SmartRefreshLayout refresh_id;
    private AllZwAdapter adapter;

    private List<AllZhengWuBean> list;
    /**
     * Page number sent with each request; it starts at 1 and goes up by one with each load-more.
     */
    private int Page = 1;
    private int PageSize = 15;
    /**
     * True while the pending request is the first load or a refresh. The success callback reads it
     * to replace the list rather than append to it, then sets it false.
     */
    private boolean mFlagRefresh=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void GoBack(View view) {
        activity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        setToolBarVisiable(true);
        tv_title.setText("全部问政");
        refresh_id.setRefreshHeader(new ClassHeader_other(activity));
        refresh_id.setOnLoadmoreListener(this);
        refresh_id.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new AllZwAdapter(list);
        int x1 = (int) getResources().getDimension(R.dimen.x1);
        recycler_id.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, x1, getResources().getColor(R.color.color_f1f1f1)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_id.setLayoutManager(layoutManager);
        recycler_id.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        getAllWenZheng();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_all_zheng;
    }

    /**
     * Sends the page, the page size and the site id, and adds uid only when a user is present. The
     * reply is handled on the main thread.
     */
    private void getAllWenZheng() {
        Map<String, String> map = new HashMap<>();
        map.put("Page", "" + Page);
        map.put("PageSize", "" + PageSize);
        map.put("siteid", "1");
        if (this.spu.getUser() != null) {
            map.put("uid", this.spu.getUser().getUid());
        }
        Factory.provideHttpService4().allWenZheng(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<AllZhengWuEntity, Boolean>() {
                    @Override
                    public Boolean call(AllZhengWuEntity entity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AllZhengWuEntity>() {
                    @Override
                    public void call(AllZhengWuEntity allZwBean) {
                        disMissDialog();
                        LogUtils.e("code--" + allZwBean.code);
                        if (mFlagRefresh) {
                            refresh_id.finishRefresh();
                        }
                        if ("200".equals(allZwBean.code)) {
                            setListData(allZwBean.data);
                            // With PageSize 15, a reply of 12 items means there is no further
                            // page, so load-more stays off until the next refresh or load-more
                            // turns it back on.
                            if (allZwBean.data.size() < PageSize) {
                                refresh_id.setLoadmoreFinished(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else if ("209".equals(allZwBean.code)) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            // For any other code after a load-more, Page is stepped back so the
                            // same page is requested again. For example, Page goes from 3 back to
                            // 2, and the next onLoadmore asks for 3 once more.
                            if (!mFlagRefresh) {
                                Page--;
                            }

                        }
                        // Cleared after every reply that reaches this callback, so later calls
                        // append unless onRefresh sets it again.
                        mFlagRefresh = false;

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("throwable--" + throwable.getMessage());
                        // Same rollback as for an error code; mFlagRefresh is left unchanged here.
                        if (!mFlagRefresh) {
                            Page--;
                        }
                    }
                });
    }

    public void setListData(List<AllZhengWuBean> datas) {
        // A refresh replaces the adapter's data; a load-more appends the new page and ends the
        // adapter's loading state.
        if (mFlagRefresh) {
            adapter.setNewData(datas);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(datas);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();

        }
        LogUtils.i("size-->" + adapter.getData().size());
        if (datas.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllZhengWuBean bean = (AllZhengWuBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item:
                PageCtrl.start2NWebViewActivity(activity, bean.getNewsurl(), null, null);
                break;

        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Page and mFlagRefresh are set before the request because the callback reads them when
        // the reply arrives.
        Page++;
        mFlagRefresh=false;
        refresh_id.finishLoadmore();
        getAllWenZheng();
        // This runs before the reply, which arrives later on the main thread, so a short page can
        // still turn load-more off afterwards.
        refresh_id.setLoadmoreFinished(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page and mFlagRefresh are reset only when the 2000 ms delay ends, and then the first
        // page is fetched.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Page = 1;
                mFlagRefresh = true;
                getAllWenZheng();
                refresh_id.finishRefresh();
                refresh_id.setLoadmoreFinished(false);
            }
        }, 2000);
    }
}
