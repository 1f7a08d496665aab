/*
 * Wires MyShareActivity's views by finding the two header tabs, three images and the pager in the
 * given root view, and sends clicks on either tab to showpage. unbind clears the fields and the
 * tab listeners, and it may run only once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View inviterlView;
  private View inputcoderlView;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // For an activity, the root that is searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inviterl, "field 'inviterl' and method 'showpage'");
    target.inviterl = Utils.castView(view, R.id.inviterl, "field 'inviterl'", RelativeLayout.class);
    inviterlView = view;
    // The debouncing listener ignores clicks that arrive before the first click's follow-up post
    // has run, so a quick double tap calls showpage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpage(p0);
      }
    });
    // Both tabs share showpage, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.inputcoderl, "field 'inputcoderl' and method 'showpage'");
    target.inputcoderl = Utils.castView(view, R.id.inputcoderl, "field 'inputcoderl'", RelativeLayout.class);
    inputcoderlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpage(p0);
      }
    });
    target.share_img_1 = Utils.findRequiredViewAsType(source, R.id.share_img_1, "field 'share_img_1'", ImageView.class);
    target.share_img_2 = Utils.findRequiredViewAsType(source, R.id.share_img_2, "field 'share_img_2'", ImageView.class);
    target.myscrollimg1 = Utils.findRequiredViewAsType(source, R.id.myscrollimg1, "field 'myscrollimg1'", ImageView.class);
    target.invitepager = Utils.findRequiredViewAsType(source, R.id.invitepager, "field 'invitepager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviterl = null;
    target.inputcoderl = null;
    target.share_img_1 = null;
    target.share_img_2 = null;
    target.myscrollimg1 = null;
    target.invitepager = null;

    inviterlView.setOnClickListener(null);
    inviterlView = null;
    inputcoderlView.setOnClickListener(null);
    inputcoderlView = null;
  }
}
