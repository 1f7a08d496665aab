/*
 * Binds TVTypeDetailActivity's grid, video player, root layout and empty image to their views by
 * resource id. Clicks on back_root are routed to doclick through a debouncing listener. unbind
 * clears those fields and detaches the click listener, and may run only once.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class TVTypeDetailActivity_ViewBinding implements Unbinder {
  private TVTypeDetailActivity target;

  /**
   * Holds the back_root view so unbind can remove its click listener.
   */
  private View view2131296407;

  public TVTypeDetailActivity_ViewBinding(TVTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVTypeDetailActivity_ViewBinding(final TVTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", RecyclerView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.tv_detail_root = Utils.findRequiredViewAsType(source, R.id.tv_detail_root, "field 'tv_detail_root'", RelativeLayout.class);
    target.empty_iv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'empty_iv'", ImageView.class);
    // back_root is required; Butter Knife throws if the layout lacks it, naming the doclick method
    // in the message.
    view = Utils.findRequiredView(source, R.id.back_root, "method 'doclick'");
    view2131296407 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run doclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TVTypeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list = null;
    target.mVideoPlayer = null;
    target.tv_detail_root = null;
    target.empty_iv = null;

    // Detaching the listener stops a later back_root click from calling into the cleared activity.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
