/*
 * Shows a paged question list in a pull-to-refresh RecyclerView, with a header view above the
 * items, and loads it from the HTTP service. Refresh and load-more both set the shared page and
 * mFlagRefresh fields and then call getMyWendaList. The result callbacks read those same fields to
 * decide whether to replace or append the data, and whether to finish a refresh or a load-more.
 * mFlagRefresh starts true, so the first load from initData replaces the adapter data. initView
 * must run before initData because the callbacks use the adapter and swipe_id.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的问吧列表
 */
public class WendaMyFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener {

    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipe_id;
    @BindView(R.id.wenba_list)
    RecyclerView wenba_list;
    private MyWendaTopView topView;

    private WendaListAdapter adapter;
    /**
     * True while the next response should replace the list (a refresh or the first load) and false
     * for load-more, which appends; setListData clears it after a successful replace.
     */
    private boolean mFlagRefresh = true;
    /**
     * The 1-based page number sent to the server: onRefresh resets it to 1, onLoadmore increments
     * it and a failed load-more decrements it back.
     */
    private int page = 1;
    /**
     * Sent as pagesize and also used in setListData, where a page shorter than this is taken as
     * the last one.
     */
    private int pageSize = 15;

    private CircleHeader_yong circleHeader_yong;


    public static WendaMyFragment getnewInstance() {
        return new WendaMyFragment();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        wenba_list.setLayoutManager(manager);
        // Starts with no data; the first successful response fills it through setNewData.
        adapter = new WendaListAdapter(null);
        wenba_list.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);
        swipe_id.setOnRefreshListener(this);
        swipe_id.setOnLoadmoreListener(this);
        topView = MyWendaTopView.instance(activity);
        // The top view's layout becomes the adapter's header, so it scrolls with the list above
        // the items.
        adapter.addHeaderView(topView.getView());
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getMyWendaList();
    }

    private void getMyWendaList() {
        LogUtils.i("init", "getQuestionList");
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        // uid is sent only when a user is stored; otherwise only the device id identifies the
        // caller.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        map.put("index", "1");
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        Factory.provideHttpService().getWendaList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<WendaListEntity, Boolean>() {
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
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WendaListEntity>() {
                    @Override
                    public void call(WendaListEntity wendaListEntity) {
                        // Any response ends a running refresh animation, whatever its code.
                        if (mFlagRefresh&&swipe_id != null) {
                            swipe_id.finishRefresh();
                        }
                        if ("200".equals(wendaListEntity.code)) {
                            setListData(wendaListEntity.data);
                        } else {
                            // A non-200 reply during load-more ends paging so no further load-more
                            // is offered; during a refresh nothing more happens and the old list
                            // stays.
                            if (!mFlagRefresh) {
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
                        if (mFlagRefresh) {
                            if (swipe_id != null) {
                                swipe_id.finishRefresh(false);
                            }
                        } else {
                            // Undoing the increment from onLoadmore lets the next load-more retry
                            // the same page: if page 3 fails, page goes back to 2 and the retry
                            // asks for 3 again.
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


    private void setListData(List<WendaItemBean> list) {
        // The first successful page replaces the list and flips the flag, so later pages are
        // appended.
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A null or short page means the end. With pageSize 15, a reply of 9 items stops further
        // loading, while exactly 15 items only finishes the load-more so another page can be
        // requested.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        mFlagRefresh = true;
        page = 1;
        getMyWendaList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_wenbalist_root:
                // The clicked item is read from the adapter's data at position and handed to the
                // detail screen.
                PageCtrl.start2WendaDetailActivity(activity,(WendaItemBean)adapter.getData().get(position));
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        mFlagRefresh = false;
        page++;
        getMyWendaList();
    }

    @Override
    public int setMyContentView() {
        // The returned layout must contain the swipe_id and wenba_list views, because the view
        // binding requires both.
        return R.layout.layout_fragment_wendamain;
    }


}
