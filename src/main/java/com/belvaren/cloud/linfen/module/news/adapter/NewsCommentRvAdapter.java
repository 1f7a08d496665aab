/*
 * Binds the reply rows under one comment and handles liking and replying to them. convert fills
 * each row from a CommBean.ChildrenEntity, and its two click handlers either broadcast a reply
 * request for the tapped row or call Priase. Priase posts a like and, on a "200" code, updates
 * that row's count and icon and broadcasts the row position together with parent_position, the
 * enclosing comment's index given at construction. The position field is shared by every row and
 * is copied at the start of Priase. ReplyDialog is a bottom dialog that sends a reply to one row's
 * cid under the adapter's nid through newsComment.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ComResultBean;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.module.news.activity.CommentActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsCommentRvAdapter extends BaseMultiItemQuickAdapter<CommBean.ChildrenEntity, BaseViewHolder> {
    private Context context;
    private String nid;
    private SPUtil spu = SPUtil.getInstance();
    private int position;
    /**
     * Index of the enclosing comment in the outer list; it is only read to put into the PRASE
     * broadcast as f_position.
     */
    private int parent_position;

    public NewsCommentRvAdapter(List<CommBean.ChildrenEntity> data, String nid, Context context, int parent_position) {
        super(data);
        this.nid = nid;
        this.context = context;
        this.parent_position = parent_position;
        // Only view type 0 is registered, matching the single case handled in convert.
        addItemType(0, R.layout.item_comm_recycler);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommBean.ChildrenEntity item) {
        // The VIP marker is shown only when mediatype is exactly "1"; getMediatype must not return
        // null, since equals is called on it.
        if (item.getMediatype().equals("1")) {
            helper.getView(R.id.vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip).setVisibility(View.GONE);
        }
        switch (helper.getItemViewType()) {
            case 0:
                // Records the layout position of the row being bound. The field is shared by all
                // rows, so a like click sets it again to its own row before Priase reads it.
                position = helper.getLayoutPosition();
                // The rank shown is 1-based: the row at layout position 0 shows "1", and the row
                // at position 4 shows "5".
                helper.setText(R.id.num_com, "" + (helper.getLayoutPosition() + 1));
                helper.setText(R.id.tv_name_comm_recycler, TextUtils.getLengthText(item.getNickname(), 8));
                helper.setText(R.id.tv_dianzan_comm, item.getPraise());
                helper.setText(R.id.tv_lv_comm_recycler, item.getUlevel() + " ");

                final ImageView iv_Praise = helper.getView(R.id.iv_dianzan);
                final TextView tv_Praise = helper.getView(R.id.tv_dianzan_comm);

                // An ispraise of "0" means not yet liked and gives the grey count and plain icon;
                // any other value gives the red count and selected icon. Both branches set both
                // views, so a recycled row never keeps the previous row's like state.
                if (item.getIspraise().equals("0")) {
                    tv_Praise.setTextColor(context.getResources().getColor(R.color.color_999999));
                    iv_Praise.setImageResource(R.drawable.dianzan);
                } else {
                    tv_Praise.setTextColor(context.getResources().getColor(R.color.color_df3031));
                    iv_Praise.setImageResource(R.drawable.dianzan_selected);
                }
                // When the reply target has content, the row reads as this reply's text, then "
                // /回复/ ", the target's nickname, " : " and the target's text; otherwise only the
                // reply's own text is shown. getReplyto must not return null.
                if (item.getReplyto().getContent() != null) {
                    helper.setText(R.id.tv_content_comm_recycler, item.getContent() + " /回复/ " + item.getReplyto().getNickname() + " : " + item.getReplyto().getContent());
                } else {
                    helper.setText(R.id.tv_content_comm_recycler, item.getContent());
                }
                helper.setText(R.id.tv_time_comm_recycler, item.getDateline());

                helper.addOnClickListener(R.id.tv_content_comm_recycler);
                // Tapping the text sends a broadcast with action CommentActivity.SEND_MSG carrying
                // this row's cid and nickname, through the adapter's mContext rather than the
                // context field.
                helper.getView(R.id.tv_content_comm_recycler).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("cid", item.getCid());
                        intent.putExtra("username", item.getNickname());
                        intent.setAction(CommentActivity.SEND_MSG);
                        mContext.sendBroadcast(intent);
                    }
                });
                // Tapping the like area hands this row's own count and icon views to Priase, so
                // the response updates the views bound for this row.
                helper.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        position = helper.getLayoutPosition();
                        Priase(item.getCid(), tv_Praise, iv_Praise);
                    }
                });
                break;
        }
    }

    /**
     * 点赞
     */
    public void Priase(String cid, final TextView tv, final ImageView iv) {
        new ComResultBean();
        // The shared position is copied into pos before the request starts, so the broadcast
        // reports the tapped row even if binding other rows changes position while the request is
        // in flight.
        final int pos = position;
        Map<String, String> params = new HashMap<>();
        // The uid comes from the stored user, so a user must be logged in; if getUser returns null
        // this line throws before any request is made.
        params.put("uid", spu.getUser().getUid());
        params.put("cid", cid);
        // The request runs on an io thread and the result is handled on the main thread, where the
        // views may be touched; the filter passes every result, so both success and error codes
        // reach the subscriber.
        Factory.provideHttpService().PraiseOnComment(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ComResultEntity, Boolean>() {
                    @Override
                    public Boolean call(ComResultEntity result) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ComResultEntity>() {
                    @Override
                    public void call(ComResultEntity result) {
                        LogUtils.e("code---" + result.code);
                        // Only code "200" counts as success: the count takes praisenum from the
                        // response, the views switch to the liked style, and a PRASE broadcast
                        // carries position for this row and f_position for the parent comment. Any
                        // other code shows the server's message as a toast.
                        if (result.code.equals("200")) {
                            tv.setText(result.data.getPraisenum());
                            tv.setTextColor(mContext.getResources().getColor(R.color.color_df3031));
                            iv.setImageResource(R.drawable.dianzan_selected);

                            Intent intent = new Intent();
                            intent.putExtra("position", pos);
                            intent.putExtra("f_position", parent_position);
                            intent.setAction(CommentActivity.PRASE);
                            mContext.sendBroadcast(intent);
                        } else {
                            TUtils.toast(result.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request stream ends in a generic like-failed toast
                        // and leaves the views unchanged.
                        TUtils.toast("点赞失败");
                    }
                });
    }

    /**
     * Bottom dialog with an edit box prefilled as "回复 nickname：" and a send button. init reads the
     * nickname from item, so the dialog must be built through the three-argument constructor with
     * a non-null item.
     */
    class ReplyDialog extends Dialog implements View.OnClickListener {
        EditText et_reply;
        TextView tv_send;
        CommBean.ChildrenEntity item;

        public ReplyDialog(Context context) {
            super(context);
            init();
        }

        public ReplyDialog(Context context, int themeResId, CommBean.ChildrenEntity item) {
            super(context, themeResId);
            this.item = item;
            init();
        }

        private void init() {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // The screen width becomes the dialog width, and gravity END | BOTTOM pins the
            // full-width dialog to the bottom edge.
            int screenX = windowManager.getDefaultDisplay().getWidth();

            View view = LayoutInflater.from(mContext).inflate(R.layout.et_reply_laout, null);
            setContentView(view);

            et_reply = (EditText) view.findViewById(R.id.et_reply);
            tv_send = (TextView) view.findViewById(R.id.tv_send);
            tv_send.setOnClickListener(this);
            et_reply.setText("回复 " + item.getNickname() + "：");

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.END | Gravity.BOTTOM);
            lp.width = screenX; // 宽度
            dialogWindow.setAttributes(lp);
        }

        @Override
        public void onClick(View view) {
            CharSequence text = et_reply.getText().toString().trim();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
            // The trimmed text is what gets sent, and the cursor is moved to its end.
            String message = et_reply.getText().toString().trim();
            et_reply.setSelection(message.length());
            // With no stored user the tap opens the login page instead of sending; mContext is
            // cast to Activity, so the adapter's context must be an Activity.
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity((Activity) mContext);
            } else if (message == null) {
                TUtils.toast("请输入内容");

            } else {
                LogUtils.e("message--" + message + item.getCid());
                sendComment(message, item.getCid());
            }
        }

        private void sendComment(String content, String cid) {
            Map<String, String> params = new HashMap<>();
            params.put("nid", nid);
            params.put("uid", spu.getUser().getUid());
            params.put("content", content);
            params.put("cid", cid);
            // The filter drops every response whose code is not "200", so the subscriber only
            // receives successes: it toasts the server message and clears the edit box for the
            // next reply. Dropped responses end without any toast.
            Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(params))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<ComResultEntity, Boolean>() {
                        @Override
                        public Boolean call(ComResultEntity result) {
                            LogUtils.i("200-->" + result.code);
                            if ("200".equals(result.code)) {
                                LogUtils.i("200-->成功");
                                return true;
                            } else {
                                LogUtils.i("200失败");
                                return false;
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ComResultEntity>() {
                        @Override
                        public void call(ComResultEntity result) {
                            if ("200".equals(result.code)){
                                TUtils.toast(result.message);
                                et_reply.setText("");
                            }else {
                                TUtils.toast(result.message);
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors from the stream show a generic comment-failed toast and keep
                            // the typed text.
                            TUtils.toast("评论失败");
                        }
                    });
        }
    }
}
