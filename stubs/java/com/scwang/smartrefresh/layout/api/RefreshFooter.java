// Stand-in for SmartRefreshLayout 1.0.x (not on Maven Central): a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, while the library's footer also declares setLoadmoreFinished.
 */
public interface RefreshFooter extends RefreshInternal {
}
