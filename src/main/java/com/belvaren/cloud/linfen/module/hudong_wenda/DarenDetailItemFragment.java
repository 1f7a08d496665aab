/*
 * Loads a paged list of questions for one aid, sorted either newest first or by most answers, into
 * a RecyclerView inside a SmartRefreshLayout. getnewInstance stores the sort style and the aid as
 * arguments. initView sets up the list, the refresh header and the listeners, and initData reads
 * the arguments and requests page 1. Pull-to-refresh resets the page to 1 and load-more advances
 * it; both call getWendaList, which passes a successful response to setListData. mFlagRefresh and
 * page are shared by all of these and decide whether a response replaces the list or is appended
 * to it.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;
import com.belvaren.cloud.linfen.model.hudong.WendaListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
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

//达人详情 子页

public class DarenDetailItemFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipe_id;
    @BindView(R.id.wenba_list)
    RecyclerView wenba_list;
    private WendaListAdapter adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while the pending request is a refresh. It starts true so the first load replaces the
     * empty list, setListData clears it after a replace, and onRefresh and onLoadmore set it
     * before each request.
     */
    private boolean mFlagRefresh = true;
    /**
     * A value of 1 sends sort "0" (newest answers); any other value sends sort "1".
     */
    private int neworhot = 1;//默认new
    /**
     * One-based page number. It is advanced before a load-more and rolled back if that load fails.
     */
    private int page = 1;
    private int pageSize = 15;
    private String aid;


    private static final int STYLENEW = 1;
    private static final int STYLEHOT = 2;

    /**
     * byStyle is stored as "neworhot" and decides the sort order; aid is sent unchanged with every
     * request.
     */
    public static DarenDetailItemFragment getnewInstance(int byStyle, String aid) {
        DarenDetailItemFragment fragment = new DarenDetailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("neworhot", byStyle);
        bundle.putString("aid", aid);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int setMyContentView() {
        return R.layout.layout_fragment_wendamain;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wenba_list.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through setListData.
        adapter = new WendaListAdapter(null);
        wenba_list.setAdapter(adapter);


        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);
        swipe_id.setOnRefreshListener(this);
        swipe_id.setOnLoadmoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    public void initData() {
        // getArguments returns null for an instance not created through getnewInstance, and these
        // reads then throw.
        neworhot = getArguments().getInt("neworhot");
        aid = getArguments().getString("aid");


        getWendaList();
    }

    private void getWendaList() {

        LogUtils.i("init", "getQuestionList");
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // uid is sent only when a user is stored; otherwise the request identifies the caller by
        // device id alone.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());

        }
        map.put("index", "0");
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");

        if (neworhot == 1) {
            map.put("sort", "0");//0 最新回答 ，1 最多回答
        } else {
            map.put("sort", "1");
        }
        map.put("aid", aid);


        // The request runs on the io scheduler, and results are handled on the main thread because
        // the handlers touch views and the adapter.
        Factory.provideHttpService().getWendaList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io()).filter(new Func1<WendaListEntity, Boolean>() {
            @Override
            public Boolean call(WendaListEntity wendaListEntity) {
                if ("200".equals(wendaListEntity.code)) {
                    LogUtils.i("200--list>成功");
                    return true;
                } else {
                    LogUtils.i("200--list>失败");
                    return true;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WendaListEntity>() {
                    @Override
                    public void call(WendaListEntity wendaListEntity) {
                        // The refresh spinner is stopped for any delivered response, whether or
                        // not its code is "200".
                        if (mFlagRefresh && swipe_id != null) {
                            swipe_id.finishRefresh();
                        }


                        // Only code "200" changes the list; any other code leaves the current rows
                        // untouched.
                        if ("200".equals(wendaListEntity.code)) {

                            setListData(wendaListEntity.data);

                        } else {

                            // For a rejected load-more, page is rolled back so the next attempt
                            // asks for the same page, and load-more is marked ended.
                            if (!mFlagRefresh) {
                                page--;
                                if (swipe_id != null) {
                                    swipe_id.finishLoadmore();
                                }
                                adapter.loadMoreEnd();
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // On an error, a refresh shows a failed state and keeps the old rows. A
                        // load-more rolls page back and marks loadMoreFail, so the same page can
                        // be requested again.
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
                    }
                });

    }

    /**
     * A refresh replaces the rows and a load-more appends them. A null list, or one shorter than
     * pageSize, means there are no more pages: with pageSize 15, a page of 7 items calls
     * loadMoreEnd, while exactly 15 items only finishes the load-more and lets another be
     * requested.
     */
    private void setListData(List<WendaItemBean> list) {

        if (mFlagRefresh) {
            // Cleared after a replace, so a later response that arrives without a new onRefresh is
            // appended instead of replacing the list.
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (list == null || list.size() < pageSize) {
            if (swipe_id != null) {
                swipe_id.finishLoadmore();
            }
            adapter.loadMoreEnd();
        } else if (swipe_id != null) {
            swipe_id.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag and page are set before the request because the response handlers read both
        // when deciding between replace and append and when rolling back.
        mFlagRefresh = true;
        page = 1;
        getWendaList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mFlagRefresh = false;
        // Incremented before the request; each failure path in getWendaList decrements it again.
        page++;
        getWendaList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Only a tap on the row root opens the detail page, passing the bean at position i from
        // the adapter's current data.
        if (view.getId() == R.id.item_wenbalist_root) {
            PageCtrl.start2WendaDetailActivity(activity, (WendaItemBean) adapter.getData().get(i));
        }
    }
}
