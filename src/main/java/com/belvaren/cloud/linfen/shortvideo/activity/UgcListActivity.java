/*
 * Shows the user's UGC entries in a vertical list that loads pages of 20 from the server, supports
 * pull-to-refresh and appending further pages on scroll, and opens a tapped entry's first video in
 * a player screen. initView wires the list, adapter and refresh header, and initData starts the
 * first request. onRefresh and onLoadMoreRequested reset or advance the shared page counter and
 * the mFlagRefresh mode flag before calling getServerList. getServerList runs the request on an IO
 * thread and returns to the main thread, where setListData either replaces or appends the
 * adapter's data. Playback is torn down in onPause, and back presses go to the player first.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.RecycleViewDivider;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.custorm.swiperefreshhelper.SwipeRefreshHelper_index;
import com.belvaren.cloud.linfen.model.shortvideo.UgcItemBean;
import com.belvaren.cloud.linfen.model.shortvideo.UgcListEntity;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.shortvideo.adapter.UgcListAdapter;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UgcListActivity extends ToolBarActivity_primarytop implements
        OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-private so the binding class can assign the list and refresh layout once the layout
     * is inflated.
     */
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private UgcListAdapter adapter;
    /**
     * True while the pending request should replace the list (first load or pull-to-refresh) and
     * false while it should append a further page; both getServerList callbacks and setListData
     * branch on it.
     */
    private boolean mFlagRefresh;
    /**
     * Sent to the server as the page size and used by setListData as a threshold: a page shorter
     * than this is taken as the last one.
     */
    private static int pageSize = 20;
    /**
     * One-based page index. Load-more increments it before the request and the failure paths
     * decrement it again, so after a failed page 3 request it returns to 2 and the next scroll
     * asks for 3 again.
     */
    private int page = 1;
    /**
     * Held so onDestroy can stop its animation drawable.
     */
    SwipeRefreshHelper_index helper_1;


    @Override
    public void initView() {
        super.initView();
        setTvTitle("我的UGC");
        helper_1 = new SwipeRefreshHelper_index(activity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(layoutManager);
        initAdapter(layoutManager);
        ClassHeader_other header = new ClassHeader_other(activity);
        swipeNewsId.setRefreshHeader(header);
        // A pull gesture on the refresh layout calls onRefresh on this activity.
        swipeNewsId.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The response is delivered later on the main thread, so setting mFlagRefresh just after
        // starting the request still makes the first result replace the list and close the refresh
        // header.
        getServerList();
        mFlagRefresh = true;
    }

    private void initAdapter(final LinearLayoutManager layoutManager) {
        // The adapter starts with no data; the first response fills it through setNewData.
        adapter = new UgcListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        // Attaching the load-more listener to the RecyclerView makes the adapter call
        // onLoadMoreRequested when the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        // The divider thickness comes from the x2 dimension and is drawn in colour e8e8e8 between
        // rows.
        int height = (int) getResources().getDimension(R.dimen.x2);
        recyclerNewslistId.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, height, getResources().getColor(R.color.color_e8e8e8)));
        recyclerNewslistId.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.i("position---滑动距离-" + dy);
            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_ugclist;
    }


    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open; otherwise normal back
        // handling runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the helper's playback and releases the Jzvd players, so no video keeps playing
        // once the screen is left.
        VideoPlayerHelper.getInstance().stop();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UgcItemBean itemBean = (UgcItemBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.img_video:
                LogUtils.i("url---->" + itemBean.getResource().get(0).getUrl());
                // Only the first resource's URL is played, so each entry is expected to carry at
                // least one resource; an empty resource list would throw here.
                PageCtrl.start2VideoPlayActivity(activity, itemBean.getResource().get(0).getUrl());
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Switches to append mode and advances the page before requesting; the dialog shown here
        // is dismissed by either callback.
        mFlagRefresh = false;
        page++;
        showDialog();
        getServerList();
    }

    public void getServerList() {
        Map<String, String> value = new HashMap<>();
        // uid is sent only when a user is stored; otherwise only page and pageSize go to the
        // server.
        if (spu.getUser() != null) {
            value.put("uid", spu.getUser().getUid());
        }
        value.put("page", page + "");
        value.put("pageSize", pageSize + "");
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        // Both branches of the filter return true, so every response reaches the subscriber, which
        // checks the code itself.
        Factory.provideHttpService().ugcList(ParamUtils.getRequestParam(value)).subscribeOn(Schedulers.io()).filter(new Func1<UgcListEntity, Boolean>() {
            @Override
            public Boolean call(UgcListEntity listEntity) {
                Boolean isSuccess;
                if ("200".equals(listEntity.code)) {
                    isSuccess = true;
                    LogUtils.i("200--livelist>成功");
                } else {
                    isSuccess = true;
                    LogUtils.i("200--live>失败");
                }
                return isSuccess;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UgcListEntity>() {
            @Override
            public void call(UgcListEntity listEntity) {
                disMissDialog();
                // Only a replacing request closes the refresh header; a load-more request never
                // opened it.
                if (mFlagRefresh) {
                    swipeNewsId.finishRefresh();
                }
                // Both branches pass the data to setListData, which chooses between replace and
                // append from mFlagRefresh.
                if ("200".equals(listEntity.code)) {
                    if (mFlagRefresh) {
                        LogUtils.i("200-->liveAll");
                        LogUtils.i("200-->liveAll" + listEntity.data.size());
                        setListData(listEntity.data);
                    } else {
                        setListData(listEntity.data);
                    }
                } else if (!mFlagRefresh) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                disMissDialog();
                // On an error, the page is rolled back only for load-more. The refresh header and
                // the load-more footer are both reset whichever mode was active.
                if (!mFlagRefresh) {
                    page--;
                }
                swipeNewsId.finishRefresh();
                LogUtils.i("异常-->" + throwable.toString());
                adapter.loadMoreFail();
            }
        });
    }

    public void setListData(List<UgcItemBean> listEntity) {
        // A refresh replaces the whole list; a load-more appends the page and marks that load as
        // complete.
        if (mFlagRefresh) {
            LogUtils.i("size-----live测试长度>" + listEntity.size());
            adapter.setNewData(listEntity);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(listEntity);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-----live测试长度>" + adapter.getData().size() + "" + mFlagRefresh);
        // For example, with 35 entries on the server, page 1 returns 20 and loading stays enabled,
        // then page 2 returns 15, which is below 20, so loadMoreEnd(true) stops further requests.
        // With exactly 40 entries, a third, empty page is needed before loading ends.
        if (listEntity.size() < pageSize) {
            adapter.loadMoreEnd(true);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // helper_1 is created in initView, so it is set by the time the activity is destroyed.
        helper_1.animationDrawable.stop();
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 500 ms after the pull. Resetting page and mFlagRefresh inside the
        // delayed task means a refresh always fetches page 1 and replaces the list, even after
        // several load-more pages.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mFlagRefresh = true;
                getServerList();
            }
        }, 500);
    }

    /**
     * Banner image loader that loads any path Glide accepts into the given view, showing the
     * ic_169_hor placeholder until the image arrives.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(imageView);
        }
    }
}
