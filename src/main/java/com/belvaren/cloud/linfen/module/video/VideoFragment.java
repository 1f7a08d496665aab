/*
 * Shows a paged, pull-to-refresh list of videos of the type passed to newInstance. initData and
 * onRefresh request page 1 with mFlagRefresh true, which replaces the adapter data and the LitePal
 * cache of VideoItemBean rows; onLoadMoreRequested raises page and appends instead. If a refresh
 * fails, the cached rows are shown; if a load-more fails, page is stepped back. The fields page
 * and mFlagRefresh must be set before getVideoListData is called, because its callbacks and
 * setListData read them. Inline playback through VideoPlayerHelper is stopped when the view is
 * destroyed, the fragment is hidden or a detail page is opened.
 */
package com.belvaren.cloud.linfen.module.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.model.video.VideoItenEntity;
import com.belvaren.cloud.linfen.module.video.adapter.VideoRecycleAdapter;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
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

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoFragment extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int TOTAL_COUNTER = 18;
    /**
     * Sent as PageSize and also compared with the returned list size to detect the last page.
     */
    private static final int pageSize = 15;
    RecyclerView recyclerListId;
    SmartRefreshLayout swipeId;
    private VideoRecycleAdapter adapter;
    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more increments it before the
     * request. A failed load-more decrements it, so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * Mode of the request in flight: true replaces the list and the cache, false appends. Both
     * response callbacks and setListData read it.
     */
    private boolean mFlagRefresh = true;
    private boolean isErr;
    private int mCurrentCounter = 0;
    private boolean mLoadMoreEndGone = false;

    /**
     * initView reads videotype back from these arguments, so the fragment is meant to be created
     * here.
     */
    public static VideoFragment newInstance(String videotype) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videotype", videotype);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String videotype;

    @Override
    public void initView() {
        videotype = getArguments().getString("videotype");
        swipeId.setOnRefreshListener(this);
        swipeId.setRefreshHeader(new ClassHeader_other(activity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerListId.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        // Starts with no rows; every row arrives through setListData.
        adapter = new VideoRecycleAdapter(null);
        adapter.setOnItemChildClickListener(this);
        // Binds load-more to the list, so scrolling to its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerListId);
        recyclerListId.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // The first load runs 200 ms later as a refresh of page 1, because page still holds its
        // initial value of 1.
        swipeId.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFlagRefresh = true;
                getVideoListData();
            }
        }, 200);
    }

    /**
     * 获得视频列表数据
     * 请求参数：videotype 栏目类型ID，siteid 站点id，Page 当前页码，PageSize 每页条数
     */
    private void getVideoListData() {
        Map<String, String> map = new HashMap<>();
        map.put("videotype", videotype);
        map.put("siteid", "1");
        map.put("Page", page + "");
        map.put("PageSize", pageSize + "");
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can update the adapter and views directly.
        Factory.provideHttpService()
                .videoList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VideoItenEntity>() {
                    @Override
                    public void call(VideoItenEntity itenEntity) {
                        setListData(itenEntity.data);
                        if (mFlagRefresh) {
                            LogUtils.i("200-->saveAll");
                            // Only a refresh rewrites the cache: it deletes every stored row, then
                            // saves this page, so the cache holds just the latest first page.
                            DataSupport.deleteAll(VideoItemBean.class);
                            DataSupport.saveAll(itenEntity.data);
                        }
                        swipeId.finishRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed refresh shows whatever the cache holds. A failed load-more
                        // undoes the increment: if page 3 fails, page goes back to 2, so the next
                        // load-more asks for 3 again.
                        if (mFlagRefresh) {
                            List<VideoItemBean> list = DataSupport.findAll(VideoItemBean.class);
                            setListData(list);
                        } else {
                            page--;
                            swipeId.setEnabled(true);
                        }
                        LogUtils.i("异常-->" + throwable.toString());
                        adapter.loadMoreFail();
                        swipeId.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoPlayerHelper.getInstance().stop();
    }

    public void setListData(List<VideoItemBean> list) {
        // A refresh swaps in the new list. Load-more appends and then ends the adapter's loading
        // state so it can trigger again.
        if (mFlagRefresh) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // A short page means no more data. For example, 9 items against a page size of 15 calls
        // loadMoreEnd, which stops further load-more requests.
        if (list.size() < pageSize) {
            adapter.loadMoreEnd(true);
        }
        // Re-enables pull-to-refresh, which onLoadMoreRequested turned off.
        swipeId.setEnabled(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            VideoPlayerHelper.getInstance().stop();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_videolist_main;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After 2000 ms, resets page and the mode before requesting, then shows the dialog while
        // the request is pending.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mFlagRefresh = true;
                getVideoListData();
                showDialog_index();
            }
        }, 2000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is looked up by position. video_info_rl stops any playback and opens the
        // detail player; rl_id plays the item's URL inside the clicked view, keyed by position.
        VideoItemBean item = (VideoItemBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.video_info_rl:
                VideoPlayerHelper.getInstance().stop();  //停止当前播放
                PageCtrl.start2VideoPlayActivity(activity, "videoItemFragment", item);  //跳转至详情播放
                break;
            case R.id.rl_id:
                VideoPlayerHelper.getInstance().play((ViewGroup) view, item.getVideourl(), position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while a load-more is pending, because both share page and
        // mFlagRefresh. It is re-enabled in setListData or in the error callback.
        swipeId.setEnabled(false);
        mFlagRefresh = false;
        page++;
        getVideoListData();
    }
}
