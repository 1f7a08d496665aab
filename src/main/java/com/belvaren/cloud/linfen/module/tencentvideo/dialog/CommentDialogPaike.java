/*
 * Shows a bottom-anchored dialog that lists the comments on one video, one page at a time, and
 * lets a logged-in user post a new comment. getdialog builds the views, sends the first request
 * and wires up load-more, posting and closing. The page counter shared by these methods decides
 * whether a response replaces the list or is appended to it. Posting goes through a separate input
 * dialog, and a successful post resets to page 1 and reloads. The same tid, type 3 and topid 0 are
 * used both for fetching and for posting.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoCommentAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDialogPaike {
    private Dialog bgSetDialog;
    private RecyclerView video_comment_list;
    private VideoCommentAdapter adapter;
    /**
     * page is the 1-based page number sent with each request. pagesize (15) is sent as the offset
     * parameter, meaning the number of items per page.
     */
    private int page, pagesize = 15;
    private Activity context;
    private SmartRefreshLayout comment_smart_layout;
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Call this once for each video. Each call resets page to 1 and replaces the dialog, the
     * adapter and the view fields, so the latest call owns this instance's state. The total value
     * is only passed on to the adapter.
     */
    public Dialog getdialog(Activity mcontext, String vid, String total) {
        page = 1;
        bgSetDialog = new Dialog(mcontext, R.style.BottomDialogStyle);
        // The adapter starts with null data and is filled by the first getComments response.
        adapter = new VideoCommentAdapter(mcontext, null, true, total);
        context = mcontext;
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_layout_comment, null);
        bgSetDialog.setContentView(view);
        Window window = bgSetDialog.getWindow();
        //让对话框显示在屏幕下方
        window.setGravity(Gravity.BOTTOM);
        //设置对话框的纵向偏移为0
        WindowManager.LayoutParams lp = window.getAttributes();
        // Together with BOTTOM gravity, a zero vertical offset places the dialog flush against the
        // bottom edge of the screen.
        lp.y = 0;
        window.setAttributes(lp);
        comment_smart_layout = view.findViewById(R.id.comment_smart_layout);
        video_comment_list = view.findViewById(R.id.video_comment_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        video_comment_list.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is turned off, so the only paging gesture is load-more at the bottom.
        comment_smart_layout.setEnableRefresh(false);
        comment_smart_layout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        video_comment_list.setAdapter(adapter);
        // Guests are sent to the login screen instead of the input dialog, because posting needs a
        // logged-in user.
        view.findViewById(R.id.popcommment_ll).setOnClickListener(v -> {
            if (SPUtil.getInstance().getUser() == null) {
                TUtils.toast("请先登录");
                PageCtrl.start2LoginActivity(context);
            } else {
                popComment(vid);
            }
        });
        // This first load runs with page 1, so its results replace the adapter contents.
        getComments(vid);
        // page is increased before the request. For example, the first load-more asks for page 2
        // and appends its results after page 1.
        comment_smart_layout.setOnLoadmoreListener(refreshlayout -> {
            page++;
            getComments(vid);
        });
        view.findViewById(R.id.close_dialog_iv).setOnClickListener(v -> {
            bgSetDialog.dismiss();
        });
        bgSetDialog.show();
        return bgSetDialog;
    }

    /**
     * 弹窗评论
     */
    private void popComment(String vid) {
        // A new input dialog is created on every tap, and its listener holds this video's vid.
        inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                sendComment(msg, vid);
            }
        });
        inputTextMsgDialog.show();
    }

    /**
     * 发布评论
     */
    private void sendComment(String word, String vid) {
        LogUtils.e("sendcomment:" + vid);
        // "3" and "0" match the type and topid sent by getComments, so the new comment belongs to
        // the same list that is reloaded.
        JHXTStatusUtils.addComment_JHXT(vid, "3", "0", word, new JHXTStatusUtils.AddCommentListener() {
            @Override
            public void addCommentSuccess(String msg) {
                refreshCommentList(vid);
            }
        });
    }

    /**
     * 刷新评论列表
     */
    private void refreshCommentList(String tid) {
        // Going back to page 1 makes the next response replace the list. The new comment then
        // appears even after several pages were loaded; for example, with page at 3, the list
        // shrinks back to the first 15 items.
        page = 1;
        getComments(tid);
    }

    /**
     * 请求评论数据.
     */
    private void getComments(String tid) {
        LogUtils.e("getCommentListdata:" + tid);
        Map<String, String> map = new HashMap<>();
        // uid is sent only when a user is stored. Guests can still read comments.
        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("tid", tid);
        map.put("type", "3");
        map.put("topid", "0");
        map.put("page", "" + page);
        map.put("offset", "" + pagesize);
        map.put("device", DeviceUtils.getMyUUID(context));
        map.put("siteid", "1");
        // The network call runs on the io scheduler, and results come back on the main thread,
        // where the adapter and the refresh layout are changed.
        Factory.provideHttpService().getCommentListJHXT(ParamUtils.getRequestParam(map)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The code is compared as the string "200", so a null code takes the else
                    // branch and does not throw.
                    if ("200".equals(entity.code)) {
                        if (null != entity.data && null != entity.data.getList() && entity.data.getList().size() > 0) {
                            // On page 1, finishLoadmore is not called. Page 1 is only requested at
                            // open or after a post, neither of which starts a load-more spinner.
                            if (page == 1) {
                                adapter.setNewData(entity.data.getList());
                            } else {
                                adapter.appendData(entity.data.getList());
                                comment_smart_layout.finishLoadmore();
                            }
                        } else {
                            // An empty or missing list still ends the load-more spinner, but page
                            // stays at the number that returned nothing.
                            comment_smart_layout.finishLoadmore();
                        }
                    } else {
                        comment_smart_layout.finishLoadmore();
                        LogUtils.e("comment list not 200:" + entity.code);
                    }
                }, throwable -> {
                    // On a network error, page is not changed back, so the next load-more asks for
                    // the page after the one that failed.
                    comment_smart_layout.finishLoadmore(false);//传入false表示加载失败
                    LogUtils.e("网络错误，请重试");
                });
    }
}
