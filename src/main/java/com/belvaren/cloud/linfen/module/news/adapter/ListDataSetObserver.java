/*
 * Resizes a ListView to the full height of its rows whenever its adapter's data changes. Once the
 * observer is registered on an adapter, each onChanged call measures every row and sets the
 * ListView's layout height to their sum plus the dividers.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public  class ListDataSetObserver extends DataSetObserver {
        private ListView listview;
        public ListDataSetObserver(ListView listview){
            this.listview =listview;
        }
        @Override
        public void onChanged() {
            super.onChanged();
            setListViewHeightBasedOnChildren(listview);
        }


        public void  setListViewHeightBasedOnChildren(ListView  listView) {
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height,
                // not one bounded by the list's width.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // For example, three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }
    }
