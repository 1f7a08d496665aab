/*
 * Shows one list of programme entries for a channel and date, loaded from the server, inside a
 * pull-to-refresh layout. newInstance packs the tab position, load flag, date, channel bean and TV
 * flag into arguments, and initView reads them back before building the adapter. Data is fetched
 * in initData only when needLoadinInit is true; otherwise getData must be called from outside, and
 * it is also called again on pull-to-refresh. Tapping an entry either shows a toast or posts a
 * TVShouClickEvent on the default EventBus.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.module.shiting.model.TVJiemudanBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TVJiemudanFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
  RecyclerView recyclerNewslistId;
  SmartRefreshLayout swipeNewsId;
  private CircleHeader_yong circleHeader_yong;
  private TVjiemudanListAdapter adapter;
  /**
   * Holds the tab index from the arguments; the value 6 changes both the adapter flag and the
   * click handling.
   */
  private int position = -1;
  private boolean needLoadinInit = false;
  private boolean istv = false;
  private String datestr;
  private PindaoBean bean;
  private boolean mFlagRefresh = true;

  public static TVJiemudanFragment newInstance(int position, boolean needLoadinInit, String datestr, PindaoBean bean, boolean istv) {
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putBoolean("needLoadinInit", needLoadinInit);
    bundle.putString("datestr", datestr);
    bundle.putSerializable("bean", bean);
    bundle.putBoolean("istv", istv);
    TVJiemudanFragment fragment = new TVJiemudanFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int setMyContentView() {
    return R.layout.news_prlistview_new;
  }


  @Override
  public void initView() {
    // The bean is read with get and a cast, because it was stored with putSerializable.
    bean = (PindaoBean) getArguments().get("bean");
    position = getArguments().getInt("position");
    needLoadinInit = getArguments().getBoolean("needLoadinInit");
    datestr = getArguments().getString("datestr");
    istv = getArguments().getBoolean("istv");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerNewslistId.setLayoutManager(linearLayoutManager);
    initAdapter();
    circleHeader_yong = new CircleHeader_yong(activity);
    circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
    swipeNewsId.setRefreshHeader(circleHeader_yong);
    swipeNewsId.setOnRefreshListener(this);
  }

  private void initAdapter() {
    // Tab 6 builds the adapter with false as its second argument, and every other tab passes true.
    if (position == 6) {
      adapter = new TVjiemudanListAdapter(null, false, istv);
    } else {
      adapter = new TVjiemudanListAdapter(null, true, istv);
    }
    recyclerNewslistId.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
  }

  @Override
  public void initData() {
    if (needLoadinInit) {
      getData();
    }
  }

  public void getData() {
    LogUtils.i("init", "getjiemudanlist");
    Map map = new HashMap();
    // The uid is sent only if a user is stored, and the channelId only if a bean was passed; the
    // date is always put, even when it is null.
    if (SPUtil.getInstance().getUser() != null) {
      map.put("uid", SPUtil.getInstance().getUser().getUid());
    }
    map.put("date", datestr);
    if (bean != null) {
      map.put("channelId", bean.getId());
    }
    Factory.provideHttpService_Java().getJiemudan(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
      if (mFlagRefresh && swipeNewsId != null) {
        swipeNewsId.finishRefresh();
      }
      // Only code "200" changes the list, replacing it entirely; any other code leaves the current
      // rows in place and keeps mFlagRefresh unchanged.
      if ("200".equals(entity.code)) {
        adapter.setNewData(entity.data);
        mFlagRefresh = false;
      }
    }, e -> {
      // Unlike the success path, an error ends the refresh animation regardless of mFlagRefresh.
      if (swipeNewsId != null) {
        swipeNewsId.finishRefresh();
      }
      LogUtils.i("异常-->" + e.toString());
    });
  }


  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Setting the flag lets the success callback end the refresh animation, and the callback
    // clears it again on code "200".
    mFlagRefresh = true;
    getData();
  }

  /**
   * Here position is the tapped row and shadows the field. The toast appears only on tab 6 when
   * the tapped item's status is "2".
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (this.position == 6 && "2".equals(((TVJiemudanBean) adapter.getData().get(position)).getStatus())) {
      TUtils.toast("当前节目未开始");
    } else {
      // The event carries the TV flag, and the tapped entry's name and source, the source going in
      // as the info url.
      TVShouClickEvent tvShouClickEvent = new TVShouClickEvent();
      tvShouClickEvent.setIstv(istv);
      tvShouClickEvent.setName(((TVJiemudanBean) adapter.getData().get(position)).getName());
      tvShouClickEvent.setInfourl(((TVJiemudanBean) adapter.getData().get(position)).getSource());
      EventBus.getDefault().post(tvShouClickEvent);
    }
  }
}
