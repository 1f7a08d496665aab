/*
 * Shows the signed-in user's works in a two-column grid with pull-to-refresh and load-more.
 * onRefresh resets page to 1 and sets mFlagRefresh, and onLoadMoreRequested advances page. Both
 * then call getPaikeData, which hands "200" batches to setListData. mFlagRefresh decides whether
 * the next non-empty batch replaces the list or is appended, and it is cleared once a refresh
 * batch with items lands. Tapping a card opens the video or picture screen, depending on the
 * item's type.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的作品
 */
public class MyZuopinActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    ImageView show_selector;
    private PaikeAdapter adapter;
    /**
     * True while the next batch should replace the list. It starts true, so the first load from
     * initData counts as a refresh.
     */
    private boolean mFlagRefresh = true;
    private int page = 1;
    /**
     * Sent as "pagesize" on every request.
     */
    private int pageSize = 20;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public void initView() {
        super.initView();
        setTvTitle("我的作品");
        show_selector.setVisibility(View.GONE);
        // Two columns per row.
        GridLayoutManager mgr = new GridLayoutManager(activity, 2);
        recyclerNewslistId.setLayoutManager(mgr);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new PaikeAdapter(null);
        recyclerNewslistId.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the grid scrolls to its end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
        getPaikeData();


    }

    /**
     * Requests the page stored in page. A "200" response goes to setListData and "209" ends
     * load-more. Any other code, or an error, steps page back by one (never below 1) and marks
     * load-more as failed.
     */
    private void getPaikeData() {
        LogUtils.i("init", "getMyPaikelist");
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .getMyPaikeList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(paikeListEntity -> {
                    if ("200".equals(paikeListEntity.code)) {
                        LogUtils.i("200--list>成功");

                    } else {
                        LogUtils.i("200--list>失败");
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paikeListEntity -> {
                    // Stops the refresh spinner whatever the outcome. swipeNewsId is null once the
                    // bindings have been cleared.
                    if (mFlagRefresh && swipeNewsId != null) {
                        swipeNewsId.finishRefresh();
                    }
                    if ("200".equals(paikeListEntity.code)) {
                        setListData(paikeListEntity.data);
                    } else if ("209".equals(paikeListEntity.code)) {
                        adapter.loadMoreEnd();
                    } else {
                        // Undoes the step from onLoadMoreRequested. For example, a failed request
                        // for page 3 leaves page at 2, so the next load-more asks for 3 again.
                        if (page > 1) page -= 1;
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    if (mFlagRefresh && swipeNewsId != null) {
                        swipeNewsId.finishRefresh();
                    }
                    LogUtils.i("异常-->" + e.toString());
                    if (page > 1) page -= 1;
                    adapter.loadMoreFail();
                });
    }

    /**
     * A refresh replaces the adapter data and a load-more appends to it. Each item gets the
     * current user's nickname and avatar before display. A refresh that returns no items leaves
     * the list and mFlagRefresh as they were.
     */
    private void setListData(List<PaikeItemBean> data) {
        if (mFlagRefresh) {
            if (swipeNewsId != null) {
                swipeNewsId.finishRefresh();
            }
        } else {
            // A load-more response with code "200" calls loadMoreComplete before its items are
            // added, or loadMoreEnd when it has none.
            if (null != data && data.size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (null != data && data.size() > 0) {
            if (mFlagRefresh) {
                // Cleared here, so later batches are appended until onRefresh sets it again.
                mFlagRefresh = false;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setNickname(spu.getUser().getNickname());
                    data.get(i).setAvatar_path(spu.getUser().getAvatar_path());
                }
                adapter.setNewData(data);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setNickname(spu.getUser().getNickname());
                    data.get(i).setAvatar_path(spu.getUser().getAvatar_path());
                }
                adapter.addData(data);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 together with the flag makes the response replace the list.
        mFlagRefresh = true;
        page = 1;
        getPaikeData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent. A failed request rolls it back.
        page += 1;
        getPaikeData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Type "3" opens the video screen and any other type opens the pictures screen. In both
        // cases the whole item goes along as the "bean" extra.
        if ("3".equals(((PaikeItemBean) adapter.getData().get(position)).getType())) {
            intent.setClass(activity, PaikeVideoActivityNew.class);

        } else {
            intent.setClass(activity, PaikePicsActivityNew.class);

        }
        intent.putExtra("bean", (PaikeItemBean) adapter.getData().get(position));
        startActivity(intent);
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_paike_mainfragment;
    }
}
