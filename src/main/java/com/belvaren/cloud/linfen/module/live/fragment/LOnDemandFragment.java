/*
 * Screen that shows a two-column grid backed by LiveOnDemandAdapter. initView sets up the layout
 * manager and the adapter. initData does nothing, so the grid shows only what the adapter holds
 * from elsewhere.
 */
package com.belvaren.cloud.linfen.module.live.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.module.live.adapter.LiveOnDemandAdapter;

/**
 * 直播 点播
 */
public class LOnDemandFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LiveOnDemandAdapter mAdapter;

    @Override
    public int setMyContentView() {
        return R.layout.fragment_ondeman_live;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter is created with no data passed in here, so the grid starts empty.
        mAdapter = new LiveOnDemandAdapter();
        mRecyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void initData() {
    }
}
