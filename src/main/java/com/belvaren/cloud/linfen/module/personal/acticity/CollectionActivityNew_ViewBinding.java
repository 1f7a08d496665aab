/*
 * Binds the views of a CollectionActivityNew to its fields by resource id and sends clicks on the
 * top edit row to its doclick method. On unbind it clears those references and the listener. The
 * one-argument constructor searches the window's decor view, and the two-argument one accepts any
 * root view. unbind may run only once, because a second call finds no target and throws.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectionActivityNew_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as spent.
   */
  private CollectionActivityNew target;

  private View llNewdetailTopeditView;

  public CollectionActivityNew_ViewBinding(CollectionActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivityNew_ViewBinding(final CollectionActivityNew target, View source) {
    this.target = target;

    target.collect_type = Utils.findRequiredViewAsType(source, R.id.collect_type, "field 'collect_type'", MagicIndicator.class);
    target.collect_viewpager = Utils.findRequiredViewAsType(source, R.id.collect_viewpager, "field 'collect_viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_newdetail_topedit, "field 'll_newdetail_topedit' and method 'doclick'");
    target.ll_newdetail_topedit = Utils.castView(view, R.id.ll_newdetail_topedit, "field 'll_newdetail_topedit'", LinearLayout.class);
    // Kept in its own field so unbind can still detach the click listener after the activity's
    // field has been nulled.
    llNewdetailTopeditView = view;
    // The debouncing listener filters rapid repeated clicks before handing the clicked view to
    // doclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.top_right_edit_tv = Utils.findRequiredViewAsType(source, R.id.top_right_edit_tv, "field 'top_right_edit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_type = null;
    target.collect_viewpager = null;
    target.ll_newdetail_topedit = null;
    target.top_right_edit_tv = null;

    llNewdetailTopeditView.setOnClickListener(null);
    llNewdetailTopeditView = null;
  }
}
