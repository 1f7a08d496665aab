/*
 * Fills the three views that MyGoodsActivity marks with @BindView by looking each one up by id in
 * a source view, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodsActivity_ViewBinding implements Unbinder {
  private MyGoodsActivity target;

  @UiThread
  public MyGoodsActivity_ViewBinding(MyGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsActivity_ViewBinding(MyGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SmartRefreshLayout.class);
    target.recyclerview_comm = Utils.findRequiredViewAsType(source, R.id.ptrlistview_activity_collection, "field 'recyclerview_comm'", RecyclerView.class);
    target.empty_root = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'empty_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.recyclerview_comm = null;
    target.empty_root = null;
  }
}
