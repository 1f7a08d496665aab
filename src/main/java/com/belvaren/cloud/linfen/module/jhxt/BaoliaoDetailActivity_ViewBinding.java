/*
 * Binds `BaoliaoDetailActivity`'s view fields. The constructor looks up each view id in the source
 * view and assigns the matching package-private field of the activity; ButterKnife's
 * `findRequiredViewAsType` fails when a view is missing. `unbind` nulls every field and drops the
 * target, so a second `unbind` throws.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public class BaoliaoDetailActivity_ViewBinding implements Unbinder {
  private BaoliaoDetailActivity target;

  /**
   * With no source given, the lookup root is the window's decor view, so the whole content layout
   * is searched.
   */
  public BaoliaoDetailActivity_ViewBinding(BaoliaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoliaoDetailActivity_ViewBinding(BaoliaoDetailActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is not found in the layout.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWebView'", BaseWebview.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'gifImageView'", GifImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaoliaoDetailActivity target = this.target;
    // Checking the target before clearing it makes a repeated unbind fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
    target.llBottomBar = null;
    target.gifImageView = null;
    target.ivAvatar = null;
    target.llComment = null;
    target.ivCollect = null;
    target.ivPraise = null;
    target.ivShare = null;
  }
}
