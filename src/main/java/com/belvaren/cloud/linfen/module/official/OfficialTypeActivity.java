/*
 * Shows two lists: the account categories, and the accounts in the selected category. initData
 * fetches the categories, and the response selects the first one and loads its accounts page by
 * page. Tapping a category starts again at page 1. Following an account goes through focusOfficial
 * and showFocusResultData. A follow change, from that call or from an OfficialEvent, updates the
 * row in place and is posted again as an OfficialLinfenEvent. pageNum and officialId are shared by
 * the click handlers, the load-more listener and the response handlers, which all run on the main
 * thread.
 */
package com.belvaren.cloud.linfen.module.official;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYFocuBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhListEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialTypeBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部临汾号列表
 */


public class OfficialTypeActivity extends ToolBarActivity_primarytop {

    /**
     * Assigned by OfficialTypeActivity_ViewBinding before initView uses them.
     */
    RecyclerView rcvType;
    RecyclerView rcvOfficial;

    private OfficialTypeAdapter typeAdapter;
    private OfficialAdapter officialAdapter;

    /**
     * Next page a load-more asks for. A refresh always sends page 1 and leaves this at 2
     * afterwards.
     */
    private int pageNum = 1;
    /**
     * Category id sent as "id" with every list request. It is 0 until the categories arrive and
     * one is picked.
     */
    private int officialId = 0;

    @Override
    public int setMyContentView() {
        return R.layout.activity_lifen_type;
    }

    @Override
    public void initData() {
        loadType();
    }

    @Override
    public void initView() {
        setTvTitle("全部临汾号");
        rcvType.setAdapter(typeAdapter = new OfficialTypeAdapter());
        // Moves the highlight by storing the tapped index and rebinding every row, then reloads
        // the accounts of that category from page 1.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            officialId = typeAdapter.getItem(position).getId();
            typeAdapter.TypePosition = position;
            typeAdapter.notifyDataSetChanged();
            loadOfficial(true);
        });

        rcvOfficial.setAdapter(officialAdapter = new OfficialAdapter());
        // A child click means the follow control. Users who are not logged in are sent to login
        // instead of the request.
        officialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (spu.getUser() != null) {
                focusOfficial(position);
            } else {
                PageCtrl.start2LoginActivity(this);
            }
        });
        officialAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvOfficial);
        officialAdapter.setOnItemClickListener((adapter, view, position) -> {
            DingYueHaoBean bean = officialAdapter.getItem(position);
            Intent intent = new Intent(this, OfficialDetailActivity.class);
            // The position extra is the adapter index, the same kind of index onOfficialEvent
            // reads back from an event.
            intent.putExtra("official_id", bean.getId());
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> loadOfficial(false);


    /*
     * 加载临汾号分类
     * */
    private void loadType() {
        Map<String, String> map = new HashMap<>();
        Factory.provideHttpService().officialType(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOfficialTypetData, e -> LogUtils.e(e.getMessage()));

    }

    /**
     * Only a "200" response replaces the categories. An empty or missing list selects nothing and
     * loads no accounts.
     */
    private void showOfficialTypetData(OfficialTypeBean officialTypeBean) {
        if ("200".equals(officialTypeBean.code)) {
            typeAdapter.setNewData(officialTypeBean.data);
            if (officialTypeBean.data != null && !officialTypeBean.data.isEmpty()) {
                officialId = typeAdapter.getItem(0).getId();
                loadOfficial(true);
            }
        }
    }

    /*
     * 接收详情页的关注状态变化
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfficialEvent(OfficialEvent event) {
        // BaseQuickAdapter.getItem returns null for an index outside the data, so a stale position
        // is ignored.
        DingYueHaoBean bean = officialAdapter.getItem(event.getPosition());
        if (bean == null) {
            return;
        }
        bean.setIsFocus(String.valueOf(event.getFocus()));
        officialAdapter.notifyItemChanged(event.getPosition());
        // Passes the updated bean on so other screens holding the same account can update.
        EventBus.getDefault().post(new OfficialLinfenEvent(bean));
    }

    /**关注临汾号*/
    private void focusOfficial(int position) {
        // The position captured at click time is used again in showFocusResultData, so the result
        // is applied to whatever row sits there when the response arrives.
        DingYueHaoBean bean = officialAdapter.getItem(position);
        Map<String, String> parms = new HashMap<>();
        parms.put("id", bean.getId());
        if (spu.getUser() != null) {
            parms.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().focusOfficial(ParamUtils.getRequestParam(parms))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dyFocuBean -> {
                    showFocusResultData(dyFocuBean, position);
                }, e -> LogUtils.i(e.getMessage()));
    }


    /**更新关注状态并通知其他页面*/
    private void showFocusResultData(DYFocuBean focuBean, int position) {
        DingYueHaoBean bean = officialAdapter.getItem(position);
        if ("200".equals(focuBean.code)) {
            // The new follow flag comes from the server response, not from toggling the local
            // value.
            bean.setIsFocus(String.valueOf(focuBean.data.getIs_focus()));
            officialAdapter.notifyItemChanged(position);
            EventBus.getDefault().post(new OfficialLinfenEvent(bean));
        }
    }

    /*
     * 加载临汾号列表*/
    private void loadOfficial(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("isflash", "0");
        // For example, after a refresh pageNum is 2, so the first load-more sends page=2 and the
        // next one sends page=3.
        map.put("page", String.valueOf(isRefresh ? 1 : pageNum));
        map.put("id", String.valueOf(officialId));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getDYHList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dyhListEntity -> {
                    showOfficialResultData(isRefresh, dyhListEntity);
                }, e -> LogUtils.e(e.getMessage()));
    }

    private void showOfficialResultData(boolean isRefresh, DyhListEntity dyhListEntity) {
        // Any code other than "209" takes the else branch as a data response.
        if ("209".equals(dyhListEntity.code)) {//全部加载完了
            if (isRefresh) {
                // A refresh with nothing to show empties the list, so no accounts from the
                // previous category remain.
                officialAdapter.setNewData(null);
            }
            officialAdapter.setEnableLoadMore(false);
            // Passing true to loadMoreEnd hides the end-of-list footer.
            officialAdapter.loadMoreEnd(true);
            officialAdapter.loadMoreComplete();
        } else {
            if (isRefresh) {
                // Reset to 1 and then incremented below, so the next load-more asks for page 2.
                pageNum = 1;
                officialAdapter.setNewData(dyhListEntity.data);
                // Turns load-more off when the first page does not fill the screen.
                officialAdapter.disableLoadMoreIfNotFullPage();//设置禁止更多加载
            } else {
                if (dyhListEntity.data != null && !dyhListEntity.data.isEmpty()) {
                    officialAdapter.addData(dyhListEntity.data);
                } else {
                    officialAdapter.loadMoreEnd(true);
                }
            }
            // This also runs for an empty load-more page, so pageNum keeps advancing once per
            // successful response.
            pageNum++;
        }
        officialAdapter.loadMoreComplete();//放这可以触发再次onLoadMoreRequested();

    }
}
