/*
 * Lists question comments in a pull-to-refresh list with paged loading. The boolean passed to
 * newInstance picks the source: the user's own replies or replies addressed to the user. initView
 * builds the adapter and wires the refresh, load-more and child-click listeners; initData,
 * onRefresh and onLoadMoreRequested set page and mFlagRefresh, then call getServerList. Both
 * request branches hand results to setListData, which replaces the list on refresh or appends on
 * load-more, and stops paging on a short page. Tapping a row's question opens WendaDetailActivity
 * through PageCtrl.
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
import com.belvaren.cloud.linfen.model.hudong.MyWenbaCommentBean;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;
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
import rx.schedulers.Schedulers;

public class MyWendaCommentFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    SmartRefreshLayout swipe_id;
    RecyclerView wenba_list;


    private MyWendaCommentAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while the pending request is a refresh that replaces the list, false while it is a
     * load-more that appends. setListData sets it to false after a successful refresh.
     */
    private boolean mFlagRefresh = true;
    /**
     * Chooses between getMyReplayList and getReplayToMeList; it is read from the arguments in
     * initData.
     */
    private boolean ismycomment;
    private int page = 1;
    /**
     * A reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 15;


    /**
     * Stores the flag in the fragment arguments so it survives fragment re-creation; initData
     * reads it back.
     */
    public static MyWendaCommentFragment newInstance(boolean ismycomment) {
        Bundle args = new Bundle();
        args.putBoolean("ismycomment", ismycomment);
        MyWendaCommentFragment fragment = new MyWendaCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wenba_list.setLayoutManager(layoutManager);
        // Starts with no list; the first successful response fills it through setNewData.
        adapter = new MyWendaCommentAdapter(null);
        wenba_list.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);
        swipe_id.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the user scrolls near the end of wenba_list.
        adapter.setOnLoadMoreListener(this, wenba_list);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        mFlagRefresh = true;
        page = 1;
        // Requires the arguments set by newInstance.
        ismycomment = getArguments().getBoolean("ismycomment");
        getServerList();
    }

    /**
     * Sends one page request with the site, the device id, an optional uid, and the current page
     * and page size. The callbacks run on the main thread and use adapter, so initView must have
     * run first.
     */
    private void getServerList() {
        LogUtils.i("init", "getQuestionList");
        Map map = new HashMap<>();
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // Without a logged-in user the request carries no uid.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        if (ismycomment) {
            Factory.provideHttpService().getMyReplayList(ParamUtils.getRequestParam(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mywenbalistentity -> {
                        if (mFlagRefresh) {
                            // swipe_id can be null once the view binding has been cleared, so a
                            // late callback skips it.
                            if (swipe_id != null) {
                                swipe_id.finishRefresh();
                            }
                        }
                        // A non-200 reply leaves the list unchanged. During a load-more it also
                        // ends paging, so no further pages are requested.
                        if ("200".equals(mywenbalistentity.code)) {
                            setListData(mywenbalistentity.data);
                        } else {
                            if (!mFlagRefresh) {
                                if (swipe_id != null) {
                                    swipe_id.finishLoadmore();
                                }
                                adapter.loadMoreEnd();
                            }
                        }
                    }, throwable -> {
                        // A failed refresh keeps the current list. A failed load-more rolls the
                        // page back so the retry offered by loadMoreFail asks for the same page:
                        // page 3 failing returns page to 2, and the next onLoadMoreRequested asks
                        // for 3 again.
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
                        LogUtils.i("异常-->" + throwable.toString());
                    });
        } else {
            // Handled exactly like the branch above, only against the replies-to-me endpoint.
            Factory.provideHttpService().getReplayToMeList(ParamUtils.getRequestParam(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mywenbalistentity -> {
                        if (mFlagRefresh) {
                            if (swipe_id != null) {
                                swipe_id.finishRefresh();
                            }
                        }
                        if ("200".equals(mywenbalistentity.code)) {
                            setListData(mywenbalistentity.data);
                        } else {
                            if (!mFlagRefresh) {
                                if (swipe_id != null) {
                                    swipe_id.finishLoadmore();
                                }
                                adapter.loadMoreEnd();
                            }
                        }
                    }, throwable -> {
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
                        LogUtils.i("异常-->" + throwable.toString());
                    });
        }


    }

    private void setListData(List<MyWenbaCommentBean> list) {
        if (mFlagRefresh) {
            // Clearing the flag here makes a later load-more append instead of replace.
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // With pageSize 15, a reply of 9 items (or null) ends loading and the footer shows no more
        // data. Exactly 15 items leaves load-more open.
        if (list == null || list.size() < pageSize) {
            if (swipe_id != null) {
                swipe_id.finishLoadmore();
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the next response replaces the list.
        page = 1;
        mFlagRefresh = true;
        getServerList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and the reply appends.
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_fragment_wendamain;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // question_root is the only child the adapter registers for clicks, so position is the
        // tapped row.
        MyWenbaCommentBean bean = (MyWenbaCommentBean) adapter.getData().get(position);
        // Fills only the id, detail URL, title and head picture, which are the fields
        // WendaDetailActivity reads from its bean.
        WendaItemBean wendaBean = new WendaItemBean();
        wendaBean.setId(bean.getQid());
        wendaBean.setDetail_url(bean.getQuestion_info().getDetail_url());
        wendaBean.setTitle(bean.getQuestion_info().getTitle());
        wendaBean.setHeadpic(bean.getQuestion_info().getHeadpic());
        PageCtrl.start2WendaDetailActivity(activity, wendaBean);
    }
}
