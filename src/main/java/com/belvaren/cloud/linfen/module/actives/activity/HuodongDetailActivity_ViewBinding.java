/*
 * Connects HuodongDetailActivity to its layout for butterknife. The constructor finds each
 * required view by id, stores it in the activity's fields, and hooks the four bottom-bar rows to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.belvaren.cloud.linfen.module.actives.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class HuodongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HuodongDetailActivity target;

  /**
   * Row views are kept so unbind can detach their click listeners.
   */
  private View commentsView;
  private View praiseView;
  private View collectionView;
  private View shareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public HuodongDetailActivity_ViewBinding(HuodongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent or its view has another type; the quoted
   * strings only name the field or method in that error.
   */
  public HuodongDetailActivity_ViewBinding(final HuodongDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webviewId = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webviewId'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    target.collectionNumberTx = Utils.findRequiredViewAsType(source, R.id.collection_number_tx, "field 'collectionNumberTx'", TextView.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "method 'onViewClicked'");
    commentsView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "method 'onViewClicked'");
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuodongDetailActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewId = null;
    target.tv_title = null;
    target.ll_back = null;
    target.imgComment = null;
    target.imgPraise = null;
    target.imgCollection = null;
    target.imgShare = null;
    target.praiseNumberTx = null;
    target.collectionNumberTx = null;
    target.commentNumberTx = null;

    // Clearing the listeners stops the rows from keeping the activity reachable through the
    // captured target.
    commentsView.setOnClickListener(null);
    commentsView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
