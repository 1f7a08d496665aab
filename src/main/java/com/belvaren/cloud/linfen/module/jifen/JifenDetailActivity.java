/*
 * Lists the signed-in user's points records page by page, with pull-to-refresh at the top and
 * adapter-driven load-more at the bottom. initView sets up the list, the custom refresh header and
 * the adapter, and initData fetches page 1. Both onRefresh and onLoadMoreRequested change page and
 * then call getServerData. The mFlagRefresh flag tells the response handler whether to replace the
 * rows or append to them. An empty first page switches to the empty view instead of the list.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.jifen.PayPointBean;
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

public class JifenDetailActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SmartRefreshLayout swipe_layout;
    RecyclerView recyclerview_comm;
    LinearLayout empty_root;
    TextView empty_tv;
    private JifenDetailAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while the next response should replace the list. onRefresh sets it, and setListData
     * clears it after a successful replace.
     */
    private boolean mFlagRefresh = true;

    /**
     * Page sent to the server, counted from 1. Load-more raises it before requesting, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    private int pageSize = 15;

    @Override
    public void initView() {
        super.initView();
        setTvTitle("积分明细");
        empty_tv.setText("暂无记录");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_comm.setLayoutManager(manager);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        swipe_layout.setOnRefreshListener(this);

        adapter = new JifenDetailAdapter(null);
        // Registers load-more against the RecyclerView; BaseQuickAdapter calls onLoadMoreRequested
        // as the list nears its end.
        adapter.setOnLoadMoreListener(this, recyclerview_comm);
        recyclerview_comm.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        getServerData();
    }

    private void getServerData() {
        Map<String, String> params = new HashMap<>();
        // spu.getUser() is dereferenced without a null check, so this screen requires a signed-in
        // user.
        params.put("uid", spu.getUser().getUid());
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        Factory.provideHttpService().payPointList(ParamUtils.getRequestParam(params)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The result is dropped if the activity is finishing, so views are not touched
                    // after it closes.
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (mFlagRefresh) {
                        swipe_layout.finishRefresh();
                    }
                    LogUtils.e("code--" + res.code);
                    if ("200".equals(res.code)) {
                        setListData(res.data);
                    } else if ("209".equals(res.code)) {
                        if (mFlagRefresh) {
                            empty_root.setVisibility(View.VISIBLE);
                            recyclerview_comm.setVisibility(View.GONE);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // For other codes during load-more the page is stepped back, so the retry
                        // asks for the same page. For example, a failing page 3 leaves page at 2,
                        // and the next load-more requests 3 again.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (mFlagRefresh) {
                        swipe_layout.finishRefresh();
                    } else {
                        // A network error gets the same rollback during load-more. During a
                        // refresh, page stays 1 and only the header is closed.
                        page--;
                    }
                    adapter.loadMoreFail();
                    LogUtils.e("throwable------" + throwable.getMessage());
                });
    }

    private void setListData(List<PayPointBean> list) {
        // A refresh replaces all rows and makes the list visible again in case an earlier "209"
        // hid it.
        if (mFlagRefresh) {
            mFlagRefresh = false;
            recyclerview_comm.setVisibility(View.VISIBLE);
            empty_root.setVisibility(View.GONE);
            adapter.setNewData(list);
        } else {
            // There is no size check here, so paging ends only when the server answers "209".
            adapter.addData(list);
            adapter.loadMoreComplete();
        }


    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and sets the flag before fetching, so the response replaces the old
        // rows.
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
    public int setMyContentView() {
        // The activity_mygoods layout supplies the ids that JifenDetailActivity_ViewBinding looks
        // up.
        return R.layout.activity_mygoods;
    }
}
