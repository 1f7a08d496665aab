/*
 * Fills the activity's play icon, back icon and recycler fields by view id from a root view,
 * failing through findRequiredViewAsType when one cannot be bound, and nulls them again on unbind.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null on unbind to mark the binding as cleared.
   */
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivGoback = Utils.findRequiredViewAsType(source, R.id.ivGoback, "field 'ivGoback'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivGoback = null;
    target.mRecyclerView = null;
  }
}
