/*
 * Finds the fragment's RecyclerView by id in the root view passed in, and clears it on unbind.
 * Only the two-argument constructor exists, so the caller must supply the view to search.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class PaikeCommentFragment_ViewBinding implements Unbinder {
  private PaikeCommentFragment target;

  public PaikeCommentFragment_ViewBinding(PaikeCommentFragment target, View source) {
    this.target = target;

    target.id_stickynavlayout_innerscrollview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'id_stickynavlayout_innerscrollview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaikeCommentFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_innerscrollview = null;
  }
}
