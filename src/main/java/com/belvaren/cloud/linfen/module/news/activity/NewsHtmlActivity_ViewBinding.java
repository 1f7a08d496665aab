/*
 * Connects the fields of NewsHtmlActivity to its layout. The one-argument constructor uses the
 * activity's window decor view as the search root. The two-argument constructor looks up twelve
 * views by id and casts each to its declared field type. No click listeners are attached here.
 * unbind nulls all twelve fields and throws if the bindings were already cleared.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;

import pl.droidsonroids.gif.GifImageView;

public class NewsHtmlActivity_ViewBinding implements Unbinder {
  private NewsHtmlActivity target;

  @UiThread
  public NewsHtmlActivity_ViewBinding(NewsHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsHtmlActivity_ViewBinding(NewsHtmlActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has a different class, so all twelve ids must
    // exist in the layout the activity shows.
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", BaseWebview.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    target.collectionNumberTx = Utils.findRequiredViewAsType(source, R.id.collection_number_tx, "field 'collectionNumberTx'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    // Field names and ids differ in places: imgCollection is the view img_collect_bottom,
    // llTopShare is ll_newdetail_topshare, and llBottomBar is news_detail_ll_bottom1.
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'imgCollection'", ImageView.class);
    target.closed = Utils.findRequiredViewAsType(source, R.id.closed, "field 'closed'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.loading_img_id = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'loading_img_id'", GifImageView.class);
    target.llTopShare = Utils.findRequiredViewAsType(source, R.id.ll_newdetail_topshare, "field 'llTopShare'", LinearLayout.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'llBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mywebview = null;
    target.flVideoContainer = null;
    target.commentNumberTx = null;
    target.praiseNumberTx = null;
    target.collectionNumberTx = null;
    target.imgPraise = null;
    target.imgCollection = null;
    target.closed = null;
    target.flContent = null;
    target.loading_img_id = null;
    target.llTopShare = null;
    target.llBottomBar = null;
  }
}
