/*
 * The layout comes from et_reply_laout, with input et_reply and send button tv_send. The listener
 * is set through setmOnTextSendListener and may be left unset. The window sits at the bottom at
 * full width and asks for the soft keyboard when shown.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.TUtils;

import android.app.Dialog;

/**
 * Bottom input bar of the video comments: send hands the trimmed text to the listener and closes.
 */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.et_reply_laout, null);
        setContentView(view);
        final EditText input = (EditText) view.findViewById(R.id.et_reply);
        TextView send = (TextView) view.findViewById(R.id.tv_send);
        input.setHint("说点什么");
        send.setOnClickListener(v -> {
            String msg = input.getText().toString().trim();
            // Blank input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(msg)) {
                TUtils.toast("请输入内容");
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // With no listener the text is dropped, but the input is still cleared, so a reopened
            // dialog starts empty.
            input.setText("");
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard as the window gains focus, so typing can start at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }
}
