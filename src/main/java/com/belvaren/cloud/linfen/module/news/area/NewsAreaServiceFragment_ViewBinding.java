/*
 * Binds NewsAreaServiceFragment's one list view by id in the constructor and clears it in unbind.
 * unbind may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsAreaServiceFragment_ViewBinding implements Unbinder {
  private NewsAreaServiceFragment target;

  public NewsAreaServiceFragment_ViewBinding(NewsAreaServiceFragment target, View source) {
    this.target = target;

    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAreaServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNews = null;
  }
}
