/*
 * Fills WenjuanDetailActivity's view fields from a root view and sends clicks on the previous and
 * next buttons to doclick. unbind undoes both and may run only once.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class WenjuanDetailActivity_ViewBinding implements Unbinder {
  private WenjuanDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296464;

  private View view2131297588;

  public WenjuanDetailActivity_ViewBinding(WenjuanDetailActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WenjuanDetailActivity_ViewBinding(final WenjuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.question_recyc = Utils.findRequiredViewAsType(source, R.id.question_recyc, "field 'question_recyc'", RecyclerView.class);
    target.detail_root = Utils.findRequiredViewAsType(source, R.id.detail_root, "field 'detail_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.before_question, "field 'before_question' and method 'doclick'");
    target.before_question = Utils.castView(view, R.id.before_question, "field 'before_question'", TextView.class);
    view2131296464 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap does not skip two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question, "field 'next_question' and method 'doclick'");
    target.next_question = Utils.castView(view, R.id.next_question, "field 'next_question'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenjuanDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.ll_back = null;
    target.question_recyc = null;
    target.detail_root = null;
    target.before_question = null;
    target.next_question = null;

    // Removing the listeners drops their references to the activity.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
  }
}
