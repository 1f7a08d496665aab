/*
 * Shows a paged list of AllZhengWuBean items for the tid passed to newInstance. It supports
 * pull-to-refresh and load-more, and tapping an item opens its page. Page and mFlagRefresh are
 * shared state: onRefresh resets them to 1 and true, and onLoadmore advances Page and clears the
 * flag. The response handler reads the flag to decide between replacing and appending the list and
 * whether to roll the page back. initData builds the list and issues the first request, so it must
 * run after the views are bound.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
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

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyWzFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_id)
    RecyclerView recycler_id;
    @BindView(R.id.refresh_id)
    SmartRefreshLayout refresh_id;
    private List<AllZhengWuBean> list;
    /**
     * One-based page number sent as "Page". It grows by one per load-more and drops back by one
     * when that load-more fails.
     */
    private int Page = 1;
    private int PageSize = 20;
    private AllZwAdapter adapter;
    /**
     * True for the first load and for pull-to-refresh. It selects replace rather than append in
     * setListData and is set to false after every response or error.
     */
    private boolean mFlagRefresh = true;
    private String tid;
    private ImageView send_tool_bar;

    public static MyWzFragment newInstance(String tid) {
        MyWzFragment fragment = new MyWzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_wenzheng_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Relies on the arguments that newInstance sets. Without them, getArguments() returns null
        // and this line throws.
        tid = getArguments().getString("tid");
        refresh_id.setRefreshHeader(new ClassHeader_other(activity));
        refresh_id.setOnLoadmoreListener(this);
        refresh_id.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new AllZwAdapter(list);
        int dim = (int) getResources().getDimension(R.dimen.x1);
        recycler_id.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, dim, getResources().getColor(R.color.color_f1f1f1)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_id.setLayoutManager(layoutManager);
        recycler_id.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // First request: Page 1 with mFlagRefresh true, so the result replaces the empty list.
        getAllWenZheng();
    }

    /**
     * Sends Page, PageSize, tid, siteid "1" and, when logged in, uid. The result is handled on the
     * main thread.
     */
    private void getAllWenZheng() {
        Map<String, String> params = new HashMap<>();
        params.put("Page", "" + Page);
        params.put("PageSize", "" + PageSize);
        params.put("tid", tid);
        params.put("siteid", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService4().MyWenZheng(ParamUtils.getRequestParam(params))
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
                    public void call(AllZhengWuEntity entity) {
                        disMissDialog();
                        LogUtils.e("code--" + entity.code);
                        if (mFlagRefresh) {
                            refresh_id.finishRefresh();
                        }
                        // Code "200" shows data. Code "209" stops load-more and clears list. Any
                        // other code shows the empty view only on an empty first page and stops
                        // load-more.
                        if ("200".equals(entity.code)) {
                            setListData(entity.data);
                            adapter.notifyDataSetChanged();
                        } else if ("209".equals(entity.code)) {
                            refresh_id.setLoadmoreFinished(true);
                            list.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            if (1 == Page && entity.data.size() < 1) {
                                adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_view_rv,
                                        (ViewGroup) recycler_id.getParent(), false));
                            }
                            refresh_id.setLoadmoreFinished(true);
                            if (!mFlagRefresh) {
                                // Undoes the increment from onLoadmore so the same page is asked
                                // for again. For example, if page 3 fails, Page returns to 2 and
                                // the next load-more requests 3.
                                --Page;
                            }
                        }
                        mFlagRefresh = false;
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        disMissDialog();
                        LogUtils.i("throwable--" + throwable.getMessage());
                        if (1 == Page) {
                            adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_view_rv,
                                    (ViewGroup) recycler_id.getParent(), false));
                        }
                        if (!mFlagRefresh) {
                            --Page;
                        }
                        mFlagRefresh = false;
                    }
                });
    }

    /**
     * A refresh replaces the adapter data, and a load-more appends and ends the loading state. A
     * page shorter than PageSize, for example 12 items against 20, marks the end so no further
     * load-more is triggered.
     */
    public void setListData(List<AllZhengWuBean> listData) {
        if (mFlagRefresh) {
            adapter.setNewData(listData);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(listData);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        if (listData.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Runs after 500 ms. The refresh indicator is finished and load-more re-enabled as soon as
        // the request is issued, before its response arrives.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Page = 1;
                mFlagRefresh = true;
                getAllWenZheng();
                refresh_id.finishRefresh();
                refresh_id.setLoadmoreFinished(false);
            }
        }, 500);
    }

    /**
     * Advances the page and marks the next response as an append. The load-more indicator is
     * finished before the request is sent.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        Page += 1;
        mFlagRefresh = false;
        refresh_id.finishLoadmore();
        getAllWenZheng();
        refresh_id.setLoadmoreFinished(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The first image URL, or "" when there are none, is passed along with the item's URL and
        // id. Only clicks on R.id.item open a page.
        AllZhengWuBean itemBean = (AllZhengWuBean) adapter.getItem(position);
        String firstImgUrl = "";
        if (itemBean.getImgs() != null && itemBean.getImgs().size() > 0) {
            firstImgUrl = itemBean.getImgs().get(0);
        }
        switch (view.getId()) {
            case R.id.item:
                PageCtrl.start2NWebViewActivity2(activity, itemBean.getNewsurl(), null, itemBean.getId(), firstImgUrl, null, true);
                break;
        }
    }
}
