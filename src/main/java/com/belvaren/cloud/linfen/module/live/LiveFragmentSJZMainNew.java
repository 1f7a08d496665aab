/*
 * Shows a paged, pull-to-refresh news list in a RecyclerView. A refresh resets page to 1 and
 * requests it; on success the list is replaced and the next page is requested at once, and
 * scroll-driven load-more asks for further pages through the same loadNews call. Responses are
 * handled on the main thread and sorted by their code string: "200" adds data, "209" ends the
 * list, and any other code changes nothing. A failed request logs the error and stops the refresh
 * and load-more indicators; for load-more it also steps page back, so the same page is requested
 * again.
 */
package com.belvaren.cloud.linfen.module.live;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsTuiJianAdapter;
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

public class LiveFragmentSJZMainNew extends BaseFragment {
    public static LiveFragmentSJZMainNew newInstance() {
        return new LiveFragmentSJZMainNew();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_livemain_fragment_new;
    }

    @BindView(R.id.rcv_live)
    RecyclerView rcvLive;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CircleHeader_yong circleHeader_yong;
    private NewsTuiJianAdapter mAdapter;
    private int page = 1;
    private List<NewsBean> newsBeanList = new ArrayList<>();

    @Override
    public void initView() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        mRefreshLayout.setRefreshHeader(circleHeader_yong);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshNewsData();
        });
        rcvLive.setAdapter(mAdapter = new NewsTuiJianAdapter(activity));
        mAdapter.setEnableLoadMore(true);
        // Passing rcvLive gives the adapter that RecyclerView to watch, so it can trigger
        // reLoadNewsData as the list nears its end.
        mAdapter.setOnLoadMoreListener(() -> reLoadNewsData(), rcvLive);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClickListener(position);
        });
    }

    @Override
    public void initData() {
        onRefreshNewsData();
    }

    private void onRefreshNewsData() {
        // Resetting page here makes the following request fetch the first page.
        page = 1;
        loadNews(true);
    }

    private void reLoadNewsData() {
        // Incremented before the request, so the request asks for the next page. A failed request
        // steps it back.
        page++;
        loadNews(false);
    }

    /**
     * 网络请求新闻
     *
     * @param isRefresh 是否是刷新
     */
    private void loadNews(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(49));
        map.put("reqPagenum", String.valueOf(page));
        // The user id is added only when a user is signed in; otherwise the request goes without
        // it.
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> {
                    showNewsListData(isRefresh, newsListEntity);
                }, throwable -> {
                    showNewsError(throwable);
                    // A failed refresh leaves page at 1, and only load-more undoes its increment;
                    // for example, if page 3 fails, page returns to 2 and the next load-more asks
                    // for 3 again.
                    if (!isRefresh) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 请求新闻失败
     *
     * @param throwable
     */
    private void showNewsError(Throwable throwable) {
        LogUtils.e(throwable.getMessage());
        mRefreshLayout.finishRefresh();
        // Both indicators are stopped whichever kind of request failed; for load-more,
        // loadMoreFail is then called right after this.
        mAdapter.loadMoreComplete();
    }

    /**
     * 请求新闻成功
     *
     * @param isRefresh
     * @param newsListEntity
     */
    private void showNewsListData(boolean isRefresh, NewsListEntity newsListEntity) {
        // On "209", a refresh empties the list, while a load-more turns load-more off so no
        // further pages are requested.
        if ("209".equals(newsListEntity.code)) {
            if (isRefresh) {
                newsBeanList.clear();
                mAdapter.setNewData(newsBeanList);
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            } else {
                mAdapter.setEnableLoadMore(false);
            }
        } else if ("200".equals(newsListEntity.code)) {
            if (isRefresh) {
                newsBeanList.clear();
                newsBeanList.addAll(newsListEntity.data);
                mAdapter.setNewData(newsBeanList);
                // Chains the next page straight after a successful refresh: page goes from 1 to 2
                // and a load-more request starts, so a refresh returning 10 items is followed at
                // once by a request for page 2.
                reLoadNewsData();
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            } else {
                if (newsListEntity.data != null && newsListEntity.data.isEmpty() == false) {
                    // the adapter holds newsBeanList since setNewData, so only the new page is appended
                    mAdapter.addData(newsListEntity.data);
                }
                mAdapter.loadMoreComplete();
            }
        }
    }

    private void onItemChildClickListener(int position) {
        NewsBean newsBean = mAdapter.getItem(position);
        // Items that lack images or a title are not opened.
        if (newsBean.getImgs() != null && newsBean.getTitle() != null) {
            ActMgr.pushActivity(getActivity(), newsBean, "newsitem");
        }
    }
}
