/*
 * Screen that shows a two-column grid with a header view on top. initView builds the grid,
 * inflates the header and attaches it to the adapter. initData is empty, so this class never loads
 * any items.
 */
package com.belvaren.cloud.linfen.module.live.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.module.live.adapter.LiveMusicRadioAdapter;

/**
 * 直播 音频直播
 */
public class LMusicRadioFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LiveMusicRadioAdapter mAdapter;

    @Override
    public int setMyContentView() {
        return R.layout.fragment_music_radio;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The header is inflated against the RecyclerView's parent so its layout params resolve.
        // It is not attached there, because the adapter places it instead.
        View view = getMusicHeaderView(activity, mRecyclerView);
        mAdapter = new LiveMusicRadioAdapter();
        mRecyclerView.setAdapter(this.mAdapter);
        mAdapter.addHeaderView(view);
    }

    @Override
    public void initData() {

    }

    public View getMusicHeaderView(Activity activity, RecyclerView recyclerView) {
        // The cast needs the RecyclerView to already sit inside a ViewGroup, which holds once the
        // layout is inflated. A null activity or a detached RecyclerView fails here.
        return activity.getLayoutInflater().inflate(R.layout.view_header_musicradio, (ViewGroup) recyclerView.getParent(), false);
    }
}
