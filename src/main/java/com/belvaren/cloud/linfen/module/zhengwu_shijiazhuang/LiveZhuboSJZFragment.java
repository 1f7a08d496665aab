/*
 * Shows a pull-to-refresh list of live-stream categories loaded from the server, with an optional
 * banner header of slideshow items. initView sets up the refresh header, the refresh listener and
 * a vertical layout manager. initData attaches the adapter and starts the first fetch, and each
 * pull-to-refresh fetches again. The response handler adds, updates or removes the banner header
 * and hands the category rows to setListData. The shared flag mFlagRefresh decides whether a
 * response stops the refresh indicator, touches the header, and replaces or appends rows.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveTypeListBean_TY;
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

public class LiveZhuboSJZFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Both views are assigned by LiveZhuboSJZFragment_ViewBinding from the inflated layout and set
     * back to null when it unbinds.
     */
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView id_stickynavlayout_innerscrollview;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    private CircleHeader_yong circleHeader_yong;

    /**
     * Built in initView, but its view only becomes a list header once a response carries at least
     * one slideshow item.
     */
    private TopViewPagerViewZhibo topViewPagerViewZhibo;

    public static LiveZhuboSJZFragment newInstance() {
        return new LiveZhuboSJZFragment();
    }

    private LiveZhubolistAdapterNew adapter;

    @Override
    public void initView() {
        // This must exist before any response arrives, because the add-header path calls getView
        // on it without a null check.
        topViewPagerViewZhibo = TopViewPagerViewZhibo.Instance(activity);

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);

        swipeNewsId.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        id_stickynavlayout_innerscrollview.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initData() {
        // The adapter starts with no rows, and the first successful fetch fills it through
        // setListData.
        adapter = new LiveZhubolistAdapterNew(null);
        // Child clicks registered by the row adapter, the "more" button, reach onItemChildClick in
        // this fragment.
        adapter.setOnItemChildClickListener(this);
        id_stickynavlayout_innerscrollview.setAdapter(adapter);
        getServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_live_fragment;
    }

    /**
     * True means the next response counts as a refresh. setListData sets it to false only after it
     * replaces the rows, so a response with an empty live_list leaves it true.
     */
    private boolean mFlagRefresh = true;

    /**
     * Sends uid only when a user is logged in, and always asks for limit "4". The request runs on
     * the IO scheduler and both callbacks run on the main thread.
     */
    public void getServerList() {
        LogUtils.i("init", "getLiveTypes");
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("limit", "4");
        Factory.provideHttpService().getLiveTypeList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveTypeListEntity_ty -> {
                    // The indicator is stopped before the response code is checked, so it stops
                    // even for a "209" or a failure code.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    // "200" updates the header and rows, "209" marks load-more as ended, and any
                    // other code marks load-more as failed.
                    if ("200".equals(liveTypeListEntity_ty.code)) {
                        if (liveTypeListEntity_ty.data != null && liveTypeListEntity_ty.data.getSlideshows() != null && liveTypeListEntity_ty.data.getSlideshows().size() > 0) {
                            if (mFlagRefresh) {
                                // On the first refresh with, say, 3 slides, the header count is 0,
                                // so the header is added and filled with 3 slides. A later refresh
                                // with 5 slides finds a count of 1 and only reloads the banner
                                // data.
                                if (adapter.getHeaderLayoutCount() > 0) {
                                    if (topViewPagerViewZhibo != null) {
                                        topViewPagerViewZhibo.reFreshFlashData(liveTypeListEntity_ty.data.getSlideshows());
                                    }
                                } else {
                                    adapter.addHeaderView(topViewPagerViewZhibo.getView());
                                    topViewPagerViewZhibo.reFreshFlashData(liveTypeListEntity_ty.data.getSlideshows());
                                }
                            }
                        } else {
                            // On a refresh with no slideshow items, any existing header is
                            // removed, so the banner disappears instead of showing old slides.
                            if (mFlagRefresh && adapter.getHeaderLayoutCount() > 0) {
                                adapter.removeAllHeaderView();
                            }
                        }
                        // A missing or empty live_list leaves the current rows as they are.
                        if (liveTypeListEntity_ty.data != null && liveTypeListEntity_ty.data.getLive_list() != null && liveTypeListEntity_ty.data.getLive_list().size() > 0) {
                            setListData(liveTypeListEntity_ty.data.getLive_list());
                        }
                    } else if ("209".equals(liveTypeListEntity_ty.code)) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    // The null checks guard views and the adapter that may already be cleared, for
                    // example by unbind. Outside a refresh, the error is reported as a load-more
                    // failure.
                    if (mFlagRefresh) {
                        if (swipeNewsId != null) {
                            swipeNewsId.finishRefresh();
                        }
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }

    /**
     * On a refresh pass the rows are replaced and the flag is cleared. Later calls append to the
     * existing list.
     */
    private void setListData(List<LiveTypeListBean_TY> rows) {
        if (mFlagRefresh) {
            adapter.setNewData(rows);
            mFlagRefresh = false;
        } else {
            adapter.addData(rows);
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag is set before fetching so the response replaces the rows and rebuilds the
        // header, instead of appending.
        mFlagRefresh = true;
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only view_more is handled. It passes the typeid and type_name of the row at position in
        // the adapter's data list.
        switch (view.getId()) {
            case R.id.view_more:
                PageCtrl.start2ZBHMoreActivity(activity, ((LiveTypeListBean_TY) adapter.getData().get(position)).getTypeid(), ((LiveTypeListBean_TY) adapter.getData().get(position)).getType_name());
                break;
        }


    }
}
