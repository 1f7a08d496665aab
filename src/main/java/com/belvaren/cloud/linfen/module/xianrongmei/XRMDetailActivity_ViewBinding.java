/*
 * Binds XRMDetailActivity's header views, news list and refresh layout, either from the activity's
 * decor view through the one-argument constructor or from a given root view. Any id that is
 * missing or has the wrong type fails at once. Clicks on R.id.backiv reach doclick through
 * ButterKnife's DebouncingOnClickListener, which ignores further clicks until a posted reset runs.
 * unbind nulls target first, so a second call throws IllegalStateException, then clears every
 * bound field and removes the back listener.
 */
package com.belvaren.cloud.linfen.module.xianrongmei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XRMDetailActivity_ViewBinding implements Unbinder {
  private XRMDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backivView;

  public XRMDetailActivity_ViewBinding(XRMDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XRMDetailActivity_ViewBinding(final XRMDetailActivity target, View source) {
    this.target = target;

    View view;
    target.daren_pic = Utils.findRequiredViewAsType(source, R.id.daren_pic, "field 'daren_pic'", CircleImageView.class);
    target.daren_name = Utils.findRequiredViewAsType(source, R.id.daren_name, "field 'daren_name'", TextView.class);
    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
    target.ask_bu = Utils.findRequiredViewAsType(source, R.id.ask_bu, "field 'ask_bu'", TextView.class);
    target.daren_news_num = Utils.findRequiredViewAsType(source, R.id.daren_news_num, "field 'daren_news_num'", TextView.class);
    // This field takes the view with id R.id.daren_focus_num, whose id differs from the field's
    // name.
    target.daren_news_viewnum = Utils.findRequiredViewAsType(source, R.id.daren_focus_num, "field 'daren_news_viewnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backiv, "method 'doclick'");
    backivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XRMDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daren_pic = null;
    target.daren_name = null;
    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
    target.ask_bu = null;
    target.daren_news_num = null;
    target.daren_news_viewnum = null;

    // Removing the listener drops its reference to target, which the anonymous class holds through
    // the final parameter.
    backivView.setOnClickListener(null);
    backivView = null;
  }
}
