/*
 * Assigns TCUGUserBaoliaoFragment's recycler view, refresh layout and baoliao_fabu_bu image fields
 * from views found by id in the inflated layout, failing with the quoted field name if one is
 * missing or of another type. unbind nulls all three fields and drops the target, and the
 * fragment's showBaoLiaoError copes with swipeNewsId being null afterwards.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TCUGUserBaoliaoFragment_ViewBinding implements Unbinder {
  private TCUGUserBaoliaoFragment target;

  public TCUGUserBaoliaoFragment_ViewBinding(TCUGUserBaoliaoFragment target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.baoliao_fabu_bu = Utils.findRequiredViewAsType(source, R.id.baoliao_fabu_bu, "field 'baoliao_fabu_bu'", ImageView.class);
  }

  @Override
  public void unbind() {
    TCUGUserBaoliaoFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.baoliao_fabu_bu = null;
  }
}
