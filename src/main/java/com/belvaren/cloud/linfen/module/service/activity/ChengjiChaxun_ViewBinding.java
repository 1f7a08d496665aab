/*
 * Binds ChengjiChaxun's back container, toolbar title, commit button and input field by id within
 * the given root, the decor view by default, assigning each to the activity's field. unbind sets
 * those fields back to null and throws if called a second time.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class ChengjiChaxun_ViewBinding implements Unbinder {
  private ChengjiChaxun target;

  public ChengjiChaxun_ViewBinding(ChengjiChaxun target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengjiChaxun_ViewBinding(ChengjiChaxun target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.tv_commit_id = Utils.findRequiredViewAsType(source, R.id.tv_commit_id, "field 'tv_commit_id'", TextView.class);
    // The input is bound as a TextView, which is enough because the activity only reads it through
    // getText.
    target.et_num_id = Utils.findRequiredViewAsType(source, R.id.et_num_id, "field 'et_num_id'", TextView.class);
  }

  @Override
  public void unbind() {
    ChengjiChaxun target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.title_toolbar = null;
    target.tv_commit_id = null;
    target.et_num_id = null;
  }
}
