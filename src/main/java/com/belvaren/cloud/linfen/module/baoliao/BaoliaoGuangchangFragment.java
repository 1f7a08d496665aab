/*
 * Shows a paged, pull-to-refresh list of reports: the public list, or the signed-in user's own
 * list when created with my=true. A refresh resets pageNum to 1 and replaces the adapter's data.
 * Load-more increments pageNum and appends, and a failed load-more rolls the counter back. Delete
 * and publish-success events from EventBus trigger a refresh, and checked items can be deleted
 * through a confirm dialog that sends their ids to the server.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.DeleteBaoliaoEvent;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoListEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.FabuSuccessEvent;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaoliaoGuangchangFragment extends BaseFragment {
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    ImageView baoliao_fabu_bu;

    private BaoliaoListAdapter mAdapter;
    /**
     * 1-based page number sent as the page parameter; only onRefreshData resets it, and a failed
     * load-more undoes its increment.
     */
    private int pageNum = 1;

    private boolean ismy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    public static final BaoliaoGuangchangFragment newInstance(boolean my) {
        BaoliaoGuangchangFragment fragment = new BaoliaoGuangchangFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ismy", my);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Arguments must come from newInstance; without them getArguments() returns null and this
        // line throws. The publish button is hidden in the user's own list.
        ismy = getArguments().getBoolean("ismy", false);
        baoliao_fabu_bu.setVisibility(ismy ? View.GONE : View.VISIBLE);
        CircleHeader_yong header = new CircleHeader_yong(activity);
        header.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header);
        swipeNewsId.setOnRefreshListener(refreshLayout -> onRefreshData());
        recyclerNewslistId.setAdapter(mAdapter = new BaoliaoListAdapter());
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
        // Two routes open the detail screen: the adapter's item callback passes the bean itself,
        // and a child click on item_baoliao_root looks the item up by position.
        mAdapter.setItemClickListener(baoliaoBean -> activity.startActivity(new Intent(activity, BaoliaoDetailActivity.class).putExtra("bean", baoliaoBean)));
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.item_baoliao_root) {
                activity.startActivity(new Intent(activity, BaoliaoDetailActivity.class).putExtra("bean", mAdapter.getItem(i)));
            }
        });
    }

    @Override
    public void initData() {
        onRefreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Needs initView to have created mAdapter first.
     */
    public void showedit(boolean isedit) {
        mAdapter.setedit(isedit);
    }

    @Override
    public int setMyContentView() {
        return R.layout.baoliao_list_layout;
    }

    private void onRefreshData() {
        // Load-more is switched back on here because a '209' reply turns it off.
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadBaoLiaoData(true);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    private void onLoadMoreData() {
        pageNum++;
        loadBaoLiaoData(false);
    }

    /**
     * isInitialize selects replace or append in showBaoLiaoResultData. The user's list adds uid
     * when someone is signed in; otherwise the request carries only the page number.
     */
    private void loadBaoLiaoData(boolean isInitialize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        Observable<BaoliaoListEntity> listEntityObservable;
        if (ismy) {
            if (spu.getUser() != null) {
                params.put("uid", spu.getUser().getUid());
            }
            listEntityObservable = Factory.provideHttpService().getMyBaoliaoList(ParamUtils.getRequestParam(params));
        } else {
            listEntityObservable = Factory.provideHttpService().getBaoliaoList(ParamUtils.getRequestParam(params));
        }

        listEntityObservable
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showBaoLiaoResultData(isInitialize, bean), e -> {
                    // Only load-more undoes its increment: if page 3 fails, pageNum returns to 2,
                    // so the next load-more asks for 3 again.
                    if (!isInitialize) {
                        pageNum--;
                    }
                    showBaoLiaoError(e.getMessage());
                });
    }

    private void showBaoLiaoError(String error) {
        LogUtils.d(error);
        // Falls back to looking up the refresh layout in the activity when the field is null.
        if (swipeNewsId == null) {
            swipeNewsId = activity.findViewById(R.id.swipe_news_id);
        }
        swipeNewsId.finishRefresh();
        mAdapter.loadMoreComplete();
    }

    private void showBaoLiaoResultData(boolean isInitialize, BaoliaoListEntity datas) {
        swipeNewsId.finishRefresh();
        // A '209' reply leaves the list unchanged, switches load-more off and shows its end
        // marker, for refresh and load-more alike.
        if ("209".equals(datas.code)) {
            //no data
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        } else {
            if (isInitialize) {
                mAdapter.setNewData(datas.data.getList());
            } else {
                // An empty or missing page on load-more marks the end instead of appending.
                if (datas.data.getList() != null && !datas.data.getList().isEmpty()) {
                    mAdapter.addData(datas.data.getList());
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        mAdapter.loadMoreComplete();
    }

    /**
     * Every click needs a signed-in user: a signed-out user gets a toast and the login screen.
     * Only the publish button id is handled.
     */
    public void doclick(View view) {
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        switch (view.getId()) {
            case R.id.baoliao_fabu_bu:
                PageCtrl.start2BaoliaoFabuActivity(activity);
                break;
        }

    }

    /**
     * Both handlers run on the main thread and reload page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteBaoliaoEvent event) {
        onRefreshData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FabuSuccessEvent event) {
        onRefreshData();
    }

    /**
     * Joins the checked items' ids into one comma-separated string with a trailing comma; for
     * example, checked ids 5 and 9 give '5,9,'. An empty list returns without dismissing the
     * dialog, and no selection shows a toast instead of calling dodelete.
     */
    public void ensuredelete(){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("确认删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确认", (dialog, index) ->
                {
                    if (mAdapter == null || mAdapter.getData().size() <= 0) {
                        return;
                    }
                    String nids = "";
                    for (int i = 0; i < mAdapter.getData().size(); i++) {

                        if (mAdapter.getData().get(i).isIschecked()) {
                            nids += mAdapter.getData().get(i).getId() + ",";
                        }
                    }
                    if (TextUtils.isEmpty(nids)) {
                        TUtils.toast("未选择");
                        return;
                    }
                    dodelete(nids);
                    LogUtils.e("delete nids:" + nids);
                    dialog.dismiss();

                })
                .show();

    }

    /**
     * On a '200' reply, edit mode is left and a DeleteBaoliaoEvent is posted; this fragment
     * receives it too and refreshes. The reply's message is always toasted, and a network failure
     * shows a generic toast.
     */
    public void dodelete(String nids) {
        Map<String, String> params = new HashMap();
        params.put("id", nids);
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().deleteBaoliao(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Skips the toast and state changes once the host activity is finishing.
                    if (activity.isFinishing())
                        return;
                    TUtils.toast(bean.message);
                    if ("200".equals(bean.code)) {
                        mAdapter.setedit(false);
                        EventBus.getDefault().post(new DeleteBaoliaoEvent());
                    }
                }, t -> {
                    TUtils.toast("网络异常，请稍后重试");
                    LogUtils.e("异常-->" + t.toString());
                });
    }
}
