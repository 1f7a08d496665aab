/*
 * ButterKnife binding for DarenDetailItemFragment. The constructor fills swipe_id and wenba_list
 * from the fragment's inflated view, and unbind nulls them so the fragment no longer holds those
 * views. It sets no listeners, because the fragment registers its own in initView. A second unbind
 * throws.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DarenDetailItemFragment_ViewBinding implements Unbinder {
  private DarenDetailItemFragment target;

  /**
   * Only the two-argument form exists, because a fragment's root view must be supplied; it is not
   * taken from a window.
   */
  @UiThread
  public DarenDetailItemFragment_ViewBinding(DarenDetailItemFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the field name in the message.
    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarenDetailItemFragment target = this.target;
    // The first call clears target, so calling unbind again throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_id = null;
    target.wenba_list = null;
  }
}
