/*
 * Builds a horizontal strip of column titles. The view_nanning layout supplies a
 * HorizontalListView, and a NewsColumsViewAdapter renders the shared list of ChildsBean items. A
 * tap marks that position as selected in the adapter, redraws, and reports the position to the
 * ColumsItemClick callback. setClicked applies the same highlight from code and moves the list to
 * the item one second later. refreshData replaces the list contents in place, which works because
 * the adapter was built over that same list object.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsColumsViewAdapter;

import java.util.List;

public class TopViewNewsColumns {

    /**
     * 标题列表
     */
    private HorizontalListView horizontalListView;

    /**
     * Activity
     */
    private Activity mActivity;

    /**
     * Receives only the tapped index, so the caller must map it back to its own copy of the
     * columns.
     */
    private ColumsItemClick columsItemClick;
    /**
     * 本页面父控件
     */
    private View rootView;
    /**
     * topview标题栏数据集合
     */
    private List<ChildsBean> list;
    /**
     * topview标题栏的adapter
     */
    private NewsColumsViewAdapter topadapter;
    /**
     * handler
     */
    private Handler viewHandler = new Handler();

    /**
     * The list is kept by reference and is later cleared and refilled by refreshData, so it must
     * be mutable, and its contents are shared with the adapter.
     */
    public TopViewNewsColumns(Activity mActivity, List<ChildsBean> list, ColumsItemClick columsItemClick) {
        this.columsItemClick = columsItemClick;
        this.list = list;
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public static TopViewNewsColumns instance(Activity mActivity, List<ChildsBean> list, ColumsItemClick columsItemClick) {
        return new TopViewNewsColumns(mActivity, list, columsItemClick);
    }

    /**
     * 获取本view
     *
     * @return 本view
     */
    public View getView() {
        return rootView;
    }

    private void initView(Activity mActivity) {

        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_nanning, null);
        horizontalListView = rootView.findViewById(R.id.city_horizontallv);
        topadapter = new NewsColumsViewAdapter(mActivity, list);
        horizontalListView.setAdapter(topadapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is set before notifyDataSetChanged so the redraw already shows the
                // new highlight when the callback runs.
                topadapter.setSelectedPosition(position);
                topadapter.notifyDataSetChanged();
                ChildsBean dicbean = list.get(position);
                columsItemClick.onItemClick(position);
            }
        });
        // Drops any callbacks or messages still queued on viewHandler.
        viewHandler.removeCallbacksAndMessages(null);
    }



    /**
     * 刷新栏目数据
     *
     * @param list 栏目数据
     */
    public void refreshData(List<ChildsBean> list) {
        // Clears and refills the existing list instead of reassigning the field, because the
        // adapter holds the same list object. If the argument is that same list, clear empties it
        // first and nothing is added back.
        this.list.clear();
        this.list.addAll(list);
        topadapter.notifyDataSetChanged();
    }



    /**
     * Callback for taps on a title, given the adapter position.
     */
    public interface ColumsItemClick {
        void onItemClick(int position);
    }

    /**
     * 点击标题栏事件
     *
     * @param position 当前页面的位置
     */
    public void setClicked(final int position) {
        topadapter.setSelectedPosition(position);
        topadapter.notifyDataSetChanged();
        // The setSelection jump is posted on the list view with a 1000 ms delay. Calling
        // setClicked several times quickly queues several jumps, which run in order.
        horizontalListView.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {
                                               horizontalListView.setSelection(position);
                                           }
                                       }
                , 1000
        );
    }

    public void scrollToPosition(final int position) {
    }

}
