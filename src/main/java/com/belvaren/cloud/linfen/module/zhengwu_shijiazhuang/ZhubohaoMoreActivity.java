/*
 * Shows a two-column grid of live items for one type, loaded page by page from the server, with
 * pull-to-refresh at the top and load-more at the bottom. initData reads the type id and title
 * from the launching Intent and loads page 1. onRefresh resets to page 1 and onLoadMoreRequested
 * advances the page, and both go through getServerList. page and mFlagRefresh are the shared
 * state: mFlagRefresh means the next successful result replaces the list instead of appending, and
 * setListData clears it after that first replace. Tapping an item's root view opens the live
 * detail screen.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveItemBean_TY;
import com.belvaren.cloud.linfen.net.Factory;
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

public class ZhubohaoMoreActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    TextView title_toolbar;
    private LiveZhubolistItemAdapterNew adapter;
    /**
     * True while the next successful load should replace the list; set by initData and onRefresh,
     * cleared in setListData.
     */
    private boolean mFlagRefresh = true;
    /**
     * page is 1-based, and pageSize is sent as the offset parameter, so each request asks for 15
     * items.
     */
    private int page = 1, pageSize = 15;
    private String typeid;
    private CircleHeader_yong circleHeader_yong;

    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(gridLayoutManager);
        adapter = new LiveZhubolistItemAdapterNew(null);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
    }

    @Override
    public void initData() {
        super.initData();
        // typeid is sent with every list request; typename only sets the toolbar title.
        typeid = getIntent().getStringExtra("typeid");
        String typename = getIntent().getStringExtra("typename");
        title_toolbar.setText(typename);

        mFlagRefresh = true;
        page = 1;
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LiveItemBean_TY itemBean = (LiveItemBean_TY) adapter.getItem(position);
        // getItem returns null for a position outside the data, and such a click is ignored.
        if (itemBean == null) {
            return;
        }
        if (view.getId() == R.id.live_item_root) {
            PageCtrl.start2LiveDetailActivity_TY(activity, itemBean.getUrl(), itemBean.getCover(),
                    itemBean.getDesc(), itemBean.getId(), itemBean.getTitle(), itemBean.getShare_url());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request; a failed request moves it back, so the next
        // load-more asks for the same page again.
        page++;
        getServerList();
    }

    public void getServerList() {
        LogUtils.i("init", "getLiveList");
        Map<String, String> params = new HashMap<>();
        // The user id is sent only when a user is logged in.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("page", page + "");
        params.put("offset", pageSize + "");
        params.put("typeid", typeid);

        Factory.provideHttpService().getLiveList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ty -> {
                    // Only requests started as a refresh close the refresh header.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    if ("200".equals(ty.code)) {
                        // An empty or missing list ends load-more and leaves the current items
                        // untouched; mFlagRefresh keeps its value because setListData is not
                        // reached.
                        if (ty.data == null || ty.data.getLists() == null || ty.data.getLists().size() <= 0) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        setListData(ty.data.getLists());
                        adapter.loadMoreComplete();

                    } else if ("209".equals(ty.code)) {
                        // Code "209" is treated like an empty page: load-more ends and nothing is
                        // added.
                        adapter.loadMoreEnd();
                    } else {
                        // Any other code rolls page back but never below 1; e.g. a failed load of
                        // page 3 leaves page at 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    // Errors are logged, the refresh header is finished and load-more is marked
                    // as failed.
                    LogUtils.i("异常-->" + e.toString());
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    // On errors the page is rolled back in the same way as for an unexpected
                    // response code.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                });

    }

    public void setListData(List<LiveItemBean_TY> list) {
        // Example: initData loads page 1 with the flag true, so the list is replaced and the flag
        // cleared; load-more then fetches page 2 with the flag false, and those items are
        // appended.
        if (mFlagRefresh) {
            adapter.setNewData(list);
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
        }
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mFlagRefresh = true;
        getServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.moren_zhibo_layout;
    }
}
