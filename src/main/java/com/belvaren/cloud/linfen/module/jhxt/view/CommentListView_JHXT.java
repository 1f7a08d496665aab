/*
 * Builds a self-contained comment list for one item, identified by nid and type, which a host
 * screen embeds through getView. The constructor inflates the layout, wires a RecyclerView to
 * NewsCommentAdapter_JHXT and the SmartRefreshLayout footer to this object, then fetches page 1 at
 * once. Every fetch goes through initList, and its result is handed to setListData. The
 * mFlagRefresh flag decides whether that result replaces the list or is appended to it.
 * refreshData restarts from page 1, onLoadmore asks for the next page, and refreshDataWithEvent
 * patches a single row in place after a praise change.
 */
package com.belvaren.cloud.linfen.module.jhxt.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentListEntity;
import com.belvaren.cloud.linfen.module.jhxt.activity.CommentDetailActivity_JHXT;
import com.belvaren.cloud.linfen.module.jhxt.adapter.NewsCommentAdapter_JHXT;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentListView_JHXT implements BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener {
    private Context context;
    private String nid;
    private String type;
    private NewsCommentAdapter_JHXT adapter;
    private View rootView;
    private RecyclerView commentlist;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Current page number, sent as "page". It starts at 1, is raised by onLoadmore and is reset by
     * refreshData. PageSize is sent as "offset" and is also the threshold setListData uses to
     * detect the last page.
     */
    private int Page = 1;
    private int PageSize = 15;

    /**
     * True while the next response should replace the list rather than append to it. It starts
     * true and refreshData sets it again; setListData clears it once it has replaced the data.
     */
    private boolean mFlagRefresh = true;


    public CommentListView_JHXT(Context context, String nid, String type) {
        this.context = context;
        this.nid = nid;
        this.type = type;
        initView();
        initData();
    }

    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_listindetail, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        commentlist = (RecyclerView) rootView.findViewById(R.id.recycler_newslist_id);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.swipe_news_id);
        commentlist.setLayoutManager(manager);
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new NewsCommentAdapter_JHXT(null,context);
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
        Map<String, String> map = new HashMap<>();
        map.put("tid", nid);
        map.put("type", type);
        map.put("topid", "0");
        map.put("page", Page + "");
        map.put("offset", PageSize + "");
        // uid is only sent when a user is stored, so signed-out users still get the list.
        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(map)).onBackpressureBuffer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            // On a refresh response the footer's finished state is reset, so paging works again
            // after an earlier loadMoreEnd.
            if (mFlagRefresh) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setLoadmoreFinished(false);
                }
            }
            LogUtils.e("code---" + res.data);
            // Any code other than "200" only closes the load-more footer, and the rows already
            // shown stay unchanged.
            if (res.code.equals("200")) {
                setListData(res.getData().getList());
            } else {
                if (Page == 1) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadmore(true);
                    }
                } else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadmore(true);
                    }

                }
            }
        }, throwable -> {
            // Network errors are only logged; the list and Page stay as they were.
            LogUtils.e(throwable + "", this.toString());
        });
    }

    public void setListData(List<JHXT_CommentBean> list) {
        // A null list is treated as empty, so the size checks below cannot throw.
        if (list == null) list = new ArrayList<>();
        if (mFlagRefresh) {
            // On a refresh with rows, a blank bean with viewtype "1" is inserted at index 0 of the
            // received list itself. Adapter positions are therefore one higher than positions in
            // the server data.
            if (list != null && list.size() > 0) {
                JHXT_CommentBean bean =new JHXT_CommentBean();
                bean.setViewtype("1");
                list.add(0,bean);
            }
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // Fewer rows than PageSize ends paging. On a refresh the inserted bean is counted too: 14
        // server rows plus the bean make 15, which does not end paging, while 3 rows make 4, which
        // does.
        if (list.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_comm://点击整个条目到详情
                Intent intent = new Intent(context, CommentDetailActivity_JHXT.class);
                intent.putExtra("nid",nid);
                // position indexes the adapter data, which holds the inserted bean at 0 after a
                // refresh.
                intent.putExtra("bean", (JHXT_CommentBean) adapter.getData().get(position));
                context.startActivity(intent);
                break;

        }
    }

    /**
     * 根据点赞事件刷新评论列表中对应的条目
     *
     * @param event 评论点赞状态变更的 event
     */
    public void refreshDataWithEvent(CommentPraiseEvent event) {
        LogUtils.e("praise event:" + event.getCid());
        if (adapter != null && adapter.getData().size() > 0) {
            // This is a linear scan for the row whose id equals the event's cid. Only the first
            // match is updated and redrawn, and nothing happens if no row matches.
            for (int i = 0; i < adapter.getData().size(); i++) {
                JHXT_CommentBean bean = adapter.getData().get(i);
                if (bean != null && event.getCid().equals(bean.getId())) {
                    bean.setIs_praised(event.getFlag());
                    bean.setParise_num(event.getNum());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void refreshData() {
        mFlagRefresh = true;
        Page = 1;
        initList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Page is raised before the request. The footer is finished right away while the request
        // is still running, and the rows are appended when the response arrives.
        Page++;
        initList();
        refreshLayout.finishLoadmore();
    }
}
