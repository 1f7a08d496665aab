/*
 * Shows a paged list of the user's comments, fed by one of two endpoints chosen by the "type"
 * argument: "1" calls my_comm with a page size, and any other value calls getDYHCommentList with a
 * fixed type of "4". Page and mFlagRefresh are shared between calls: pull-to-refresh resets Page
 * to 1 and sets the flag so the next successful page replaces the list, while load-more raises
 * Page and appends. Both endpoints handle replies the same way: "200" passes the data to
 * setListData, "209" ends load-more, and a failed load-more steps Page back. Item clicks open the
 * commented article with a launcher chosen by the same type.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.BaseHttpService;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.MineCommentBean;
import com.belvaren.cloud.linfen.model.usercenter.MyCommentEntityBean_DYH;
import com.belvaren.cloud.linfen.module.personal.adapter.MyCommAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的评论  新闻 底页
 */

public class MyCommFragment_News extends BaseFragment implements
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Sent as pagesize for type "1" and as offset for the other type.
     */
    private static final int PageSize = 15;
    RecyclerView recyclerview_comm;
    SmartRefreshLayout swipe_layout;
    private MyCommAdapter adapter;
    List<MineCommentBean> list;
    /**
     * Defaults to "1" but is overwritten from the arguments in initData.
     */
    private String type = "1";
    private int Page = 1;
    /**
     * Starts true so the first load replaces the list instead of appending; setListData clears it
     * after the first successful page.
     */
    private boolean mFlagRefresh = true;

    /**
     * Create the fragment through this method: initData reads "type" from these arguments, and
     * without them getArguments() returns null and the read throws.
     */
    public static MyCommFragment_News newInstance(String type, int position) {
        MyCommFragment_News fragment = new MyCommFragment_News();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        init();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list = new ArrayList<>();
        adapter = new MyCommAdapter(list);
        recyclerview_comm.setLayoutManager(linearLayoutManager);
        recyclerview_comm.setAdapter(adapter);
        swipe_layout.setRefreshHeader(new ClassHeader_other(activity));
        swipe_layout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerview_comm);
        adapter.setOnItemChildClickListener(this);
        // The first load runs with Page 1 and mFlagRefresh true.
        getCommList();
    }

    private void getCommList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", spu.getUser().getUid());
        params.put("page", "" + Page);
        BaseHttpService service = Factory.provideHttpService();
        if ("1".equals(type)) {
            params.put("pagesize", PageSize + "");
            service.my_comm(ParamUtils.getRequestParam(params))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                // Only a refresh has a header to stop; load-more is finished by
                                // setListData or loadMoreEnd.
                                if (mFlagRefresh) {
                                    swipe_layout.finishRefresh();
                                }
                                LogUtils.e("code--" + response.code);
                                if ("200".equals(response.code)) {
                                    LogUtils.e("code--" + response.message);
                                    setListData(response.data);
                                } else if ("209".equals(response.code)) {
                                    adapter.loadMoreEnd();
                                }
                            },
                            throwable -> {
                                if (mFlagRefresh) {
                                    swipe_layout.finishRefresh();
                                } else {
                                    // A failed load-more steps Page back so a retry asks for the
                                    // same page: a failure at Page 3 returns it to 2, and the
                                    // retry raises it to 3 again. loadMoreFail shows the retry
                                    // footer.
                                    Page--;
                                    adapter.loadMoreFail();
                                }
                                LogUtils.i("throwable--" + throwable.getMessage());
                            });
        } else {
            // This endpoint takes type "4" and receives the page size as offset while still being
            // sent page.
            params.put("type", "4");
            params.put("offset", PageSize + "");
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            service.getDYHCommentList(ParamUtils.getRequestParam(params))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            jyh -> {
                                if (mFlagRefresh) {
                                    swipe_layout.finishRefresh();
                                }
                                LogUtils.e("code--" + jyh.code);
                                if ("200".equals(jyh.code)) {
                                    LogUtils.e("code--" + jyh.message);
                                    MyCommentEntityBean_DYH jyhSubject = jyh.data;
                                    // Replies from this endpoint wrap the rows in a
                                    // MyCommentEntityBean_DYH, so the list comes from getList.
                                    setListData(jyhSubject.getList());
                                } else if ("209".equals(jyh.code)) {
                                    adapter.loadMoreEnd();
                                }
                            },
                            throwable -> {
                                if (mFlagRefresh) {
                                    swipe_layout.finishRefresh();
                                } else {
                                    Page--;
                                    adapter.loadMoreFail();
                                }
                                LogUtils.i("throwable--" + throwable.getMessage());
                            });
        }
    }

    private void setListData(List<MineCommentBean> list) {
        // Example: after onRefresh, the first "200" reply replaces the rows and clears the flag;
        // page 2 and later pages are appended.
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Ends the footer's loading state so the next scroll to the bottom can ask for more.
        adapter.loadMoreComplete();
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_mycomment_activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting both fields makes getCommList fetch page 1 and setListData replace the rows.
        Page = 1;
        mFlagRefresh = true;
        getCommList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list nears its end; Page is raised before the request so
        // the failure handler can undo it.
        Page++;
        getCommList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the article area reacts; clicks on other child views are ignored.
        if (view.getId() == R.id.article_root) {
            MineCommentBean commentBean = (MineCommentBean) adapter.getData().get(position);
            NewsBean newsBean = commentBean.getSubject();
            // A comment without a subject opens nothing.
            if (newsBean != null) {
                // Type "1" opens a regular news item; any other type goes through the separate
                // launcher.
                if ("1".equals(type)) {
                    ActMgr.pushActivity(activity, newsBean, "newsitem");
                } else {
                    ActMgr.pushActivityForDYH(activity, newsBean);
                }
            }
        }
    }
}
