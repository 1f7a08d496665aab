/*
 * Pages through the followed list with pull-to-refresh and load-more, using the same layout,
 * MyFocusDYHListAdapter and request parameters as MyFocusFragment, with 15 rows per page. initView
 * wires the views filled by the binding class, and initData fetches page 1. Refresh resets page to
 * 1 and sets mFlagRefresh, and load-more only raises page. getDYHList then returns its result on
 * the main thread to setList, where mFlagRefresh picks between replacing and appending.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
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

public class MyFocusZhuboFragment extends BaseFragment  implements
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener{
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private MyFocusDYHListAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * Marks refresh mode: the next successful response replaces the adapter data. It is initially
     * true for the first load and is cleared by setList after a replace.
     */
    private boolean mFlagRefresh = true;
    /**
     * Current 1-based page number; load-more increments it before requesting, and a failed request
     * decrements it unless it is 1.
     */
    private int page = 1;
    private int pageSize  = 15;
    public static MyFocusZhuboFragment newInstance() {
        return new MyFocusZhuboFragment();
    }
    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }
    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(manager);
        swipeNewsId.setOnRefreshListener(this);
        adapter = new MyFocusDYHListAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        adapter.setOnLoadMoreListener(MyFocusZhuboFragment.this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
    }
    @Override
    public void initData() {
        getDYHList();
    }
    /**
     * 获取我关注的订阅号列表
     */
    private void getDYHList() {
        LogUtils.i("init","getDYHList");
        Map paramsMap = new HashMap<>();
        paramsMap.put("isflash", "0");//定义是否为闪讯 0不是闪讯，1是
        paramsMap.put("myfocus", "1");
        //分页
        paramsMap.put("page", page + "");
        paramsMap.put("pagesize", pageSize + "");
        if (spu.getUser() != null) {
            paramsMap.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        // Subscribing on Schedulers.io keeps the network call off the main thread, while observeOn
        // delivers both callbacks on the main thread for the view updates.
        Factory.provideHttpService().getDYHList(ParamUtils.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listEntity -> {
                    disMissDialog();
                    // Checked before setList can clear mFlagRefresh, so a refresh's header
                    // animation is stopped. The null check covers a response that arrives after
                    // unbind has cleared swipeNewsId.
                    if (mFlagRefresh && swipeNewsId != null) swipeNewsId.finishRefresh();
                    // Only "200" counts as success. Otherwise, in refresh mode the empty view with
                    // the no-follows message is installed, and load-more is ended whether or not
                    // it was a refresh.
                    if ("200".equals(listEntity.code)) {
                        setList(listEntity.data);
                    } else {
                        if (mFlagRefresh) {
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                            ImageView nodataImg = inflate.findViewById(R.id.nodata_img);
                            TextView nodataTv = inflate.findViewById(R.id.nodata_tv);
                            nodataImg.setImageResource(R.drawable.nofocus_bg_public);
                            nodataTv.setText("暂时还没有关注哦~");
                            adapter.setEmptyView(inflate);
                        }
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    LogUtils.e("ttttttttttt");
                    // On a network or parse failure, page goes back to the page that failed, and
                    // the load-more footer shows its retry state.
                    if (swipeNewsId != null) swipeNewsId.finishRefresh();
                    // Example: page is 4 during a load-more and the request fails, so page becomes
                    // 3 and the next load-more retries 4. A failed page 1 stays at 1, and a failed
                    // refresh keeps mFlagRefresh true.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                });
    }
    private void setList(List<DingYueHaoBean> content) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(content);
        } else {
            adapter.addData(content);
        }
        // Resets the load-more footer after each successful page so the next scroll to the end can
        // trigger onLoadMoreRequested.
        adapter.loadMoreComplete();
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        page = 1;
        getDYHList();
    }
    @Override
    public void onLoadMoreRequested() {
        page++;
        getDYHList();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes the data of the adapter that raised the click (the parameter, which
        // shadows the field). That item's id is sent as "beanid" to DYHDetailActivity.
        intent.putExtra("beanid", ((DingYueHaoBean)adapter.getData().get(position)).getId());
        intent.setClass(activity, DYHDetailActivity.class);
        activity.startActivity(intent);
    }
}
