/*
 * Assigns FuWuMainActivity's fuwurecycleview and ll_back from views found by id under the given
 * root, and unbind sets them back to null. The activity's initView uses both fields, so binding
 * must happen first. A second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FuWuMainActivity_ViewBinding implements Unbinder {
  private FuWuMainActivity target;

  public FuWuMainActivity_ViewBinding(FuWuMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuWuMainActivity_ViewBinding(FuWuMainActivity target, View source) {
    this.target = target;

    // The field fuwurecycleview maps to the id fuwu_recyclev.
    target.fuwurecycleview = Utils.findRequiredViewAsType(source, R.id.fuwu_recyclev, "field 'fuwurecycleview'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FuWuMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuwurecycleview = null;
    target.ll_back = null;
  }
}
