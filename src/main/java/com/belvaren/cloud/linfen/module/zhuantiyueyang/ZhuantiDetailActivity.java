/*
 * Shows one cid's news list, taken from the "cid" and "name" intent extras, in a pull-to-refresh
 * list with paging. init wires the views and fires the first request. getCollectionInfoFromServer
 * sends cid with Page and PageSize, and its callback hands the items to setListData, which
 * replaces or appends according to mFlagRefresh. onRefresh resets Page to 1 and sets mFlagRefresh
 * after a delay, and onLoadmore increments Page; both reuse the same request method. So Page and
 * mFlagRefresh are shared state that each request reads when it is built and again when its answer
 * arrives, and tapping an item opens a screen chosen by its rtype.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AAnim;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhuantiDetailActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildLongClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.tv_empty_collection_activity)
    TextView tv_empty_collotion_activity;
    @BindView(R.id.ptrlistview_activity_collection)
    RecyclerView ptrlistview;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    private NewsItemListViewAdapterNew adapter;
    /**
     * Backing list handed to the adapter at construction; onRefresh clears it before reloading.
     */
    private List<NewsBean> list;
    /**
     * 1-based page number sent to the server. Load-more increments it, and it is rolled back when
     * a load-more response carries a code other than "200" or "209", or the request fails.
     */
    private int Page = 1;
    /**
     * Items asked for per page; a page that returns fewer is taken as the last one.
     */
    private static final int PageSize = 15;
    /**
     * True while the next response should replace the list rather than append. It starts true so
     * the first load replaces, every response that arrives sets it false, and only onRefresh sets
     * it back to true.
     */
    private boolean mFlagRefresh = true;
    private String cid;
    private String name;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public int setMyContentView() {
        return R.layout.activity_collection;
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    private void init() {
        setToolBarVisiable(true);
        /**
         * 获取cid 获取栏目名称
         *
         */
        cid = getIntent().getStringExtra("cid");
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuantiDetailActivity.this.onBackPressed();
            }
        });

        list = new ArrayList<>();

        // The request starts before the adapter is created. Its callback is delivered on the main
        // thread through observeOn, so it can only run after init, itself called on the main
        // thread from onCreate, has returned and assigned adapter.
        getCollectionInfoFromServer();
        adapter = new NewsItemListViewAdapterNew(activity, list, false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        ptrlistview.setLayoutManager(layoutManager);
        ptrlistview.setAdapter(adapter);
        float dimension = getResources().getDimension(R.dimen.x2);
        adapter.setOnItemChildClickListener(this);

        swipe_layout.setOnRefreshListener(this);

        // A custom header replaces the layout's default refresh header; this activity serves as
        // both the refresh and the load-more listener.
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        swipe_layout.setOnLoadmoreListener(this);


    }

    private void getCollectionInfoFromServer() {
        // Each value is sent as a string, so Page 3 with PageSize 15 sends "3" and "15"; the map
        // then passes through ParamUtils.getRequestParam before the call.
        Map<String, String> param = new HashMap<>();
        param.put("cid", cid);
        param.put("siteid", "1");
        param.put("Page", Page + "");
        param.put("PageSize", PageSize + "");
        Factory.provideHttpService().newsSubjectNewsList(ParamUtils.getRequestParam(param)).
                onBackpressureBuffer().subscribeOn(Schedulers.io()).
                filter(new Func1<NewsListEntity, Boolean>() {
                    // This filter passes every response, so all codes reach the subscriber below.
                    @Override
                    public Boolean call(NewsListEntity newsListEntity) {
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity response) {
                        LogUtils.e("code--" + response.code);
                        // The refresh header is closed for a replacing request, and the load-more
                        // footer otherwise.
                        if (mFlagRefresh) {
                            swipe_layout.finishRefresh();
                        } else {
                            swipe_layout.finishLoadmore();
                        }
                        // A "200" hands the items to setListData, which also decides whether
                        // load-more stays enabled.
                        if ("200".equals(response.code)) {
                            LogUtils.e("code--" + response.message);
                            setListData(response.data);
                            adapter.notifyDataSetChanged();
                            LogUtils.e(list.size() + "");
                        } else if ("209".equals(response.code)) {
                            // A "209" empties the list only for a replacing request; in both cases
                            // load-more is switched off and Page is left as is.
                            if (mFlagRefresh) {
                                adapter.getData().clear();
                            }
                            adapter.notifyDataSetChanged();
                            swipe_layout.setLoadmoreFinished(true);
                        } else {
                            // Any other code rolls a load-more's Page back so the next attempt
                            // asks for the same page again: Page 3 returns to 2, and the next
                            // load-more requests 3 once more.
                            if (!mFlagRefresh) {
                                Page--;
                            }
                        }
                        // Set after every response, so the next request appends unless onRefresh
                        // sets the flag again first.
                        mFlagRefresh = false;
                    }
                }, new Action1<Throwable>() {
                    // Errors close the header or footer; a failed load-more steps Page back.
                    // mFlagRefresh keeps its value.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("throwable--" + throwable.getMessage());
                        if (mFlagRefresh) {
                            swipe_layout.finishRefresh();
                        } else {
                            swipe_layout.finishLoadmore();
                            Page--;
                        }
                    }
                });

    }

    /**
     * Replaces the adapter data on a refresh and appends otherwise; data must not be
     * null. A page shorter than PageSize ends loading: for example, 9 items against 15 tells the
     * adapter there is no more data.
     */
    public void setListData(List<NewsBean> data) {
        if (mFlagRefresh) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }

        LogUtils.i("size-->" + adapter.getData().size());
        if (data.size() < PageSize) {
            adapter.loadMoreEnd(true);
            swipe_layout.setLoadmoreFinished(true);
        }
    }


    private void openNewsItem(BaseQuickAdapter adapter, View view,
                                       int position) {
        // The only adapter this activity listens on is the NewsItemListViewAdapterNew set up in
        // init, whose items are NewsBean.
        NewsBean bean = (NewsBean) adapter.getItem(position);
        Intent intent = new Intent();
        // Every branch also puts the bean under "newbean".
        intent.putExtra("from", "collection");
        LogUtils.e("type-->" + bean.getType());
        // rtypes "2", "4" and "6" also pass nid and rvalue, while "1" and any unmatched value both
        // open NewsDetailActivity with the bean alone.
        if ("1".equals(bean.getRtype())) {//普通文本
            intent.putExtra("newbean", bean);
            intent.setClass(this, NewsDetailActivity.class);
        } else if ("2".equals(bean.getRtype())) {//图集
            intent.putExtra("newbean", bean);
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.setClass(this, NewsAlbum_Activity.class);
        } else if ("4".equals(bean.getRtype())) {//专题
            intent.putExtra("newbean", bean);
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.setClass(this, ZhuantiActivity_Yueyang_New.class);
        } else if ("6".equals(bean.getRtype())) {//视频
            intent.putExtra("newbean", bean);
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.setClass(this, NewsVideoActivity_H5.class);
        } else {
            intent.putExtra("newbean", bean);
            intent.setClass(this, NewsDetailActivity.class);
        }

        startActivity(intent);
        AAnim.startScreen(activity);


    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        openNewsItem(adapter, view, position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reset of mFlagRefresh, Page and list, and the request itself, run only when this
        // task fires 2000 ms after the gesture. The header stays open until that request answers.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFlagRefresh = true;
                Page = 1;
                list.clear();
                getCollectionInfoFromServer();

            }
        }, 2000);
        // Re-enables load-more, which a page shorter than PageSize or a "209" switches off.
        swipe_layout.setLoadmoreFinished(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request is built, so the parameter map carries the new page
        // number.
        Page++;
        getCollectionInfoFromServer();
        // The footer is closed when the response or error arrives.
    }

    @Override
    public boolean onItemChildLongClick(final BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
