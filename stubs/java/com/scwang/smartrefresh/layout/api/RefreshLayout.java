// Stand-in for SmartRefreshLayout 1.0.x (not on Maven Central): the layout as its listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    /**
     * Only three methods are declared here; the library's RefreshLayout declares many more.
     */
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
