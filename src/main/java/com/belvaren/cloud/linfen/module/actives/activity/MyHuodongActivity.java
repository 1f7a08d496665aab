/*
 * Shows a paged list of activities with pull-to-refresh and load-more, fetching pages of 15 items
 * from the activelist service. initView sets up the refresh header, layout manager and adapter,
 * and initData starts the first fetch after a short delay. Refresh and load-more both call
 * getActiveListData. mFlagRefresh tells setListData whether to replace or append the data, and
 * page says which page to request. Tapping an item's rl_id child opens its detail screen.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.active.ActiveListBean;
import com.belvaren.cloud.linfen.module.actives.adapter.HuodongRecycleAdapter;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyHuodongActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_list_id)
    RecyclerView recyclerListId;
    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipeId;
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    private HuodongRecycleAdapter adapter;
    /**
     * One-based page index sent to the server; load-more raises it, refresh sets it back to 1, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * True means the next result replaces the list, false means it is appended.
     */
    private boolean mFlagRefresh = true;
    private Boolean isFirstLoadFlash = true;
    /**
     * Also the threshold for the last page: a page shorter than this ends load-more.
     */
    private static final int pageSize = 15;

    @Override
    public int setMyContentView() {
        return R.layout.fragment_huodong_my;
    }

    @Override
    public void initData() {
        // The first fetch is posted 200 ms later rather than run at once, and it uses page at its
        // current value, which is 1 on first load.
        swipeId.postDelayed(() -> {
            mFlagRefresh = true;
            getActiveListData();
        }, 200);

    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        tv_title.setText("我的活动");
        ll_back.setOnClickListener(v -> {
            onBackPressed();
        });
        swipeId.setRefreshHeader(new ClassHeader_other(activity));
        swipeId.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerListId.setLayoutManager(manager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new HuodongRecycleAdapter(null, spu.getShowImage());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerListId);
        recyclerListId.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After a 2000 ms delay, page is reset to 1 so the result replaces the whole list.
        refreshlayout.getLayout().postDelayed(() -> {
            page = 1;
            mFlagRefresh = true;
            getActiveListData();
        }, 2000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter passed in; only taps on the rl_id child open a detail
        // screen.
        ActiveListBean bean = (ActiveListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.rl_id:
                PageCtrl.start2HuodongDetailActivity(bean, activity);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off during a load-more so a refresh cannot reset page
        // mid-request; setListData or the error handler turns it back on.
        swipeId.setEnabled(false);
        mFlagRefresh = false;
        page++;
        getActiveListData();
    }

    private void getActiveListData() {
        // uid is sent only when a user is logged in; siteid is fixed at "1", and page and pagesize
        // go as strings.
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        map.put("page", "" + page);
        map.put("pagesize", "" + pageSize);
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        LogUtils.i("uid-->" + (spu.getUser() != null ? spu.getUser().getUid() : null));
        Factory.provideHttpService()
                .activelist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    setListData(entity.data);
                    swipeId.finishRefresh();
                }, error -> {
                    LogUtils.i("异常-->" + error.toString());
                    // Rolls back a failed load-more, for example page 3 fails so page returns to 2
                    // and the next load-more asks for 3 again; a failed refresh leaves page at 1.
                    if (!mFlagRefresh) {
                        page--;
                    }
                    adapter.loadMoreFail();
                    swipeId.finishRefresh();
                    swipeId.setEnabled(true);
                });
    }

    public void setListData(List<ActiveListBean> resultBean) {
        // Refresh replaces the adapter's data, and load-more appends and closes the loading
        // footer.
        if (mFlagRefresh) {
            adapter.setNewData(resultBean);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(resultBean);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // Fewer items than pageSize means no more pages, for example 8 of 15, so loadMoreEnd(true)
        // stops further load-more calls; an empty first page ends it too.
        if (resultBean.size() < pageSize) {
            adapter.loadMoreEnd(true);
        }
        swipeId.setEnabled(true);
    }
}
