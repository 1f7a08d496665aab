/*
 * Shows a paged news list for a tid passed in the arguments, with a banner header built from the
 * flash list. initView sets up the refresh header, banner header, adapter load-more and video
 * release, and initData starts the first list page and the banner request. pageNum is shared:
 * refresh resets it to 1, load-more increments it, and a failed later page rolls it back. Whenever
 * a first page arrives, the next page is requested at once. Banner items are turned into banner
 * beans for display and back into a NewsBean when clicked.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsListLeaderAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsLeaderFragment extends BaseFragment {
    RecyclerView rcvNews;
    private int pageNum = 1;
    private NewsListLeaderAdapter mAdapter;
    private String newsTid;
    private CircleHeader_yong circleHeader_yong;
    private View leaderHeaderView;
    private RequestOptions requestOptions;
    SmartRefreshLayout refreshLayout;

    /**
     * The tid travels in the arguments and is read back at the end of initView.
     */
    public static NewsLeaderFragment newInstance(String newsTid) {
        Bundle args = new Bundle();
        args.putString("newsTid", newsTid);
        NewsLeaderFragment fragment = new NewsLeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_news_leader;
    }

    @Override
    public void initView() {
        // The refresh layout's own load-more is off; paging uses the adapter's load-more listener.
        refreshLayout.setEnableLoadmore(false);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshNewsData());
        leaderHeaderView = NewsViewUtils.initLeaderHeader(activity, rcvNews);
        // Banner images skip the memory cache and show the same drawable while loading and on
        // error.
        requestOptions = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
        rcvNews.setAdapter(mAdapter = new NewsListLeaderAdapter(activity));
        mAdapter.addHeaderView(leaderHeaderView);
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, rcvNews);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClickListener(position));
        rcvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvdPlayer = view.findViewById(R.id.news_item_videoplayer);
                if (jzvdPlayer != null) {
                    if (Jzvd.CURRENT_JZVD != null && jzvdPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(final View view) {

            }
        });
        // loadNews and loadFlash both send newsTid, so it has to be set before initData runs.
        newsTid = getArguments().getString("newsTid");
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initData() {
        loadNews(true);
        loadFlash();
    }

    /**
     * A refresh restarts at page 1 and replaces the rows.
     */
    private void onRefreshNewsData() {
        pageNum = 1;
        loadNews(true);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> reLoadNewsData();

    /**
     * Example: with pageNum 1 this asks for page 2.
     */
    private void reLoadNewsData() {
        ++pageNum;
        loadNews(false);
    }

    private void onItemChildClickListener(int position) {

        NewsBean item = mAdapter.getItem(position);
        // Only rows with both images and a title open; the read mark is saved by nid and every row
        // is redrawn first.
        if (item.getImgs() != null && item.getTitle() != null) {
            NewBeanRead read = new NewBeanRead(item.getNid());
            read.save();
            mAdapter.notifyDataSetChanged();
            ActMgr.pushActivity(activity, item, "newsitem");
        }
    }

    /**
     * The banner request always asks for page 1, adding uid only for a logged-in user; code "209"
     * on failure removes the banner header.
     */
    private void loadFlash() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", newsTid);
        params.put("reqPagenum", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsFlashlist(ParamUtils.getRequestParam(params)).enqueue(new MyCallback() {
            @Override
            public void RequestSucceed(String str) {
                showNewsLoaderData(str);
            }

            @Override
            public void RequestFailed(String errorCode, String errorMsg) {
                if ("209".equals(errorCode)) {
                    mAdapter.removeHeaderView(leaderHeaderView);
                }
            }
        });
    }

    /**
     * Titles prefer ovtitle when it is non-empty: ovtitle "" and title "A" show "A".
     */
    private void showNewsLoaderData(String str) {
        NewsFlashEntity data = GsonUtils.GsonToBean(str, NewsFlashEntity.class);
        XBanner banner = leaderHeaderView.findViewById(R.id.xbanner_news);
        List list = new ArrayList();
        for (NewsFlashBean bean : data.data) {
            MyXbannerBean banbean = new MyXbannerBean();
            banbean.setBannerurl(bean.getImgurl());
            banbean.setBannertitle(!TextUtils.isEmpty(bean.getOvtitle()) ? bean.getOvtitle() : bean.getTitle());
            list.add(banbean);
        }
        banner.setPageTransformer(Transformer.Default);
        banner.setBannerData(R.layout.item_leader_banner, list);
        // Called per banner page to fill its image and caption from the bean at that page.
        banner.loadImage((xBanner, model, view, position) -> {
            RoundedImageView iv = view.findViewById(R.id.iv_photo);
            TextView tv = view.findViewById(R.id.tv_name);
            MyXbannerBean myXbannerBean = (MyXbannerBean) model;
            tv.setText(myXbannerBean.getBannertitle());
            Glide.with(iv).load(myXbannerBean.getXBannerUrl()).apply(requestOptions).into(iv);
        });
        banner.setOnItemClickListener(
                (xBanner, model, view, position) -> {
                    // Banner positions match indexes in data.data because the banner list was
                    // built from it in the same order; the rebuilt NewsBean carries the flash
                    // item's single image as its image list.
                    NewsFlashBean item = data.data.get(position);
                    NewsBean newsBean = new NewsBean();
                    newsBean.setNid(item.getNid());
                    newsBean.setTitle(item.getTitle());
                    newsBean.setNewsurl(item.getNewsurl());
                    newsBean.setUpdateTime(item.getUpdateTime());
                    newsBean.setTid(item.getTid());
                    newsBean.setComcount("-1");
                    newsBean.setRvalue(item.getRvalue());
                    List<String> imgs = new ArrayList<>();
                    imgs.add(item.getImgurl());
                    newsBean.setImgs(imgs);
                    newsBean.setType("1");
                    newsBean.setRtype(item.getRtype());
                    ActMgr.pushActivity(activity, newsBean, "newsitem");
                });

    }

    private void loadNews(boolean isFirst) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", newsTid);
        params.put("reqPagenum", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        // The request runs on the io scheduler and its result is handled on the main thread.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(params)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsEntity -> {
                    showNewsListData(isFirst, newsEntity);
                }, e -> {
                    // A failed later page rolls the number back: if page 3 fails, pageNum returns
                    // to 2 and the next load-more asks for 3 again.
                    if (!isFirst) {
                        pageNum--;
                    }
                    showNewsError(e);
                });
    }

    /**
     * The error is logged, refresh and load-more states are closed, and the rows stay as they
     * were.
     */
    private void showNewsError(Throwable e) {
        LogUtils.e(e.getMessage());
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(boolean isFirst, NewsListEntity newsEntity) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Code "209" only turns load-more off; the rows are not touched.
        if ("209".equals(newsEntity.code)) {
            mAdapter.setEnableLoadMore(false);
        } else if (isFirst) {
            // After replacing the rows, load-more is off if they do not fill the screen, and
            // reLoadNewsData asks for the next page right away (pageNum 1 becomes 2), whose result
            // arrives with isFirst false and is appended.
            mAdapter.setNewData(newsEntity.data);
            mAdapter.disableLoadMoreIfNotFullPage();
            reLoadNewsData();
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        } else if (newsEntity.data != null && !newsEntity.data.isEmpty()) {
            mAdapter.addData(newsEntity.data);
            // Load-more is turned back on after each non-empty later page.
            mAdapter.setEnableLoadMore(true);
        } else {
            // An empty or missing later page ends paging without showing the end footer.
            mAdapter.loadMoreEnd(true);
        }
        mAdapter.loadMoreComplete();
    }
}
