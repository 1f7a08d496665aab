/*
 * Looks up ShipinFragment's required views, assigns them to its package-visible fields, and sends
 * clicks on the avatar and the newspaper icon to doclick through debouncing listeners. unbind
 * clears those fields and listeners, and a second unbind throws.
 */
package com.belvaren.cloud.linfen.module.shipin;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShipinFragment_ViewBinding implements Unbinder {
  private ShipinFragment target;

  private View homeMyView;

  private View mainNewspaperView;

  public ShipinFragment_ViewBinding(final ShipinFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is absent
    // from source or the view has the wrong type.
    target.videopager = Utils.findRequiredViewAsType(source, R.id.videopager, "field 'videopager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    view = Utils.findRequiredView(source, R.id.home_my, "field 'home_my' and method 'doclick'");
    target.home_my = Utils.castView(view, R.id.home_my, "field 'home_my'", CircleImageView.class);
    homeMyView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls doclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_newspaper_iv, "method 'doclick'");
    mainNewspaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShipinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videopager = null;
    target.tabs = null;
    target.home_my = null;

    // The clicked views are kept in fields so their listeners can be removed here, even though the
    // fragment holds no field for the newspaper icon.
    homeMyView.setOnClickListener(null);
    homeMyView = null;
    mainNewspaperView.setOnClickListener(null);
    mainNewspaperView = null;
  }
}
