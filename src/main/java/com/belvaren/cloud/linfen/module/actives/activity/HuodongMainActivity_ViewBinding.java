/*
 * Binds HuodongMainActivity's title and tab views by id and sends taps on the two tab containers
 * to its doclick method. Each lookup fails if the id is missing or the view has another type. The
 * two clicked views are kept so unbind can detach their listeners, and unbind also nulls every
 * bound field.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class HuodongMainActivity_ViewBinding implements Unbinder {
  private HuodongMainActivity target;

  /**
   * Holds the huodong_list container so unbind can remove its click listener; the next field does
   * the same for my_huodong.
   */
  private View view2131296958;

  private View view2131297507;

  @UiThread
  public HuodongMainActivity_ViewBinding(HuodongMainActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window, including the
    // toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodongMainActivity_ViewBinding(final HuodongMainActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.huodong_list_tv = Utils.findRequiredViewAsType(source, R.id.huodong_list_tv, "field 'huodong_list_tv'", TextView.class);
    target.huodong_my_tv = Utils.findRequiredViewAsType(source, R.id.huodong_my_tv, "field 'huodong_my_tv'", TextView.class);
    target.huodong_list_iv = Utils.findRequiredViewAsType(source, R.id.huodong_list_iv, "field 'huodong_list_iv'", ImageView.class);
    target.huodong_my_iv = Utils.findRequiredViewAsType(source, R.id.huodong_my_iv, "field 'huodong_my_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.huodong_list, "method 'doclick'");
    view2131296958 = view;
    // The debouncing listener filters out rapid repeat clicks, so doclick is not run several times
    // for one quick series of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_huodong, "method 'doclick'");
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.title_toolbar = null;
    target.huodong_list_tv = null;
    target.huodong_my_tv = null;
    target.huodong_list_iv = null;
    target.huodong_my_iv = null;

    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
  }
}
