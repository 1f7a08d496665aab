/*
 * Shows two confirmation dialogs built from the same custom layout, each with a title line and
 * cancel and confirm buttons. The first asks whether to allow push messages: it saves the answer
 * and stops or resumes push delivery to match. The second closes on cancel and hands the confirm
 * tap to a caller callback. init hands out one shared instance, which keeps no state of its own,
 * so each dialog depends only on its arguments.
 */
package com.belvaren.cloud.linfen.module.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class AlterDialogUtils {

    private AlterDialogUtils() {
    }

    private static AlterDialogUtils dialogUtils;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AlterDialogUtils init() {
        if (dialogUtils == null) {
            dialogUtils = new AlterDialogUtils();
        }
        return dialogUtils;
    }

    //是否允许消息推送
    public void showPushNewsAlter(Context context, String context_str) {
        // Inflated without a parent, so the window settings applied after show decide its size.
        View textEntryView = LayoutInflater.from(context).inflate(R.layout.custom_common_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(textEntryView).create();

        ((TextView) textEntryView.findViewById(R.id.tv_title)).setText(context_str);
        ((TextView) textEntryView.findViewById(R.id.tv_cancel)).setText("不同意");
        // Decline saves push as off, then stops push delivery through the application context.
        textEntryView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            SPUtil.getInstance().setNewsPush(false);
            JPushInterface.stopPush(context.getApplicationContext());
            dialog.dismiss();
        });
        ((TextView) textEntryView.findViewById(R.id.tv_submit)).setText("同意");
        // Accept saves push as on and resumes push delivery, the mirror of the decline path.
        textEntryView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            SPUtil.getInstance().setNewsPush(true);
            JPushInterface.resumePush(context.getApplicationContext());
            dialog.dismiss();
        });
        int width = context.getResources().getDimensionPixelOffset(R.dimen.x565);

        // The window background and size are applied after show. The width comes from a dimension
        // resource and the height wraps the content.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_exit);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showExitDialogAlert(Context context, String context_str, AlertExitDialogCallback callback) {
        View textEntryView = LayoutInflater.from(context).inflate(R.layout.custom_common_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(textEntryView).create();

        ((TextView) textEntryView.findViewById(R.id.tv_title)).setText(context_str);
        textEntryView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirm does not close the dialog itself; the callback receives the dialog and decides
        // when to dismiss it. With a null callback the tap does nothing.
        textEntryView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (callback != null)
                callback.exitAlterCallback(dialog);
        });
        int width = context.getResources().getDimensionPixelOffset(R.dimen.x565);

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_exit);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Passes the dialog so the caller can close it after acting on the confirm tap.
     */
    public interface AlertExitDialogCallback {
        void exitAlterCallback(AlertDialog dialog);
    }
}
