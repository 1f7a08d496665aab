/*
 * Connects the fragment's four view fields to views in its inflated layout by id, and routes
 * clicks on the avatar and newspaper icons to XRMFragment.doclick. findRequiredView fails with the
 * given field description if an id is missing from the layout. unbind reverses every assignment
 * and listener, and may run only once.
 */
package com.belvaren.cloud.linfen.module.xianrongmei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XRMFragment_ViewBinding implements Unbinder {
  private XRMFragment target;

  /**
   * Kept so unbind can detach the click listeners it set here.
   */
  private View homeMyView;
  private View mainNewspaperIvView;

  public XRMFragment_ViewBinding(final XRMFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_my, "field 'home_my' and method 'doclick'");
    target.home_my = Utils.castView(view, R.id.home_my, "field 'home_my'", CircleImageView.class);
    homeMyView = view;
    // The debouncing listener collapses rapid repeated clicks, so doclick does not open the same
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_newspaper_iv, "field 'main_newspaper_iv' and method 'doclick'");
    target.main_newspaper_iv = Utils.castView(view, R.id.main_newspaper_iv, "field 'main_newspaper_iv'", ImageView.class);
    mainNewspaperIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
    target.xrm_smartrefresh = Utils.findRequiredViewAsType(source, R.id.xrm_smartrefresh, "field 'xrm_smartrefresh'", SmartRefreshLayout.class);
    target.xrm_list = Utils.findRequiredViewAsType(source, R.id.xrm_list, "field 'xrm_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XRMFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_my = null;
    target.main_newspaper_iv = null;
    target.xrm_smartrefresh = null;
    target.xrm_list = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    homeMyView.setOnClickListener(null);
    homeMyView = null;
    mainNewspaperIvView.setOnClickListener(null);
    mainNewspaperIvView = null;
  }
}
