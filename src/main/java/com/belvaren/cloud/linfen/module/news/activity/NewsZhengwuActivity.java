/*
 * Shows a sectioned menu list fetched from the HTTP service, and pull-to-refresh reloads that
 * list. initView sets up the refresh header and back button, a second list inside the view
 * returned by NewsViewUtils.initNewsZwFooter, and the section adapter; initData then makes the
 * first tab request. A tab response with code "200" becomes alternating header and item entries
 * that replace the section list, and both success and error end the refresh spinner. The news
 * request pages with pageNum, replacing the second list's data on refresh and appending it on
 * later pages.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.ComMonSectionMenuAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsWayAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.bean.MenuSectionBean;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 政务
 * */
public class NewsZhengwuActivity extends ToolBarActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CircleHeader_yong circleHeader_yong;
    private NewsWayAdapter wayAdapter;
    /**
     * Page index sent as reqPagenum: set to 1 on refresh and raised by one per load-more, so a
     * refresh followed by two load-mores requests page 3.
     */
    private int pageNum = 1;
    private View wayView;
    private ComMonSectionMenuAdapter mAdapter;
    private List<MenuSectionBean> sectionBeans = new ArrayList<>();
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreNewsData();

    @Override
    public void initView() {
        // Only pull-to-refresh is handled by the layout; paging is driven through the adapter's
        // load-more calls.
        refreshLayout.setEnableLoadmore(false);
        ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        // Pull-to-refresh reloads the menu sections, not the news list; the lambda's refreshLayout
        // parameter shadows the field.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadFuwuTitle();
        });

        wayView = NewsViewUtils.initNewsZwFooter(this, rcvNews);
        RecyclerView rcvWay = wayView.findViewById(R.id.rcv_way);
        wayAdapter = new NewsWayAdapter();
        rcvWay.setAdapter(wayAdapter);

        // Opening an item requires a user: when none is present, the login screen opens and the
        // item is not shown.
        wayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity(this);
            } else {
                ActMgr.pushActivity(this, wayAdapter.getItem(position), "newsitem");
            }
        });

        mAdapter = new ComMonSectionMenuAdapter(NewsZhengwuActivity.this);
        rcvNews.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        loadFuwuTitle();
    }

    private void onRefreshNewsData() {
        pageNum = 1;
        wayAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    /**
     * 办事加载更多
     */
    private void onLoadMoreNewsData() {
        pageNum++;
        loadNews(false);
    }

    /**
     * 加载办事列表
     */
    private void loadFuwuTitle() {
        Map<String, String> map = new HashMap<>();
        map.put("pid", "2");
        // pid is fixed at "2"; the request runs on an io thread, and the results come back on the
        // main thread, where the views are touched.
        Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    showLoadTabData(bean);
                },throwable -> {
                    // On failure the spinner stops and the current menu list is kept.
                    refreshLayout.finishRefresh();
                    LogUtils.e("throwable--" +throwable.getMessage());
                });
    }

    private void showLoadTabData(MenuBean bean) {
        // Stopped before the code check, so a response without "200" still ends the refresh and
        // leaves the current list in place.
        refreshLayout.finishRefresh();
        if ("200".equals(bean.code))
            mAdapter.setNewData(loadItemSection(bean));


    }


    /**
     * 加载新闻列表
     */
    private void loadNews(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // tid is fixed at 59; uid is added only when a user is present.
        map.put("tid", String.valueOf(59));
        map.put("reqPagenum", String.valueOf(pageNum));
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());

        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> showNewsListData(isRefresh, newsListEntity),
                        throwable -> showNewsError(throwable));

    }

    private void showNewsError(Throwable throwable) {
         refreshLayout.finishRefresh();
        LogUtils.e(throwable.getMessage());
    }

    private void showNewsListData(boolean isRefresh, NewsListEntity newsListEntity) {
        // Code "209" turns off load-more and leaves the list unchanged; otherwise a refresh
        // replaces the data, and a later page either appends it or, when it is null or empty,
        // marks loading as ended.
        if ("209".equals(newsListEntity.code)) {
            wayAdapter.setEnableLoadMore(false);
        } else {
            if (isRefresh) {
                wayAdapter.setNewData(newsListEntity.data);
            } else {
                if (newsListEntity.data == null ||
                        newsListEntity.data.isEmpty()) {
                    wayAdapter.loadMoreEnd(true);
                } else {
                    wayAdapter.addData(newsListEntity.data);
                }
            }
        }
        // Runs on every path so the adapter leaves its loading state, including after loadMoreEnd
        // or a 209 response.
        wayAdapter.loadMoreComplete();

    }

    /**
     * 把菜单数据转换为分组列表
     *
     * @param entity
     */
    private List<MenuSectionBean> loadItemSection(MenuBean entity) {
        List<MenuSectionBean> list = new ArrayList<>();
        // entity.data is cast through a raw List, so it must be non-null and hold MenuBean
        // elements, or the loop throws.
        for (MenuBean menuBean : (List<MenuBean>) (List) entity.data
                ) {
            // Each menu yields two entries, a header with its name and one item with its services,
            // so three menus become six entries with headers at positions 0, 2 and 4.
            list.add(new MenuSectionBean(true, menuBean.getName()));
            list.add(new MenuSectionBean(menuBean.getService()));
        }
        return list;
    }


    @Override
    public int setMyContentView() {
        return R.layout.news_zhengwu;
    }

}
