/*
 * Shows a paged news list for the topic id passed in the launching intent, with pull-to-refresh
 * and a load-more footer. initView wires the views, the adapter and the listeners, and initData
 * starts the first load through onRefreshNewsData. Refresh resets pageNum to 1 and load-more
 * raises it; both paths call loadNews, which sends tid, page and an optional uid on the io
 * scheduler and hands the reply on the main thread to showNewsListData or showNewsError. pageNum
 * is shared by these paths, and a failed load-more steps it back. Inline video playback is
 * released when the playing row detaches and when the activity is destroyed.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsZhuanTiAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsZhuanTiActivity extends ToolBarActivity {

    /**
     * Assigned by NewsZhuanTiActivity_ViewBinding and set to null on unbind, which is why the
     * result handlers check it for null before finishing the refresh.
     */
    SmartRefreshLayout swipeNewsId;
    private NewsZhuanTiAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * Number of the page last requested, starting at 1; refresh resets it and load-more raises it
     * before the request is sent.
     */
    private int pageNum = 1;

    RecyclerView recyclerNewslistId;
    ImageView ivLeft;
    TextView tvName;

    /**
     * Topic id from the intent extra "tid", 0 when the extra is absent; it is sent as the tid
     * parameter on every page request.
     */
    private int tid;

    @Override
    public int setMyContentView() {
        return R.layout.activity_special_newslist;
    }

    @Override
    public void initView() {
        tid = getIntent().getIntExtra("tid", 0);
        ivLeft.setOnClickListener(v -> onBackPressed());
        tvName.setText(getIntent().getStringExtra("title"));
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The refresh layout's own load-more is off; paging comes only from the adapter footer
        // registered at the end of initView.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshlayout -> onRefreshNewsData());

        recyclerNewslistId.setAdapter(mAdapter = new NewsZhuanTiAdapter(activity));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.newsItem_root) {
                // An item with isLogin "1" needs a signed-in user, so with no user in spu the
                // login screen opens instead of the article; a null or empty isLogin opens the
                // article directly.
                if (!TextUtils.isEmpty(item.getIsLogin()) && item.getIsLogin().equals("1") && spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(this);
                } else {
                    ActMgr.pushActivity(this, item, "newsitem");
                }
            }
        });
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without the player view are ignored. When the row of the playing video
                // scrolls off, all playback stops so nothing keeps playing for a row no longer shown.
                Jzvd player = view.findViewById(R.id.news_item_videoplayer);
                if (player != null && Jzvd.CURRENT_JZVD != null && player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        // Registering against recyclerNewslistId lets the adapter fire mLoadMoreListener when the
        // footer scrolls into view.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
    }

    /**
     * Each load-more request goes to reLoadNewsData, which advances pageNum before fetching.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            reLoadNewsData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any inline video still playing once the screen is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Fixes the requested orientation to the one just switched to, so after a rotation the
        // screen stays landscape or portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void onRefreshNewsData() {
        // Load-more is enabled again here because a "209" reply or an empty later page may have
        // switched it off.
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    /**
     * pageNum is incremented before the request and stepped back if the request fails.
     */
    private void reLoadNewsData() {
        pageNum += 1;
        loadNews(false);
    }

    @Override
    public void initData() {
        onRefreshNewsData();
    }

    private void loadNews(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("reqPagenum", String.valueOf(pageNum));
        // uid is sent only when a user is signed in; otherwise the request carries only tid and
        // reqPagenum.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can update views and the adapter directly.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> {
                    showNewsListData(isRefresh, newsListEntity);
                }, throwable -> {
                    showNewsError(throwable);
                    // Only a failed load-more steps pageNum back and marks the footer failed, so a
                    // retry asks for the same page; a failed refresh leaves pageNum at 1.
                    if (!isRefresh) {
                        pageNum--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void showNewsError(Throwable e) {
        LogUtils.e(e.getMessage());
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        // Ends the footer's loading state on every error, including a failed refresh.
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean isRefresh, NewsListEntity newsListEntity) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        // Code "209" turns load-more off and leaves the list as it is; a code other than "200" or
        // "209" changes no data and only ends the refresh and footer states.
        if ("209".equals(newsListEntity.code)) {
            mAdapter.setEnableLoadMore(false);
        } else if ("200".equals(newsListEntity.code)) {
            if (isRefresh) {
                mAdapter.setNewData(newsListEntity.data);
            } else {
                // Page 2 is the first load-more after a refresh. Example: refresh loads page 1,
                // then an empty page 2 keeps load-more on, while an empty page 3 or later turns it
                // off; a non-empty page is appended either way.
                if (pageNum == 2) {
                    if (newsListEntity.data == null || newsListEntity.data.isEmpty()) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(newsListEntity.data);
                    }
                } else {
                    if (newsListEntity.data == null || newsListEntity.data.isEmpty()) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.addData(newsListEntity.data);
                    }
                }
            }
        }
        // Reached on every reply, so the footer never stays in its loading state.
        mAdapter.loadMoreComplete();
    }
}
