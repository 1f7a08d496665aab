/*
 * Lists the current user's comments with pull-to-refresh and paging driven by the adapter. Refresh
 * resets the page to 1 and replaces the list; load-more raises the page and appends. Both go
 * through loadNews and end in showCommentData or showError on the main thread. Tapping an item
 * checks with the server whether its article still exists, then either opens it or marks it
 * deleted locally and shows a toast.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.BaseHttpService;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.NewsExitEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.MyCommentEntity;
import com.belvaren.cloud.linfen.module.mine.MineCommentAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的评论_新闻评论
 */
public class MyCommActivity extends ToolBarActivity_primarytop {
    private CircleHeader_yong circleHeader_yong;
    private MineCommentAdapter mAdapter;
    private int pageNum = 1;
    RecyclerView recyclerview_comm;
    SmartRefreshLayout swipe_layout;
    /**
     * Load-more is driven by the adapter's footer, not by SmartRefreshLayout, whose own load-more
     * is turned off in initView.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> reLoadNewsData();

    @Override
    public void initView() {
        setTvTitle("我的评论");
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setEnableLoadmore(false);
        swipe_layout.setRefreshHeader(this.circleHeader_yong);
        swipe_layout.setOnRefreshListener(refreshLayout -> onRefreshNewsData());
        recyclerview_comm.setAdapter(mAdapter = new MineCommentAdapter());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean newsBean = mAdapter.getItem(position).getSubject();
            // An item already known to be deleted shows the toast at once, with no request.
            if (newsBean.getIs_exist() == 0) {
                TUtils.toast("文章已被删除");
            } else {
                newsIsExit(newsBean, position);
            }
        });
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerview_comm);
    }

    @Override
    public void initData() {
        onRefreshNewsData();
    }

    private void onRefreshNewsData() {
        // Load-more is switched back on here because showError and a "209" reply turn it off.
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void reLoadNewsData() {
        // Example: once page 2 has loaded, the next scroll to the end requests page 3.
        pageNum++;
        loadNews(false);
    }

    //判断文章是否存在
    private void newsIsExit(NewsBean newsBean, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("nid", newsBean.getNid());
        BaseHttpService service = Factory.provideHttpService();
        // Only "200" replies are acted on; a failure is only logged, so the tap has no visible
        // effect.
        service.newsIsExit(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> showNewsLookResult(response, position),
                        throwable -> LogUtils.i("throwable--" + throwable.getMessage()));
    }

    //1： 正常 0：删除
    private void showNewsLookResult(NewsExitEntity response, int position) {
        if ("200".equals(response.code)) {
            NewsBean newsBean = mAdapter.getItem(position).getSubject();
            // If the server reports the article gone, the local subject gets is_exist 0 and the
            // row is redrawn, so later taps hit the local check in the click listener and send no
            // request.
            if (response.data.getIs_exist() == 1) {
                ActMgr.pushActivity(this, newsBean, "newsitem");
            } else {
                newsBean.setIs_exist(0);
                mAdapter.notifyItemChanged(position);
                TUtils.toast("文章已被删除");
            }
        }
    }

    private void loadNews(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        // The request needs a logged-in user; a null from spu.getUser() would throw here.
        params.put("uid", spu.getUser().getUid());
        BaseHttpService service = Factory.provideHttpService();
        service.my_comm(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> showCommentData(isRefresh, response),
                        throwable -> showError(throwable.getMessage()));
    }

    private void showError(String message) {
        LogUtils.e(message);
        // Stops both the refresh header and the load-more footer so neither keeps spinning, and
        // keeps load-more off until the next refresh.
        swipe_layout.finishRefresh();
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    private void showCommentData(boolean isRefresh, MyCommentEntity response) {
        swipe_layout.finishRefresh();
        // A "209" code turns off further load-more and leaves the current rows as they are.
        if ("209".equals(response.code)) {
            mAdapter.setEnableLoadMore(false);
        } else if (isRefresh) {
            mAdapter.setNewData(response.data);
        } else if (response.data == null || response.data.isEmpty()) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.addData(response.data);
        }
        // Runs on every path so the footer always leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_mycomment_activity;
    }
}
