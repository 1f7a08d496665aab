/*
 * Binds the back icon and RecyclerView fields of MineBlackListActivity by view id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set, and unbind may be called only once.
 */
package com.belvaren.cloud.linfen.module.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MineBlackListActivity_ViewBinding implements Unbinder {
  private MineBlackListActivity target;

  @UiThread
  public MineBlackListActivity_ViewBinding(MineBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBlackListActivity_ViewBinding(MineBlackListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rcvBlack = Utils.findRequiredViewAsType(source, R.id.rcv_blacklist, "field 'rcvBlack'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBlackListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rcvBlack = null;
  }
}
