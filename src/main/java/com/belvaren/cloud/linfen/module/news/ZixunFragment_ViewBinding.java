/*
 * Finds the views of ZixunFragment's layout in a root view, assigns them to the fragment's fields,
 * and sends clicks on five of them to the fragment's onViewClicked or onChannelClick. The clicks
 * go through debouncing listeners that capture the fragment. Each clickable view is also kept in a
 * field of this binding, so that unbind() can detach its listener. unbind() may be called only
 * once; it nulls every field it set and drops its own references to the views.
 */
package com.belvaren.cloud.linfen.module.news;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZixunFragment_ViewBinding implements Unbinder {
  private ZixunFragment target;

  private View imgPlayIdView;
  private View tvDoubleIdView;
  private View tvTimeIdView;
  private View newsButtonView;
  private View imgCloseIdView;

  public ZixunFragment_ViewBinding(final ZixunFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing view, or one of another class, fails with the quoted
    // field description, so the layout must hold all of these ids.
    target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivCamera'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", FrameLayout.class);
    target.ll_bottom_id = Utils.findRequiredViewAsType(source, R.id.ll_bottom_id, "field 'll_bottom_id'", LinearLayout.class);
    target.tv_title_id = Utils.findRequiredViewAsType(source, R.id.tv_title_id, "field 'tv_title_id'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind(), and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_play_id, "field 'img_play_id' and method 'onViewClicked'");
    target.img_play_id = Utils.castView(view, R.id.img_play_id, "field 'img_play_id'", ImageView.class);
    imgPlayIdView = view;
    // img_play_id, tv_double_id, tv_time_id and img_close_id all call the same onViewClicked, and
    // the clicked view passed in is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_id, "field 'tvDoubleId' and method 'onViewClicked'");
    target.tvDoubleId = Utils.castView(view, R.id.tv_double_id, "field 'tvDoubleId'", TextView.class);
    tvDoubleIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_id, "field 'tvTimeId' and method 'onViewClicked'");
    target.tvTimeId = Utils.castView(view, R.id.tv_time_id, "field 'tvTimeId'", TextView.class);
    tvTimeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", ViewPager.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.newsTablepageLl = Utils.findRequiredViewAsType(source, R.id.news_tablepage_ll, "field 'newsTablepageLl'", RelativeLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // news_button and img_close_id carry only click handlers and get no fragment field, so the
    // binding's own fields are the only handles left for removing their listeners.
    view = Utils.findRequiredView(source, R.id.news_button, "method 'onChannelClick'");
    newsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_id, "method 'onViewClicked'");
    imgCloseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZixunFragment target = this.target;
    // Because target is nulled before any field is cleared, a repeated unbind() throws here
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocal = null;
    target.ivCamera = null;
    target.llContent = null;
    target.mToolbar = null;
    target.ivSearch = null;
    target.pageLayout = null;
    target.ll_bottom_id = null;
    target.tv_title_id = null;
    target.img_play_id = null;
    target.tvDoubleId = null;
    target.tvTimeId = null;
    target.newsPager = null;
    target.tvLocal = null;
    target.newsTablepageLl = null;
    target.magic_indicator = null;

    // Each anonymous listener holds the fragment, so a view that kept its listener would keep the
    // fragment reachable after unbinding.
    imgPlayIdView.setOnClickListener(null);
    imgPlayIdView = null;
    tvDoubleIdView.setOnClickListener(null);
    tvDoubleIdView = null;
    tvTimeIdView.setOnClickListener(null);
    tvTimeIdView = null;
    newsButtonView.setOnClickListener(null);
    newsButtonView = null;
    imgCloseIdView.setOnClickListener(null);
    imgCloseIdView = null;
  }
}
