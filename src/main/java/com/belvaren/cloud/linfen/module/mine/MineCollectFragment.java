/*
 * Lists the user's saved news items with pull-to-refresh and load-more paging from the collection
 * endpoint, keyed by page and uid. Refresh and load-more share pageNum and both go through
 * getCollectionInfoFromServer. Its result handler replaces or appends the list, or ends paging.
 * Tapping an item first checks the local is_exist flag, then asks newsIsExit whether the article
 * still exists before opening it. Items marked deleted are flagged so later taps only show a
 * toast. Any shared video player is released whenever the fragment pauses or stops.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.NewsExitEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.CollectEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectFragment extends BaseFragment {

    private List<NewsBean> list = new ArrayList<>();
    private int pageNum = 1;
    RecyclerView rcvCollectNews;
    SmartRefreshLayout swipe_layout;

    private NewsListLeaderAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;

    public static MineCollectFragment getInstance() {
        return new MineCollectFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_mine_collect_news;
    }

    @Override
    public void initView() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        // Paging is driven by the adapter's load-more footer. The refresh layout handles only the
        // pull-down refresh.
        swipe_layout.setLoadmoreFinished(false);

        swipe_layout.setOnRefreshListener(refreshLayout -> onRefreshData());
        mAdapter = new NewsListLeaderAdapter(activity);
        rcvCollectNews.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvCollectNews);

        // Child-view clicks drive navigation. An item already flagged with is_exist 0 gets a
        // "deleted" toast and no request. Any other value triggers a server check.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean item = mAdapter.getItem(position);
            if (item.getIs_exist() == 0) {
                TUtils.toast("文章已被删除");
            } else {
                newsIsExit(item, position);
            }
        });

        // Returning false leaves long clicks unconsumed.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> false);
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    /**
     * Resets to page 1 and re-enables load-more, which a "209" response or an empty page may have
     * turned off.
     */
    private void onRefreshData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        getCollectionInfoFromServer(true);
    }

    /**
     * Increments pageNum before the request. The error handler decrements it again, so a retry
     * asks for the same page.
     */
    private void onLoadMoreData() {
        ++pageNum;
        getCollectionInfoFromServer(false);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    /**
     * Sends only the item's nid. A failed request is just logged, so the tap has no visible
     * effect.
     */
    private void newsIsExit(NewsBean object, int position) {
        Map<String, String> param = new HashMap<String, String>();

        param.put("nid", object.getNid());
        Factory.provideHttpService()
                .newsIsExit(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//在子线程中执行http请求并将结果数据缓存在缓存区内
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showNewsLookResult(bean, position),
                        throwable -> {
                            LogUtils.i("throwable--" + throwable.getMessage());
                        });
    }

    /**
     * Acts only on code "200". The item is looked up again by position at response time. If it
     * still exists it opens through ActMgr under the key "newsitem". Otherwise it is flagged with
     * is_exist 0 and its row is redrawn, so later taps stop at the local toast.
     */
    private void showNewsLookResult(NewsExitEntity mNewsExitEntity, int position) {
        if ("200".equals(mNewsExitEntity.code)) {
            NewsBean item = mAdapter.getItem(position);
            if (mNewsExitEntity.data.getIs_exist() == 1) {
                ActMgr.pushActivity(activity, item, "newsitem");
            } else {
                item.setIs_exist(0);
                mAdapter.notifyItemChanged(position);
                TUtils.toast("文章已被删除");
            }
        }
    }

    /**
     * Sends page and uid but no page size, so the server chooses the size. getUser() is
     * dereferenced here without a check, so a signed-in user is required.
     */
    private void getCollectionInfoFromServer(final boolean isRefresh) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", String.valueOf(pageNum));
        param.put("uid", spu.getUser().getUid());
        Factory.provideHttpService()
                .collection(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//在子线程中执行http请求并将结果数据缓存在缓存区内
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showCollectListData(isRefresh, bean)
                        , throwable -> {
                            // On failure a log line is written, the refresh spinner and the
                            // footer are reset, and a failed load-more rolls back the page number.
                            LogUtils.i("throwable--" + throwable.getMessage());
                            swipe_layout.finishRefresh();
                            if (!isRefresh) {
                                --pageNum;
                                mAdapter.loadMoreFail();
                            }
                        });
    }

    /**
     * Code "209" clears the unused backing list and ends paging. Code "200" on refresh replaces
     * the data, and disableLoadMoreIfNotFullPage turns off load-more when the first page does not
     * fill the screen. On load-more a non-empty page is appended and an empty one ends paging. Any
     * other code only stops the spinner and completes the footer.
     */
    private void showCollectListData(boolean isRefresh, CollectEntity bean) {
        swipe_layout.finishRefresh();
        if ("209".equals(bean.code)) {
            list.clear();
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        } else if ("200".equals(bean.code)) {
            if (isRefresh) {
                mAdapter.setNewData(bean.getData().getList());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else if (bean.data.getList() != null
                    && !bean.data.getList().isEmpty()) {
                mAdapter.addData(bean.data.getList());
            } else {
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(false);
            }
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

    }
}
