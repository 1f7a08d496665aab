/*
 * Shows system notifications in a pull-to-refresh list that loads more rows when scrolled to the
 * bottom. initData creates the adapter over an empty list, requests the first page and registers
 * this activity for both refresh and load-more. initList is the only request path, sending page,
 * page size and, when a user is stored, the user id. Page and mFlagRefresh are shared state:
 * onRefresh sets the flag and resets Page to 1, onLoadMoreRequested raises Page, and the response
 * handlers read the flag to choose between replacing and appending rows and to undo the page step
 * when a load fails.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_MessageBean;
import com.belvaren.cloud.linfen.module.jhxt.adapter.JHXTMessageAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JHXTMessageActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;

    @BindView(R.id.recycler_message)
    RecyclerView recyclerView;

    JHXTMessageAdapter adapter;

    List<JHXT_MessageBean> list;


    /**
     * Page number sent with the next request; load-more raises it before sending, and a failed
     * load-more lowers it again, never below 1.
     */
    int Page = 1;
    /**
     * Rows asked for per page; a page that returns fewer rows than this is treated as the last
     * one.
     */
    int PageSize = 15;

    /**
     * True while a pull-to-refresh request is pending; every response and error path clears it, so
     * later responses are handled as load-more.
     */
    boolean mFlagRefresh;

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
        RichText.initCacheDir(activity);
        setTvTitle("系统通知");
    }
    @Override
    public int setMyContentView() {
        return R.layout.fragment_message;
    }
    @Override
    public void initData() {

        list = new ArrayList<>();
        adapter = new JHXTMessageAdapter(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first page loads with mFlagRefresh false, so its rows are appended to the empty list
        // through the load-more branch of setListData.
        initList();

        swipe_layout.setRefreshHeader(new ClassHeader_other(activity));
        swipe_layout.setOnRefreshListener(this);
        // Attaching load-more to recyclerView lets the adapter call onLoadMoreRequested when the
        // list reaches its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }


    private void initList() {

        Map<String, String> params = new HashMap<>();
        params.put("page", Page + "");
        params.put("pagesize", PageSize + "");
        // uid is sent only when a user is stored; otherwise the request goes out without it.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService()
                .jhxt_messages(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The refresh header is stopped for any response to a refresh, before the code
                    // is checked.
                    if (mFlagRefresh && swipe_layout != null) {
                        swipe_layout.finishRefresh();
                    }
                    if ("200".equals(response.code)) {
                        setListData(response.data);
                        adapter.notifyDataSetChanged();
                        LogUtils.e(this.list.size() + "");
                    } else if ("209".equals(response.code)) {
                        if (mFlagRefresh) {
                            mFlagRefresh = false;
                            TUtils.toast(response.message);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // Any other code undoes a load-more's page step so the next attempt asks
                        // for the same page; for example, a failed load of page 3 sets Page back
                        // to 2, and the next load-more requests 3 again.
                        if (mFlagRefresh) {
                            mFlagRefresh = false;
                        } else if (Page > 1) {
                            Page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    // On error, a refresh stops the header and clears its flag, and a load-more
                    // steps back its page and shows its failure footer.
                    if (mFlagRefresh) {
                        mFlagRefresh = false;
                        if (swipe_layout != null) {
                            swipe_layout.finishRefresh();
                        }
                    } else if (adapter != null) {
                        if (Page > 1) {
                            Page--;
                        }
                        adapter.loadMoreFail();
                    }
                    LogUtils.i("throwable--" + throwable.getMessage());
                });
    }

    /**
     * A refresh replaces the adapter's rows and clears the flag; otherwise the page is appended
     * and the footer reset for further loads. Then a short page ends paging: with PageSize 15, a
     * page of 9 rows switches the footer to no-more-data.
     */
    private void setListData(List<JHXT_MessageBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        if (list.size() < PageSize) {
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request; the response handlers lower it again if this load
        // fails.
        Page++;
        initList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Setting the flag with Page back at 1 makes the response replace the whole list instead
        // of appending to it.
        mFlagRefresh = true;
        Page = 1;
        initList();
    }

}
