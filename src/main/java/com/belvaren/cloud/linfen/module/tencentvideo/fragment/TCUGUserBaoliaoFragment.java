/*
 * Shows a paged, pull-to-refresh list of BaoliaoBean entries from getMyBaoliaoList for the user id
 * given in the fragment arguments. initView hides the baoliao_fabu_bu image and wires the header,
 * adapter and click listeners, and initData performs the first refresh. onRefreshData and
 * onLoadMoreData set pageNum and call loadBaoLiaoData, which routes success to
 * showBaoLiaoResultData and failure to showBaoLiaoError. Tapping a row opens the detail screen
 * with its bean, and tapping the check view flips that bean's checked flag in place.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoListEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoListEntityBean;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoListAdapter;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TCUGUserBaoliaoFragment extends BaseFragment {

    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    ImageView baoliao_fabu_bu;

    private BaoliaoListAdapter adapter;
    private int pageNum = 1;
    /**
     * Kept as a string because it goes straight into the request map.
     */
    private String uid;


    public static TCUGUserBaoliaoFragment newInstance(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        TCUGUserBaoliaoFragment fragment = new TCUGUserBaoliaoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The int argument is converted to text; an absent argument gives "0".
        uid = String.valueOf(getArguments().getInt("uid", 0));
        baoliao_fabu_bu.setVisibility(View.GONE);
        CircleHeader_yong header_yong = new CircleHeader_yong(activity);
        header_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header_yong);
        swipeNewsId.setOnRefreshListener(layout1 -> onRefreshData());
        recyclerNewslistId.setAdapter(adapter = new BaoliaoListAdapter());
        adapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
        // The detail screen can also be opened through onItemChildClick on item_baoliao_root; both
        // pass the bean under "bean".
        adapter.setItemClickListener(baoliaoBean -> activity.startActivity(new Intent(activity, BaoliaoDetailActivity.class).putExtra("bean", baoliaoBean)));
        adapter.setOnItemChildClickListener((adapter, view, i)
                -> onItemChildClick(view, i));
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

    private void onRefreshData() {
        //refresh
        pageNum = 1;
        // Re-enabled because a "209" response switches load-more off.
        adapter.setEnableLoadMore(true);
        loadBaoLiaoData(true);
    }

    private void onLoadMoreData() {
        //load more
        pageNum++;
        loadBaoLiaoData(false);
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> onLoadMoreData();

    private void loadBaoLiaoData(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // Sent only when a user is logged in, but the value is the id from the arguments, not the
        // logged-in user's id.
        if (spu.getUser() != null) {
            map.put("uid", uid);
        }
        Factory.provideHttpService().getMyBaoliaoList(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity)
                                -> showBaoLiaoResultData(refresh, entity),
                        (throwable) -> {
                            // A failed load-more steps pageNum back, e.g. from 3 to 2, so the next
                            // attempt requests page 3 again.
                            if (!refresh) {
                                pageNum--;
                            }
                            showBaoLiaoError(throwable.getMessage());
                        });
    }

    private void showBaoLiaoError(String throwable) {
        LogUtils.d(throwable);
        // The bound field is null after unbind, so the view is looked up again in the activity
        // before use.
        if (swipeNewsId == null) {
            swipeNewsId = (SmartRefreshLayout) activity.findViewById(R.id.swipe_news_id);
        }
        swipeNewsId.finishRefresh();
        // Resets the load-more footer after a failure so another load-more can be triggered.
        adapter.loadMoreComplete();
    }

    private void showBaoLiaoResultData(boolean refresh, BaoliaoListEntity entity) {
        swipeNewsId.finishRefresh();
        // Unlike the empty-page case below, "209" only disables load-more without calling
        // loadMoreEnd.
        if ("209".equals(entity.code)) {
            adapter.setEnableLoadMore(false);
        } else if (refresh) {
            adapter.setNewData(entity.data.getList());
        } else {
            // A null or empty page on load-more marks the end, but load-more stays enabled until
            // the next "209".
            if ((entity.data.getList() != null) && (!entity.data.getList().isEmpty())) {
                adapter.addData(entity.data.getList());
            } else {
                adapter.loadMoreEnd(true);
            }
        }
        adapter.loadMoreComplete();
    }

    @SuppressWarnings("unchecked")
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_baoliao_root:
                Intent intent = new Intent(activity, BaoliaoDetailActivity.class);
                // The row's bean is sent under the same "bean" key the item click listener uses.
                intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                startActivity(intent);
                break;
            case R.id.baoliao_item_check:
                BaoliaoBean bean = adapter.getData().get(position);
                // Flips the checked flag on the stored bean and redraws only that row.
                bean.setIschecked(!bean.isIschecked());
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }

    }

    @Override
    public int setMyContentView() {
        // This layout supplies the recycler, refresh layout and baoliao_fabu_bu views bound by
        // TCUGUserBaoliaoFragment_ViewBinding.
        return R.layout.baoliao_list_layout;
    }
}
