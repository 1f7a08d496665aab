/*
 * Binds the question list by its layout id, clears it on unbind and throws on a second unbind.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WenbaLastestFragment_ViewBinding implements Unbinder {
  private WenbaLastestFragment target;

  @UiThread
  public WenbaLastestFragment_ViewBinding(WenbaLastestFragment target, View source) {
    this.target = target;

    // Throws when the source view has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WenbaLastestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
