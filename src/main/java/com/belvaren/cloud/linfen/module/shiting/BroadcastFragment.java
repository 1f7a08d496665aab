/*
 * Builds the broadcast screen: a pull-to-refresh vertical list, a horizontal recent list and a
 * "listening" area, filled from the same locally built entries. initView sets up the refresh
 * header, the list layout and the EventBus registration. initData creates the adapters and calls
 * initTopData and getServerList. onRefresh repeats those two calls with mFlagRefresh set, so the
 * data is replaced rather than appended. The TopBroadcastNew made in initTopData is stopped on
 * pause, on becoming invisible and on a StopBRPlayEvent, and released in onDestroy.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.shiting.model.StopBRPlayEvent;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastFragment extends BaseFragment implements OnRefreshListener {
    RecyclerView id_stickynavlayout_innerscrollview;
    SmartRefreshLayout swipeNewsId;
    TextView listen;
    TextView listeningDes;
    TextView listeningName;
    ImageView listeningIma;
    ImageView back;
    RecyclerView recentRv;
    private BroadcastHighAdapter highAdapter;
    private CircleHeader_yong circleHeader_yong;
    private boolean headeradded = false;
    private TopBroadcastNew topBroadcast;
    private BroadcastRecentAdapter recentAdapter;

    @Override
    public int setMyContentView() {
        return R.layout.layout_tv_fragment;
    }

    public static BroadcastFragment newInstance() {
        return new BroadcastFragment();
    }


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        id_stickynavlayout_innerscrollview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        highAdapter = new BroadcastHighAdapter(null);

        id_stickynavlayout_innerscrollview.setAdapter(highAdapter);

        recentAdapter = new BroadcastRecentAdapter(null);
        recentRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recentRv.setAdapter(recentAdapter);
        // Set before loading so the next setListData replaces both lists instead of appending.
        mFlagRefresh = true;

        initTopData();
        getServerList();
    }

    /**
     * Creates the top section on the first call. Later calls, such as the one from onRefresh,
     * reload the existing instance; headeradded tells the two cases apart.
     */
    private void initTopData() {
        if (!headeradded) {
            headeradded = true;
            topBroadcast = TopBroadcastNew.newInstance(activity, getFragmentManager());

        } else {
            topBroadcast.refreshData();
        }
    }

    /**
     * Fills the lists synchronously from five identical local entries; no request is made.
     */
    public void getServerList() {
        List<NewsChannelBean> list = new ArrayList<>();
        list.add(new NewsChannelBean("央广新闻", R.mipmap.broadcast_ima));
        list.add(new NewsChannelBean("央广新闻", R.mipmap.broadcast_ima));
        list.add(new NewsChannelBean("央广新闻", R.mipmap.broadcast_ima));
        list.add(new NewsChannelBean("央广新闻", R.mipmap.broadcast_ima));
        list.add(new NewsChannelBean("央广新闻", R.mipmap.broadcast_ima));
        setListData(list);
    }

    /**
     * True means the next setListData replaces the data. setListData clears it, and initData and
     * onRefresh set it again.
     */
    private boolean mFlagRefresh = true;

    /**
     * The first call after mFlagRefresh is set replaces both adapters with the same list and shows
     * the first entry's name and image in the listening area. Any other call appends to
     * highAdapter only.
     */
    private void setListData(List<NewsChannelBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            highAdapter.setNewData(list);
            recentAdapter.setNewData(list);
            // An empty or null list leaves the listening area unchanged.
            if (list != null && list.size() != 0) {
                listeningName.setText(list.get(0).getCnname());
                Glide.with(getActivity())
                        .load(list.get(0).getImaRes())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                .dontAnimate())
                        .into(listeningIma);
            }
        } else {
            highAdapter.addData(list);
            highAdapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + highAdapter.getData().size());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        initTopData();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        getServerList();
        // The refresh can end at once because getServerList completes synchronously.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any video left playing is released when the fragment is no longer visible on screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the top section only if initTopData created it.
        if (topBroadcast != null)
            topBroadcast.release();
    }



    @Override
    public void onPause() {
        super.onPause();
        // topBroadcast is null until initTopData has run, hence the check here and below.
        if (topBroadcast!=null)
            topBroadcast.stopPlay();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //相当在Fragment中的onPause，做反方向即可
        if (!isVisibleToUser) {
            if (topBroadcast!=null)
                topBroadcast.stopPlay();
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    /**
     * Lets other screens stop the top section's playback; the event is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopBRPlayEvent event) {
        if(topBroadcast!=null) topBroadcast.stopPlay();
    }
}
