/*
 * Shows system notifications in a pull-to-refresh list with load-more, inside a fragment. initData
 * builds the adapter over an empty list, requests the first page and registers this fragment for
 * refresh and load-more; initList sends page, page size and, when a user is stored, the user id.
 * Page and mFlagRefresh are shared between the callbacks: onRefresh sets the flag and resets Page
 * to 1, onLoadMoreRequested raises Page, and the handlers use the flag to replace or append rows
 * and to step Page back after a failed load-more.
 */
package com.belvaren.cloud.linfen.module.jhxt.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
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

public class JHXTMessageFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;

    @BindView(R.id.recycler_message)
    RecyclerView recyclerView;

    JHXTMessageAdapter adapter;

    List<JHXT_MessageBean> list;


    /**
     * Page number for the next request; raised by load-more and lowered by one when that load
     * fails.
     */
    int Page = 1;
    /**
     * Rows per request; a page with fewer rows ends paging.
     */
    int PageSize = 15;

    /**
     * Marks a pending pull-to-refresh; each response and error path clears it.
     */
    boolean mFlagRefresh;

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
        RichText.initCacheDir(activity);
    }
    @Override
    public int setMyContentView() {
        return R.layout.fragment_message;
    }

    /**
     * Takes no arguments; the fragment builds its list and adapter in initData.
     */
    public static JHXTMessageFragment newInstance() {
        return new JHXTMessageFragment();
    }

    @Override
    public void initData() {

        list = new ArrayList<>();
        adapter = new JHXTMessageAdapter(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first page is requested with mFlagRefresh false, so its rows are appended to the
        // empty list.
        initList();

        swipe_layout.setRefreshHeader(new ClassHeader_other(activity));
        swipe_layout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }


    private void initList() {

        Map<String, String> params = new HashMap<>();
        params.put("page", Page + "");
        params.put("pagesize", PageSize + "");
        // uid is added only when a user is stored.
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
                    // A refresh's header is stopped on any response, before the code is checked.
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
                        // On a refresh only the flag is cleared; on a load-more Page drops by one
                        // so the same page is asked for again, for example page 4 failing leaves
                        // Page at 3 and the next load-more requests 4.
                        if (mFlagRefresh) {
                            mFlagRefresh = false;
                        } else {
                            Page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    // Errors follow the same rule: a refresh stops its header, a load-more steps
                    // Page back and shows the failure footer.
                    if (mFlagRefresh) {
                        mFlagRefresh = false;
                        if (swipe_layout != null) {
                            swipe_layout.finishRefresh();
                        }
                    } else if (adapter != null) {
                        Page--;
                        adapter.loadMoreFail();
                    }
                    LogUtils.i("throwable--" + throwable.getMessage());
                });
    }

    /**
     * Replaces the rows on a refresh or appends them on load-more, then ends paging when the page
     * is short; with PageSize 15, 15 rows keep load-more on and 14 end it.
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
        // Page is raised before sending; a failure lowers it again.
        Page++;
        initList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The flag with Page reset to 1 makes the response replace the list.
        mFlagRefresh = true;
        Page = 1;
        initList();
    }
}
