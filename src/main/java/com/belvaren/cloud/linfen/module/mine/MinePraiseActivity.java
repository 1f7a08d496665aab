/*
 * Shows the current user's liked news items as a paged list with pull-to-refresh and load-more,
 * and lets each row be opened, shared or liked and unliked. initView wires the refresh header and
 * the adapter's click and load-more callbacks, and initData requests the first page. loadNews
 * fetches the page held in pageNum, and showNewsListData either replaces the rows or appends to
 * them; pageNum is reset on refresh, advanced on load-more and rolled back when a load-more fails.
 * Opening an article checks the row's local deletion flag first, then asks the server through
 * newsIsExit before navigating. A like flips the row's flag locally and takes the new count from
 * the server's reply.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.NewsExitEntity;
import com.belvaren.cloud.linfen.model.NewsPraiseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.PraiseNumEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePraiseActivity extends ToolBarActivity_primarytop {
    @BindView(R.id.rcv_praise)
    RecyclerView rcvPraise;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CircleHeader_yong circleHeader_yong;
    private MinePraiseAdapter mAdapter;
    /**
     * One-based page index shared by refresh and load-more; a load-more that fails puts it back,
     * so the next attempt asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_praise;
    }

    @Override
    public void initView() {
        setTvTitle("我的点赞");
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The layout's own pull-up loading is off; paging is driven only by the adapter's
        // load-more listener set below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshNewsData());

        // mAdapter is assigned inside the call so it is non-null before the listeners below are
        // attached to it.
        rcvPraise.setAdapter(mAdapter = new MinePraiseAdapter(this));
        mAdapter.setOnItemClickListener((adapter, view, position) -> showNewsDetailData(position));
        // Only the ids that MinePraiseAdapter.convert registers with addOnClickListener reach this
        // handler; the comment button opens the same detail path as tapping the row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_share) {
                showNewsShareDialog(position);
            } else if (view.getId() == R.id.ll_comment) {
                showNewsDetailData(position);
            } else if (view.getId() == R.id.ll_praise) {
                showNewsPraiseData(view, position);
            }
        });
        // mLoadMoreListener calls reLoadNewsData when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvPraise);
    }

    @Override
    public void initData() {
        // onRefreshNewsData dereferences mAdapter, so it must run after initView has created it.
        onRefreshNewsData();
    }

    private void onRefreshNewsData() {
        pageNum = 1;
        // Load-more is turned back on because an empty page or a "209" reply switches it off in
        // showNewsListData.
        mAdapter.setEnableLoadMore(true);
        // true makes the reply replace the list, and a failure leaves pageNum untouched.
        loadNews(true);
    }

    private void reLoadNewsData() {
        // The page number advances before the request and is rolled back on failure.
        pageNum++;
        loadNews(false);
    }

    /**
     * Asks the server whether article nid still exists; a failed request is only logged, so the
     * tap then has no visible effect.
     */
    private void newsIsExit(NewsBean bean, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("nid", bean.getNid());
        Observable<NewsExitEntity> observable = Factory.provideHttpService().newsIsExit(ParamUtils.getRequestParam(map));
        observable.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsLookResult(entity, position),
                        throwable -> {
                            LogUtils.i("throwable--" + throwable.getMessage());
                        });
    }

    /**
     * Only a "200" reply is handled. If the article still exists it is opened; otherwise the row
     * is marked as deleted, so later taps are stopped in showNewsDetailData without another
     * request.
     */
    private void showNewsLookResult(NewsExitEntity entity, int position) {
        if ("200".equals(entity.code)) {
            NewsBean item = mAdapter.getItem(position).getSubject();
            //0 已删除，1 未删除
            if (entity.data.getIs_exist() == 1) {
                ActMgr.pushActivity(this, item, "newsitem");
            } else {
                item.setIs_exist(0);
                mAdapter.notifyItemChanged(position);
                TUtils.toast("文章已被删除");
            }
        }
    }

    /**
     * Rows without a subject are ignored.
     */
    private void showNewsPraiseData(View view, int position) {
        NewsBean subject = mAdapter.getItem(position).getSubject();
        if (subject == null) {
            return;
        }
        doPraise(subject.getNid(), position);
    }

    private void showNewsDetailData(int position) {
        NewsBean item = mAdapter.getItem(position).getSubject();
        // A row already known to be deleted only shows a toast; any other value goes to the server
        // check.
        if (item.getIs_exist() == 0) {
//            0 已删除，1 未删除
            TUtils.toast("文章已被删除");
        } else {
            newsIsExit(item, position);
        }

    }

    private void showNewsShareDialog(int position) {
        NewsBean subject = mAdapter.getItem(position).getSubject();
        if (subject == null) {
            return;
        }
        // Uses the first image as the share thumbnail and falls back to the fixed logo when there
        // are no images or the first one is empty.
        String logo;
        if (subject.getImgs() != null && subject.getImgs().size() > 0) {
            logo = subject.getImgs().get(0);
        } else {
            logo = null;
        }
        if (StringUtils.isEmpty(logo))
            logo = "http://static.portal.example/files/download/linfenlogo.png";
        // A logged-in user's uid is appended to the link; for example, share url S with uid 42
        // becomes "S/uid/42".
        String url = null;
        if (spu.getUser() != null) {
            url = subject.getShareUrl() + "/uid/" + spu.getUser().getUid();
        } else {
            url = subject.getShareUrl();
        }

        ComMonShareDialog.Builder builder = new ComMonShareDialog.Builder(activity)
                .setTitle(subject.getTitle())
                .setText(subject.getOutline())
                .setLink(url)
                .setImgUrl(logo);

        ComMonShareDialog dialog = builder.create();
        dialog.show();
        // The share is recorded as soon as the dialog is shown, whether or not the user completes
        // it.
        APPStatusUtils.addShare_APP(subject.getNid(), null);
    }

    /**
     * Sends nid, plus uid when logged in. The server decides the new state, and failures are only
     * logged.
     */
    private void doPraise(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("nid", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Observable<PraiseNumEntity> observable = Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(map));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showPraiseResultData(entity, position),
                        throwable -> {
                            LogUtils.e(throwable.getMessage());
                        });
    }

    /**
     * "210" shows the server's message and leaves the row as it is. "200" flips ispraise between 0
     * and 1 and takes the count from the reply; for example, ispraise 1 with count 5 and a reply
     * of 4 shows as 0 and 4.
     */
    private void showPraiseResultData(PraiseNumEntity entity, int position) {
        if ("210".equals(entity.code)) {
            TUtils.toast(entity.message);
        } else if ("200".equals(entity.code)) {
            NewsBean subject = mAdapter.getItem(position).getSubject();
            subject.setIspraise(subject.getIspraise() == 0 ? 1 : 0);
            subject.setPraisecount(entity.getData().getPraisecount());
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * The page is sent as a string, and uid only when a user is logged in.
     */
    private void loadNews(boolean firstIn) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Observable<NewsPraiseEntity> observable = Factory.provideHttpService().newsPraise(ParamUtils.getRequestParam(map));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsListData(firstIn, entity),
                        throwable -> {
                            // Only a load-more rolls back; for example, pageNum 2 becomes 3 for
                            // the request and goes back to 2 on failure.
                            if (!firstIn) {
                                pageNum--;
                            }
                            showNewsError(throwable);
                        });
    }

    /**
     * Stops both the refresh and the load-more indicators so that neither spinner is left running
     * after an error.
     */
    private void showNewsError(Throwable throwable) {
        LogUtils.e(throwable.getMessage());
        refreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean isFirst, NewsPraiseEntity entity) {
        // A null or empty list ends paging; loadMoreEnd(true) hides the end-of-list footer and
        // load-more is switched off.
        if (entity.data.getList() == null || entity.data.getList().isEmpty()) {
            refreshLayout.finishRefresh();
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            refreshLayout.finishRefresh();
            // "209" stops further loading without adding any rows.
            if ("209".equals(entity.code)) {
                mAdapter.setEnableLoadMore(false);
            } else if ("200".equals(entity.code)) {
                if (isFirst) {
                    // A first page replaces the rows, and disableLoadMoreIfNotFullPage turns
                    // load-more off when they do not fill the screen.
                    mAdapter.setNewData(entity.data.getList());
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (entity.data.getList() == null || entity.data.getList().isEmpty()) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        // Later pages are appended after the existing rows.
                        mAdapter.addData(entity.data.getList());
                    }
                }
            }
            // Resets the footer so that the next scroll to the end can trigger another load.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * As a field initializer it is set during construction, before initView passes it to the
     * adapter.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> reLoadNewsData();
}
