/*
 * Connects ZhuantiActivityNew to its layout in the way ButterKnife does. The constructor looks up
 * each required view by id in the source view, stores it in the activity's field, and adds
 * debouncing click listeners: the share and collect icons call shareorcollect and the back area
 * calls doclick. The three clicked views are kept so that unbind can remove their listeners.
 * unbind clears all fields and works only once; a second call throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class ZhuantiActivityNew_ViewBinding implements Unbinder {
  private ZhuantiActivityNew target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View view2131297019;

  private View view2131297003;

  private View view2131297318;

  public ZhuantiActivityNew_ViewBinding(ZhuantiActivityNew target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuantiActivityNew_ViewBinding(final ZhuantiActivityNew target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, and the message names the
    // field given here.
    target.zhuantiname = Utils.findRequiredViewAsType(source, R.id.zhuanti_name, "field 'zhuantiname'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.myztwebview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'shareorcollect'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    view2131297019 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run shareorcollect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareorcollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'img_collect' and method 'shareorcollect'");
    target.img_collect = Utils.castView(view, R.id.img_collection, "field 'img_collect'", ImageView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareorcollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_1, "field 'backll' and method 'doclick'");
    target.backll = Utils.castView(view, R.id.ll_back_1, "field 'backll'", LinearLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick();
      }
    });
    target.jifenrl = Utils.findRequiredViewAsType(source, R.id.jifenrl, "field 'jifenrl'", RelativeLayout.class);
    target.jifentv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifentv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuantiActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.zhuantiname = null;
    target.mWebView = null;
    target.img_share = null;
    target.img_collect = null;
    target.backll = null;
    target.jifenrl = null;
    target.jifentv = null;

    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
