/*
 * Assigns the four @BindView fields of JuZhenItemMainActivity by id from a source view, which
 * defaults to the window's decor view, and sets them to null on unbind. onCreate uses all four
 * fields, so they must be bound before it reaches them. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class JuZhenItemMainActivity_ViewBinding implements Unbinder {
  private JuZhenItemMainActivity target;

  @UiThread
  public JuZhenItemMainActivity_ViewBinding(JuZhenItemMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuZhenItemMainActivity_ViewBinding(JuZhenItemMainActivity target, View source) {
    this.target = target;

    target.fuwurv = Utils.findRequiredViewAsType(source, R.id.zhsz_rv, "field 'fuwurv'", RecyclerView.class);
    target.zhsz_error_rl = Utils.findRequiredViewAsType(source, R.id.zhsz_error_rl, "field 'zhsz_error_rl'", RelativeLayout.class);
    // ll_back and tv_title are looked up in the same source as the list, so the toolbar must be
    // inside the bound view tree.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    JuZhenItemMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuwurv = null;
    target.zhsz_error_rl = null;
    target.ll_back = null;
    target.tv_title = null;
  }
}
