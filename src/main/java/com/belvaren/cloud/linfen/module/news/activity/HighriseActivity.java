/*
 * Lists high-rise entries in a pull-to-refresh list under a header view, fetching them page by
 * page from the HTTP service. initData builds the list, the refresh header and the listeners, then
 * requests the first page. onRefresh resets to page 1 and onLoadmore moves to the next page. The
 * shared mFlagRefresh flag tells setData whether a response replaces the adapter data or extends
 * it. Tapping an item child opens the detail screen for that entry.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.HighRiseBean;
import com.belvaren.cloud.linfen.model.news.HighriseEntity;
import com.belvaren.cloud.linfen.module.news.adapter.HighRiseAdapter;
import com.belvaren.cloud.linfen.module.news.view.HighriseTopView;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//高层
public class HighriseActivity extends ToolBarActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView recyclerView;
    SmartRefreshLayout swipe_layout;
    private HighRiseAdapter adapter;
    /**
     * True while the next response should replace the list. onRefresh sets it and onLoadmore
     * clears it, in each case before getData is called.
     */
    private boolean mFlagRefresh = true;
    private int page = 1;
    /**
     * Sent as PageSize; page counts from 1.
     */
    private int pageSize = 15;
    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Created with null data; rows arrive later through setData.
        adapter = new HighRiseAdapter(null);
        recyclerView.setAdapter(adapter);

        //下拉刷新
        swipe_layout .setRefreshHeader(new ClassHeader_other(this));
        swipe_layout .setOnRefreshListener(this);
        // The header is added to the adapter, so it scrolls in the same RecyclerView as the loaded
        // rows.
        adapter.addHeaderView(HighriseTopView.instance(this).getView());
        adapter.setOnItemChildClickListener(this);

        getData();
    }

    public void goBack(View view) {
        activity.onBackPressed();

    }
    private void getData() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteid", "1");
        // page is read when the request is built. For example, starting at 1, two onLoadmore calls
        // make this request ask for page 3.
        map.put("Page", "" + page);
        map.put("PageSize",  pageSize + "");
        Factory.provideHttpService()
                .highriselist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<HighriseEntity, Boolean>() {
                    @Override
                    public Boolean call(HighriseEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HighriseEntity>() {
                               @Override
                               public void call(HighriseEntity entity) {
                                   // A response whose code is not "200" leaves the list unchanged.
                                   if ("200".equals(entity.code)) {
                                       setData(entity.data);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Any error, whether from a refresh or a load more, is reported
                                   // to the adapter as loadMoreFail.
                                   adapter.loadMoreFail();
                               }
                           }
                );

    }

    private void setData(List<HighRiseBean> list) {
        // A refresh replaces the data and a load more appends to it. For example, a refresh
        // returning 15 items shows exactly those 15, and the next page adds up to 15 more.
        if (mFlagRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mFlagRefresh = true;
        //这个的作用是在多长时间后结束刷新
        swipe_layout .postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout .finishRefresh();
            }
        }, 2000);
        // Re-enables load more, because onLoadmore marks it finished after every request it
        // starts.
        swipe_layout.setLoadmoreFinished(false);
        getData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is cast to HighRiseBean and handed to PageCtrl to open its detail
        // screen.
        HighRiseBean bean= (HighRiseBean) adapter.getItem(position);
        PageCtrl.start2HighriseDetialActivity(this,bean);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mFlagRefresh = false;
        getData();
        // Load more is marked finished right after the request starts, before its response
        // arrives. Further load-more calls stay blocked until onRefresh clears the flag.
        swipe_layout.setLoadmoreFinished(true);
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_highrise;
    }
}
