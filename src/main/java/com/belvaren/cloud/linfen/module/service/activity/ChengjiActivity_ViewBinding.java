/*
 * Binds ChengjiActivity's recycler_id by id within the given root, the decor view by default, and
 * clears it on unbind, which may run only once.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class ChengjiActivity_ViewBinding implements Unbinder {
  private ChengjiActivity target;

  public ChengjiActivity_ViewBinding(ChengjiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengjiActivity_ViewBinding(ChengjiActivity target, View source) {
    this.target = target;

    target.recycler_id = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recycler_id'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChengjiActivity target = this.target;
    // Throws if bindings were already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_id = null;
  }
}
