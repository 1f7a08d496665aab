/*
 * Shows a news list for the channel id in the launching intent, with pull-to-refresh,
 * adapter-driven load-more and one newslist request per page. onRefreshData and onLoadMoreData set
 * pageNum and call loadNews, whose reply goes to loadNewsResultData or loadNewsFailData on the
 * main thread. Those methods replace or append rows, and switch adapter load-more off after a 209
 * code, an empty page or an error. Rows may hold video players, so videos are released when such a
 * row leaves the window, when the screen pauses and when it is destroyed.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsListActivityNew extends ToolBarActivity {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    private CircleHeader_yong circleHeader_yong;

    private String tid;
    private String title;

    private NewsListLeaderAdapter mAdapter;

    /**
     * Page sent as reqPagenum; refresh resets it to 1, and each load-more increases it by one
     * before the request.
     */
    private int pageNum = 1;
    private int page = 1;
    private boolean mFlagRefresh;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            title_toolbar.setText(title);
        } else {
            title_toolbar.setText("");
        }

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));

        // The refresh layout's own load-more is turned off, because paging comes from the
        // adapter's load-more listener bound below.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());

        // The adapter shows this empty view, with its animated image, when it has no rows.
        final View emptyView = NewsViewUtils.getEmptyView(activity, recyclerNewslistId);
        final ImageView mImageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        Glide.with(mImageView).load(R.mipmap.ic_empty_gif).into(mImageView);

        recyclerNewslistId.setLayoutManager(new LinearLayoutManager(activity));
        recyclerNewslistId.setAdapter(mAdapter = new NewsListLeaderAdapter(activity));
        mAdapter.setEmptyView(emptyView);
        //在 RecyclerView Detach 的时候停止视频播放
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }


            // When a row holding a video player leaves the window, all videos are released if that
            // player's source contains the URL of the video currently playing.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.news_item_videoplayer);
                if (null != jzvd && Jzvd.CURRENT_JZVD != null) {
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A missing item is ignored. Otherwise the news id is saved as read, the rows are
            // redrawn and the article opens under the "newsitem" key.
            final NewsBean bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            NewBeanRead newBeanRead = new NewBeanRead();
            newBeanRead.setNid(bean.getNid());
            newBeanRead.save();
            adapter.notifyDataSetChanged();
            ActMgr.pushActivity(activity, bean, "newsitem");
        });

        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);

    }

    @Override
    public void initData() {
        // The first load uses pageNum's starting value 1 and the refresh path, so it replaces the
        // adapter data.
        loadNews(true);
    }

    private void onRefreshData() {
        pageNum = 1;
        // Load-more is enabled again here because the end and error paths switch it off.
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void onLoadMoreData() {
        // pageNum rises before the request, for example from 1 to 2 on the first scroll.
        pageNum++;
        loadNews(false);
    }

    /**
     * 加载更多监听
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Requests whichever orientation the new configuration reports: landscape, or portrait for
        // anything else.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the request from site 1, tid, pageNum and, when signed in, the user id. It runs on an
     * IO thread with the result handled on the main thread, and isRefresh is carried through to
     * choose between replacing and appending.
     */
    private void loadNews(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", tid);
        map.put("reqPagenum", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> loadNewsResultData(isRefresh, e), this::loadNewsFailData);
    }

    /**
     * Any request error ends paging: the header is finished, and load-more is marked ended and
     * disabled until the next refresh. The rows already shown stay.
     */
    private void loadNewsFailData(Throwable throwable) {
        if (this.swipeNewsId != null) {
            this.swipeNewsId.finishRefresh();
        }
        mAdapter.loadMoreEnd(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    /**
     * Code 209 ends paging in both modes and leaves the rows as they are. Any other code is
     * treated as data: a refresh replaces the rows, and a load-more appends only a non-empty page
     * and otherwise ends paging. If page 3 comes back empty, the list keeps pages 1 and 2 and
     * stops asking until a pull-to-refresh.
     */
    private void loadNewsResultData(boolean isRefresh, NewsListEntity newsListEntity) {
        if (this.swipeNewsId != null) {
            this.swipeNewsId.finishRefresh();
        }
        if ("209".equals(newsListEntity.code)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.setEnableLoadMore(false);
        } else {
            if (isRefresh) {
                mAdapter.setNewData(newsListEntity.data);
            } else {
                if (null != newsListEntity.data && !newsListEntity.data.isEmpty()) {
                    mAdapter.addData(newsListEntity.data);
                } else {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
        // Runs on every reply so the adapter leaves its loading state.
        mAdapter.loadMoreComplete();
    }
}
