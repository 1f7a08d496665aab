/*
 * Callback that receives a RecyclerView together with a vertical scroll step dy.
 */
package com.belvaren.cloud.linfen.module.news;

import android.support.v7.widget.RecyclerView;

public interface OnNewsListScrollListener {
    void onScrollTop(RecyclerView rcv, int dy);
}
