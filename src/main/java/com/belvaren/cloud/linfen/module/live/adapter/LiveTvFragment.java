/*
 * Holds a two-column grid of LiveTvAdapter items with pull-to-refresh and load-more for the
 * channel passed to newInstance. initView reads back the arguments that newInstance stored. init()
 * starts the first load only once, guarded by inited, and resets mFlagRefresh and page before it
 * does.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveTvFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    private LiveTvAdapter mAdapter;
    /**
     * Stays -1 until initView reads the "position" argument.
     */
    private int position = -1;
    private NewsChannelBean newsChannelBean;

    private boolean mFlagRefresh = true;

    /**
     * Becomes true on the first init() call, so later calls do not reload.
     */
    private boolean inited = false;

    private int page = 1;
    private int pageSize = 15;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_dyh;
    }

    @Override
    public void initView() {
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // this line depends on that setup.
        position = getArguments().getInt("position");
        newsChannelBean = (NewsChannelBean) getArguments().get("bean");
        recyclerNewslistId.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerNewslistId.setAdapter(mAdapter = new LiveTvAdapter());

        CircleHeader_yong header = new CircleHeader_yong(activity);
        header.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header);
        swipeNewsId.setOnRefreshListener(this);

        // Ties load-more to this RecyclerView, so scrolling to its end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerNewslistId);
    }

    @Override
    public void initData() {
    }

    public void init() {
        //判断是否初始化
        if (!inited) {
            inited = true;
            mFlagRefresh = true;
            page = 1;
            getServerList();
        }
    }

    private void getServerList() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMoreRequested() {

    }


    /**
     * 建立实例对象
     */
    public static LiveTvFragment newInstance(NewsChannelBean bean, int position) {
        LiveTvFragment fragment = new LiveTvFragment();
        Bundle bundle = new Bundle();
        // putSerializable stores the bean in the arguments bundle, which Android restores with the
        // fragment when it is recreated.
        bundle.putSerializable("bean", bean);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
