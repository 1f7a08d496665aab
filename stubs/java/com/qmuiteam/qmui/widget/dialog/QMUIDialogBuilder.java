// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): builds a QMUIDialog from content and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context mContext;
    private final List<QMUIDialogAction> actions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    public T addAction(String text, QMUIDialogAction.ActionListener listener) {
        return addAction(new QMUIDialogAction(mContext, text, listener));
    }

    public T addAction(QMUIDialogAction action) {
        actions.add(action);
        return (T) this;
    }

    /** The dialog's body, above the actions. */
    protected abstract View onCreateContent(QMUIDialog dialog);

    protected int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Only the content and an action row are built. No title is shown, while QMUI's builder also
     * offers setTitle and puts it above the content.
     */
    public QMUIDialog show() {
        QMUIDialog dialog = new QMUIDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setMinimumWidth(dp(280));
        root.addView(onCreateContent(dialog));
        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < actions.size(); i++) bar.addView(actions.get(i).buildView(dialog, i));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
