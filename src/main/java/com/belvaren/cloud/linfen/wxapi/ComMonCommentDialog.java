/*
 * Bottom-anchored comment dialog built entirely in code: a bar with cancel, title and submit
 * labels above a multi-line text field. The constructor builds the views, wires both click
 * handlers and sizes the window. The listener receives the trimmed text, while the dialog
 * dismisses itself only on cancel. Empty input never reaches the listener.
 */
package com.belvaren.cloud.linfen.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.utils.TUtils;

/**
 * Bottom comment box. Submit hands the text and the box to the listener, which closes the dialog
 * once the comment is posted; cancel closes it and tells the listener.
 */
public class ComMonCommentDialog extends Dialog {

    public interface ComMonListener {
        void onCommentSubmit(String content, EditText editText);

        void onCommentCancel();
    }

    private ComMonListener listener;

    public ComMonCommentDialog(Activity activity) {
        super(activity);
        // Android accepts window features only before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp converted to pixels, e.g. 36 px at density 3.0; the cast truncates fractional
        // results.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = label(activity, "取消", "#777777");
        TextView title = label(activity, "写评论", "#222222");
        title.setGravity(Gravity.CENTER);
        TextView submit = label(activity, "发表", "#CC0000");
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all space left between the two labels, which
        // pushes submit to the right edge.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        final EditText input = new EditText(activity);
        input.setHint("说点什么");
        input.setMinLines(3);
        input.setGravity(Gravity.TOP | Gravity.START);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cancel.setOnClickListener(v -> {
            // Dismissing comes first, so the listener hears of the cancel after the dialog is
            // closing; cancel still closes the dialog when no listener is set.
            dismiss();
            if (listener != null) {
                listener.onCommentCancel();
            }
        });
        submit.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Thanks to the trim, whitespace-only input counts as empty.
            if (TextUtils.isEmpty(content)) {
                TUtils.toast("请输入内容");
                return;
            }
            if (listener != null) {
                // The dialog stays open after submit. The listener gets the EditText so it can
                // clear it, and it must dismiss the dialog itself.
                listener.onCommentSubmit(content, input);
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard to show when the dialog opens, so typing can start at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private static TextView label(Activity activity, String s, String color) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    /**
     * Can be set any time before a click, since the handlers read the field only when clicked.
     */
    public void setComMonListener(ComMonListener listener) {
        this.listener = listener;
    }
}
