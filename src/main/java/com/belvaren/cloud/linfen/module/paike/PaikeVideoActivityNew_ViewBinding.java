/*
 * Binds PaikeVideoActivityNew's player, top bar, back and share buttons, text views and avatar by
 * resource id from a source view. Both buttons forward their clicks to the activity's doclick. The
 * activity creates this through ButterKnife.bind after setContentView and calls unbind in
 * onDestroy, which nulls every field and removes both listeners. A second unbind throws.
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
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class PaikeVideoActivityNew_ViewBinding implements Unbinder {
  private PaikeVideoActivityNew target;

  private View backIvView;

  private View shareIvView;

  @UiThread
  public PaikeVideoActivityNew_ViewBinding(PaikeVideoActivityNew target) {
    // Searches from the window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikeVideoActivityNew_ViewBinding(final PaikeVideoActivityNew target, View source) {
    this.target = target;

    View view;
    // The player field is looked up under the myvideo id, not under its own field name.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.myvideo, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'doclick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // The share button reuses the view variable, but its reference is kept separately so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'doclick'");
    target.share_iv = Utils.castView(view, R.id.share_iv, "field 'share_iv'", ImageView.class);
    shareIvView = view;
    // Both listeners drop rapid repeat clicks before calling doclick, which tells the buttons
    // apart by view id.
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
    PaikeVideoActivityNew target = this.target;
    // target is cleared right after this check, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.top_root = null;
    target.back_iv = null;
    target.share_iv = null;
    target.paike_detail_viewcount = null;
    target.paike_detail_time = null;
    target.paike_item_desc = null;
    target.paike_detail_userpic = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
