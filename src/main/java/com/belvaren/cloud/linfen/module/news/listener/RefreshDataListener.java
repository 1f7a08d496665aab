/*
 * Callback that asks a list to reload its data for a tag string.
 */
package com.belvaren.cloud.linfen.module.news.listener;

/**
 *   描述：刷新列表数据
 */
public interface RefreshDataListener {

    void refreshData(String tag);

}
