/*
 * Shows a paged, pull-to-refresh list of activities loaded from the HTTP service. A refresh
 * (initData, init or a pull) sets mFlagRefresh so the response replaces the list. A load-more
 * clears that flag and increments page so the response is appended. Every path calls
 * getActiveListData, whose success callback passes the list to setListData, and that ends
 * load-more once a page comes back shorter than pageSize. Pull-to-refresh is turned off while a
 * load-more request is in flight. A receiver registered in onCreate and unregistered in onDestroy
 * redraws the list when either of two broadcast actions arrives.
 */
package com.belvaren.cloud.linfen.module.actives;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.active.ActiveListBean;
import com.belvaren.cloud.linfen.model.active.ActiveListEntity;
import com.belvaren.cloud.linfen.module.actives.adapter.HuodongRecycleAdapter;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HuodongFragment extends NewsBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_list_id)
    RecyclerView recyclerListId;
    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipeId;

    /**
     * A response shorter than this ends load-more. The request also sends it as "pagesize".
     */
    private static final int pageSize = 15;
    /**
     * One-based page number sent as "page". onRefresh resets it to 1, onLoadMoreRequested
     * increments it, and the error callback steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * True means the next response replaces the adapter data; false means it is appended. Each
     * caller sets it just before it calls getActiveListData.
     */
    private boolean mFlagRefresh = true;
    private HuodongRecycleAdapter adapter;
    private int mCurrentCounter = 0;
    private boolean mLoadMoreEndGone = false;
    private String mTitle;
    private static final int TOTAL_COUNTER = 18;
    private boolean isNeedRefresh;
    private boolean isErr;
    private LoginQuitBR br;

    public static HuodongFragment newInstance() {
        return new HuodongFragment();
    }

    @Override
    public void initView() {
        swipeId.setRefreshHeader(new ClassHeader_other(activity));
        swipeId.setOnRefreshListener(this);
        final LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerListId.setLayoutManager(llm);
        initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        br = new LoginQuitBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHOW.IMAGEVIEW");
        filter.addAction("UNSHOW.IMAGEVIEW");
        activity.registerReceiver(br, filter);
    }

    /**
     * Both actions only redraw the rows from the adapter's current data, so the list reflects
     * whatever state the broadcast sender changed.
     */
    public class LoginQuitBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("SHOW.IMAGEVIEW")) {
                adapter.notifyDataSetChanged();
            } else if (action.equals("UNSHOW.IMAGEVIEW")) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    private void initAdapter() {
        // The adapter starts with no items; the first successful response fills it through
        // setNewData.
        adapter = new HuodongRecycleAdapter(null, spu.getShowImage());
        adapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerListId);
        recyclerListId.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Runs 200 ms later on the refresh layout's handler. It forces refresh mode but leaves
        // page at its current value.
        swipeId.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFlagRefresh = true;
                showDialog_index();
                getActiveListData();
            }
        }, 200);
    }

    private void getActiveListData() {
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("page", page + "");
        map.put("uid", "0");
        map.put("pagesize", pageSize + "");
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can touch the adapter and views directly.
        Factory.provideHttpService().activelist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ActiveListEntity>() {
            @Override
            public void call(ActiveListEntity value) {
                setListData(value.data);
                swipeId.finishRefresh();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.i("异常-->" + throwable.toString());
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
                // For example, a failed request for page 3 sets page back to 2, and the next
                // load-more requests 3 again.
                if (!mFlagRefresh) {
                    page--;
                }
                adapter.loadMoreFail();
                swipeId.finishRefresh();
                // Turns pull-to-refresh back on after onLoadMoreRequested disabled it.
                swipeId.setEnabled(true);
            }
        });

    }

    public void setListData(List<ActiveListBean> value) {
        if (mFlagRefresh) {
            adapter.setNewData(value);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(value);
            adapter.notifyDataSetChanged();
            // Ends the current load-more cycle so the adapter can request the next page.
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // A full page of 15 items leaves load-more active. A page of 9 means no more data, and
        // loadMoreEnd(true) stops further requests.
        if (value.size() < pageSize) {
            adapter.loadMoreEnd(true);
        }
        // Re-enables pull-to-refresh after a successful load, mirroring the error path.
        swipeId.setEnabled(true);
    }


    @Override
    public int setMyContentView() {
        return R.layout.fragment_huodong_main;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Stops the shared video player whenever this fragment is hidden.
            VideoPlayerHelper.getInstance().stop();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActiveListBean data = (ActiveListBean) adapter.getItem(position);
        // Only clicks on the rl_id child open the detail screen.
        if (view.getId() == R.id.rl_id) {
            PageCtrl.start2HuodongDetailActivity(data, activity);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks a pull-to-refresh during load-more, so the two requests cannot both drive
        // mFlagRefresh and page at once.
        swipeId.setEnabled(false);
        this.mFlagRefresh = false;
        page++;
        showDialog_index();
        getActiveListData();
    }

    @Override
    public void setIsNeedRefresh() {
        this.isNeedRefresh = true;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    public void init() {
        // Same 200 ms delayed reload as initData: refresh mode, page unchanged.
        swipeId.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFlagRefresh = true;
                showDialog_index();
                getActiveListData();
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate on the same activity.
        activity.unregisterReceiver(br);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Waits 2000 ms, then restarts from page 1 in refresh mode. finishRefresh in either
        // callback closes the header.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mFlagRefresh = true;
                showDialog_index();
                getActiveListData();
            }
        }, 2000);
    }
}
