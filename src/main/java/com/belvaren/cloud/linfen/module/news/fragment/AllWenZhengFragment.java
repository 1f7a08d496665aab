/*
 * Shows a paged, pull-to-refresh list of question items loaded from the server, with the isfinish
 * argument choosing the adapter mode and also being sent as is_finish. initData wires up the
 * refresh header, the adapter and the layout manager, then fires the first request. onRefresh
 * resets Page to 1 and onLoadMoreRequested increments it, and both call getAllWenZheng. The shared
 * mFlagRefresh flag tells the response handler whether to replace the list or append to it.
 * Tapping an item opens a web page built from that item's fields.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.AllZwAdapter;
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

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//问政列表，按 isfinish 区分
public class AllWenZhengFragment extends NewsBaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned by AllWenZhengFragment_ViewBinding from the layout ids, and set back to null by its
     * unbind().
     */
    @BindView(R.id.recycler_id)
    RecyclerView recycler_id;
    @BindView(R.id.refresh_id)
    SmartRefreshLayout refresh_id;
    private AllZwAdapter adapter;
    private ImageView send_tool_bar;
    private String title;
    /**
     * Page numbering starts at 1. Page is reset to 1 on refresh and increased by one for each
     * load-more, and it is sent with the fixed PageSize of 15.
     */
    private int Page = 1;
    private int PageSize = 15;
    private String isfinish;  //"1" 或 没值
    /**
     * True means the next successful response replaces the whole list. It starts true so that the
     * first load from initData replaces rather than appends, and setListData clears it after that
     * replace.
     */
    private boolean mFlagRefresh = true;

    /**
     * Leaves isfinish unset, so onCreate reads null and the request puts is_finish with a null
     * value.
     */
    public static AllWenZhengFragment newInstance(String title) {
        AllWenZhengFragment fragment = new AllWenZhengFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AllWenZhengFragment newInstance1(String title, String isfinish) {
        AllWenZhengFragment fragment = new AllWenZhengFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("isfinish", isfinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_wenzheng_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments; a fragment built any other way would have a null
        // getArguments() here.
        title = getArguments().getString("title");
        isfinish = getArguments().getString("isfinish");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        refresh_id.setRefreshHeader(new ClassHeader_other(activity));
        refresh_id.setOnRefreshListener(this);

        // Only the exact string "1" sets the adapter's third flag; null and any other value give
        // false.
        if ("1".equals(isfinish)) {
            adapter = new AllZwAdapter(null, false, true);
        } else {
            adapter = new AllZwAdapter(null, false, false);
        }
        adapter.setOnLoadMoreListener(this, recycler_id);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_id.setLayoutManager(manager);
        recycler_id.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The first request goes out with Page 1 and mFlagRefresh still true.
        getAllWenZheng();
    }

    /**
     * uid is added only when spu has a user. The request runs on the io scheduler and the result
     * is observed on the main thread, so the handlers can touch views.
     */
    private void getAllWenZheng() {
        Map<String, String> params = new HashMap<>();
        params.put("Page", "" + Page);
        params.put("PageSize", "" + PageSize);
        params.put("siteid", "1");
        params.put("is_finish", isfinish); //是否解决
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService4().allWenZheng(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allZhengWuBeanEntity

                        -> {
                    disMissDialog();
                    if (mFlagRefresh) {
                        refresh_id.finishRefresh();
                    }
                    // Code "200" passes the data to setListData. Code "201" calls loadMoreEnd(),
                    // and any other code calls loadMoreEnd(true).
                    if ("200".equals(allZhengWuBeanEntity.code)) {
                        setListData(allZhengWuBeanEntity.data);
                    } else if ("201".equals(allZhengWuBeanEntity.code)) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreEnd(true);
                    }

                }, throwable -> {
                    // On a refresh the header is finished, with a null check because unbind()
                    // nulls refresh_id. On a load-more, paging is ended instead.
                    if (mFlagRefresh) {
                        if (refresh_id != null) {
                            refresh_id.finishRefresh();
                        }
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                    LogUtils.i("throwable--" + throwable.getMessage());
                });
    }


    /**
     * Example: a refresh reply for page 1 replaces the list and clears the flag. The page 2 reply
     * then appends and marks load-more complete.
     */
    public void setListData(List<AllZhengWuBean> newData) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(newData);
        } else {
            adapter.addData(newData);
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rewinds to page 1 and sets the flag so the reply replaces the current items.
        Page = 1;
        mFlagRefresh = true;
        getAllWenZheng();

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllZhengWuBean bean = (AllZhengWuBean) adapter.getItem(position);
        // Stays empty when the item has no images; otherwise it takes the first image.
        String artpic = "";
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            artpic = bean.getImgs().get(0);
        }
        switch (view.getId()) {
            case R.id.item:

                // Only the child view with id item is handled. Other child ids fall through the
                // switch and do nothing.
                PageCtrl.start2NWebViewActivity2(activity, bean.getNewsurl(), "问政详情", bean.getId(), artpic, bean.getIs_focus(), false);
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 1, this asks for page 2 with mFlagRefresh false, so setListData
        // appends the results.
        Page++;
        getAllWenZheng();
    }
}
