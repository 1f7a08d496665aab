/*
 * Binds the four view fields of JuzhenDetailActivity by id, taken from a given root view or by
 * default from the window's decor view, and clears them again in unbind. findRequiredViewAsType
 * throws when an id is missing or has the wrong view type, so layout mismatches fail at bind time.
 * unbind nulls target on its first call, so a second call throws. After unbinding, the activity
 * sees null views, which getData's null check on smartrefresh guards against.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JuzhenDetailActivity_ViewBinding implements Unbinder {
  private JuzhenDetailActivity target;

  @UiThread
  public JuzhenDetailActivity_ViewBinding(JuzhenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuzhenDetailActivity_ViewBinding(JuzhenDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.juzhen_smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuzhenDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.smartrefresh = null;
    target.rvId = null;
  }
}
