/*
 * Binds the RecyclerView and SmartRefreshLayout of TVJiemudanFragment by resource id, casting each
 * to its field's type. The constructor fails if a view is missing or mistyped. unbind nulls both
 * fields and can run only once; after that target is null and a second call throws.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TVJiemudanFragment_ViewBinding implements Unbinder {
  private TVJiemudanFragment target;

  public TVJiemudanFragment_ViewBinding(TVJiemudanFragment target, View source) {
    this.target = target;

    target.recyclerNewslistId = Utils.findRequiredViewAsType(source, R.id.recycler_newslist_id, "field 'recyclerNewslistId'", RecyclerView.class);
    target.swipeNewsId = Utils.findRequiredViewAsType(source, R.id.swipe_news_id, "field 'swipeNewsId'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TVJiemudanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNewslistId = null;
    target.swipeNewsId = null;
  }
}
