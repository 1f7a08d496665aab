/*
 * Shows the user's browsing history as day groups in a pull-to-refresh list with load-more paging,
 * and lets the user select entries to delete or delete everything. init builds the adapter and
 * asks for page 1. onRefresh and onLoadMoreRequested move Page and call getHistoryForServer, whose
 * callback hands the data to setListData. mFlagRefresh decides whether a response replaces the
 * list or is appended to it, and every response clears it, so it must be set to true before any
 * request meant to reload. doclick toggles edit mode and confirms deletions, and deleteHistory
 * reloads page 1 once the server answers.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.DeleteHistoryEvent;
import com.belvaren.cloud.linfen.model.usercenter.HistoryDataEntity;
import com.belvaren.cloud.linfen.module.personal.adapter.HistoryDayAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by HistoryActivity_ViewBinding. The toolbar edit area, its label and the delete bar
     * below are the views that doclick and deleteHistory switch between edit and normal mode.
     */
    SmartRefreshLayout swipe_layout;
    TextView tv_empty_collotion_activity;
    RecyclerView ptrlistview;
    LinearLayout ll_newdetail_topedit;
    TextView top_right_edit_tv;
    LinearLayout delete_root;

    private CircleHeader_yong circleHeader_yong;
    private HistoryDayAdapter adapter;

    /**
     * Empty list given to the adapter when it is created. Refreshes replace the adapter's data
     * through setNewData, so the current rows are read through adapter.getData() rather than this
     * field.
     */
    private ArrayList<HistoryDataEntity> list;

    private final static int PageSize = 15;
    /**
     * One-based page number. onLoadMoreRequested raises it before requesting, and a failed
     * load-more lowers it again so the retry asks for the same page. Example: with page 2 loaded,
     * load-more asks for 3; an error puts it back at 2, and the next load-more asks for 3 again.
     */
    private int Page = 1;

    /**
     * Starts true so the first request from init counts as a refresh and replaces the list. Every
     * response and every error resets it to false.
     */
    private boolean mFlagRefresh = true;
    /**
     * True while the entries show selection and the delete bar is visible.
     */
    private boolean isedit = false;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTvTitle("浏览历史");
        ll_newdetail_topedit.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        // The request runs on the io scheduler and its result is posted to the main thread, so the
        // callback runs after the adapter below has been created.
        getHistoryForServer();

        ptrlistview.setAdapter(adapter = new HistoryDayAdapter(list, activity));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.e("onItemClick--" + position);
        });
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        swipe_layout.setOnRefreshListener(this);
        // Load-more is tied to this RecyclerView, and the adapter calls onLoadMoreRequested when
        // the end of the list is reached.
        adapter.setOnLoadMoreListener(this, ptrlistview);
    }


    /**
     * Requests page Page. The uid is sent only when a user is logged in. Code "200" carries data,
     * "209" means there is nothing (more), and any other code on a load-more rolls the page back.
     * A thrown error is logged and ends the refresh or load-more, rolling a load-more page back.
     */
    private void getHistoryForServer() {

        Map<String, String> params = new HashMap<>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("page", "" + Page);

        Factory.provideHttpService().history(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(resp -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    LogUtils.e("code--" + datas.code);
                    // Only refresh requests close the pull header here. For a load-more, the
                    // footer is closed by setListData, loadMoreEnd or loadMoreFail instead.
                    if (mFlagRefresh) {
                        swipe_layout.finishRefresh();
                    }
                    if ("200".equals(datas.code)) {
                        setListData(datas.data);
                        LogUtils.e(list.size() + "");
                    } else if ("209".equals(datas.code)) {
                        // no (more) history: show the empty view on refresh
                        if (mFlagRefresh) {
                            if (adapter != null) {
                                adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_history,null,false));
                                adapter.setNewData(new ArrayList<>());
                            }
                        }
                        // Runs for refresh and load-more alike, marking the load-more footer as
                        // ended.
                        adapter.loadMoreEnd();
                    } else {
                        // Any other code leaves the list as it is. On a refresh Page stays at 1;
                        // on a load-more Page is lowered so the next attempt asks for the same
                        // page.
                        if (!mFlagRefresh) {
                            Page--;
                        }
                    }
                    // Cleared here, so every later response is handled as a load-more until
                    // onRefresh or deleteHistory sets it again.
                    mFlagRefresh = false;
                }, throwable -> {
                    LogUtils.i("throwable--" + throwable.getMessage());
                    if (mFlagRefresh) {
                        swipe_layout.finishRefresh();
                    } else {
                        Page--;
                        adapter.loadMoreFail();
                    }
                    mFlagRefresh = false;
                });
    }

    /**
     * On a refresh the whole adapter data is replaced. On a load-more the incoming groups are
     * merged into the list and the load-more footer is then marked complete.
     */
    public void setListData(List<HistoryDataEntity> listData) {
        if (mFlagRefresh) {
            adapter.setNewData(listData);
        } else {
            // merge entries of the same day into the last group
            for (int i = 0; i < listData.size(); i++) {
                // Only the current last group can absorb an incoming group, and only when the
                // flags are equal. Example: the last group has flag "A" and 15 entries, and the
                // incoming groups are "A" (3) and "B" (5). "A" grows to 18 entries and "B" is
                // appended as a new group. When the adapter is empty, the first incoming group is
                // always added as a new group.
                if (adapter.getData().size() > 0 && adapter.getData().get(adapter.getData().size() - 1).getFlag().equals(listData.get(i).getFlag())) {
                    adapter.getData().get(adapter.getData().size() - 1).addNewslist(listData.get(i).getNewslist());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(listData.get(i));
                }
            }
            // Lets the adapter ask for the next page again.
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; getHistoryForServer lowers it again if this page fails.
        Page++;
        getHistoryForServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting and requesting wait 200 ms after the pull. Page and mFlagRefresh are set
        // inside the delayed task, so a response that arrives before it runs is still handled as a
        // load-more.
        refreshLayout.getLayout().postDelayed(() -> {
            mFlagRefresh = true;
            Page = 1;
            getHistoryForServer();
        }, 200);
    }

    /**
     * Click handler that the view binding wires to the two delete buttons and the toolbar edit
     * area. Any other id falls through and does nothing.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.delete_all:
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("确认全部删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Delete-all passes the fixed id "-1" to deleteHistory in place of
                                // record ids.
                                deleteHistory("-1");
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.delete_ensure:
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("确认删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Walks every group and entry and appends the rec_id of each
                                // checked entry directly to this string. Null groups and groups
                                // without an entry list are skipped.
                                String recIds = "";
                                if (adapter != null) {
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        if (adapter.getData().get(i) != null && adapter.getData().get(i).getNewslist() != null) {
                                            for (int j = 0; j < adapter.getData().get(i).getNewslist().size(); j++) {
                                                if (adapter.getData().get(i).getNewslist().get(j).isIschecked()) {
                                                    recIds += adapter.getData().get(i).getNewslist().get(j).getRec_id();
                                                }
                                            }
                                        }
                                    }
                                    // With nothing checked, a toast is shown and the handler
                                    // returns before dismissing, so the dialog stays open.
                                    if (TextUtils.isEmpty(recIds)) {
                                        TUtils.toast("未选择");
                                        return;
                                    }
                                    deleteHistory(recIds);
                                    LogUtils.e("delete nids:" + recIds);
                                }
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.ll_newdetail_topedit:
                // Leaving edit mode hides the selection and the delete bar. Entering it shows
                // both. The label switches between the two toolbar strings.
                if (isedit) {
                    top_right_edit_tv.setText("编辑");
                    adapter.setShowedit(false);
                    delete_root.setVisibility(View.GONE);
                } else {
                    top_right_edit_tv.setText("取消");
                    adapter.setShowedit(true);
                    delete_root.setVisibility(View.VISIBLE);
                }
                isedit = !isedit;
                break;

        }

    }

    /**
     * Sends rid and, when a user is logged in, uid. Any reply, whatever its code, shows the server
     * message, leaves edit mode, reloads page 1 as a refresh and posts DeleteHistoryEvent on the
     * default EventBus for other subscribers. A network error only shows a toast and keeps edit
     * mode and the selection.
     */
    private void deleteHistory(String rec_id) {
        Map<String, String> map = new HashMap<>();
        map.put("rid", rec_id);
        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        Factory.provideHttpService().deleteHistory(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                            LogUtils.i("jubao-->" + datas.code);
                            TUtils.toast(datas.message);
                            adapter.setShowedit(false);
                            delete_root.setVisibility(View.GONE);
                            top_right_edit_tv.setText("编辑");
                            isedit = false;
                            // Both are reset before the request so that the reply replaces the
                            // list instead of being merged into it.
                            mFlagRefresh = true;
                            Page = 1;
                            getHistoryForServer();
                            EventBus.getDefault().post(new DeleteHistoryEvent());
                        },
                        throwable -> {
                            TUtils.toast("网络异常，请重试");
                            LogUtils.i("异常-->" + throwable.toString());
                        });
    }
}
