/*
 * Declares three page callbacks: dragging started, page released with a direction and position,
 * and page selected.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

/**
 * Module:   OnPageSlideListener
 * <p>
 * 滑动监听
 */
public interface OnPageSlideListener {

    void onPageDragging();

    void onPageRelease(boolean isDown, int position);

    void onPageSelected(int position, boolean toBottom);

}
