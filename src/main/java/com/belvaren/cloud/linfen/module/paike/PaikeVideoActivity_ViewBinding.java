/*
 * Binds PaikeVideoActivity's pager, sticky layout, video player, top bar, action icons and text
 * views by resource id from a source view. It forwards back-button clicks to the activity's
 * doclick. Only the back button gets a listener; the praise, collection and share icons are bound
 * as fields only, which lets the activity swap their images while scrolling. unbind nulls every
 * field and removes the listener, and it throws if called twice.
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
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class PaikeVideoActivity_ViewBinding implements Unbinder {
  private PaikeVideoActivity target;

  private View backIvView;

  @UiThread
  public PaikeVideoActivity_ViewBinding(PaikeVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikeVideoActivity_ViewBinding(final PaikeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.id_stickynavlayout_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'id_stickynavlayout_viewpager'", ViewPager.class);
    target.id_stick = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'id_stick'", StickyNavLayout.class);
    // The player is found under the myvideo id rather than a matching field name.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.myvideo, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.top_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'top_root'", LinearLayout.class);
    // The back button is also kept as a raw View so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'doclick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // Repeat clicks in quick succession are dropped before doclick is called.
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
    PaikeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call reaches the check above.
    this.target = null;

    target.id_stickynavlayout_viewpager = null;
    target.id_stick = null;
    target.mVideoPlayer = null;
    target.top_root = null;
    target.back_iv = null;
    target.praise_iv = null;
    target.collection_iv = null;
    target.share_iv = null;
    target.paike_detail_viewcount = null;
    target.paike_detail_time = null;
    target.paike_item_desc = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
