/*
 * Shows a pull-to-refresh list of child entries fetched from the server, and each row opens a
 * detail screen with its bean. initView sets up the refresh header, the layout manager and the
 * adapter, then initData starts the first request. Each pull runs the same request again. The
 * mFlagrefresh field is shared by the request callbacks and setListData, and it decides whether a
 * reply replaces the list or is appended to it.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhengkuActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.leader_list)
    RecyclerView leader_list;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    /**
     * True while the next successful reply should replace the list; onRefresh sets it and
     * setListData clears it after the replacement.
     */
    private boolean mFlagrefresh = true;
    private LeaderAdapter adapter;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        setBackVisiable(true);
        title_toolbar.setText("政库");

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leader_list.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive later through setListData.
        adapter = new LeaderAdapter(null);
        leader_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        getChildList();
    }

    /**
     * Requests the fixed tid on site 1 with this device's id, runs the call on the IO scheduler
     * and handles the reply on the main thread. The refresh spinner stops on success and on error
     * alike, but only while a refresh is pending. A code other than "200" leaves the list
     * unchanged.
     */
    private void getChildList() {
        Map map = new HashMap<>();
        map.put("tid", "981");
        map.put("siteId", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java().newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(childsEntity -> {
                    if (mFlagrefresh) swipeNewsId.finishRefresh();
                    if ("200".equals(childsEntity.code)) {
                        setListData(childsEntity.getData());
                    }
                }, e -> {
                    if (mFlagrefresh) swipeNewsId.finishRefresh();
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    /**
     * The first reply after a refresh replaces the adapter data and clears the flag, so any later
     * reply would be appended instead.
     */
    private void setListData(List<ChildsBean> beans) {
        if (mFlagrefresh) {
            adapter.setNewData(beans);
            mFlagrefresh = false;
        } else {
            adapter.addData(beans);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFlagrefresh = true;
        getChildList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_zhengku;
    }

    /**
     * Called from the ViewBinding's debounced listener on the back row.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.leader_root:
                Intent intent = new Intent(activity, LeaderDetailActivity.class);
                intent.putExtra("bean", (ChildsBean) adapter.getData().get(position));
                startActivity(intent);
                break;
        }
    }
}
