/*
 * Bottom dialog, built in code, for picking one of five text sizes. It reads the stored size for
 * the page type to highlight the current choice. A pick posts a FontSizeEvent on the default
 * EventBus and closes the dialog. Cancel, back or an outside touch goes through the cancel
 * listener to the subclass's canceled().
 */
package com.belvaren.cloud.linfen.custorm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.model.event.FontSizeEvent;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with the five text sizes. Type 1 is the news detail page, type 2 the e-paper page;
 * the stored size of that page is marked. Picking a size posts FontSizeEvent; the page stores and
 * applies it. Cancelling calls canceled().
 */
public abstract class ChangeTextFontSizeDialog extends Dialog {
    /**
     * Parallel to NAMES: index i pairs a size with its label, from 12 ("小") up to 20 ("特大"). Both
     * arrays must keep the same length.
     */
    private static final int[] SIZES = {12, 14, 16, 18, 20};
    private static final String[] NAMES = {"小", "较小", "标准", "大", "特大"};

    public ChangeTextFontSizeDialog(Activity activity, int type) {
        super(activity);
        // Any type other than 2 reads the news-detail size.
        int current = type == 2 ? SPUtil.getInstance().getNewsPaperTextSize() : SPUtil.getInstance().getNewsDetailTextSize();
        // Screen density, used to turn dp into pixels, e.g. 14 dp at density 3 gives 42 px of
        // padding.
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = text(activity, "字体大小", Color.parseColor("#222222"), dp);
        root.addView(title);
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < SIZES.length; i++) {
            final int size = SIZES[i];
            // Only an exact match is shown in red, e.g. a stored 16 marks "标准". A stored size not
            // in SIZES leaves every label grey.
            TextView tv = text(activity, NAMES[i], size == current ? Color.parseColor("#CC0000") : Color.parseColor("#333333"), dp);
            // Each listener captures its own size. dismiss() does not fire the cancel listener, so
            // canceled() is not called after a pick.
            tv.setOnClickListener(v -> {
                EventBus.getDefault().post(new FontSizeEvent(size));
                dismiss();
            });
            // Width 0 with weight 1 gives the five labels equal shares of the row.
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = text(activity, "取消", Color.parseColor("#777777"), dp);
        // cancel() fires the OnCancelListener set below, which calls canceled(). Back and outside
        // touches take the same path.
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        setOnCancelListener(d -> canceled());
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Activity activity, String s, int color, float dp) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextColor(color);
        // Every label uses the same 16 sp, so the choices are not previewed at their own sizes.
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
        return tv;
    }

    public abstract void canceled();
}
