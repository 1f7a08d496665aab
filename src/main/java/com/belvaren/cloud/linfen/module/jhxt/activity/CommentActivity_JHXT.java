/*
 * Shows a paged list of comments for the item whose id arrives in the "nid" extra, and lets a
 * logged-in user post a new one. init builds the adapter and swipe layout and fires the first
 * page-1 request. Pull-to-refresh, load-more, posting and the CommentFabuEvent handler all go
 * through the same initList request. Page and mFlagRefresh are shared between them: they pick the
 * page number and decide whether the response replaces or extends the adapter data. Tapping a
 * comment opens CommentDetailActivity_JHXT, and a CommentPraiseEvent updates one row's like count
 * in place.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.jhxt.adapter.NewsCommentAdapter_JHXT;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论列表
 */
public class CommentActivity_JHXT extends ToolBarActivity_primarytop implements OnRefreshListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    SmartRefreshLayout swipe_layout;
    RecyclerView recyclerview_comm;
    TextView tv_empty_collection_activity;
    EditText et_send;

    List<JHXT_CommentBean> list;
    NewsCommentAdapter_JHXT adapter;

    /**
     * Sent as the request's offset and used as the full-page size: a response with fewer rows
     * means there is nothing more to load.
     */
    private static final int PageSize = 15;
    /**
     * 1-based page number sent with each request; load-more raises it, while refresh, posting and
     * the CommentFabuEvent handler reset it to 1.
     */
    private int Page = 1;
    /**
     * True makes the next response replace the adapter data and finish the pull-to-refresh; false
     * makes it append and complete load-more.
     */
    private boolean mFlagRefresh = true;
    /**
     * Id of the commented item from the "nid" extra; sent as tid here and passed on to the detail
     * screen.
     */
    private String nid;
    private CircleHeader_yong circleHeader_yong;


    @Override
    public int setMyContentView() {
        return R.layout.activity_comm;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init creates the adapter and issues the page-1 request, relying on Page and mFlagRefresh
        // still holding their initial values 1 and true.
        init();
        initBR();
        setTvTitle("评论列表");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    public static String SEND_MSG = "com.hdkj.zhoukou.sendmsg";

    public static String PRASE = "com.hdkj.zhoukou.priase";

    private void initBR() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SEND_MSG);
        filter.addAction(PRASE);


    }


    private void init() {
        nid = getIntent().getStringExtra("nid");
        list = new ArrayList<>();
        adapter = new NewsCommentAdapter_JHXT(list, activity);
        // The request is started before the recycler view is set up, but its response is delivered
        // on the main thread, so it cannot arrive before onCreate returns and the adapter is
        // attached.
        initList();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_comm.setLayoutManager(manager);
        recyclerview_comm.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setOnLoadmoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void initList() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", nid);
        // topid is "0" here, while the detail screen sends the opened comment's id in its place.
        params.put("topid", "0");
        params.put("type", "4");
        params.put("page", Page + "");
        params.put("offset", PageSize + "");
        // uid is added only for a logged-in user, so a request without a login omits it.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    disMissDialog();
                    // This runs after the synchronous setLoadmoreFinished(false) in onRefresh,
                    // because the request is asynchronous. So once a refresh response arrives,
                    // load-more is left marked finished only when no full page came back.
                    if (mFlagRefresh) {
                        swipe_layout.finishRefresh();
                        // The || short-circuits, so entity.data is read only when code is "200".
                        swipe_layout.setLoadmoreFinished(!entity.code.equals("200") || entity.data.getList().size() < PageSize);
                    }
                    LogUtils.e("code---" + String.valueOf(entity.data));
                    if (entity.code.equals("200")) {
                        setListData(entity.data.getList());
                        LogUtils.e("code" + list.size());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed first page shows the no-comments view; a failed later page only
                        // shows the server's message as a toast.
                        if (Page == 1) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                            ImageView nodata_img = (ImageView) view.findViewById(R.id.nodata_img);
                            TextView tv = (TextView) view.findViewById(R.id.nodata_tv);
                            nodata_img.setImageResource(R.drawable.nocomment_bg_public);
                            tv.setText("暂时还没有评论哦~");
                            adapter.setEmptyView(view);
                        }else {
                            TUtils.toast(entity.message);
                        }
                    }
                }, throwable -> {
                    // Errors are only logged.
                    LogUtils.e(throwable + "", this.toString());
                });
    }


    /**
     * Replaces or appends depending on mFlagRefresh. commentList must not be null. A short page
     * ends load-more: 15 items may have more after them, while 7 or 0 do not.
     */
    public void setListData(List<JHXT_CommentBean> commentList) {
        if (mFlagRefresh) {
            adapter.setNewData(commentList);
            adapter.notifyDataSetChanged();
        } else {
            // Append path for load-more; loadMoreComplete lets the adapter ask for another page.
            adapter.addData(commentList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // Both the adapter's load-more and the swipe layout's load-more are closed, so neither
        // asks for a further page.
        if (commentList.size() < PageSize) {
            adapter.loadMoreEnd(true);
            swipe_layout.setLoadmoreFinished(true);
        }
    }

    /**
     * Click handler for the send button, attached by the view binding.
     */
    public void Send(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    // Passes the trimmed input with cid "0", the same value initList sends as
                    // topid.
                    sendComment(et_send.getText().toString().trim(), "0");
                }
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs 200 ms later on the layout's thread. Page and the flag are reset before initList so
        // that the response replaces the list. finishRefresh and the load-more reset happen at
        // once, ahead of the response, which then recomputes load-more.
        refreshLayout.getLayout().postDelayed(() -> {
            Page = 1;
            mFlagRefresh = true;
            initList();
            swipe_layout.finishRefresh();
            swipe_layout.setLoadmoreFinished(false);
        }, 200);
    }

    private void sendComment(String text, String cid) {
        // In the callback the input is cleared and paging reset; the posted CommentFabuEvent
        // reaches this class's handler below, which reloads page 1.
        JHXTStatusUtils.addComment_JHXT(nid, "4", cid, text, result -> {
            et_send.setText("");
            mFlagRefresh = true;
            Page = 1;
            CommentFabuEvent event = new CommentFabuEvent();
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Page is raised and the flag cleared before the request so its response is appended; the
        // load-more indicator is closed at once, not when the response arrives.
        Page++;
        mFlagRefresh = false;
        swipe_layout.finishLoadmore();
        initList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_comm:
                // Opens the detail screen with the item id and the tapped comment, which it reads
                // back under the keys "nid" and "bean".
                Intent intent = new Intent(activity, CommentDetailActivity_JHXT.class);
                intent.putExtra("nid", nid);
                intent.putExtra("bean", (JHXT_CommentBean) adapter.getData().get(position));
                startActivity(intent);
                break;
        }
    }

    /**
     * 评论点赞
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent event) {
        // Updates the first comment whose non-empty id equals the event's cid, with the server's
        // count and praised flag. Only that row is redrawn.
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // The isEmpty check skips rows with no id, so equals is never called on a null id.
                if (!TextUtils.isEmpty(adapter.getData().get(i).getId()) && adapter.getData().get(i).getId().equals(event.getCid())) {
                    adapter.getData().get(i).setParise_num(event.getNum());
                    adapter.getData().get(i).setIs_praised(event.getFlag());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
    /**
     * 发布评论成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentFabuEvent event) {
        // The null checks cover an event that arrives before init has run. Otherwise this does the
        // same page-1 reload as a refresh, replacing the list; the event is posted by sendComment
        // here and by dofabu in the detail screen.
        if (swipe_layout != null && adapter != null) {
            Page = 1;
            mFlagRefresh = true;
            initList();
        }
    }
}
