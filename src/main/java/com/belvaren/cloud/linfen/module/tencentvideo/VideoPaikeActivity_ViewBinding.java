/*
 * Binds the activity's three view fields to views looked up by id under a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root, and each
 * lookup fails when a view is missing or of the wrong type.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class VideoPaikeActivity_ViewBinding implements Unbinder {
  private VideoPaikeActivity target;

  @UiThread
  public VideoPaikeActivity_ViewBinding(VideoPaikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPaikeActivity_ViewBinding(VideoPaikeActivity target, View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivGoback = Utils.findRequiredViewAsType(source, R.id.ivGoback, "field 'ivGoback'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPaikeActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivGoback = null;
    target.mRecyclerView = null;
  }
}
