/*
 * Shows the current user's notifications in a paged list with pull-to-refresh, and opens each
 * notification's target when one of its rows is tapped. initData wires the adapter and then calls
 * initList, which fetches page `Page` on the io scheduler and handles the reply on the main
 * thread. mFlagRefresh is set by onRefresh and cleared by the reply handlers, and it decides two
 * things: whether setListData replaces or appends the rows, and whether the refresh header must be
 * closed. onLoadMoreRequested increments Page before fetching. Reply code "200" adds rows, "209"
 * ends paging, and any other code marks load-more as failed.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.LeaderDetailDialog;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.usercenter.NotifyBean;
import com.belvaren.cloud.linfen.module.personal.adapter.NotifyAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifyFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipe_layout;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerView;
    List<NotifyBean> list;
    NotifyAdapter adapter;
    /**
     * Page numbers start at 1. onRefresh resets Page to 1, and each load-more increments it before
     * the request, so the second fetch asks for page 2.
     */
    int Page = 1;
    int PageSize = 15;
    /**
     * True only while a pull-to-refresh request is pending. It tells the reply handlers to replace
     * the rows instead of appending them and to close the header.
     */
    boolean mFlagRefresh;

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
    }

    public static NotifyFragment newInstance() {
        return new NotifyFragment();
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new NotifyAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is requested while mFlagRefresh is still false, so its rows are appended
        // to the empty list, as a load-more would be.
        initList();
        swipe_layout.setRefreshHeader(new ClassHeader_other(activity));
        swipe_layout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }


    private void initList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", Page + "");
        map.put("pagesize", PageSize + "");
        // With no stored user, the request carries only page and pagesize.
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // the adapter and the refresh layout are only touched there. The filter passes every
        // entity.
        Factory.provideHttpService().my_notity(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(notifyEntity -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    // The header is closed on every reply during a refresh, before the code is
                    // checked, so it stops whatever the server answers.
                    if (mFlagRefresh) {
                        if (swipe_layout != null) {
                            swipe_layout.finishRefresh();
                        }
                    }
                    // mFlagRefresh is still set at this point, and setListData reads it and then
                    // clears it in its refresh branch.
                    if ("200".equals(entity.code)) {
                        setListData(entity.data);
                        adapter.notifyDataSetChanged();
                        LogUtils.e(list.size() + "");
                    } else if ("209".equals(entity.code)) {
                        // The message is shown only for a refresh. During load-more a "209" just
                        // switches the footer to its no-more-data state.
                        if (mFlagRefresh)
                            TUtils.toast(entity.message);
                        mFlagRefresh = false;
                        adapter.loadMoreEnd();
                    } else {
                        mFlagRefresh = false;
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    // On an error during a refresh only the header is stopped. Otherwise the
                    // load-more footer shows failure. The null checks matter because unbind nulls
                    // the bound views, and a reply can arrive after that.
                    if (mFlagRefresh) {
                        mFlagRefresh = false;
                        if (swipe_layout != null) {
                            swipe_layout.finishRefresh();
                        }
                    } else {
                        if (adapter != null)
                            adapter.loadMoreFail();
                    }
                    LogUtils.i("throwable--" + throwable.getMessage());
                });

    }

    /**
     * The parameter hides the `list` field, so the size check uses only the page just received.
     * Example with PageSize 15: a page of 8 rows calls loadMoreEnd, while a page of 15 leaves
     * load-more enabled.
     */
    private void setListData(List<NotifyBean> list) {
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
            adapter.loadMoreEnd();//第一页如果不够一页就显示没有更多数据布局
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is incremented before the request. After the first page Page becomes 2, then 3 on
        // the next scroll to the end.
        Page += 1;
        initList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFlagRefresh = true;
        // Page goes back to 1 because the refreshed rows replace everything from the first page
        // on.
        Page = 1;
        initList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is passed raw, so the row is cast to NotifyBean. position is the adapter
        // position of the row that was tapped.
        NotifyBean item = (NotifyBean) adapter.getData().get(position);
        if (item == null)
            return;
        //1，文章 2，领导信息 3外链
        if ("2".equals(item.getRtype())) {
            // For type "2" the content is shown in a dialog. After show(), its window is resized
            // to the full screen width and to the screen height minus 200 pixels.
            LeaderDetailDialog leaderDetailDialog = new LeaderDetailDialog();
            Dialog dialog = leaderDetailDialog.getdialog(activity, item.getContent());
            dialog.show();

            WindowManager m = activity.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth(); //宽度设置为屏幕
            p.height = d.getHeight() - 200; //高度设置为屏幕高度减200

            dialog.getWindow().setAttributes(p);     //设置生效
        } else {
            // Type "1" opens the attached news item only if there is one, and type "3" opens the
            // content in a web view. Any other rtype does nothing.
            switch (item.getRtype()) {
                case "1":
                    if (item != null && item.getNewsinfo() != null) {
                        ActMgr.pushActivity(activity, item.getNewsinfo(), "newsitem");
                    }
                    break;
                case "3":
                    PageCtrl.start2WebviewActivity(activity, item.getContent(), "");
                    break;
            }
        }
    }
}
