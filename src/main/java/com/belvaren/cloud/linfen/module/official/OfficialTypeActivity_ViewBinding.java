/*
 * Finds the two RecyclerViews by id and assigns them to OfficialTypeActivity, then clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * the content view is set. findRequiredViewAsType throws if an id is missing.
 */
package com.belvaren.cloud.linfen.module.official;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class OfficialTypeActivity_ViewBinding implements Unbinder {
  private OfficialTypeActivity target;

  public OfficialTypeActivity_ViewBinding(OfficialTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialTypeActivity_ViewBinding(OfficialTypeActivity target, View source) {
    this.target = target;

    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", RecyclerView.class);
    target.rcvOfficial = Utils.findRequiredViewAsType(source, R.id.rcv_official, "field 'rcvOfficial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfficialTypeActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvType = null;
    target.rcvOfficial = null;
  }
}
