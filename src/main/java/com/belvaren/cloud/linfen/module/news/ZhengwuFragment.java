/*
 * Shows a sectioned service menu loaded from the tab endpoint, and a pull-down refresh reloads the
 * same menu. initView sets up the refresh header, a NewsViewUtils view containing the rcv_way news
 * list, and the empty footer below the menu rows. initData then makes the first menu request. Each
 * reply is flattened into alternating header and content rows for mAdapter. A second, paged
 * request, loadNews, feeds news items into wayAdapter, and pageNum tracks which page is requested
 * next.
 */
package com.belvaren.cloud.linfen.module.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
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

public class ZhengwuFragment extends BaseFragment {

    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsWayAdapter wayAdapter;
    private View wayView;
    private View footerView;
    private CircleHeader_yong circleHeader_yong;
    /**
     * pageNum is 1-based. A refresh resets it to 1 and each load-more increments it before the
     * request, so the second page is sent as reqPagenum=2.
     */
    private int pageNum=1;
    private ComMonSectionMenuAdapter mAdapter;

    @Override
    public int setMyContentView() {
        return R.layout.activity_zhengwu_fragment;
    }

    private List<MenuSectionBean> sectionBeans = new ArrayList<>();

    private List<NewsBean> newsBeanList = new ArrayList<>();

    public static ZhengwuFragment newInstance(){
        return  new ZhengwuFragment();
    }

    @Override
    public void initView() {
        // Load-more on the outer layout is turned off, so only pull-down refresh is active, and
        // that refresh reloads the menu.
        refreshLayout.setEnableLoadmore(false);
        mImmersionBar
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener((refresh) -> {
            loadFuwuTitle();

        });
        wayView = NewsViewUtils.initNewsZwFooter(activity, rcvNews);
        RecyclerView rcvWay = wayView.findViewById(R.id.rcv_way);
        rcvWay.setAdapter(wayAdapter = new NewsWayAdapter());

        // Logged-out users are sent to login instead of the item. Logged-in users open the tapped
        // item through ActMgr under the "newsitem" tag.
        wayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (spu.getUser() == null) {
                PageCtrl.start2LoginActivity(activity);
                return;
            }
            NewsBean bean = wayAdapter.getItem(position);
            ActMgr.pushActivity(activity, bean, "newsitem");
        });

        footerView = NewsViewUtils.initEmptyFooterView(activity, rcvNews);
        rcvNews.setAdapter(mAdapter = new ComMonSectionMenuAdapter(activity));
        mAdapter.addFooterView(footerView);

    }

    @Override
    public void initData() {
        loadFuwuTitle();

    }

    private void onRefreshNewsData() {
        pageNum = 1;
        // Turns load-more back on, so a list that stopped at code "209" can page again after a
        // refresh.
        wayAdapter.setEnableLoadMore(true);
        loadNews(true);
    }
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> {
        onLoadMoreNewsData();
    };
    private void onLoadMoreNewsData() {
        pageNum++;
        loadNews(false);
    }
    private void loadFuwuTitle(){
        Map<String, String> map = new HashMap<>();
        map.put("pid", "26");
        // Results come back on the main thread, so both callbacks can touch views.
        // onBackpressureBuffer holds any emissions that arrive faster than they are consumed.
        Factory.provideHttpService()
                .loadTabs(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (bean) -> {
                            showLoadTabData(bean);
                        },
                        (e) -> {
                            showNewsError(e);
                        }
                );
    }
    private void showLoadTabData(MenuBean bean) {
        // The refresh spinner stops on every reply, even a non-200 one. Only code "200" replaces
        // the rows; any other code keeps the old sections on screen.
        refreshLayout.finishRefresh();
        if ("200".equals(bean.code)) {
            mAdapter.setNewData(loadItemSection(bean));
        }
    }
    private void loadNews(boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(59));
        map.put("reqPagenum", String.valueOf(pageNum));
        // uid is added only when a user is logged in; otherwise the request goes out without it.
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());

        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (entity) -> {
                            showNewsListData(refresh, entity);
                        },
                        (e) -> {
                            showNewsError(e);
                        }
                );
    }
    private void showNewsError(Throwable e) {
        // Failures from both requests end up here. The spinner stops and the message is logged,
        // while the list contents stay as they were.
        refreshLayout.finishRefresh();
        LogUtils.e(e.getMessage());
    }
    private void showNewsListData(boolean refresh, NewsListEntity entity) {
        // For code "209", load-more is turned off and the rows are left unchanged. For any other
        // code, a refresh replaces the rows, while a load-more appends them; an empty page calls
        // loadMoreEnd(true) instead. loadMoreComplete runs in every case.
        if ("209".equals(entity.code)) {//数据为空
            wayAdapter.setEnableLoadMore(false);
        } else {
            if (refresh) {
                wayAdapter.setNewData(entity.data);
            } else {
                if (entity.data != null && !entity.data.isEmpty())
                    wayAdapter.addData(entity.data);
                else wayAdapter.loadMoreEnd(true);

            }
        }
        wayAdapter.loadMoreComplete();

    }
    /**
     * Each group in bean.data becomes two rows, a header named by getName() and then a content row
     * wrapping getService(). Three groups therefore give six rows, alternating header and content.
     */
    private List<MenuSectionBean> loadItemSection(MenuBean bean) {
        List<MenuSectionBean> list = new ArrayList<>();
        for (MenuBean sbean : bean.data) {
            MenuSectionBean sectionBean = new MenuSectionBean(true, sbean.getName());
            list.add(sectionBean);
            list.add(new MenuSectionBean(sbean.getService()));
        }
        return list;
    }


}
