/*
 * Bottom input bar for writing a comment or a reply. The layout is built in the constructor, so
 * the views exist right after construction. On send, a user who is not logged in is sent to the
 * login page. Blank input gets a toast. Otherwise the trimmed text goes to InputListener, the
 * field is cleared, and the dialog closes. EdtorListener lets a listener receive the text through
 * onEditorSendClick instead.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

public class ReplyDialog extends Dialog implements View.OnClickListener {
    EditText et_reply;
    TextView tv_send;
    private String nickName;

    private InputListener listener;
    private Context mContext;
    private SPUtil spu;

    public ReplyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ReplyDialog(@NonNull Context context, @StyleRes int themeResId, InputListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        init();
    }
    /**
     * nickName is assigned before init because init reads it to choose the hint.
     */
    public ReplyDialog(@NonNull Context context, @StyleRes int themeResId,String nickName, InputListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.nickName=nickName;
        init();
    }

    private void init() {
        spu = SPUtil.getInstance();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(mContext).inflate(R.layout.et_reply_laout, null);
        setContentView(view);
        et_reply = (EditText) view.findViewById(R.id.et_reply);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        // The dialog itself handles the send tap through onClick below.
        tv_send.setOnClickListener(this);

        // A non-empty nickName becomes part of a reply-style hint; otherwise a generic prompt is
        // shown.
        if(!TextUtils.isEmpty(nickName)){
            et_reply.setHint("回复："+nickName);
        }else{
            et_reply.setHint("说点什么");
        }
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.END);
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty.
        String str = et_reply.getText().toString().trim();
        // The login check comes before the content check: a logged-out user goes to login even
        // with text typed, and the text stays in the box.
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity((Activity) mContext);
        } else {
            if (TextUtils.isEmpty(str)) {
                TUtils.toast("请输入内容");
            } else {

                // The first constructor sets no listener; in that case the text is discarded, but
                // the field is still cleared and the dialog closed.
                if (listener != null) {
                    listener.inputstr(str);
                }
                et_reply.setText("");
                this.dismiss();
            }

        }

    }

    public interface InputListener {
        void inputstr(String str);
    }

    /**
     * Default method forwards inputstr to onEditorSendClick, so implementers only need the latter.
     */
    public interface EdtorListener extends InputListener {
        void onEditorSendClick(String text);

        default void inputstr(String str) { onEditorSendClick(str); }
    }
}
