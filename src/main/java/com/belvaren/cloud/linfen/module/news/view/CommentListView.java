/*
 * Builds a comment list for one news id as a plain object rather than a View subclass. It inflates
 * a RecyclerView inside a SmartRefreshLayout, fetches pages of comments from the HTTP service and
 * feeds them to NewsCommentAdapter. The constructors inflate and then fire the first request, so
 * getView can be added to a screen right away. Page and mFlagRefresh are the shared state: a
 * refresh resets both and replaces the data, while load-more advances Page and appends. Praise
 * events from elsewhere update the matching row in place, and tapping a comment opens its detail
 * screen.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.module.news.activity.CommentDetailActivity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsCommentAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentListView implements BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener {
    /**
     * 1-based page number sent as "page". onLoadmore increments it and refreshData resets it to 1.
     */
    private int Page = 1;
    /**
     * Used both as the requested page size and as the threshold in setListData: a reply shorter
     * than this ends load-more.
     */
    private int PageSize = 15;
    private Context context;
    private String nid;
    private View rootView;

    private RecyclerView commentlist;
    private NewsCommentAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;

    private boolean isdyh = false;

    /**
     * True when the next reply should replace the list and receive the header row. It starts true
     * so the first load counts as a refresh.
     */
    private boolean mFlagRefresh = true;

    public CommentListView(Context context, String nid) {
        this.context = context;
        this.nid = nid;
        initView();
        initData();
    }


    public CommentListView(Context context, String nid, boolean isdyh) {
        this.context = context;
        this.nid = nid;
        this.isdyh = isdyh;
        initView();
        initData();
    }


    public void initView() {
        // Inflated with no parent, so layout params come from whatever container adds getView().
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_listindetail, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentlist = rootView.findViewById(R.id.recycler_newslist_id);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.swipe_news_id);
        commentlist.setLayoutManager(layoutManager);
        adapter = new NewsCommentAdapter(null, nid, context);
        commentlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }


    public void initData() {
        initList();
    }


    public View getView() {
        return rootView;
    }


    private void initList() {
        Map<String, String> param = new HashMap<>();
        param.put("nid", nid);
        param.put("page", Page + "");
        param.put("pageSize", PageSize + "");
        // The uid is sent only when a user is logged in; otherwise the request goes without it.
        if (SPUtil.getInstance().getUser() != null)
            param.put("uid", SPUtil.getInstance().getUser().getUid());
        // The request runs on the io scheduler, and its result is handled on the main thread
        // because it touches the adapter and the refresh layout.
        Factory.provideHttpService().AllNewsComment(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter((entity) -> {
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                    // On a refresh, marks load-more as not finished again, in case a previous
                    // short page closed it.
                    if (mFlagRefresh && smartRefreshLayout != null) smartRefreshLayout.setLoadmoreFinished(false);
                    LogUtils.e("code---" + entity.data);
                    // The code is compared as the string "200". Other codes close load-more
                    // silently on page 1; on later pages they also toast the server message.
                    if (entity.code.equals("200")) {
                        setListData(entity.data);
                    } else {
                        if (Page == 1) {
                            if (smartRefreshLayout != null) smartRefreshLayout.finishLoadmore(true);
                        } else {
                            TUtils.toast(entity.message);
                            if (smartRefreshLayout != null) smartRefreshLayout.finishLoadmore(true);
                        }
                    }
                }, (e) -> {
                    // Errors are only logged; the refresh layout and adapter are not notified from
                    // here.
                    LogUtils.e(e + "", this.toString());
                });
    }

    /**
     * A null reply is treated as an empty list. On a refresh, a non-empty list gets an extra
     * CommBean with only viewtype "1" set, inserted at index 0, and the list then replaces the
     * adapter data. Otherwise the items are appended and the adapter's load-more is marked
     * complete.
     */
    public void setListData(List<CommBean> newslist) {
        if (newslist == null) newslist = new ArrayList<>();
        if (mFlagRefresh) {
            if (null != newslist && newslist.size() > 0) {
                CommBean comm = new CommBean();
                comm.setViewtype("1");
                newslist.add(0, comm);
            }
            mFlagRefresh = false;
            adapter.setNewData(newslist);
        } else {
            adapter.addData(newslist);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // The check runs after the header entry was inserted. With PageSize 15, a refresh
        // returning 14 comments becomes 15 entries and keeps load-more open, while 13 becomes 14
        // and ends it.
        if (newslist.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the item_comm child open the detail screen, which receives the nid and
        // the clicked CommBean.
        if (view.getId() == R.id.item_comm) {
            Intent intent = new Intent(context, CommentDetailActivity.class);
            intent.putExtra("nid", nid);
            // position indexes the adapter data directly, header entry included, so it matches
            // getData() without offset.
            intent.putExtra("bean", (CommBean) adapter.getData().get(position));
            context.startActivity(intent);
        }
    }


    /**
     * Returns early when there is no data. Otherwise it finds the first row whose cid equals the
     * event's, marks it praised ("1") with the event's count, and redraws only that row.
     */
    public void refreshDataWithEvent(CommentPraiseEvent event) {
        LogUtils.e("praise event:" + event.getCid());
        if (adapter == null || adapter.getData().size() <= 0)
            return;

        for (int i = 0; i < adapter.getData().size(); i++) {
            CommBean bean = adapter.getData().get(i);
            if (bean != null) {
                if (event.getCid().equals(bean.getCid())) {
                    bean.setIspraise("1");
                    bean.setPraise(event.getNum());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Resets to page 1 and refresh mode before fetching, so the reply replaces the list instead of
     * being appended.
     */
    public void refreshData() {
        mFlagRefresh = true;
        Page = 1;
        initList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Page is advanced before the request is sent. The layout's own load-more indicator is
        // finished immediately rather than when the reply arrives; setListData signals completion
        // to the adapter.
        Page++;
        initList();
        refreshlayout.finishLoadmore();
    }
}
