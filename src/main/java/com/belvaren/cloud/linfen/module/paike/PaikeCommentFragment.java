/*
 * Shows a vertical comment list. initData fills the adapter with ten new CommBean objects and then
 * registers this fragment for load-more. Every load-more request is answered by ending load-more
 * at once, without a network call. The list therefore never grows past the ten rows it starts
 * with.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.CommBean;

import java.util.ArrayList;
import java.util.List;

public class PaikeCommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView id_stickynavlayout_innerscrollview;
    PaikeCommentAdapter adapter;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static PaikeCommentFragment newInstance() {
        Bundle args = new Bundle();

        PaikeCommentFragment fragment = new PaikeCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_zhengwu_item_fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager mgr = new LinearLayoutManager(activity);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        id_stickynavlayout_innerscrollview.setLayoutManager(mgr);

    }

    @Override
    public void initData() {
        adapter = new PaikeCommentAdapter(null);
        id_stickynavlayout_innerscrollview.setAdapter(adapter);
        List<CommBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new CommBean());
        }
        adapter.setNewData(list);
        // Registered after setNewData, so load-more is attached to the ten-row list.
        adapter.setOnLoadMoreListener(this, id_stickynavlayout_innerscrollview);


    }


    @Override
    public void onLoadMoreRequested() {
        // Ends load-more straight away, leaving the footer in its no-more-data state.
        adapter.loadMoreEnd();
    }
}
