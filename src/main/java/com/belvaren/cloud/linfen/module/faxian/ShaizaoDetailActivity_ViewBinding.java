/*
 * Binds the activity's annotated view fields by looking up each id in a root view and casting it
 * to the field's type. Utils.findRequiredViewAsType throws if an id is missing or has the wrong
 * type, so the layout must hold all ten views. unbind sets every field back to null and forgets
 * the activity, so calling it a second time throws.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public class ShaizaoDetailActivity_ViewBinding implements Unbinder {
  private ShaizaoDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public ShaizaoDetailActivity_ViewBinding(ShaizaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaizaoDetailActivity_ViewBinding(ShaizaoDetailActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.loading_img_id, "field 'gifImageView'", GifImageView.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWebView'", BaseWebview.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields, so a second call hits the IllegalStateException.
   * Nulling gifImageView is why MyWebViewClient checks it before use.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShaizaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivMore = null;
    target.ivAvatar = null;
    target.gifImageView = null;
    target.myWebView = null;
    target.ivCollect = null;
    target.ivPraise = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.llComment = null;
  }
}
