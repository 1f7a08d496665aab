/*
 * Binds the views of NewsDetailActivity_DYH into its fields and routes clicks from fourteen views
 * to its single onViewClicked handler, which must tell them apart by the View it receives. The
 * constructor looks up each view under the given root and casts it into the matching field. For
 * clickable views it also attaches a debouncing listener and keeps the View in a private field.
 * unbind() reverses this: it nulls every target field, detaches every kept listener and drops the
 * target, so it may run only once per binding and only after the constructor has finished.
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

public class NewsDetailActivity_DYH_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). A null value marks the binding as already cleared,
   * which unbind() checks before touching anything else.
   */
  private NewsDetailActivity_DYH target;

  /**
   * Each of these View fields keeps one view that got a click listener, so unbind() can detach
   * that listener without a second lookup. Views that are only stored in target fields and get no
   * listener have no entry here.
   */
  private View view2131297367;

  private View view2131297366;

  private View view2131297327;

  private View view2131297357;

  private View view2131297358;

  private View view2131297359;

  private View view2131297016;

  private View view2131298311;

  private View view2131298432;

  private View view2131297333;

  private View view2131297356;

  private View view2131297355;

  private View view2131297380;

  private View view2131297000;

  /**
   * Searches from the window's decor view, so any id inside the content view is found. It must run
   * after the layout has been set, or the first required lookup throws.
   */
  public NewsDetailActivity_DYH_ViewBinding(NewsDetailActivity_DYH target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups and field writes happen in a fixed order. The first missing id or wrong view class
   * throws from Utils, which leaves the fields before it already assigned and the listeners
   * already attached in place.
   */
  public NewsDetailActivity_DYH_ViewBinding(final NewsDetailActivity_DYH target, View source) {
    this.target = target;

    // Reused for every clickable view: each one is fetched once, cast into its field if it has
    // one, kept in its View field and then given its listener.
    View view;
    target.rvNewsId = Utils.findRequiredViewAsType(source, R.id.rv_news_id, "field 'rvNewsId'", RecyclerView.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.center_logo = Utils.findRequiredViewAsType(source, R.id.center_logo, "field 'center_logo'", ImageView.class);
    // The description string only feeds the error message Utils raises when the id is absent or
    // the view has the wrong class; it has no effect on the lookup itself.
    view = Utils.findRequiredView(source, R.id.ll_newsdetail_textfont, "field 'll_newsdetail_textfont' and method 'onViewClicked'");
    target.ll_newsdetail_textfont = Utils.castView(view, R.id.ll_newsdetail_textfont, "field 'll_newsdetail_textfont'", LinearLayout.class);
    view2131297367 = view;
    // The debouncing listener drops a click that arrives before clicking is re-enabled on the main
    // thread after the previous one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newsdetail_bobao, "field 'll_newsdetail_bobao' and method 'onViewClicked'");
    target.ll_newsdetail_bobao = Utils.castView(view, R.id.ll_newsdetail_bobao, "field 'll_newsdetail_bobao'", LinearLayout.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.ll_comment, "field 'img_back'", LinearLayout.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields. They get no listener, so unbind() just nulls them and
    // there is no retained View for them.
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.img_collect_bottom = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'img_collect_bottom'", ImageView.class);
    target.bottomll = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'bottomll'", LinearLayout.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onViewClicked'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onViewClicked'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareNumberTx = Utils.findRequiredViewAsType(source, R.id.share_number_tx, "field 'shareNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onViewClicked'");
    target.llNewdetailShare = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.ll_bottom_id = Utils.findRequiredViewAsType(source, R.id.ll_bottom_id, "field 'll_bottom_id'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play_id, "field 'img_play_id' and method 'onViewClicked'");
    target.img_play_id = Utils.castView(view, R.id.img_play_id, "field 'img_play_id'", ImageView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleId = Utils.findRequiredViewAsType(source, R.id.tv_title_id, "field 'tvTitleId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_double_id, "field 'tvDoubleId' and method 'onViewClicked'");
    target.tvDoubleId = Utils.castView(view, R.id.tv_double_id, "field 'tvDoubleId'", TextView.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_id, "field 'tvTimeId' and method 'onViewClicked'");
    target.tvTimeId = Utils.castView(view, R.id.tv_time_id, "field 'tvTimeId'", TextView.class);
    view2131298432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    // From here on, views are wired for clicks only. No field of target receives them, so this
    // class is the only place that holds them, through their retained View fields.
    view = Utils.findRequiredView(source, R.id.ll_goback, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "method 'onViewClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collect_bottom, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read, "method 'onViewClicked'");
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_id, "method 'onViewClicked'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field first, so a second unbind() call finds null
    // and throws instead of clearing twice.
    NewsDetailActivity_DYH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity, so code that runs after unbind gets null rather than
    // a view from the released layout.
    target.rvNewsId = null;
    target.title_toolbar = null;
    target.center_logo = null;
    target.ll_newsdetail_textfont = null;
    target.ll_newsdetail_bobao = null;
    target.img_back = null;
    target.imgCollection = null;
    target.img_collect_bottom = null;
    target.bottomll = null;
    target.commentNumberTx = null;
    target.llNewdetailComments = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.shareNumberTx = null;
    target.llNewdetailShare = null;
    target.imgPraise = null;
    target.ll_bottom_id = null;
    target.img_play_id = null;
    target.tvTitleId = null;
    target.tvDoubleId = null;
    target.tvTimeId = null;
    target.flVideoContainer = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold
    // target, and a view left attached could still deliver clicks to it.
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131298432.setOnClickListener(null);
    view2131298432 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
