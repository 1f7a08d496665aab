/*
 * Connects PaikePicsActivityNew to its views. The constructor looks up each bound field by id, and
 * back_iv and share_iv are also stored here and given debounced click listeners that call doclick.
 * The one-argument constructor uses the window's decor view as the lookup root, so the content
 * view must already be set. unbind clears every field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.stx.xhb.xbanner.XBanner;

public class PaikePicsActivityNew_ViewBinding implements Unbinder {
  private PaikePicsActivityNew target;

  /**
   * Kept apart from the activity's fields so unbind can remove the back_iv listener after those
   * fields are nulled.
   */
  private View view2131296404;

  private View view2131298009;

  @UiThread
  public PaikePicsActivityNew_ViewBinding(PaikePicsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikePicsActivityNew_ViewBinding(final PaikePicsActivityNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'doclick'");
    // back_iv is looked up once as a plain View for the click listener, then cast for the typed
    // field.
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'doclick'");
    target.share_iv = Utils.castView(view, R.id.share_iv, "field 'share_iv'", ImageView.class);
    view2131298009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.paike_detail_viewcount = Utils.findRequiredViewAsType(source, R.id.paike_detail_viewcount, "field 'paike_detail_viewcount'", TextView.class);
    target.paike_detail_time = Utils.findRequiredViewAsType(source, R.id.paike_detail_time, "field 'paike_detail_time'", TextView.class);
    target.paike_item_desc = Utils.findRequiredViewAsType(source, R.id.paike_item_desc, "field 'paike_item_desc'", TextView.class);
    target.paike_detail_userpic = Utils.findRequiredViewAsType(source, R.id.paike_detail_userpic, "field 'paike_detail_userpic'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikePicsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.xbanner = null;
    target.top_root = null;
    target.back_iv = null;
    target.share_iv = null;
    target.paike_detail_viewcount = null;
    target.paike_detail_time = null;
    target.paike_item_desc = null;
    target.paike_detail_userpic = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
  }
}
