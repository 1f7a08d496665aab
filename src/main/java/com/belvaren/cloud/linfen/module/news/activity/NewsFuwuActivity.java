/*
 * Shows a pull-to-refresh list of service menus. It requests tab data with pid 3, turns each
 * returned entry into a header row followed by a content row, and hands those rows to a sectioned
 * adapter. initView must run before the response arrives, because the callback writes into the
 * adapter that initView creates. Each pull repeats the same request and replaces the whole list.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.adapter.ComMonSectionMenuAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.bean.MenuSectionBean;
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

public class NewsFuwuActivity extends ToolBarActivity {


    /**
     * Never assigned in this class, yet initView dereferences all three, so they must be set
     * before it runs.
     */
    ImageView ivLeft;
    SmartRefreshLayout refreshLayout;
    RecyclerView rcvNews;
    private CircleHeader_yong circleHeader_yong;

    private ComMonSectionMenuAdapter mAdapter;

    private List<MenuSectionBean> sectionBeans = new ArrayList<>();
    private List<NewsBean> newsBeanList = new ArrayList<>();

    @Override
    public void initView() {
        // Only refresh is offered; the request carries no page parameter, so there is nothing
        // further to load.
        refreshLayout.setEnableLoadmore(false);
        ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadFuwuTitle();
        });


        mAdapter = new ComMonSectionMenuAdapter(NewsFuwuActivity.this);

        rcvNews.setAdapter(mAdapter);

    }


    @Override
    public void initData() {
        loadFuwuTitle();
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_fuwu;
    }


    /**
     * 获取大板块
     */
    private void loadFuwuTitle() {
        Map<String, String> params = new HashMap<>();
        // This pid is the only parameter; ParamUtils builds the actual request parameters from
        // this map.
        params.put("pid", "3");
        // The request runs on the io scheduler and results come back on the main thread, which the
        // adapter and the refresh header need.
        Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuBean -> {
                    showLoadTabData(menuBean);
                }, throwable -> {
                    // On any error the refresh is finished and the failure is logged. Pulling
                    // down sends the request again.
                    refreshLayout.finishRefresh();
                    LogUtils.e("throwable--" + throwable.getMessage());
                });
    }


    /**
     * 展示title
     */
    private void showLoadTabData(MenuBean menuBean) {
        // Finished before the code check, so the header stops spinning even when the code is not
        // "200". In that case the old rows stay as they were.
        refreshLayout.finishRefresh();
        if ("200".equals(menuBean.code)){
            List<MenuSectionBean> beanList = loadItemSection(menuBean);
            mAdapter.setNewData(beanList);
        }


    }

    /**
     * 装换头BeanList
     */
    private List<MenuSectionBean> loadItemSection(MenuBean menuBean) {
        List<MenuSectionBean> tabItems = new ArrayList<>();
        // data is cast without a check and must be a list of MenuBean; each element yields exactly
        // two rows.
        List<MenuBean> tabs = (List<MenuBean>) (List) menuBean.data;
        for (MenuBean mbean : tabs) {
            // Two entries A and B give four rows: header A, A's service, header B, B's service.
            tabItems.add(new MenuSectionBean(true, mbean.getName()));
            tabItems.add(new MenuSectionBean(mbean.getService()));

        }
        return tabItems;
    }


}
