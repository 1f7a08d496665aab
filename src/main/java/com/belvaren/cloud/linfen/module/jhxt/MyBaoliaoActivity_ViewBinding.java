/*
 * Connects MyBaoliaoActivity's fields to views found under its window decor view and routes clicks
 * on the edit toggle and the delete button to doclick. The two clicked views are kept here so
 * unbind can drop their listeners. unbind also clears the activity's three fields, and it can run
 * only once.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MyBaoliaoActivity_ViewBinding implements Unbinder {
  private MyBaoliaoActivity target;

  private View ll_newdetail_topensure;

  private View delete_ensure;

  public MyBaoliaoActivity_ViewBinding(MyBaoliaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBaoliaoActivity_ViewBinding(final MyBaoliaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_newdetail_topensure, "field 'll_newdetail_topensure' and method 'doclick'");
    target.ll_newdetail_topensure = Utils.castView(view, R.id.ll_newdetail_topensure, "field 'll_newdetail_topensure'", LinearLayout.class);
    ll_newdetail_topensure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // The toolbar label has no click handler, so no private reference is kept for it.
    target.tv_ok_tool_bar = Utils.findRequiredViewAsType(source, R.id.tv_ok_tool_bar, "field 'tv_ok_tool_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_ensure, "field 'delete_ensure' and method 'doclick'");
    target.delete_ensure = Utils.castView(view, R.id.delete_ensure, "field 'delete_ensure'", TextView.class);
    delete_ensure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaoliaoActivity target = this.target;
    // Throws on a second unbind rather than touching bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_newdetail_topensure = null;
    target.tv_ok_tool_bar = null;
    target.delete_ensure = null;

    ll_newdetail_topensure.setOnClickListener(null);
    ll_newdetail_topensure = null;
    delete_ensure.setOnClickListener(null);
    delete_ensure = null;
  }
}
