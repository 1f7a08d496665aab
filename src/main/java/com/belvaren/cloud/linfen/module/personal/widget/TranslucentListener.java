/*
 * Callback receiving a translucency value from MyScrollView while it scrolls.
 */
package com.belvaren.cloud.linfen.module.personal.widget;

/**
 * 滑动监听
 *
 */
public interface TranslucentListener {
    void onTranlucent(float translucent); //float范围是0~1
}
