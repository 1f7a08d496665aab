/*
 * Drives the home list of the photo-sharing section, where every row is a titled block that holds
 * its own nested RecyclerView. Row type 0 shows topic categories and type 1 featured pictures,
 * both in horizontal lists. Type 2 shows the newest pictures in a two-column staggered grid, which
 * addNewPicturesData can later extend. Each bind creates a fresh child adapter, keeps it in a
 * field and registers this adapter as its child click listener, so onItemChildClick handles taps
 * from every nested list. The grid's layout manager sits in a field that the scroll listener
 * shares.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.faxian.NewPicMoreActivity;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.faxian.bean.SPMultiItem;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;

import java.util.List;

//晒照的首页列表
public class ShaizhaoMainAdapter extends BaseMultiItemQuickAdapter<SPMultiItem,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private StaggeredGridLayoutManager mGridLayoutManager;
    private TopicTypeAdapter mTypeAdapter;
    private FeaturedRecommendAdapter mRecommendAdapter;
    private NShowPictureAdapter mNShowPictureAdapter;
    /**
     * Attached only to the staggered grid. It reads mGridLayoutManager, which
     * setConfigPullRecyclerView assigns before adding the listener.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The array has two slots, one for each column of the two-span grid. When scrolling
            // stops with item 1 as the first fully visible item in either column, span assignments
            // are recomputed so both columns lay out again from the top.
            int[] firstVisibleItemPositions = new int[2];
            mGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1)) { //修复item头部空白问题
                mGridLayoutManager.invalidateSpanAssignments();
            }
        }
    };
    public ShaizhaoMainAdapter() {
        // Starts with no data. Rows arrive later through the base adapter's data methods, and each
        // row's item type picks one of the layouts registered below.
        super(null);
        addItemType(0, R.layout.layout_shaizhao_mainlist_type);
        // Types 1 and 2 share one layout. They differ only in how convert configures the nested
        // list.
        addItemType(1, R.layout.layout_shaizhao_mainlist_item);
        addItemType(2, R.layout.layout_shaizhao_mainlist_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, SPMultiItem item) {
        // Every row layout must contain tvTitle, goto_all and mRecyclerView, because they are read
        // before the type is checked. Clicks on goto_all go to this adapter's own child click
        // listener and are not handled here.
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.addOnClickListener(R.id.goto_all);
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        int type = helper.getItemViewType();
        switch (type){
            case 0:
                VideoChannelBean.ChannelBean channelBean = (VideoChannelBean.ChannelBean) item.getData();
                // A new child adapter is made on every bind, so each field always refers to the
                // one bound most recently.
                mTypeAdapter = new TopicTypeAdapter();
                setConfigRecyclerView(recyclerView,mTypeAdapter);
                mTypeAdapter.setNewData(channelBean.getLists());
                mTypeAdapter.setOnItemChildClickListener(this);
                break;
            case 1:
                FeaturedPicBean picBean = (FeaturedPicBean) item.getData();
                mRecommendAdapter = new FeaturedRecommendAdapter();
                setConfigRecyclerView(recyclerView,mRecommendAdapter);
                mRecommendAdapter.setNewData(picBean.getNewList());
                mRecommendAdapter.setOnItemChildClickListener(this);
                break;
            case 2:
                FeaturedPicBean nPicbean = (FeaturedPicBean) item.getData();
                mNShowPictureAdapter = new NShowPictureAdapter();
                setConfigPullRecyclerView(recyclerView, mNShowPictureAdapter);
                mNShowPictureAdapter.setNewData(nPicbean.getNewList());
                mNShowPictureAdapter.setOnItemChildClickListener(this);
                break;
        }
    }
    /**
     * 横向 RecyclerView
     * @param recyclerView
     */
    private void setConfigRecyclerView(RecyclerView recyclerView
            , BaseQuickAdapter quickAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(quickAdapter);
    }
    /**
     *  瀑布流
     * @param recyclerView
     */
    private void setConfigPullRecyclerView(RecyclerView recyclerView
            , BaseQuickAdapter quickAdapter) {
        recyclerView.setItemAnimator(null);
        mGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(quickAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Needs a type 2 row to have been bound first, since mNShowPictureAdapter is only assigned in
     * convert.
     */
    public  void addNewPicturesData(List<FeaturedPicBean> newList){
        mNShowPictureAdapter.addData(newList);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            // The view id tells which nested list the tap came from, and position indexes that
            // list's own data, so each cast matches the adapter that registered the id.
            case R.id.list_shaizhao_item_root:
                FeaturedPicBean picBean = (FeaturedPicBean) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext,ShaizaoDetailActivity.class)
                        .putExtra("tid",String.valueOf(picBean.getId()))
                        .putExtra("type","4")
                        .putExtra("webUrl",picBean.getDetail_url()));
                break;
            case R.id.list_topic_item_root:
                VideoChannelBean.ChannelBean data = (VideoChannelBean.ChannelBean)adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, NewPicMoreActivity.class)
                        .putExtra("type", "3")
                        .putExtra("tid", String.valueOf(data.getId()))
                        .putExtra("title",data.getContent()));
                break;
        }
    }
}
