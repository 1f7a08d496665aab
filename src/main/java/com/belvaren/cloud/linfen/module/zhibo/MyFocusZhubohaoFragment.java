/*
 * Lists followed accounts in a two-column grid, 15 per page, with pull-to-refresh and load-more.
 * initData and onRefresh reset page to 1 and set mFlagRefresh; onLoadMoreRequested increments
 * page. All three go through getServerList, which fetches on the io scheduler and handles results
 * on the main thread. mFlagRefresh tells setListData whether a result replaces the list or is
 * appended. Tapping an item's zhuanti_root view opens LiveDetailActivity_TY with that item's
 * fields.
 */
package com.belvaren.cloud.linfen.module.zhibo;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.adapter.MoreAdapterForZBH;
import com.belvaren.cloud.linfen.module.zhibo.model.ZhuboHaoBean;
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

/**
 * 关注的主播号
 */
public class MyFocusZhubohaoFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener
        , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static MyFocusZhubohaoFragment newInstance() {
        return new MyFocusZhubohaoFragment();
    }

    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    private MoreAdapterForZBH adapter;
    /**
     * True means the next non-empty result replaces the adapter data instead of appending.
     * initData and onRefresh set it; setListData clears it.
     */
    private boolean mFlagRefresh = true;
    private CircleHeader_yong circleHeader_yong;
    /**
     * page is 1-based; pageSize is sent to the server under the key "offset".
     */
    private int page = 1, pageSize = 15;

    @Override
    public void initView() {
        //  设置管理器
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerNewslistId.setLayoutManager(manager);
        //  设置Adapter
        adapter = new MoreAdapterForZBH(null);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        //  设置Adapter
        recyclerNewslistId.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
    }

    @Override
    public void initData() {
        mFlagRefresh = true;
        page = 1;
        getServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ZhuboHaoBean bean = (ZhuboHaoBean) adapter.getItem(position);
        // getItem yields null for a position outside the data, and such clicks are ignored.
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.zhuanti_root:
                // Passes url, cover, desc, id, name and share_url in that order; clicks on any
                // other child view do nothing.
                PageCtrl.start2LiveDetailActivity_TY(activity, bean.getUrl(),
                        bean.getCover(), bean.getDesc(), bean.getId(), bean.getName(), bean.getShare_url());
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request; on failure getServerList steps it back, e.g. page
        // 3 fails, becomes 2, and the next load-more asks for 3 again.
        page++;
        getServerList();
    }

    public void getServerList() {
        LogUtils.i("init", "getLiveUserlist");
        Map<String, String> map = new HashMap<>();
        // uid is sent only for a logged-in user; otherwise the request carries just page and
        // offset.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("page", page + "");
        map.put("offset", pageSize + "");
        Factory.provideHttpService()
                .getFocusZhubohaoList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // mFlagRefresh is still true here for a refresh or initial load, so only those
                    // stop the header spinner.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    // "200" with items appends and allows more; an empty list or "209" ends
                    // paging; any other code marks load more as failed and steps page back, so a
                    // retry asks for it again. A thrown error is logged, ends the refresh and does
                    // the same.
                    if ("200".equals(entity.code)) {
                        if (entity.data != null && entity.data.getLists() != null && entity.data.getLists().size() > 0) {
                            setListData(entity.data.getLists());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else if ("209".equals(entity.code)) {
                        adapter.loadMoreEnd();
                    } else {
                        if (page > 1) page--;
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    if (page > 1) page--;
                    adapter.loadMoreFail();
                });
    }

    public void setListData(List<ZhuboHaoBean> list) {
        // After a refresh, page 1's items replace whatever was shown. Later pages append, e.g. 15
        // + 15 = 30 items after page 2.
        if (mFlagRefresh) {
            adapter.setNewData(list);
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page and flag are reset before the request so its result lands as a fresh first page.
        page = 1;
        mFlagRefresh = true;
        getServerList();
    }
}
