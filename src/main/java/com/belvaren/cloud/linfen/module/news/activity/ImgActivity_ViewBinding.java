/*
 * Binds ImgActivity's touchImgId and llRootId by id, searching the window's decor view when no
 * root is given, and nulls both on unbind. Each lookup fails if its id is absent or has the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.TouchImageView;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target, View source) {
    this.target = target;

    target.touchImgId = Utils.findRequiredViewAsType(source, R.id.touch_img_id, "field 'touchImgId'", TouchImageView.class);
    target.llRootId = Utils.findRequiredViewAsType(source, R.id.ll_root_id, "field 'llRootId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchImgId = null;
    target.llRootId = null;
  }
}
