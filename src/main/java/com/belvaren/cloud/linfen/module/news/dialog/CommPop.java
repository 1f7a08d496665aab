/*
 * Small popup offering copy and report actions for a text view. The constructor inflates it and
 * routes both options to onClick, and showAsPullUp places it above an anchor view. Every dismissal
 * resets the text view's background to white. The caller's OnClickListeners receives the tapped
 * option view and tells the two actions apart by its id.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvaren.cloud.linfen.R;

public class CommPop extends PopupWindow implements View.OnClickListener {

    private OnClickListeners listener;
    private TextView tv, tv_copy;
    private TextView tv_report;
    private int type;
    private Activity context;
    private String msg;

    /**
     * textView is the view whose background is reset on dismiss. listener is required, because
     * onClick calls it without a check.
     */
    public CommPop(Activity context,
                   TextView textView,
                   final OnClickListeners listener) {
        this.tv = textView;
        this.context = context;
        this.listener = listener;
        View contentView = context.getLayoutInflater().inflate(
                R.layout.popup_window_comm, null);

        tv_copy = (TextView) contentView.findViewById(R.id.tv_copy);
        tv_report = (TextView) contentView.findViewById(R.id.tv_report);
        tv_copy.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }


    public void showAsPullUp(final View parent, int x, int y) {
        int[] position = new int[2];
        int[] parentPosition = new int[2];
        parent.getLocationOnScreen(parentPosition);
        // The left edge is half the anchor's screen x, plus half its width, minus 150, then
        // shifted left by x. The top is the anchor's top minus 50, minus its height, plus y.
        // Example: an anchor at (100, 800) that is 400 wide and 60 high, with x=y=0, gives (100,
        // 690).
        position[0] = parentPosition[0] / 2 + parent.getWidth() / 2 - 150;
        position[1] = parentPosition[1];
        super.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, position[0] - x, position[1] - 50 + y - parent.getHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Copy notifies the listener before dismissing, while report dismisses first. So a
            // report handler runs after the background has already been reset.
            case R.id.tv_copy:
                listener.OnClicked(v);
                dismiss();
                break;
            case R.id.tv_report:
                dismiss();
                listener.OnClicked(v);
                break;

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, so the text view turns white however the popup closes.
        tv.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    public interface OnClickListeners {
        void OnClicked(View v);

    }


}
