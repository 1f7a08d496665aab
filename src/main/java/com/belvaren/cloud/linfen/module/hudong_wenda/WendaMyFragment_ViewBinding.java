/*
 * Binds WendaMyFragment's two @BindView fields to views found by id in the given source view, and
 * fails if either view is missing or has the wrong type; unbind nulls them again.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WendaMyFragment_ViewBinding implements Unbinder {
  private WendaMyFragment target;

  public WendaMyFragment_ViewBinding(WendaMyFragment target, View source) {
    this.target = target;

    target.swipe_id = Utils.findRequiredViewAsType(source, R.id.swipe_id, "field 'swipe_id'", SmartRefreshLayout.class);
    target.wenba_list = Utils.findRequiredViewAsType(source, R.id.wenba_list, "field 'wenba_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WendaMyFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_id = null;
    target.wenba_list = null;
  }
}
