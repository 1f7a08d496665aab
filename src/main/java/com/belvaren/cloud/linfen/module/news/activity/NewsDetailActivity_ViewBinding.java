/*
 * Looks up NewsDetailActivity's views under a root view and casts them into the activity's fields.
 * Thirteen of them get debouncing click listeners, and each of those is kept in a private View
 * field. The constructor must finish before clicks can arrive. unbind() then reverses the work: it
 * clears the activity fields, detaches the kept listeners and marks the binding as cleared, which
 * makes a second call throw.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

/**
 * Binds the views of NewsDetailActivity and splits clicks across five handlers. onCommentAreaClick
 * gets comments, praise, share, ll_comment and the bottom collect view. onNewsToolbarIconClick gets
 * ll_font and ll_play. onSpeedTxtClick gets img_play_id, tv_double_id, tv_time_id and
 * img_close_id. onReportClick and onBackClick get one view each. Moving a view to another handler
 * means changing its listener here.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here to detect a repeated call.
   */
  private NewsDetailActivity target;

  /**
   * Each View field holds one view that received a listener, kept only so unbind() can detach that
   * listener again.
   */
  private View view2131297357;

  private View view2131297358;

  private View view2131297359;

  private View view2131297332;

  private View view2131297016;

  private View view2131298311;

  private View view2131298432;

  private View view2131297382;

  private View view2131297333;

  private View view2131297374;

  private View view2131297000;

  private View view2131297327;

  private View view2131297355;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its layout;
   * otherwise the first required lookup throws.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws from Utils, and the
   * fields assigned before that point stay set.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvNewsId = Utils.findRequiredViewAsType(source, R.id.rv_news_id, "field 'rvNewsId'", RecyclerView.class);
    target.bottomll = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'bottomll'", LinearLayout.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'imgCollection'", ImageView.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    // The description string is used only in the error Utils raises for a missing or mistyped
    // view.
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onCommentAreaClick'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    view2131297357 = view;
    // The debouncing listener ignores a click that comes before clicking is re-enabled on the main
    // thread after the previous click, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentAreaClick(p0);
      }
    });
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onCommentAreaClick'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentAreaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onCommentAreaClick'");
    target.shareLl = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentAreaClick(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    // ll_font and ll_play both call onNewsToolbarIconClick, so that method must tell them apart by
    // the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_font, "field 'llFont' and method 'onNewsToolbarIconClick'");
    target.llFont = Utils.castView(view, R.id.ll_font, "field 'llFont'", LinearLayout.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsToolbarIconClick(p0);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.ll_bottom_id = Utils.findRequiredViewAsType(source, R.id.ll_bottom_id, "field 'll_bottom_id'", LinearLayout.class);
    // Four views share onSpeedTxtClick, and only img_play_id, tv_double_id and tv_time_id also
    // land in activity fields. img_close_id is reachable only through its retained View.
    view = Utils.findRequiredView(source, R.id.img_play_id, "field 'img_play_id' and method 'onSpeedTxtClick'");
    target.img_play_id = Utils.castView(view, R.id.img_play_id, "field 'img_play_id'", ImageView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedTxtClick(p0);
      }
    });
    target.tvTitleId = Utils.findRequiredViewAsType(source, R.id.tv_title_id, "field 'tvTitleId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_double_id, "field 'tvDoubleId' and method 'onSpeedTxtClick'");
    target.tvDoubleId = Utils.castView(view, R.id.tv_double_id, "field 'tvDoubleId'", TextView.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedTxtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_id, "field 'tvTimeId' and method 'onSpeedTxtClick'");
    target.tvTimeId = Utils.castView(view, R.id.tv_time_id, "field 'tvTimeId'", TextView.class);
    view2131298432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedTxtClick(p0);
      }
    });
    // ll_report is both stored in reportLl and the only view wired to onReportClick.
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'reportLl' and method 'onReportClick'");
    target.reportLl = Utils.castView(view, R.id.ll_report, "field 'reportLl'", LinearLayout.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick(p0);
      }
    });
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'shareLl'", LinearLayout.class);
    // ll_goback is wired for clicks only. No activity field stores it, so view2131297333 is the
    // only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_goback, "method 'onBackClick'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onNewsToolbarIconClick'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsToolbarIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_id, "method 'onSpeedTxtClick'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedTxtClick(p0);
      }
    });
    // ll_comment and ll_newdetail_collect_bottom join the comment-area handler without being
    // stored on the activity, so onCommentAreaClick sees five different views.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onCommentAreaClick'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentAreaClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collect_bottom, "method 'onCommentAreaClick'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentAreaClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated call
    // throws instead of clearing again.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so code that runs after unbind gets null instead of a view
    // from the released layout.
    target.rvNewsId = null;
    target.bottomll = null;
    target.imgCollection = null;
    target.commentNumberTx = null;
    target.llNewdetailComments = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.shareLl = null;
    target.imgPraise = null;
    target.llFont = null;
    target.flVideoContainer = null;
    target.ll_bottom_id = null;
    target.img_play_id = null;
    target.tvTitleId = null;
    target.tvDoubleId = null;
    target.tvTimeId = null;
    target.reportLl = null;
    target.shareLl = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // hold target and would keep delivering clicks to it.
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131298432.setOnClickListener(null);
    view2131298432 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
  }
}
