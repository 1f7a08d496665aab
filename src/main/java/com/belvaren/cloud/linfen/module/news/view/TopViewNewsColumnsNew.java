/*
 * Builds a horizontal RecyclerView strip of column titles from view_nanning_new, backed by
 * NewsColumsViewAdapterNew, and acts as that adapter's item listener. A tap highlights the item. A
 * column whose type is "1" is reported by tid to the ColumsItemClick callback and scrolled toward
 * the screen centre. Any other type opens a detail screen for the column's link instead.
 * setClicked highlights and centres a position from code. Both paths share itemwidth, which only
 * setClicked measures.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsColumsViewAdapterNew;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class TopViewNewsColumnsNew implements NewsColumsViewAdapterNew.OnRecycleItemListener {

    /**
     * 标题列表
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * 更多按钮对象
     */
    private RelativeLayout topnanningmore;
    /**
     * Activity
     */
    private Activity mActivity;

    /**
     * Notified only for columns of type "1", with the column's tid rather than its position.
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
    private NewsColumsViewAdapterNew topadapter;
    /**
     * handler
     */
    private Handler viewHandler = new Handler();
    /**
     * Width in pixels of the first visible item, measured in setClicked and reused for centring.
     * It starts at 0, so until setClicked has measured a view the offset is half the screen width.
     */
    private int itemwidth;

    public TopViewNewsColumnsNew(Activity mActivity, List<ChildsBean> list, ColumsItemClick columsItemClick) {
        this.columsItemClick = columsItemClick;
        this.list = list;
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public static TopViewNewsColumnsNew instance(Activity mActivity, List<ChildsBean> list, ColumsItemClick columsItemClick) {
        return new TopViewNewsColumnsNew(mActivity, list, columsItemClick);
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

        // The adapter below is created over the same list object that refreshData later clears and
        // refills.
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_nanning_new, null);
        recyclerView = rootView.findViewById(R.id.city_horizontallv);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        topnanningmore = rootView.findViewById(R.id.top_view_nanning_more);
        topadapter = new NewsColumsViewAdapterNew(mActivity, list,this);
        recyclerView.setAdapter(topadapter);
        viewHandler.removeCallbacksAndMessages(null);
    }



    /**
     * 刷新栏目数据
     *
     * @param list 栏目数据
     */
    public void refreshData(List<ChildsBean> list) {
        // Refills the list the adapter already holds instead of swapping it. Passing the same list
        // empties it, because clear runs before addAll.
        this.list.clear();
        this.list.addAll(list);
        topadapter.notifyDataSetChanged();
    }


    public interface ColumsItemClick {
        void onItemClick(String tid);
    }

    /**
     * 点击标题栏事件
     *
     * @param position 当前页面的位置
     */
    public void setClicked(final int position) {
        topadapter.setSelectedPosition(position);
        topadapter.notifyDataSetChanged();
        // The first visible child serves as the sample item width. When nothing is laid out the
        // lookup returns null and the earlier itemwidth is kept.
        View firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        if (firstVisible != null) {
            itemwidth = firstVisible.getWidth();
        }
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The offset places the item's start edge so its centre lands mid-screen. On a 1080 px
        // screen with a 200 px item, the offset is 540 - 100 = 440 px.
        layoutManager.scrollToPositionWithOffset(position,width/2-itemwidth/2);
    }





    @Override
    public void OnRecycleItemClick(View view, Object o, int position) {
        // The highlight is applied for every type, including items that then open another screen.
        topadapter.setSelectedPosition(position);
        topadapter.notifyDataSetChanged();
        ChildsBean dicbean = list.get(position);
        // The constant is the receiver of equals, so a null type does not throw and falls to the
        // else branch.
        if("1".equals(dicbean.getType())){
            columsItemClick.onItemClick(dicbean.getTid());
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Reuses the last measured itemwidth without measuring again, so centring here is only
            // accurate after setClicked has run once.
            layoutManager.scrollToPositionWithOffset(position,width/2-itemwidth/2);
        }else {//服务大厅跳转
            PageCtrl.start2FuWuDetialActivity(mActivity,list.get(position).getLink());
        }

    }
}
