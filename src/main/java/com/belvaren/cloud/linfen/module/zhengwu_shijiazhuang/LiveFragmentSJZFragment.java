/*
 * Shows a paged live-stream list with pull-to-refresh and load-more, and opens the live detail
 * screen for a tapped item. initView sets up the refresh header, and initData creates the adapter
 * and starts the first request. Every request goes through getServerList, using the shared page
 * counter and a page size of 15. mFlagRefresh decides whether a response replaces the list or
 * appends to it: onRefresh sets it, and setListData clears it once a refresh has put data in the
 * adapter.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveItemBean_TY;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveFragmentSJZFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    SmartRefreshLayout swipeNewsId;
    RecyclerView id_stickynavlayout_innerscrollview;

    private CircleHeader_yong circleHeader_yong;
    private LivelistAdapterNew adapter;
    private boolean mFlagRefresh = true;
    /**
     * page is the next page to request; pageSize is sent as "offset" with each request.
     */
    private int page = 1, pageSize = 15;

    public static LiveFragmentSJZFragment newInstance() {
        return new LiveFragmentSJZFragment();
    }

    @Override
    public void initView() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_live_fragment;
    }

    @Override
    public void initData() {
        adapter = new LivelistAdapterNew(null);
        // Passing the list lets the adapter call onLoadMoreRequested when the user scrolls to the
        // end of the list.
        adapter.setOnLoadMoreListener(this, id_stickynavlayout_innerscrollview);
        adapter.setOnItemChildClickListener(this);
        id_stickynavlayout_innerscrollview.setAdapter(adapter);
        // The first load runs with page 1 and mFlagRefresh true, so it replaces the empty list.
        getServerList();
    }

    public void getServerList() {
        Map map = new HashMap();
        map.put("page", page + "");
        map.put("offset", pageSize + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getLiveList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ty -> {
                    // Only a refresh has an open pull indicator to close.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    if ("200".equals(ty.code)) {
                        // A "200" response with a missing or empty list leaves the adapter
                        // untouched on a refresh, and ends load-more otherwise.
                        if (ty.data != null
                                && ty.data.getLists() != null
                                && ty.data.getLists().size() > 0
                                ) {
                            setListData(ty.data.getLists());
                        } else if (!mFlagRefresh) {
                            adapter.loadMoreEnd();
                        }
                    } else if ("209".equals(ty.code)) {
                        // "209" ends load-more without changing page.
                        adapter.loadMoreEnd();
                    } else {
                        // Other codes roll page back only for a load-more, so the next scroll asks
                        // for the same page again.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    // On an error, a refresh only closes its indicator, while a load-more rolls
                    // page back and marks the footer as failed.
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    } else {
                        page--;
                        if (adapter != null){
                            adapter.loadMoreFail();
                        }
                    }
                    LogUtils.i("异常-->" + e.toString());

                });
    }

    /**
     * A refresh replaces the data and switches to append mode. For example, once page 1 is loaded,
     * a scroll asks for page 2 and its items go after page 1's, and the load-more footer is reset
     * for the next scroll.
     */
    private void setListData(List<LiveItemBean_TY> list) {
        if (mFlagRefresh) {
            adapter.setNewData(list);
            // When a refresh returns no items this line is not reached, so mFlagRefresh stays true
            // and the next response still replaces the list.
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }


    @Override
    public void onLoadMoreRequested() {
        // Moves forward before the request, and a failed request moves it back.
        page++;
        getServerList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from page 1 in replace mode.
        page = 1;
        mFlagRefresh = true;
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter's data list by position.
        LiveItemBean_TY mBean = (LiveItemBean_TY) adapter.getData().get(position);
        int childId = view.getId();
        switch (childId) {
            case R.id.live_item_root:
                // The detail screen receives the item's url, cover, desc, id, title and share url.
                PageCtrl.start2LiveDetailActivity_TY(activity, mBean.getUrl(), mBean.getCover(), mBean.getDesc(), mBean.getId(), mBean.getTitle(), mBean.getShare_url());
                break;
        }
    }
}
