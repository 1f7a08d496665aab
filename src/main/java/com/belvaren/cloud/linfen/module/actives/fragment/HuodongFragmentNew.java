/*
 * Shows one page of activities as a pull-to-refresh list with paged loading. newInstance stores a
 * channel bean and a mode flag in the arguments. initView reads them back and wires the refresh
 * header, layout manager and adapter, and initData starts the first load. getActiveListData
 * fetches either the user's own applications or the channel's activities, and mFlagRefresh decides
 * whether the rows are replaced or appended. Refresh and the matching activity result reset to
 * page 1, load-more moves to the next page, and a failed load-more steps the page back.
 */
package com.belvaren.cloud.linfen.module.actives.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.active.ActiveBeanNew;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;
import com.belvaren.cloud.linfen.module.actives.adapter.HuodongListAdapter;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuodongFragmentNew extends NewsBaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    SmartRefreshLayout swipeId;
    RecyclerView recyclerListId;
    private HuodongListAdapter adapter;
    private HuodongChannelBean channelBean;
    /**
     * A 1-based page number sent with each request. Load-more raises it before the request and a
     * failure lowers it again, so after a failed request for page 3 the next load-more asks for
     * page 3 again.
     */
    private int page=1;
    /**
     * The number of rows asked for per page. In my-applications mode it is also the limit below
     * which a page counts as the last one.
     */
    private static final int pageSize=15;
    /**
     * True while the next response should replace the rows and end the refresh animation. It is
     * cleared only after a refresh response is accepted.
     */
    private boolean mFlagRefresh = true;
    private boolean ismyactive = false;

    /**
     * Build instances here, because initView reads both values back from this arguments bundle.
     */
    public static HuodongFragmentNew newInstance(HuodongChannelBean channelBean,boolean ismyactive) {
        HuodongFragmentNew activeListFragment = new HuodongFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channelbean",channelBean);
        bundle.putBoolean("ismyactive",ismyactive);
        activeListFragment.setArguments(bundle);
        return activeListFragment;
    }

    @Override
    public void initView() {
        channelBean = (HuodongChannelBean)getArguments().get("channelbean");
        ismyactive = getArguments().getBoolean("ismyactive");
        swipeId.setRefreshHeader(new ClassHeader_other(activity));
        swipeId.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerListId.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        // Starts with no rows; setNewData and addData in getActiveListData supply them later.
        adapter = new HuodongListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        // Makes onLoadMoreRequested run when the list scrolls to its end.
        adapter.setOnLoadMoreListener(this,recyclerListId);
        recyclerListId.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load runs 200 ms later on the refresh layout's queue, as a refresh that
        // replaces any existing rows.
        swipeId.postDelayed(()->{
            mFlagRefresh = true;
            showDialog_index();
            getActiveListData();
        },200);
    }

    private void getActiveListData(){

        // Both branches send the page and the page size, and add uid when a user is logged in.
        // They differ in endpoint, in the size parameter's name (rows versus offset) and in how a
        // code other than "200" is handled.
        if (ismyactive){
            LogUtils.i("init","get my active list");
            Map<String,String> params = new HashMap<>();
            params.put("siteid","1");
            params.put("device", DeviceUtils.getMyUUID(activity));
            params.put("page",""+page);
            params.put("rows",""+pageSize);
            if (spu.getUser()!=null){
                params.put("uid",spu.getUser().getUid());
            }
            Factory.provideHttpService().getMyApplyList(ParamUtils.getRequestParam(params))
                    .subscribeOn(Schedulers.io())
                    .filter(entity -> {
                        LogUtils.i("get my active list code:"+entity.code);
                        if ("200".equals(entity.code)){
                            return true;
                        }
                        if (swipeId!=null) {
                            swipeId.post(() -> {
                                if (mFlagRefresh) {
                                    swipeId.finishRefresh();
                                } else {
                                    page--;
                                    if (adapter!=null)adapter.loadMoreFail();
                                }
                            });
                        }

                        return false;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if (mFlagRefresh) {
                            if (entity.data!=null){
                                adapter.setNewData(entity.data.getList());
                            }
                            mFlagRefresh = false;
                            if (swipeId!=null){
                                swipeId.finishRefresh();
                            }
                            // A first page shorter than pageSize ends load-more: 9 rows against 15
                            // means the list is complete, while 15 rows leaves load-more enabled.
                            if (entity.data!=null&&entity.data.getList()!=null&&entity.data.getList().size()<pageSize) {
                                adapter.loadMoreEnd(false);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (entity.data!=null){
                                adapter.addData(entity.data.getList());
                            }
                            adapter.loadMoreComplete();
                        }
                    }, e -> {
                        if (mFlagRefresh) {
                            if (swipeId!=null){
                                swipeId.finishRefresh();
                            }
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                        LogUtils.i("get my active list throwable:"+e.toString());
                    });
        }else {
            LogUtils.i("init","get active list:"+channelBean.getName());
            Map<String,String> params = new HashMap<>();
            params.put("cid",channelBean.getId());
            params.put("page",""+page);
            params.put("offset",""+pageSize);
            if (spu.getUser()!=null){
                params.put("uid",spu.getUser().getUid());
            }
            Factory.provideHttpService().getActiveListByType(ParamUtils.getRequestParam(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // Here the refresh animation stops before the code is checked, so it ends
                        // even when the response is rejected.
                        if (mFlagRefresh) {
                            if (swipeId!=null) {
                                swipeId.finishRefresh();
                            }
                        }
                        if ("200".equals(entity.code)){
                            if (mFlagRefresh) {
                                if (entity.data!=null) {
                                    adapter.setNewData(entity.data.getList());
                                }
                                mFlagRefresh = false;
                            } else {
                                if (entity.data!=null){
                                    adapter.addData(entity.data.getList());
                                }
                                adapter.loadMoreComplete();
                            }
                        }
                        else {
                            adapter.loadMoreEnd();
                        }
                    }, e -> {
                        if (mFlagRefresh) {
                            if (swipeId!=null){
                                swipeId.finishRefresh();
                            }
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_huodong_main;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFlagRefresh = true;
        page =1;
        getActiveListData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.huodong_list_item_root:
                PageCtrl.start2WebviewActivity(activity,((ActiveBeanNew)adapter.getData().get(position)).getUrl(),"详情");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getActiveListData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request code and result code pair triggers a reload from page 1 as a
        // refresh.
        if (requestCode == 272 && resultCode == 1911) {
            mFlagRefresh = true;
            page =1;
            getActiveListData();
        }
    }
}
