/*
 * Binds Album_Activity's pager and three text views from its layout and sends clicks on ll_comment
 * to onViewClicked. unbind() releases the fields and the click listener, and it can do this only
 * once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class Album_Activity_ViewBinding implements Unbinder {
  private Album_Activity target;

  private View llCommentView;

  public Album_Activity_ViewBinding(Album_Activity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // content view has been set; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Album_Activity_ViewBinding(final Album_Activity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.img_detail_test_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.img_detail_title_id, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.img_detail_content_id, "field 'mTextViewContent'", TextView.class);
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.img_detial_number_id, "field 'mTextViewNumber'", TextView.class);
    View view;
    // ll_comment has no activity field, so its view is held here so that unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Album_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mTextViewNumber = null;

    // Removing the listener drops the reference it captured to the activity.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
