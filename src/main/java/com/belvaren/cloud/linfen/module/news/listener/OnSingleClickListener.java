/*
 * Filters adapter item clicks so that onNoDoubleClick runs only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last accepted click.
 */
package com.belvaren.cloud.linfen.module.news.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnSingleClickListener implements BaseQuickAdapter.OnItemClickListener {

    // 两次点击之间的间隔必须大于900毫秒
    public static final int MIN_CLICK_DELAY_TIME = 900;

    // 最后一次点击的时间
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;
        // lastClickTime starts at 0, so the first click passes. A click exactly 900 ms after the
        // last accepted one is dropped because the test is strict. Dropped clicks leave the timer
        // unchanged.
        if ( diff > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
        }
    }

    /**
     * 防双击的单击事件
     * @param adapter
     * @param view
     * @param position
     */
    protected abstract void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position);
}
