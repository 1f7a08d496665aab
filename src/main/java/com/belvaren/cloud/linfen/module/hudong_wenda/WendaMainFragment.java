/*
 * Shows the paged question list with pull-to-refresh, load-more and a header that switches between
 * newest and hot order. Every trigger (first load, refresh, load-more, sort switch) sets page,
 * sort and the mFlagRefresh mode, then calls getWendaList. getWendaList requests that page on an
 * IO thread and handles the reply on the main thread. mFlagRefresh decides whether a successful
 * page replaces the adapter data or is appended to it, and page is stepped back when a load-more
 * request fails. Tapping a question row opens its detail screen.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WendaMainFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener, WendaTopView.HotorNewListener {
    private static final int STYLENEW = 1;
    private static final int STYLEHOT = 2;
    SmartRefreshLayout swipe_id;
    RecyclerView wenba_list;
    private WendaListAdapter adapter;
    /**
     * True while the next reply should replace the list (first load, refresh or sort switch). The
     * first successful replacement clears it, so later pages append.
     */
    private boolean mFlagRefresh = true;
    /**
     * A value of 1 asks the server for sort "0"; any other value, such as the 2 set by the hot
     * button, asks for sort "1".
     */
    private int neworhot = 1;
    private WendaTopView topView;
    /**
     * 1-based page number sent with each request. onRefresh and the sort switches reset it to 1,
     * and onLoadmore advances it.
     */
    private int page = 1;
    /**
     * A reply shorter than this many items is taken as the last page.
     */
    private int pageSize = 15;
    private CircleHeader_yong circleHeader_yong;

    public WendaMainFragment() {
    }

    public static WendaMainFragment getnewInstance() {
        return new WendaMainFragment();
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this.activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.wenba_list.setLayoutManager(manager);
        // The adapter starts with no data; the first successful reply fills it through setNewData.
        this.adapter = new WendaListAdapter(null);
        this.wenba_list.setAdapter(this.adapter);
        this.circleHeader_yong = new CircleHeader_yong(this.activity);
        this.circleHeader_yong.setBackgroundColor(this.getResources().getColor(R.color.color_circle_headerbg));
        this.swipe_id.setRefreshHeader(this.circleHeader_yong);
        this.swipe_id.setOnRefreshListener(this);
        this.swipe_id.setOnLoadmoreListener(this);
        // The top view reports sort taps back to this fragment through doclickhot and doclicknew.
        // It is shown as the adapter's header above the rows.
        this.topView = WendaTopView.instance(this.activity, this);
        this.adapter.addHeaderView(this.topView.getView());
        this.adapter.setOnItemChildClickListener(this);
    }

    public void initData() {
        this.getWendaList();
    }

    private void getWendaList() {
        LogUtils.i("init", "getQuestionList");
        Map params = new HashMap();
        params.put("siteid", "1");
        params.put("device", DeviceUtils.getMyUUID(this.activity));
        // uid is added only when a user is stored, so requests made without a user carry just the
        // device id.
        if (this.spu.getUser() != null) {
            params.put("uid", this.spu.getUser().getUid());
            LogUtils.i("uid-->" + this.spu.getUser().getUid());
        }

        params.put("index", "0");
        params.put("page", "" + this.page);
        params.put("pagesize", "" + this.pageSize);
        if (this.neworhot == 1) {
            params.put("sort", "0");
        } else {
            params.put("sort", "1");
        }

        // Both branches of the filter return true, so every reply, non-200 ones included, reaches
        // the subscriber, which checks the code itself.
        Factory.provideHttpService().getWendaList(ParamUtils.getRequestParam(params)).subscribeOn(Schedulers.io()).filter(new Func1<WendaListEntity, Boolean>() {
            public Boolean call(WendaListEntity entity) {
                if ("200".equals(entity.code)) {
                    LogUtils.i("200--list>成功");
                    return true;
                } else {
                    LogUtils.i("200--list>失败");
                    return true;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<WendaListEntity>() {
            public void call(WendaListEntity entity) {
                // A refresh spinner is stopped for any reply. swipe_id is null-checked because
                // unbind can clear it before the reply arrives.
                if (WendaMainFragment.this.mFlagRefresh && WendaMainFragment.this.swipe_id != null) {
                    WendaMainFragment.this.swipe_id.finishRefresh();
                }

                // During a refresh, a non-200 reply leaves the list unchanged and mFlagRefresh
                // still true. During load-more it ends paging, and page keeps its advanced value.
                if ("200".equals(entity.code)) {
                    WendaMainFragment.this.setListData(entity.data);
                } else if (!WendaMainFragment.this.mFlagRefresh) {
                    if (WendaMainFragment.this.swipe_id != null) {
                        WendaMainFragment.this.swipe_id.finishLoadmore();
                    }

                    WendaMainFragment.this.adapter.loadMoreEnd();
                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable e) {
                // A failed load-more steps page back. For example, a failed request for page 3
                // leaves page at 2, so the next load-more asks for 3 again. A failed refresh only
                // stops the spinner.
                if (WendaMainFragment.this.mFlagRefresh) {
                    if (WendaMainFragment.this.swipe_id != null) {
                        WendaMainFragment.this.swipe_id.finishRefresh(false);
                    }
                } else if (WendaMainFragment.this.swipe_id != null) {
                    --WendaMainFragment.this.page;
                    WendaMainFragment.this.swipe_id.finishLoadmore(false);
                    WendaMainFragment.this.adapter.loadMoreFail();
                }

                LogUtils.i("异常-->" + e.toString());
            }
        });
    }

    private void setListData(List<WendaItemBean> list) {
        if (this.mFlagRefresh) {
            // The flag is cleared here rather than in onRefresh, so only the first successful
            // reply after a reset replaces the data.
            this.mFlagRefresh = false;
            this.adapter.setNewData(list);
        } else {
            this.adapter.addData(list);
        }

        // With pageSize 15, a reply of 9 items, or a null list, tells the adapter that loading has
        // ended. A full page of 15 only stops the footer spinner.
        if (list == null || list.size() < this.pageSize) {
            if (this.swipe_id != null) {
                this.swipe_id.finishLoadmore();
            }

            this.adapter.loadMoreEnd();
        } else if (this.swipe_id != null) {
            this.swipe_id.finishLoadmore();
        }
    }

    public int setMyContentView() {
        return R.layout.layout_fragment_wendamain;
    }

    public void onRefresh(RefreshLayout layout) {
        this.mFlagRefresh = true;
        this.page = 1;
        this.getWendaList();
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The row's bean is read from the adapter data at the reported position and handed to
            // the detail screen.
            case R.id.item_wenbalist_root:
                PageCtrl.start2WendaDetailActivity(this.activity, (WendaItemBean) adapter.getData().get(position));
        }

    }

    public void onLoadmore(RefreshLayout layout) {
        this.mFlagRefresh = false;
        ++this.page;
        this.getWendaList();
    }

    public void doclickhot() {
        // Sort switches are ignored until the views are bound. Each switch restarts from page 1 in
        // replace mode, so the new order does not get appended to the old list.
        if (this.swipe_id != null) {
            this.neworhot = 2;
            this.mFlagRefresh = true;
            this.page = 1;
            this.getWendaList();
        }

    }

    public void doclicknew() {
        if (this.swipe_id != null) {
            this.neworhot = 1;
            this.mFlagRefresh = true;
            this.page = 1;
            this.getWendaList();
        }

    }
}
