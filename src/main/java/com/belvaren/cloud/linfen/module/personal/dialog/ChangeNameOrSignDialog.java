/*
 * The whole layout is built in code in the constructor: a title, one input, and cancel and confirm
 * buttons, with texts chosen by type. Any type other than 0 gets the signature texts. Confirm
 * checks the trimmed text and only then posts the event and closes the dialog.
 */
package com.belvaren.cloud.linfen.module.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.model.event.ChangeNameEvent;
import com.belvaren.cloud.linfen.utils.TUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for a new nickname (type 0) or signature (type 1). Confirming posts the text in a
 * ChangeNameEvent; the account screen shows it and submits it with the rest of the profile.
 */
public class ChangeNameOrSignDialog extends Dialog {

    public ChangeNameOrSignDialog(Activity activity, int themeResId, int type) {
        super(activity, themeResId);
        // This converts 16 density-independent pixels to screen pixels, e.g. 48 at density 3; it
        // is used for the outer padding and the button padding.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(type == 0 ? "修改昵称" : "修改签名");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#222222"));
        root.addView(title);
        final EditText input = new EditText(activity);
        input.setHint(type == 0 ? "请输入昵称" : "请输入签名");
        // A nickname stays on one line; a signature may wrap.
        input.setSingleLine(type == 0);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(activity, "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = button(activity, "确定", pad);
        ok.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Empty or blank input shows the hint text as a toast and leaves the dialog open.
            if (TextUtils.isEmpty(text)) {
                TUtils.toast(type == 0 ? "请输入昵称" : "请输入签名");
                return;
            }
            ChangeNameEvent event = new ChangeNameEvent();
            event.setName(text);
            // The flag tells receivers which field the text belongs to.
            event.setNameChange(type == 0);
            EventBus.getDefault().post(event);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // The dialog takes four fifths of the screen width, e.g. 864 of 1080 pixels.
            getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Activity activity, String s, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#CC0000"));
        // Each button has only left and top padding, which spaces the buttons from each other and
        // from the input.
        tv.setPadding(pad, pad, 0, 0);
        return tv;
    }
}
