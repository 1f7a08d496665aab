/*
 * Connects NewsHtmlActivityForAlbum's view fields and its click handler to an inflated layout, and
 * disconnects them again. The constructor looks up each view by id under a root view, assigns nine
 * of them to the activity's fields, and sends clicks on nine views to the one
 * target.onViewClicked. It keeps those nine clickable views itself so that unbind() can remove
 * their listeners. unbind() may run once after construction; a second call throws, and afterwards
 * the activity's bound fields are null.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

public class NewsHtmlActivityForAlbum_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity; setting it to null marks the binding as cleared,
   * which makes a second unbind() throw.
   */
  private NewsHtmlActivityForAlbum target;

  /**
   * Every view that gets a click listener is kept here, including ones the activity has no field
   * for, because unbind() needs each of them to remove its listener.
   */
  private View albumTopPraiseView;
  private View llNewdetailCollectBottomView;
  private View llBackView;
  private View backBlackIvView;
  private View llNewdetailCommentsView;
  private View llNewdetailPraiseView;
  private View llNewdetailCollectionView;
  private View llNewdetailShareView;
  private View llCommentView;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's whole window.
   */
  public NewsHtmlActivityForAlbum_ViewBinding(NewsHtmlActivityForAlbum target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong class, and the quoted text
   * names the field or method in that error, so a layout change that drops or retypes one of these
   * views fails here.
   */
  public NewsHtmlActivityForAlbum_ViewBinding(final NewsHtmlActivityForAlbum target, View source) {
    this.target = target;

    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", BaseWebview.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    View view;
    // album_top_praise is both a field and a click target, so it is found once, cast to
    // LinearLayout, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.album_top_praise, "field 'album_top_praise' and method 'onViewClicked'");
    target.album_top_praise = Utils.castView(view, R.id.album_top_praise, "field 'album_top_praise'", LinearLayout.class);
    albumTopPraiseView = view;
    // Every listener forwards to the same target.onViewClicked, which must tell the views apart by
    // id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.album_top_praise_iv = Utils.findRequiredViewAsType(source, R.id.album_top_praise_iv, "field 'album_top_praise_iv'", ImageView.class);
    target.album_top_praise_tv = Utils.findRequiredViewAsType(source, R.id.album_top_praise_tv, "field 'album_top_praise_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collect_bottom, "field 'll_newdetail_collect_bottom' and method 'onViewClicked'");
    target.ll_newdetail_collect_bottom = Utils.castView(view, R.id.ll_newdetail_collect_bottom, "field 'll_newdetail_collect_bottom'", LinearLayout.class);
    llNewdetailCollectBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_collect_bottom = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'img_collect_bottom'", ImageView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", FrameLayout.class);
    // From ll_back on, the views only carry a listener and the activity has no field for them, so
    // the copy stored here is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_black_iv, "method 'onViewClicked'");
    backBlackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "method 'onViewClicked'");
    llNewdetailCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "method 'onViewClicked'");
    llNewdetailPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "method 'onViewClicked'");
    llNewdetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "method 'onViewClicked'");
    llNewdetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the binding is marked cleared at
    // once while the activity's fields are still nulled through the local.
    NewsHtmlActivityForAlbum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mywebview = null;
    target.commentNumberTx = null;
    target.album_top_praise = null;
    target.album_top_praise_iv = null;
    target.album_top_praise_tv = null;
    target.ll_newdetail_collect_bottom = null;
    target.img_collect_bottom = null;
    target.flVideoContainer = null;
    target.root_ll = null;

    // Removing each listener drops the views' reference to the anonymous listener and through it
    // to the activity; all nine stored views are non-null here because the constructor either set
    // each one or threw.
    albumTopPraiseView.setOnClickListener(null);
    albumTopPraiseView = null;
    llNewdetailCollectBottomView.setOnClickListener(null);
    llNewdetailCollectBottomView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    backBlackIvView.setOnClickListener(null);
    backBlackIvView = null;
    llNewdetailCommentsView.setOnClickListener(null);
    llNewdetailCommentsView = null;
    llNewdetailPraiseView.setOnClickListener(null);
    llNewdetailPraiseView = null;
    llNewdetailCollectionView.setOnClickListener(null);
    llNewdetailCollectionView = null;
    llNewdetailShareView.setOnClickListener(null);
    llNewdetailShareView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
