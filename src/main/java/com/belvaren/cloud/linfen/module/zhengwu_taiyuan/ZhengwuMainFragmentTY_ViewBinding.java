/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view by id
 * and stores thirteen of them in the fragment's fields. It also attaches debounced click listeners
 * to eight more views, and each listener forwards to doclick. Those eight views are kept here so
 * unbind can detach their listeners, and unbind clears the fragment's fields and throws if the
 * binding was already cleared.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Implements Unbinder, so the owner calls unbind once when the views go away.
 */
public class ZhengwuMainFragmentTY_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as cleared for any later unbind call.
   */
  private ZhengwuMainFragmentTY target;

  /**
   * The clickable views are held only so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View zhengwuWeixinView;

  private View zhengwuWeiboView;

  private View zhengwuYqrmView;

  private View zhengwuWenzhengView;

  private View zhengwuHuodongView;

  private View zhengwuBaoliaoView;

  private View newsSearchView;

  private View locationRootView;

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from source or is bound
   * to a view of the wrong type. The quoted field or method text names the failing binding in that
   * error.
   */
  public ZhengwuMainFragmentTY_ViewBinding(final ZhengwuMainFragmentTY target, View source) {
    this.target = target;

    // A single local is reused for each of the eight clickable lookups, and each view is copied
    // into its own field before the next lookup.
    View view;
    target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", LinearLayout.class);
    target.top_logo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'top_logo'", ImageView.class);
    target.search_iv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'search_iv'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.zhengwu_banner = Utils.findRequiredViewAsType(source, R.id.zhengwu_banner, "field 'zhengwu_banner'", XBanner.class);
    target.zhengwu_list = Utils.findRequiredViewAsType(source, R.id.zhengwu_list, "field 'zhengwu_list'", RecyclerView.class);
    target.fuwu_list = Utils.findRequiredViewAsType(source, R.id.fuwu_list, "field 'fuwu_list'", RecyclerView.class);
    target.minsheng_list = Utils.findRequiredViewAsType(source, R.id.minsheng_list, "field 'minsheng_list'", RecyclerView.class);
    target.zhengwu_center_pic = Utils.findRequiredViewAsType(source, R.id.zhengwu_center_pic, "field 'zhengwu_center_pic'", ImageView.class);
    target.viewmore_zhengwu = Utils.findRequiredViewAsType(source, R.id.viewmore_zhengwu, "field 'viewmore_zhengwu'", TextView.class);
    target.viewmore_fuwu = Utils.findRequiredViewAsType(source, R.id.viewmore_fuwu, "field 'viewmore_fuwu'", TextView.class);
    target.viewmore_banshi = Utils.findRequiredViewAsType(source, R.id.viewmore_banshi, "field 'viewmore_banshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhengwu_weixin, "method 'doclick'");
    zhengwuWeixinView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // adds to the ClickUtil check in doclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_weibo, "method 'doclick'");
    zhengwuWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_yqrm, "method 'doclick'");
    zhengwuYqrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_wenzheng, "method 'doclick'");
    zhengwuWenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_huodong, "method 'doclick'");
    zhengwuHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_baoliao, "method 'doclick'");
    zhengwuBaoliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_search, "method 'doclick'");
    newsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // location_root forwards to doclick like the others, and doclick opens the city dialog for it.
    view = Utils.findRequiredView(source, R.id.location_root, "method 'doclick'");
    locationRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhengwuMainFragmentTY target = this.target;
    // A second unbind finds target null and throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the fragment is set back to null, so fragment code must not reach these
    // views after unbind.
    target.main_top_bar = null;
    target.top_logo = null;
    target.search_iv = null;
    target.location = null;
    target.location_tv = null;
    target.zhengwu_banner = null;
    target.zhengwu_list = null;
    target.fuwu_list = null;
    target.minsheng_list = null;
    target.zhengwu_center_pic = null;
    target.viewmore_zhengwu = null;
    target.viewmore_fuwu = null;
    target.viewmore_banshi = null;

    // Removing each listener drops the anonymous class that holds target, and the field is then
    // cleared as well.
    zhengwuWeixinView.setOnClickListener(null);
    zhengwuWeixinView = null;
    zhengwuWeiboView.setOnClickListener(null);
    zhengwuWeiboView = null;
    zhengwuYqrmView.setOnClickListener(null);
    zhengwuYqrmView = null;
    zhengwuWenzhengView.setOnClickListener(null);
    zhengwuWenzhengView = null;
    zhengwuHuodongView.setOnClickListener(null);
    zhengwuHuodongView = null;
    zhengwuBaoliaoView.setOnClickListener(null);
    zhengwuBaoliaoView = null;
    newsSearchView.setOnClickListener(null);
    newsSearchView = null;
    locationRootView.setOnClickListener(null);
    locationRootView = null;
  }
}
