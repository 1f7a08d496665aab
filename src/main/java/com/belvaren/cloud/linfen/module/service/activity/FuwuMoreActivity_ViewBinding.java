/*
 * Binds FuwuMoreActivity's grid and toolbar title views by id from a view tree, and clears them
 * again through the ButterKnife Unbinder contract.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FuwuMoreActivity_ViewBinding implements Unbinder {
  private FuwuMoreActivity target;

  public FuwuMoreActivity_ViewBinding(FuwuMoreActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FuwuMoreActivity_ViewBinding(FuwuMoreActivity target, View source) {
    this.target = target;

    target.fuwu_more_list = Utils.findRequiredViewAsType(source, R.id.fuwu_more_list, "field 'fuwu_more_list'", RecyclerView.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    FuwuMoreActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuwu_more_list = null;
    target.title_toolbar = null;
  }
}
