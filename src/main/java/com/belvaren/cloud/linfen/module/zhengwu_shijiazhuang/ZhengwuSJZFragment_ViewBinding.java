/*
 * Connects a ZhengwuSJZFragment to its inflated layout. The constructor looks up six views by id
 * and stores them in the fragment's fields, then attaches click listeners to five more views, each
 * forwarding to the fragment's doclick. The views that received listeners are also kept here so
 * that unbind can detach them. unbind clears every field it set and may be called only once per
 * binding.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.stx.xhb.xbanner.XBanner;

public class ZhengwuSJZFragment_ViewBinding implements Unbinder {
  private ZhengwuSJZFragment target;

  private View jingxuanRootView;
  private View zuixinRootView;
  private View gotoZhengkuView;
  private View gotoWenzhengView;
  private View gotoBanshiView;

  public ZhengwuSJZFragment_ViewBinding(final ZhengwuSJZFragment target, View source) {
    this.target = target;

    // Each findRequired lookup throws if its id is missing from source, so the layout must contain
    // every id listed here.
    View view;
    target.jingxuan_tv = Utils.findRequiredViewAsType(source, R.id.jingxuan_tv, "field 'jingxuan_tv'", TextView.class);
    target.recent_tv = Utils.findRequiredViewAsType(source, R.id.recent_tv, "field 'recent_tv'", TextView.class);
    target.jingxuan_line = Utils.findRequiredView(source, R.id.jingxuan_line, "field 'jingxuan_line'");
    target.recent_line = Utils.findRequiredView(source, R.id.recent_line, "field 'recent_line'");
    target.id_stickynavlayout_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'id_stickynavlayout_viewpager'", ViewPager.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.jingxuan_root, "method 'doclick'");
    jingxuanRootView = view;
    // A debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches doclick once; all five listeners pass the clicked view along so doclick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuixin_root, "method 'doclick'");
    zuixinRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_zhengku, "method 'doclick'");
    gotoZhengkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_wenzheng, "method 'doclick'");
    gotoWenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_banshi, "method 'doclick'");
    gotoBanshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhengwuSJZFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jingxuan_tv = null;
    target.recent_tv = null;
    target.jingxuan_line = null;
    target.recent_line = null;
    target.id_stickynavlayout_viewpager = null;
    target.xbanner = null;

    // Clearing the listeners drops their references to the fragment, so these views no longer call
    // doclick after unbinding.
    jingxuanRootView.setOnClickListener(null);
    jingxuanRootView = null;
    zuixinRootView.setOnClickListener(null);
    zuixinRootView = null;
    gotoZhengkuView.setOnClickListener(null);
    gotoZhengkuView = null;
    gotoWenzhengView.setOnClickListener(null);
    gotoWenzhengView = null;
    gotoBanshiView.setOnClickListener(null);
    gotoBanshiView = null;
  }
}
