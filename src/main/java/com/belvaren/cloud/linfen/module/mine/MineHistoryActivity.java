/*
 * Reading-history screen that requests pages of history and shows them as sectioned rows. Each
 * returned entry becomes a header row with its flag, followed by a row holding that entry's news
 * list. Refresh resets pageNum to 1 and replaces the rows. Load-more increments pageNum and
 * appends. Any request error turns off paging until the next refresh turns it back on.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.usercenter.MineHistoryEntity;
import com.belvaren.cloud.linfen.model.usercenter.MineHistorySection;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineHistoryActivity extends ToolBarActivity_primarytop {

    SmartRefreshLayout swipe_layout;
    RecyclerView ptrlistview;

    private MineZhuanTiAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;

    private int pageNum = 1;

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> reLoadNewsData();

    @Override
    public void initView() {
        setTvTitle("阅读历史");
        circleHeader_yong = new CircleHeader_yong(this);
        int colorRes = R.color.color_circle_headerbg;
        circleHeader_yong.setBackgroundColor(getResources().getColor(colorRes));
        // The refresh layout's own load-more is turned off; paging comes only from the adapter's
        // load-more listener below.
        swipe_layout.setEnableLoadmore(false);
        swipe_layout.setRefreshHeader(circleHeader_yong);
        swipe_layout.setOnRefreshListener(refreshlayout -> onRefreshNewsData());
        ptrlistview.setAdapter(mAdapter = new MineZhuanTiAdapter(this));
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, ptrlistview);
    }

    @Override
    public void initData() {
        onRefreshNewsData();
    }

    private void onRefreshNewsData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void reLoadNewsData() {
        pageNum += 1;
        loadNews(false);
    }

    /**
     * Only page and the optional uid are sent; no page size is requested.
     */
    private void loadNews(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().mineHistory(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mineHistoryEntity -> showNewsListData(isRefresh, mineHistoryEntity),
                        throwable -> showNewsError(throwable)
                );
    }

    private void showNewsError(Throwable e) {
        LogUtils.e(e.getMessage());
        if (swipe_layout != null) {
            swipe_layout.finishRefresh();
        }
        // An error stops paging without rolling back pageNum. The next scroll does not retry; only
        // a refresh turns load-more back on.
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreEnd(true);
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean isRefresh, MineHistoryEntity mineHistoryEntity) {
        swipe_layout.finishRefresh();
        // "209" ends paging, and "200" is the only code whose data is shown. Any other code only
        // finishes the refresh and load-more indicators.
        if ("209".equals(mineHistoryEntity.code)) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(mineHistoryEntity.code)) {
            if (isRefresh) {
                // On refresh, null data clears the list with an empty list.
                mAdapter.setNewData(mineHistoryEntity.data != null
                        ? loadItemSection(mineHistoryEntity) : new ArrayList<MineHistorySection>());
            } else {
                if (mineHistoryEntity.data != null && !mineHistoryEntity.data.isEmpty()) {
                    mAdapter.addData(loadItemSection(mineHistoryEntity));
                } else {
                    // An empty load-more page marks the end but leaves load-more enabled, unlike
                    // the "209" branch.
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        mAdapter.loadMoreComplete();
    }

    // Each entry becomes a header section (its flag) followed by a section holding its news list
    private List<MineHistorySection> loadItemSection(MineHistoryEntity historyEntity) {
        List<MineHistorySection> mineHistorySections = new ArrayList<>();
        for (MineHistoryEntity mineHistoryEntity : historyEntity.data) {
            mineHistorySections.add(new MineHistorySection(true, mineHistoryEntity.getFlag()));
            mineHistorySections.add(new MineHistorySection(new MineHistoryEntity(mineHistoryEntity.getNewslist())));
        }
        return mineHistorySections;
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_history;
    }

}
