/*
 * Popup for typing a reply. The constructor inflates the layout and lets InputPop_ViewBinding fill
 * in the text field and route cancel and send taps to onViewClicked. It then toggles the soft
 * keyboard. Send passes non-empty text to InputListener and closes the popup; cancel clears the
 * text and closes it.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

public class InputPop extends PopupWindow {

    EditText zqReplyEtContent;

    private InputListener listener;

    public InputPop(final Activity context, InputListener listener) {
        View contentView = context.getLayoutInflater().inflate(
                R.layout.input_pop_layout, null);
        // Must run before the text field is used below, because the binding is what assigns
        // zqReplyEtContent.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the popup a background drawable alongside setOutsideTouchable, so touches outside
        // it can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        this.listener = listener;
        setOutsideTouchable(true);
        zqReplyEtContent.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //  弹出键盘
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // the result depends on the keyboard's state when the popup is built.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zq_reply_tv_cancle:
                zqReplyEtContent.setText("");
                dismiss();
                break;
            case R.id.zq_reply_tv_send:
                String input = zqReplyEtContent.getText().toString();
                // Empty input keeps the popup open and shows a toast, leaving the text as it is.
                if (StringUtils.isEmpty(input)) {
                    TUtils.toast("输入内容不能为空");

                } else {
                    // The listener may be null; either way the text is cleared and the popup
                    // closed.
                    if (listener != null) {
                        listener.inputstr(input);
                    }
                    zqReplyEtContent.setText("");
                    dismiss();
                }
                break;
        }
    }

    public EditText getView() {
        return zqReplyEtContent;
    }

    public interface InputListener {
        void inputstr(String s);
    }
}
