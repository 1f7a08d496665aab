/*
 * Lists the user's reports in a pull-to-refresh RecyclerView, paged 15 at a time from the
 * mineBaoliao endpoint. Pull-to-refresh resets to page 1 and replaces the list. Reaching the end
 * of the list raises the adapter's load-more callback, which bumps the page and appends the
 * results. Both paths share pageNum and end in loadBaoLiaoData, whose result or error handler
 * resets the spinner and the footer on the main thread.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoListEntity;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoListAdapter;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectBliaoFragment extends BaseFragment {
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private BaoliaoListAdapter mAdapter;
    /**
     * One-based page index shared by refresh and load-more. It is reset to 1 on refresh and rolled
     * back when a load-more fails.
     */
    private int pageNum = 1;


    public static MineCollectBliaoFragment getInstance() {
        return new MineCollectBliaoFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_mine_collect_baoliao;
    }

    @Override
    public void initView() {
        CircleHeader_yong circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());

        mAdapter = new BaoliaoListAdapter();
        recyclerNewslistId.setAdapter(mAdapter);
        // The adapter watches the RecyclerView's scroll position and calls mLoadMoreListener when
        // the footer comes into view.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
        // A tapped report is passed whole to the detail screen under the extra key "bean".
        mAdapter.setItemClickListener(item -> activity.startActivity(new Intent(activity, BaoliaoDetailActivity.class).putExtra("bean", item)));
    }


    @Override
    public void initData() {
        onRefreshData();
    }

    /**
     * Load-more is turned on again here, because a "209" response or an empty page earlier turns
     * it off.
     */
    private void onRefreshData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadBaoLiaoData(true);
    }

    private void onLoadMoreData() {
        // A failed request gives the increment back, so the retry asks for the same page.
        ++pageNum;
        loadBaoLiaoData(false);
    }

    /**
     * Every request asks for 15 items with type 5. uid is added only when a user is stored, so a
     * signed-out request goes without it.
     */
    private void loadBaoLiaoData(final boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(pageNum));
        param.put("pagesize", String.valueOf(15));
        param.put("type", String.valueOf(5));
        if (spu.getUser() != null) {
            param.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().mineBaoliao(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//在子线程中执行http请求并将结果数据缓存在缓存区内
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showBaoLiaoResultData(isRefresh, bean)
                        , throwable -> {
                            // A refresh always asks for page 1, so only load-more needs its page
                            // number given back.
                            if (!isRefresh) {
                                --pageNum;
                            }
                            showBaoLiaoError(throwable.getMessage());
                        });
    }

    /**
     * The message is not shown. The spinner is stopped, with a null check because unbind() nulls
     * the view field, and the footer is set back to idle.
     */
    private void showBaoLiaoError(String message) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreComplete();
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    /**
     * Code "209" ends paging whatever the mode. Otherwise a refresh replaces the data, and a
     * load-more appends a non-empty page. A load-more that brings back an empty page or no data
     * ends paging. For example, if page 3 returns no items, loadMoreEnd(true) shows no end footer
     * and load-more stays off until the next refresh.
     */
    private void showBaoLiaoResultData(final boolean isRefresh, BaoliaoListEntity bean) {
        swipeNewsId.finishRefresh();
        if ("209".equals(bean.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else if (isRefresh) {
            mAdapter.setNewData(bean.data.getLists());
        } else if (bean.data != null && !bean.data.getLists().isEmpty()) {
            mAdapter.addData(bean.data.getLists());
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        }
        mAdapter.loadMoreComplete();
    }


}
