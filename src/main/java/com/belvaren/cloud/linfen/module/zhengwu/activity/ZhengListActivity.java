/*
 * Shows the 问政 ranking list inside a SmartRefreshLayout, with pull-to-refresh and load-more, and
 * renders rows with AllZwAdapter. initData() sets the title, refresh header, listeners, divider,
 * layout manager and adapter, then calls getAllWenZheng(). That method builds the paging
 * parameters from Page and PageSize. Page and mFlagRefresh are shared state. Refresh sets them to
 * page 1 and true, load-more increments Page and sets the flag to false, and setListData() uses
 * the flag to choose between replacing and appending rows. Row clicks on the child view with id
 * item open that row's news URL.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.RecycleViewDivider;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuBean;
import com.belvaren.cloud.linfen.module.news.adapter.AllZwAdapter;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ZhengListActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.recycler_id)
    RecyclerView recycler_id;
    @BindView(R.id.refresh_id)
    SmartRefreshLayout refresh_id;
    @BindView(R.id.title_toolbar)
    TextView tv_title; //标题
    private AllZwAdapter adapter;
    private int Page = 1;
    private int PageSize = 15;
    private boolean mFlagRefresh = true;
    private List<AllZhengWuBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_back})
    public void GoBack(View view) {
        // The back control closes this screen.
        activity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        setToolBarVisiable(true);
        tv_title.setText("问政榜单");
        refresh_id.setRefreshHeader(new ClassHeader_other(activity));
        refresh_id.setOnLoadmoreListener(this);
        refresh_id.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new AllZwAdapter(list);
        // The divider thickness comes from the x1 dimension, truncated to whole pixels, and is
        // drawn with the color_f1f1f1 colour.
        int itemDecoration = (int) getResources().getDimension(R.dimen.x1);
        recycler_id.addItemDecoration(new RecycleViewDivider(activity,
                LinearLayoutManager.HORIZONTAL, itemDecoration, getResources().getColor(R.color.color_f1f1f1)));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_id.setLayoutManager(manager);
        recycler_id.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        getAllWenZheng();
    }

    private void getAllWenZheng() {
        Map<String, String> params = new HashMap<>();
        // The parameter keys are capitalised here ("Page", "PageSize"). uid is added only when a
        // user is stored.
        params.put("Page", "" + Page);
        params.put("PageSize", "" + PageSize);
        params.put("siteid", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }


    }

    public void setListData(List<AllZhengWuBean> list) {
        // When mFlagRefresh is true, the rows replace the current data; otherwise they are
        // appended and the load-more footer is marked complete.
        if (mFlagRefresh) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // A page shorter than PageSize ends load-more. The true argument hides the end footer, so
        // no end-of-list view is shown.
        if (list.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_zheng_list;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllZhengWuBean bean = (AllZhengWuBean) adapter.getItem(position);
        // Only clicks on the child view with id item open a page; clicks on any other child view
        // are ignored.
        switch (view.getId()) {
            case R.id.item:
                PageCtrl.start2NWebViewActivity(activity, bean.getNewsurl(), null, null);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Page is advanced and mFlagRefresh is cleared before fetching, so the next setListData()
        // appends rows. setLoadmoreFinished(false) keeps pull-up loading enabled.
        Page++;
        mFlagRefresh = false;
        refresh_id.finishLoadmore();
        getAllWenZheng();
        refresh_id.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh work runs 2000 ms later on the layout's thread, so the header stays visible
        // that long before finishRefresh() closes it.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Page = 1;
                // Going back to page 1 with mFlagRefresh set to true makes the next setListData()
                // replace the list. Re-enabling load-more undoes an earlier end of list.
                mFlagRefresh = true;
                getAllWenZheng();
                refresh_id.finishRefresh();
                refresh_id.setLoadmoreFinished(false);
            }
        }, 2000);
    }
}
