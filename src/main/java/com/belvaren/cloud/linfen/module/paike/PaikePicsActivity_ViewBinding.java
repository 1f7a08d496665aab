/*
 * Looks up each view field of PaikePicsActivity by resource id in a source view hierarchy and
 * assigns it, then sends the back button's clicks to the activity's doclick method. The
 * constructor must run after the activity's content view is set, because every lookup is required.
 * unbind later nulls the same fields and removes the listener, and it may be called only once.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.library.StickyNavLayout;
import com.belvaren.cloud.linfen.R;
import com.stx.xhb.xbanner.XBanner;

public class PaikePicsActivity_ViewBinding implements Unbinder {
  private PaikePicsActivity target;

  private View backIvView;

  @UiThread
  public PaikePicsActivity_ViewBinding(PaikePicsActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole hierarchy,
    // including its content, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikePicsActivity_ViewBinding(final PaikePicsActivity target, View source) {
    this.target = target;

    View view;
    target.id_stickynavlayout_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'id_stickynavlayout_viewpager'", ViewPager.class);
    target.id_stick = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'id_stick'", StickyNavLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    // The back button is fetched as a plain View first. The same reference is cast into the field
    // and also kept in backIvView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'doclick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one to doclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.praise_iv = Utils.findRequiredViewAsType(source, R.id.praise_iv, "field 'praise_iv'", ImageView.class);
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.share_iv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    target.paike_detail_viewcount = Utils.findRequiredViewAsType(source, R.id.paike_detail_viewcount, "field 'paike_detail_viewcount'", TextView.class);
    target.paike_detail_time = Utils.findRequiredViewAsType(source, R.id.paike_detail_time, "field 'paike_detail_time'", TextView.class);
    target.paike_item_desc = Utils.findRequiredViewAsType(source, R.id.paike_item_desc, "field 'paike_item_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikePicsActivity target = this.target;
    // A second unbind call fails here instead of clearing nothing. target is nulled right after,
    // so every later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_stickynavlayout_viewpager = null;
    target.id_stick = null;
    target.xbanner = null;
    target.top_root = null;
    target.back_iv = null;
    target.praise_iv = null;
    target.collection_iv = null;
    target.share_iv = null;
    target.paike_detail_viewcount = null;
    target.paike_detail_time = null;
    target.paike_item_desc = null;

    // Removing the listener lets go of the anonymous click listener, which holds a reference to
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
