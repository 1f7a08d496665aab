/*
 * Binds the detail screen's views and clicks in ButterKnife's generated style. The constructor
 * looks up each view by id in the source view, stores it in the matching activity field, and gives
 * five containers a debounced listener that forwards to `onViewClicked`. `unbind` reverses this,
 * clearing the fields and removing the listeners. The activity's own fields are null until the
 * constructor runs and null again after unbind.
 */
package com.belvaren.cloud.linfen.module.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private LiveDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity fields are cleared.
   */
  private View imgBackClickView;
  private View llNewdetailCommentsClickView;
  private View llNewdetailPraiseClickView;
  private View llNewdetailCollectionClickView;
  private View llNewdetailShareClickView;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name when the id is absent or the view has
    // another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.ll_comment, "field 'imgBack'", LinearLayout.class);
    imgBackClickView = view;
    // The debouncing listener drops further clicks until the current one has been processed, so a
    // quick double tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onViewClicked'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    llNewdetailCommentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onViewClicked'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    llNewdetailPraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.collectionNumberTx = Utils.findRequiredViewAsType(source, R.id.collection_number_tx, "field 'collectionNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "field 'llNewdetailCollection' and method 'onViewClicked'");
    target.llNewdetailCollection = Utils.castView(view, R.id.ll_newdetail_collection, "field 'llNewdetailCollection'", LinearLayout.class);
    llNewdetailCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.shareNumberTx = Utils.findRequiredViewAsType(source, R.id.share_number_tx, "field 'shareNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onViewClicked'");
    target.llNewdetailShare = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    llNewdetailShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only container bound without a click listener.
    target.newsDetailLlBottom1 = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'newsDetailLlBottom1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second call fails rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.imgBack = null;
    target.imgComment = null;
    target.commentNumberTx = null;
    target.llNewdetailComments = null;
    target.imgPraise = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.imgCollection = null;
    target.collectionNumberTx = null;
    target.llNewdetailCollection = null;
    target.imgShare = null;
    target.shareNumberTx = null;
    target.llNewdetailShare = null;
    target.newsDetailLlBottom1 = null;

    // Removing the listeners stops them from holding the activity after unbind.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llNewdetailCommentsClickView.setOnClickListener(null);
    llNewdetailCommentsClickView = null;
    llNewdetailPraiseClickView.setOnClickListener(null);
    llNewdetailPraiseClickView = null;
    llNewdetailCollectionClickView.setOnClickListener(null);
    llNewdetailCollectionClickView = null;
    llNewdetailShareClickView.setOnClickListener(null);
    llNewdetailShareClickView = null;
  }
}
