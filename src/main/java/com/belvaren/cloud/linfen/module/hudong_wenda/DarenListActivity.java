/*
 * Shows a paged list of DarenBean entries fetched from the HTTP service, with pull-to-refresh and
 * load-more on the SmartRefreshLayout. onRefresh and onLoadmore set page and mFlagRefresh, then
 * call getDarenList to send the request. Its result handlers read mFlagRefresh to decide which
 * gesture to finish, and setData either replaces or appends the adapter's rows. The first load
 * from initData goes down the refresh path because mFlagRefresh starts true. Tapping a row opens
 * DarenDetailActivity2 with that row's bean.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.hudong.DarenBean;
import com.belvaren.cloud.linfen.model.hudong.DarenListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DarenListActivity extends ToolBarActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    SmartRefreshLayout swipe_id;
    RecyclerView wenba_list;
    private DarenListAdapter adapter;
    private CircleHeader_yong circleHeader_yong;

    /**
     * Stays true from a refresh until setData shows a page that came back with code "200", or
     * until a load-more starts. The result handlers use it to tell a refresh from a load-more.
     */
    private boolean mFlagRefresh = true;
    /**
     * One-based page sent to the server. Load-more raises it before the request and the failure
     * paths lower it again, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Sent as pagesize and also used by setData as the end-of-list test: a page shorter than this
     * means nothing is left to load.
     */
    private int pageSize = 15;
    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        mImmersionBar.statusBarDarkFont(true).init();


        LinearLayoutManager manager=new LinearLayoutManager(activity);
        wenba_list.setLayoutManager(manager);
        // Starts with no data, and the true flag makes each row fill its description text.
        adapter = new DarenListAdapter(R.layout.layout_modarenlist_item, null,true);
        wenba_list.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);
        // The activity handles both gestures itself, so its two callbacks drive every network load
        // after the first.
        swipe_id.setOnRefreshListener(this);
        swipe_id.setOnLoadmoreListener(this);
        // Fires for child views the adapter registers, which in DarenListAdapter is the row root.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // First load; mFlagRefresh and page still hold their initial true and 1, so the result
        // replaces the empty list.
        getDarenList();
    }

    /**
     * Builds the request from the current page and pageSize, adding uid only when spu has a
     * logged-in user. swipe_id is checked for null in each handler because
     * DarenListActivity_ViewBinding clears it on unbind.
     */
    private void getDarenList(){
        LogUtils.i("init", "getDarenList");
        Map<String, String> params = new HashMap<String, String>();
        params.put("siteid", "1");
        params.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->"+spu.getUser().getUid());
        }
        params.put("page", page+"");
        params.put("pagesize", pageSize+"");
        // The request runs on an io scheduler, and results are observed on the main thread because
        // the handlers touch views.
        Factory.provideHttpService().getDarenList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((DarenListEntity entity) -> {
                    // A refresh is finished for every response, whatever its code, so the header
                    // never stays spinning.
                    if (mFlagRefresh) {
                        if (swipe_id != null) {
                            swipe_id.finishRefresh();
                        }
                    }
                    // Only code "200" counts as data. On a load-more, the footer is closed before
                    // the rows are appended.
                    if ("200".equals(entity.code)) {
                        if (!mFlagRefresh && swipe_id != null) {
                            swipe_id.finishLoadmore();
                        }
                        setData(entity.data);
                    } else if (!mFlagRefresh) {
                        // Undoes the page++ from onLoadmore. For example, if page 3 was asked for
                        // and refused, page goes back to 2.
                        page--;
                        if (swipe_id != null) {
                            swipe_id.finishLoadmore();
                        }
                        adapter.loadMoreEnd();
                    }
                }, e -> {
                    // On an error, a refresh only closes its header; a load-more rolls page back
                    // and reports failure to both the layout and the adapter.
                    if (mFlagRefresh) {
                        if (swipe_id != null) {
                            swipe_id.finishRefresh();
                        }
                    } else {
                        page--;
                        if (swipe_id != null) {
                            swipe_id.finishLoadmore(false);
                            adapter.loadMoreFail();
                        }
                    }
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    /**
     * Refresh results replace all rows and clear mFlagRefresh, so later pages append. A null list
     * is passed on to the adapter but skips the end check.
     */
    private void setData(List<DarenBean> list){
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (list != null) {
            // With pageSize 15, a first page of 15 rows keeps loading open, while a second page of
            // 7 rows calls loadMoreEnd.
            if (list.size() < pageSize) {
                adapter.loadMoreEnd();
            }
        }
    }
    @Override
    public int setMyContentView() {
        return R.layout.layout_darenlist_activity;
    }

    /**
     * Receives clicks on backiv through DarenListActivity_ViewBinding.
     */
    public void doclick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.backiv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Set before the request because the handlers read the flag when the response arrives, so
        // it reflects the most recent gesture.
        mFlagRefresh = true;
        page = 1;
        getDarenList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Switches the handlers to load-more behaviour and asks for the next page; a failure
        // lowers page again.
        mFlagRefresh = false;
        page++;
        getDarenList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped row's DarenBean under the key "bean". The cast holds because this
        // listener is set on a DarenListAdapter.
        Intent intent=new Intent(this,DarenDetailActivity2.class);
        intent.putExtra("bean", (DarenBean) adapter.getData().get(position));
        startActivity(intent);
    }
}
