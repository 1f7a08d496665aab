/*
 * Builds a bottom-anchored dialog that lists the replies under one top-level comment and lets a
 * logged-in user post a new reply to it. getdialog wires the views and loads page 1 through
 * getComments, and each load-more request increments the shared page field before fetching again.
 * Posting runs from the send view through popComment to an input dialog whose send callback calls
 * sendComment. On success, refreshCommentList resets page to 1 and reloads, so the adapter's data
 * is replaced rather than appended. The topbean field is set in getdialog and read by both loading
 * and sending.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentListEntity;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoCommentAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Comment_Replay_Dialog {

    private Dialog bgSetDialog;
    private RecyclerView video_comment_list;
    private VideoCommentAdapter adapter;
    private SmartRefreshLayout comment_smart_layout;
    /**
     * One-based page number of the last request; getComments compares it to 1 to choose between
     * replacing and appending the adapter's data.
     */
    private int page;
    /**
     * Sent as the "offset" parameter, so each request asks for 15 replies.
     */
    private int pagesize = 15;
    private Context context;
    private InputTextMsgDialog inputTextMsgDialog;
    private JHXT_CommentBean topbean;

    /**
     * Each call resets page to 1 and creates a new dialog and adapter, then shows the dialog
     * before returning it. The cid is handed both to the adapter and to every posted reply.
     */
    public Dialog getdialog(Activity mContext, JHXT_CommentBean topbean, String cid) {
        this.topbean = topbean;
        this.page = 1;
        bgSetDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        adapter = new VideoCommentAdapter(mContext, null, false, cid);
        context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_comment_replay, null);
        bgSetDialog.setContentView(view);
        Window window = bgSetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // With bottom gravity, a zero y offset keeps the dialog flush against the bottom edge of
        // the screen.
        wl.y = 0;
        window.setAttributes(wl);
        comment_smart_layout = view.findViewById(R.id.comment_smart_layout);
        video_comment_list = view.findViewById(R.id.video_comment_list);
        ImageView goback = view.findViewById(R.id.goback_left);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        //评论列表
        LinearLayoutManager mAutoLayoutManager = new LinearLayoutManager(mContext);
        video_comment_list.setLayoutManager(mAutoLayoutManager);
        // Pull-to-refresh is disabled, so the list only grows through the load-more footer or is
        // reset by refreshCommentList.
        comment_smart_layout.setEnableRefresh(false);
        comment_smart_layout.setRefreshHeader(new MaterialHeader(context).setShowBezierWave(false));
        comment_smart_layout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        video_comment_list.setAdapter(adapter);
        getComments();
        comment_smart_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request, so after the initial page 1 the first
                // load-more asks for page 2. A failed or empty response does not roll it back.
                page++;
                getComments();
            }
        });

        //评论部分
        ImageView close_dialog_iv = view.findViewById(R.id.close_dialog_iv);
        close_dialog_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

        TextView sendCommentView = view.findViewById(R.id.send_comment_tv);
        // When the nickname is empty the hint falls back to the username; with no topbean the hint
        // is left unchanged.
        if (topbean != null) {
            if (!TextUtils.isEmpty(topbean.getNickname())) {
                sendCommentView.setHint("回复：" + topbean.getNickname());
            } else {
                sendCommentView.setHint("回复：" + topbean.getUsername());
            }
        }
        sendCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked on every click, so a user who has just logged in can reply
                // without reopening the dialog.
                if (null == SPUtil.getInstance().getUser()) {
                    TUtils.toast("请先登录");
                    PageCtrl.start2LoginActivity(mContext);
                } else {
                    popComment(cid);
                }
            }
        });
        bgSetDialog.show();
        return bgSetDialog;
    }

    private void popComment(String cid) {
        // A new input dialog is built on each click, with a listener that replies to the topbean's
        // tid.
        inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                sendComment(msg, topbean.getTid(), cid);
            }
        });
        inputTextMsgDialog.show();
    }

    private void sendComment(String msg, String tid, String cid) {
        LogUtils.e("sendcomment:" + tid);
        // Type "3" matches the type used when listing replies; on success the whole list is
        // reloaded from page 1.
        JHXTStatusUtils.addComment_JHXT(tid, "3", cid, msg, new JHXTStatusUtils.AddCommentListener() {
            @Override
            public void addCommentSuccess(String msg) {
                refreshCommentList();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getComments() {
        // Without a top comment there are no tid or topid values to send, so only a toast is shown
        // and nothing is requested.
        if (topbean == null) {
            TUtils.toast("网络异常");
            return;
        }
        LogUtils.e("getCommentListdata:" + topbean.getId());
        Map<String, String> map = new HashMap<>();
        // The uid is sent only when a user is logged in; anonymous viewers request the list
        // without it.
        if (null != SPUtil.getInstance().getUser()) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("tid", topbean.getTid());
        map.put("type", "3");
        map.put("topid", topbean.getId());
        map.put("page", page + "");
        map.put("offset", pagesize + "");

        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JHXT_CommentListEntity entity) -> {
                    if ("200".equals(entity.code)) {
                        if (entity.data != null && entity.data.getList() != null
                                && entity.data.getList().size() > 0) {
                            // Page 1 results replace the current list, while later pages are
                            // appended and the footer's loading state is ended.
                            if (page == 1) {
                                adapter.setNewData(entity.data.getList());
                            } else {
                                adapter.appendData(entity.data.getList());
                                comment_smart_layout.finishLoadmore();
                            }
                        } else {
                            // An empty page ends the footer's loading state as a success, but the
                            // page counter stays advanced.
                            comment_smart_layout.finishLoadmore();
                        }
                    } else {
                        comment_smart_layout.finishLoadmore();
                        LogUtils.e("comment list not 200:" + entity.code);
                    }
                }, (Throwable e) -> {
                    // Passing false ends the load-more as failed, so the footer shows a failure
                    // state.
                    comment_smart_layout.finishLoadmore(false);
                    LogUtils.e("网络错误，请重试");
                });
    }

    /**
     * Going back to page 1 makes getComments replace the list, so the newly posted reply appears
     * alongside a fresh first page.
     */
    private void refreshCommentList() {
        page = 1;
        getComments();
    }
}
