/*
 * Shows a list of TV channel groups loaded from the server under a fixed tid, with a header view
 * from TopTV, inside a pull-to-refresh layout. initView sets up the refresh header and layout
 * manager, and initData creates the adapter, requests the list and adds the header. mFlagRefresh
 * is shared by the request callbacks and setListData: while it is true, a result replaces the list
 * and ends the refresh animation; once a load succeeds it is false, and later results are
 * appended. Any playing video is released on refresh, on pause or stop, and when the fragment
 * becomes hidden.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TVFragment extends BaseFragment implements OnRefreshListener {
  RecyclerView id_stickynavlayout_innerscrollview;
  SmartRefreshLayout swipeNewsId;
  private CircleHeader_yong circleHeader_yong;
  private TVListAdapter adapter;
  private boolean headeradded = false;
  private TopTV topTV;
  /**
   * Starts true so the first response replaces the list; onRefresh sets it back to true, and
   * setListData clears it after the list is replaced.
   */
  private boolean mFlagRefresh = true;

  public static TVFragment newInstance() {
    return new TVFragment();
  }

  @Override
  public int setMyContentView() {
    return R.layout.layout_tv_fragment;
  }


  @Override
  public void initView() {
    circleHeader_yong = new CircleHeader_yong(activity);
    circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
    swipeNewsId.setRefreshHeader(circleHeader_yong);
    swipeNewsId.setOnRefreshListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    id_stickynavlayout_innerscrollview.setLayoutManager(linearLayoutManager);
  }

  @Override
  public void initData() {
    // The adapter starts with no data; rows arrive only when the request in getServerList
    // completes on the main thread.
    adapter = new TVListAdapter(null);
    id_stickynavlayout_innerscrollview.setAdapter(adapter);
    getServerList();
    initTopData();
  }

  /**
   * The first call builds the TopTV header once and adds it to the adapter; every later call, such
   * as from onRefresh, only reloads that header's data, so the header is never added twice.
   */
  private void initTopData() {
    if (headeradded == false) {
      headeradded = true;
      topTV = TopTV.newInstance(activity, getFragmentManager());
      adapter.addHeaderView(topTV.getView());
    } else {
      topTV.refreshData();
    }
  }

  public void getServerList() {
    Map map = new HashMap();
    map.put("tid", "55");
    // The request runs on the io scheduler, and results are delivered on the main thread, because
    // they touch views and the adapter.
    Factory.provideHttpService_Java().getChildsChannel(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
      // The refresh animation is ended only for a refresh-driven load, and it is skipped if the
      // view field has already been cleared.
      if (mFlagRefresh && swipeNewsId != null) {
        swipeNewsId.finishRefresh();
      }
      // Code "200" delivers data, "209" marks the end of the list, and any other code or an error
      // marks loading as failed.
      if ("200".equals(entity.code)) {
        setListData(entity.data);
      } else if ("209".equals(entity.code)) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreFail();
      }
    }, e -> {
      LogUtils.i("异常-->" + e.toString());
      if (mFlagRefresh && swipeNewsId != null) {
        swipeNewsId.finishRefresh();
      }
      adapter.loadMoreFail();
    });
  }

  /**
   * With mFlagRefresh true (first load or pull-to-refresh), the list is replaced and the flag
   * cleared; otherwise the rows are appended and loading is marked complete.
   */
  private void setListData(List<NewsChannelBean> newdata) {
    if (mFlagRefresh) {
      mFlagRefresh = false;
      adapter.setNewData(newdata);
    } else {
      adapter.addData(newdata);
      adapter.loadMoreComplete();
    }
    LogUtils.i("size-->" + adapter.getData().size());
  }


  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // The flag is set before the request so that its callback replaces the list rather than
    // appending to it.
    mFlagRefresh = true;
    initTopData();
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    getServerList();
  }

  @Override
  public void onStop() {
    super.onStop();
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
  }

  @Override
  public void onPause() {
    super.onPause();
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Only hiding releases the player; becoming visible does not start anything here.
    if (isVisibleToUser == false) {
      NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
  }
}
