/*
 * Shows a pull-to-refresh list of areas fetched from the server and lets the user pick one.
 * initView wires the refresh header, the adapter and the item click listener, initData starts the
 * first load, and each pull-down calls loadArea again. A tap posts a ZixunCityEvent with the area
 * name and then opens either NewsCityTabActivity for that area or a web page, depending on the
 * item's is_url flag. The view fields are filled by NewsCityAreaActivity_ViewBinding and are null
 * until it has run.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.area.adapter.NewsAreaAdapter;
import com.belvaren.cloud.linfen.module.news.bean.NewsAreaBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCityAreaActivity extends ToolBarActivity {

    /**
     * Package-private so the binding class can assign them by id; its unbind sets them back to
     * null.
     */
    TextView tvLocal;
    ImageView ivLeft;
    RecyclerView rcvArea;
    SmartRefreshLayout refreshLayout;

    private CircleHeader_yong circleHeader_yong;    //下拉刷新头部

    private NewsAreaAdapter mAdapter;               //地区适配器


    /*****************************************************************************************************************
     * ***************************************************************************************************************
     * View初始化
     * ***************************************************************************************************************
     ***************************************************************************************************************/
    @Override
    public int setMyContentView() {
        return R.layout.activity_news_cityarea;
    }

    /*****************************************************************************************************************
     * ***************************************************************************************************************
     * 初始化界面
     * ***************************************************************************************************************
     ***************************************************************************************************************/
    @Override
    public void initView() {

        tvLocal.setText("切换分端");
        ivLeft.setOnClickListener(v -> onBackPressed());
        mImmersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong); //头部
        // Only pull-down refresh is active, since loadArea fetches the whole list in one request
        // with no paging.
        refreshLayout.setEnableLoadmore(false);             //底部不显示

        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // A new request replaces the list; the spinner is stopped in showLocalCityArea on a
            // response or in the error branch on failure.
            loadArea();
        });

        //设置recycleview
        mAdapter = new NewsAreaAdapter();
        rcvArea.setAdapter(mAdapter);

        // The position indexes the adapter's current data, which toActionCityNews reads back
        // through getItem.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            toActionCityNews(position);
        });

    }


    /*****************************************************************************************************************
     * ***************************************************************************************************************
     * 初始化数据
     * ***************************************************************************************************************
     ***************************************************************************************************************/
    @Override
    public void initData() {
        loadArea();
    }

    /**
     * 加载地区
     */
    private void loadArea() {
        // No area-specific parameters are needed, so an empty map goes through
        // ParamUtils.getRequestParam.
        Map<String, String> params = new HashMap<>();
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because both callbacks touch the adapter and the refresh layout.
        Factory.provideHttpService()
                .newsArea(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaBean -> {
                    showLocalCityArea(areaBean);
                }, error -> {
                    // On failure the list keeps its previous contents and only the refresh spinner
                    // is stopped.
                    LogUtils.d(error.getMessage());
                    refreshLayout.finishRefresh();
                });
    }

    /**
     * 跳转到城市新闻
     *
     * @param position
     */
    private void toActionCityNews(int position) {
        NewsAreaBean item = mAdapter.getItem(position);
        // Creating the event also stores the name through SPUtil, so the choice is saved before
        // either branch below runs.
        EventBus.getDefault().post(new ZixunCityEvent(item.getName()));

        // is_url 0 opens the native tab screen; any other value opens the item's url in a web
        // page, with the area as its title.
        if (item.getIs_url() == 0) {
            Intent intent = new Intent(NewsCityAreaActivity.this, NewsCityTabActivity.class);
            intent.putExtra("newsTid", item.getId());
            // The tab screen's title falls back to the name when area is empty, e.g. area "" and
            // name "Xiangning" give "Xiangning".
            intent.putExtra("area", TextUtils.isEmpty(item.getArea()) ? item.getName() : item.getArea());
            startActivity(intent);
        } else {
            PageCtrl.start3WebviewActivity(activity, item.getUrl(),item.getArea());
        }
    }

    private void showLocalCityArea(NewsAreaBean areaBean) {
        // Code "209" and any code other than "200" stop the spinner and leave the current list.
        // Only "200" replaces the adapter data with areaBean.data.
        if ("209".equals(areaBean.code)) {
            refreshLayout.finishRefresh();
            return;
        }
        if ("200".equals(areaBean.code)) {
            mAdapter.setNewData(areaBean.data); //地区列表
        }
        refreshLayout.finishRefresh();
    }
}
