/*
 * Business section screen: menu groups fetched from the server appear as a sectioned list with a
 * header row for each group, and pull-to-refresh reloads them. initView configures the refresh
 * header and adapter. initData and every pull call reqServer, whose response loadItemSection turns
 * into header and content pairs for ComMonSectionMenuAdapter. Both the success path and the
 * failure path end the refresh animation.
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

@SuppressWarnings("ALL")
public class NewsShangwuActivity extends ToolBarActivity {
    ImageView ivLeft;
    RecyclerView rcvNews;
    SmartRefreshLayout refreshLayout;
    private ComMonSectionMenuAdapter mAdapter;
    private List<MenuSectionBean> sectionBeans = new ArrayList<>();
    private CircleHeader_yong circleHeader_yong;
    private List<NewsBean> newsBeanList = new ArrayList<>();

    @Override
    public void initView() {
        //禁止加载更多
        refreshLayout.setEnableLoadmore(false);
        ivLeft.setOnClickListener(view -> onBackPressed());
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        // Replaces the default refresh header with CircleHeader_yong on the color_circle_headerbg
        // background.
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);

        //SmartRefreshLayout刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout3 -> reqServer());
        // The adapter exists before initData runs, so the first response always has a target.
        mAdapter=new ComMonSectionMenuAdapter(this);
        rcvNews.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        reqServer();
    }


    //加载菜单
    private void reqServer() {
        Map<String, String> params = new HashMap<>();
        // Requests the menu tree under pid 13.
        params.put("pid", "13");
        Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> showLoadTabData(entity),
                        throwable -> {
                            // Stops the spinner on failure; the list keeps whatever it showed
                            // before.
                            refreshLayout.finishRefresh();
                            LogUtils.e(throwable.getMessage());
                        }
                );
    }

    private void showLoadTabData(MenuBean entity) {
        // Ends the refresh before checking the code, so a non-200 reply also stops the spinner.
        refreshLayout.finishRefresh();
        String code = entity.code;
        if ("200".equals(code)) {
            List<MenuSectionBean> result=loadItemSection(entity);
            // setNewData replaces the list, so a refresh does not duplicate sections.
            mAdapter.setNewData(result);
        }
    }

    /**
     * For every group it adds a header entry built from (true, name), followed by one entry
     * holding the group's whole service list. Example: groups A and B produce [header A, services
     * A, header B, services B], which is four entries. The local list shadows the sectionBeans
     * field.
     */
    private List<MenuSectionBean> loadItemSection(MenuBean entity) {
        List<MenuSectionBean> sectionBeans=new ArrayList<>();
        List<MenuBean> dataBeans = (List<MenuBean>) (List) entity.data;
        for (MenuBean parent : dataBeans) {
            sectionBeans.add(new MenuSectionBean(true,parent.getName()));
            MenuSectionBean sectionBean=new MenuSectionBean(parent.getService());
            sectionBeans.add(sectionBean);
        }
        return sectionBeans;
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_shangwu;
    }
}
