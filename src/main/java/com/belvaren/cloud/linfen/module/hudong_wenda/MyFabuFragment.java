/*
 * Shows a paged list of WendaItemBean entries in a fragment: pulling the SmartRefreshLayout
 * refreshes it, and the adapter's own load-more callback extends it. onRefresh and
 * onLoadMoreRequested set page and mFlagRefresh, then getWendaList sends the request. Its handlers
 * use mFlagRefresh to choose between finishing a refresh and a load-more, and setListData then
 * replaces or appends rows. The optional DarenBean from newInstance changes the query: with a bean
 * it carries index 2 and that bean's uid as aid, without one it carries index 1. Tapping a
 * question_root child opens the detail screen through PageCtrl.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.hudong.DarenBean;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;
import com.belvaren.cloud.linfen.model.hudong.WendaListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyFabuFragment extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    SmartRefreshLayout swipe_id;
    RecyclerView wenba_list;
    private MyWenbaFabuAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True during a refresh and for the first load. setListData clears it once a code "200" page
     * is shown, and so does onLoadMoreRequested.
     */
    private boolean mFlagRefresh = true;
    /**
     * One-based page number. A failed load-more lowers it so the next attempt asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Used as the request size and as the end-of-list threshold in setListData.
     */
    private int pageSize = 15;
    /**
     * Read from the arguments in initData; when it is null, no aid is sent.
     */
    private DarenBean bean;

    /**
     * The fragment must be created here, because initData reads getArguments(), which is null for
     * a fragment built without setArguments.
     */
    public static MyFabuFragment newInstance(DarenBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        MyFabuFragment fragment = new MyFabuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        wenba_list.setLayoutManager(manager);

        adapter = new MyWenbaFabuAdapter(null);
        wenba_list.setAdapter(adapter);

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);
        swipe_id.setOnRefreshListener(this);

        // Load-more is driven by the adapter when the list scrolls to its end. The refresh layout
        // here handles only pull-to-refresh.
        adapter.setOnLoadMoreListener(this,wenba_list);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // bean must be read before the first request, since getWendaList picks index and aid from
        // it.
        bean = (DarenBean) getArguments().get("bean");
        getWendaList();
    }


    /**
     * Builds the query from the login state, the optional bean and the current page, runs it on an
     * io thread and handles the result on the main thread. swipe_id can be null once
     * MyFabuFragment_ViewBinding has unbound, so each use is guarded.
     */
    private void getWendaList() {
        LogUtils.i("init", "getQuestionList");
        Map<String, String> params = new HashMap<String, String>();
        params.put("siteid", "1");
        params.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->"+spu.getUser().getUid());
        }
        if (bean != null) {
            params.put("index", "2");
            params.put("aid",bean.getUid());
        } else {
            params.put("index", "1");
        }
        params.put("page", page+"");
        params.put("pagesize", pageSize+"");
        Factory.provideHttpService().getWendaList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WendaListEntity>() {
                    @Override
                    public void call(WendaListEntity entity) {
                        // A refresh header is closed for every response, even one without code
                        // "200".
                        if (mFlagRefresh) {
                            if (swipe_id != null) {
                                swipe_id.finishRefresh();
                            }
                        }
                        if ("200".equals(entity.code)) {
                            setListData(entity.data);
                        } else if (!mFlagRefresh) {
                            if (swipe_id != null) {
                                swipe_id.finishLoadmore();
                            }
                            adapter.loadMoreEnd();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // An error closes a refresh as failed. A load-more instead rolls page
                        // back, for example from 3 to 2, and tells the adapter it failed.
                        if (mFlagRefresh) {
                            if (swipe_id != null) {
                                swipe_id.finishRefresh(false);
                            }
                        } else {
                            page--;
                            if (swipe_id != null) {
                                swipe_id.finishLoadmore(false);
                                adapter.loadMoreFail();
                            }
                        }
                        LogUtils.i("异常-->" + e.toString());
                    }
                });
    }

    /**
     * Example with pageSize 15: a refresh returning 15 rows replaces the list and leaves loading
     * open. The next page returning 4 rows is appended and loadMoreComplete resets the footer;
     * since 4 < 15, loadMoreEnd then stops further requests.
     */
    private void setListData(List<WendaItemBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            // Resets the adapter's loading state before the end check below may override it.
            adapter.loadMoreComplete();
        }
        // A null list also counts as the last page.
        if (list == null || list.size() < pageSize) {
            if (swipe_id != null) {
                swipe_id.finishLoadmore();
            }
            adapter.loadMoreEnd();
        }
    }


    @Override
    public int setMyContentView() {
        return R.layout.layout_fragment_wendamain;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Set before the request, because the handlers read it when the response arrives.
        mFlagRefresh = true;
        page = 1;
        getWendaList();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only question_root clicks act; other child ids are ignored.
        int id = view.getId();
        switch (id) {
            case R.id.question_root:
                WendaItemBean bean = (WendaItemBean  ) adapter.getData().get(position);
                PageCtrl.start2WendaDetailActivity(activity, bean);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter. It moves to the next page and switches the handlers to load-more
        // mode.
        mFlagRefresh = false;
        page++;
        getWendaList();
    }
}
