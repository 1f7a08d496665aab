/*
 * Assigns the fragment's recycler view and refresh text view from its root view, and nulls them on
 * unbind.
 */
package com.belvaren.cloud.linfen.module.hudong;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewspagerFragment_ViewBinding implements Unbinder {
  private NewspagerFragment target;

  /**
   * source must be the fragment's inflated layout, which has to contain both ids.
   */
  public NewspagerFragment_ViewBinding(NewspagerFragment target, View source) {
    this.target = target;

    target.recyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recyclerId'", RecyclerView.class);
    target.refresh_id = Utils.findRequiredViewAsType(source, R.id.refresh_id, "field 'refresh_id'", TextView.class);
  }

  @Override
  public void unbind() {
    NewspagerFragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerId = null;
    target.refresh_id = null;
  }
}
