// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): dialog with message, checkable-list and text-input builders.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            TextView text = new TextView(mContext);
            text.setText(message);
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#333333"));
            text.setPadding(dp(24), dp(24), dp(24), dp(12));
            return text;
        }
    }

    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener itemListener;
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        /** The checked item, or -1 when none is. */
        public int getCheckedIndex() {
            return checkedIndex;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog) {
            RadioGroup group = new RadioGroup(mContext);
            group.setPadding(dp(16), dp(16), dp(16), 0);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                RadioButton button = new RadioButton(mContext);
                button.setText(items[i]);
                button.setTextSize(16);
                button.setTextColor(Color.parseColor("#333333"));
                button.setId(View.generateViewId());
                group.addView(button);
                // checkedIndex changes only through clicks here, whereas QMUI's builder also takes
                // a starting choice through setCheckedIndex.
                if (i == checkedIndex) button.setChecked(true);
                button.setOnClickListener(v -> {
                    checkedIndex = index;
                    if (itemListener != null) itemListener.onClick(dialog, index);
                });
            }
            return group;
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
            editText.setSingleLine(true);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setDefaultText(CharSequence text) {
            editText.setText(text);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            FrameLayout box = new FrameLayout(mContext);
            box.setPadding(dp(24), dp(24), dp(24), dp(12));
            box.addView(editText);
            return box;
        }
    }
}
