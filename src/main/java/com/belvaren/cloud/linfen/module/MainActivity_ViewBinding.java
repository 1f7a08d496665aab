/*
 * Connects MainActivity to its layout. The constructor looks up each image, text and group view by
 * id and stores it in the activity's fields. It also puts a click listener on the five tab rows,
 * and every listener forwards the tapped view to target.onClick. unbind reverses all of this,
 * clearing the fields and listeners, and it may run only once per binding. Lookups start from the
 * given root, so the activity's content view must already be set when the binding is built.
 */
package com.belvaren.cloud.linfen.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each tab row is kept so unbind can detach its click listener later.
   */
  private View llHomeView;

  private View llLiveView;

  private View llVideoView;

  private View llInteractView;

  private View llMineView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * are found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each row in turn; only the per-row field keeps each reference.
    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted name only
    // feeds that error message.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.ivInteract = Utils.findRequiredViewAsType(source, R.id.ivInteract, "field 'ivInteract'", ImageView.class);
    target.tvInteract = Utils.findRequiredViewAsType(source, R.id.tvInteract, "field 'tvInteract'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", RoundedImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    // All five rows share target.onClick, which must tell them apart by the id of the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // The debouncing listener turns a quick burst of taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onClick'");
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interact, "method 'onClick'");
    llInteractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's views can still be
    // nulled after the binding is marked cleared.
    MainActivity target = this.target;
    // A second call finds target null and throws at once, before it can touch the row fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the layout being released.
    target.ivHome = null;
    target.tvHome = null;
    target.ivLive = null;
    target.tvLive = null;
    target.tvVideo = null;
    target.ivInteract = null;
    target.tvInteract = null;
    target.ivMine = null;
    target.tvMine = null;
    target.ivPhoto = null;
    target.llGroup = null;

    // The listeners are removed before the row references are dropped, because each anonymous
    // listener holds the activity as target.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llInteractView.setOnClickListener(null);
    llInteractView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
