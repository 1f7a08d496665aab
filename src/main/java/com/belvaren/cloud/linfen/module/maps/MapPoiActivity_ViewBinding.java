/*
 * Binds the map POI screen's list, cancel button, app bar, root layout and map view from the
 * activity's view tree into the activity's fields, and routes clicks on the cancel and OK buttons
 * to the activity's OnClick method. The constructor must run on the UI thread after the layout is
 * inflated. unbind() clears those fields and detaches both click listeners, and it may be called
 * only once.
 */
package com.belvaren.cloud.linfen.module.maps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belvaren.cloud.linfen.R;

public class MapPoiActivity_ViewBinding implements Unbinder {
  private MapPoiActivity target;

  private View tvCancelView;
  private View tvOkView;

  @UiThread
  public MapPoiActivity_ViewBinding(MapPoiActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPoiActivity_ViewBinding(final MapPoiActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // tv_cancel is both a field and a click source, so it is found as a plain View first and then
    // cast. The same view object is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", AppBarLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // tv_ok has no field, only a click handler, so it is kept just so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'OnClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPoiActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tv_cancel = null;
    target.top_view = null;
    target.root = null;
    target.mapView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
