/*
 * Shows a two-column, paged list of live items for one status taken from the intent's
 * "live_status". Pull-to-refresh and the first load reset to page 1 and replace the list, and
 * load-more requests the next page and appends it. The flag `mFlagRefresh` tells the shared
 * response handler which of these two cases it is in. Tapping an item's child view opens the
 * player for that item.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.live.adapter.ReviewLiveAdapter;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveMoreActivity extends ToolBarActivity_primarytop implements
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private ReviewLiveAdapter adapter;
    /**
     * True while the next response should replace the list. It is cleared only after a first page
     * with data arrives, and after that responses are appended.
     */
    private boolean mFlagRefresh = true;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Status string from the intent. It is sent with every request and also picks the title.
     */
    private String live_status;
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_dyh;
    }

    @Override
    public void initView() {
        // Lays the items out in two columns.
        recyclerNewslistId.setLayoutManager(new GridLayoutManager(activity, 2));

        CircleHeader_yong header_yong = new CircleHeader_yong(activity);
        header_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header_yong);
        swipeNewsId.setOnRefreshListener(this);
        swipeNewsId.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));

        adapter = new ReviewLiveAdapter();
        recyclerNewslistId.setAdapter(adapter);
        // The adapter calls `onLoadMoreRequested` when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        live_status = getIntent().getStringExtra("live_status");
        // Only the values "-1", "0" and "1" set a title; any other value leaves the title
        // unchanged.
        if (("-1").equals(live_status)) {
            setTvTitle("预告");
        } else if ("0".equals(live_status)) {
            setTvTitle("直播中");
        } else if ("1".equals(live_status)) {
            setTvTitle("回顾");
        }
        // Must be set before the request, because `getServerData` reads both fields.
        mFlagRefresh = true;
        page = 1;
        getServerData();
    }

    private void getServerData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is 15, the same number the load-more handler compares against to detect the
        // last page.
        map.put("offset", String.valueOf(15));
        map.put("live_status", live_status);
        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService()
                .getSlLiveList(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Ignores replies that arrive after the screen started closing.
                    if (activity.isFinishing()) return;
                    if (mFlagRefresh)
                        swipeNewsId.finishRefresh();
                    if (entity == null) return;
                    if ("200".equals(entity.code)) {
                        if (mFlagRefresh) {
                            if (entity.data != null && entity.data.getLists() != null) {
                                // A null list keeps the flag set, so the next reply still replaces
                                // the list.
                                adapter.setNewData(entity.data.getLists());
                                mFlagRefresh = false;
                            }

                        } else {
                            if (entity.data != null && entity.data.getLists() != null) {
                                adapter.addData(entity.data.getLists());
                                // A short page ends paging; for example, 9 items on page 2 means 9
                                // < 15, so no further load is offered.
                                if (entity.data.getLists().size() < 15) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    } else {
                        // A failing code on refresh shows the empty view, while on load-more it
                        // just ends paging.
                        if (mFlagRefresh) {
                            View empty = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                            ImageView nodata_img = empty.findViewById(R.id.nodata_img);
                            TextView nodata_tv = empty.findViewById(R.id.nodata_tv);
                            nodata_img.setImageResource(R.drawable.nolivedata);
                            nodata_tv.setText("暂时还没有直播哦~");
                            adapter.setEmptyView(empty);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }, e -> {
                    // Errors stop the active indicator, whether refresh or load-more, and are
                    // logged.
                    if (activity.isFinishing()) return;
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    LogUtils.e("throwable--" + e.getMessage());
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        page = 1;
        getServerData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getServerData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position's data item is expected to be an `SlLiveItemBean`.
        SlLiveItemBean bean = (SlLiveItemBean) adapter.getData().get(position);
        PageCtrl.start2PlayLiveActivity(mContext, bean);
    }
}
