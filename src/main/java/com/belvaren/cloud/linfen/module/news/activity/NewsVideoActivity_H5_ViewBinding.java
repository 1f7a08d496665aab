/*
 * Wires the views of a NewsVideoActivity_H5 layout into the activity's fields and routes clicks on
 * six views to the activity's single onViewClicked method. The constructors look up each view by
 * resource id under a root view and store it on the target. Clickable views are also kept in
 * private fields so that unbind can detach their listeners later. unbind may run only once after
 * construction; it nulls every field and listener this class set.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsVideoActivity_H5_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; it becomes null after unbind, and that null is what a second
   * unbind call detects.
   */
  private NewsVideoActivity_H5 target;

  /**
   * Set to the ll_back_2 view in the constructor; the five fields below hold the comments, praise,
   * video_collect_ll, share and saysomething views in the same way, each kept only so unbind can
   * clear its listener.
   */
  private View view2131297319;

  private View view2131297357;

  private View view2131297358;

  private View view2131298504;

  private View view2131297359;

  private View view2131297956;

  @UiThread
  public NewsVideoActivity_H5_ViewBinding(NewsVideoActivity_H5 target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoActivity_H5_ViewBinding(final NewsVideoActivity_H5 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the id under source and casts it to the given class; the
    // quoted text only names the member in the error raised when the view is missing or of another
    // type.
    target.rvNewsId = Utils.findRequiredViewAsType(source, R.id.rv_news_id, "field 'rvNewsId'", RecyclerView.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    target.newsDetailLlBottom1 = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'newsDetailLlBottom1'", LinearLayout.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the stored field, the listener and the unbind reference all point to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_back_2, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.ll_back_2, "field 'imgBack'", LinearLayout.class);
    view2131297319 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick; all six
    // listeners share onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onViewClicked'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onViewClicked'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imgCollection comes from video_collect_iv, while the collect click is taken by
    // video_collect_ll further down, which is not stored on the activity.
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.video_collect_iv, "field 'imgCollection'", ImageView.class);

    target.shareNumberTx = Utils.findRequiredViewAsType(source, R.id.share_number_tx, "field 'shareNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onViewClicked'");
    target.llNewdetailShare = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", AppBarLayout.class);
    target.jifenrl = Utils.findRequiredViewAsType(source, R.id.jifenrl, "field 'jifenrl'", RelativeLayout.class);
    target.jifentv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifentv'", TextView.class);

    // Bound for the click only: the activity gets no field for video_collect_ll or saysomething,
    // so each view is kept just in this class for unbind.
    view = Utils.findRequiredView(source, R.id.video_collect_ll, "method 'onViewClicked'");
    view2131298504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saysomething, "method 'onViewClicked'");
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoActivity_H5 target = this.target;
    // A repeat call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; this null is what the check above tests on any later call.
    this.target = null;

    // Drops the activity's references to every bound view so they no longer reach the layout
    // through the activity.
    target.rvNewsId = null;
    target.commentNumberTx = null;
    target.newsDetailLlBottom1 = null;
    target.imgBack = null;
    target.imgComment = null;
    target.llNewdetailComments = null;
    target.imgPraise = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.imgCollection = null;
    target.shareNumberTx = null;
    target.llNewdetailShare = null;
    target.title_toolbar = null;
    target.toolbar = null;
    target.top_view = null;
    target.jifenrl = null;
    target.jifentv = null;

    // Listeners are removed before the references are dropped; every view field is non-null here
    // because the constructor either set all six or threw.
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;

    view2131298504.setOnClickListener(null);
    view2131298504 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
  }
}
