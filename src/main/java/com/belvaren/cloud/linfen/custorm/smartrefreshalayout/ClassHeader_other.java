/*
 * SmartRefreshLayout header laid out as a horizontal row: a 20dp spinner, hidden except while
 * refreshing, followed by a grey status text. The text moves from pull-to-refresh to
 * release-to-refresh once the pull reaches the trigger distance. It then shows refreshing, and
 * finally done or failed.
 */
package com.belvaren.cloud.linfen.custorm.smartrefreshalayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Classic pull-to-refresh header: a line of text that says what releasing will do, and a small
 * spinner while refreshing.
 */
public class ClassHeader_other extends LinearLayout implements RefreshHeader {
    private final ProgressBar progress;
    private final TextView text;

    public ClassHeader_other(Context context) {
        this(context, null);
    }

    public ClassHeader_other(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * dp));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams((int) (20 * dp), (int) (20 * dp)));
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#666666"));
        text.setTextSize(14);
        // Left padding puts 8dp between the spinner and the text.
        text.setPadding((int) (8 * dp), 0, 0, 0);
        text.setText("下拉刷新");
        addView(text);
    }

    @Override
    public void onPulling(float percent, int offset, int extent) {
        progress.setVisibility(GONE);
        // percent reaches 1 at the trigger height, so 0.99 still reads pull-to-refresh while 1.0
        // and beyond switch to release-to-refresh.
        text.setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int extent) {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        text.setText(success ? "刷新完成" : "刷新失败");
        // Keeps the header open 300 ms so the done or failed text can be read before it closes.
        return 300;
    }
}
