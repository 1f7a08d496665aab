/*
 * Binds the eight view fields of ZhuantiActivity_Yueyang_New to their layout ids and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity's decor view. A
 * second unbind throws IllegalStateException.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuantiActivity_Yueyang_New_ViewBinding implements Unbinder {
  private ZhuantiActivity_Yueyang_New target;

  public ZhuantiActivity_Yueyang_New_ViewBinding(ZhuantiActivity_Yueyang_New target) {
    // Delegates with the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuantiActivity_Yueyang_New_ViewBinding(ZhuantiActivity_Yueyang_New target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view has another
    // type.
    target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.llNewdetailCollection = Utils.findRequiredViewAsType(source, R.id.ll_newdetail_collection, "field 'llNewdetailCollection'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.zhuanti_smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.jifenrl = Utils.findRequiredViewAsType(source, R.id.jifenrl, "field 'jifenrl'", RelativeLayout.class);
    target.jifentv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifentv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuantiActivity_Yueyang_New target = this.target;
    // The target is cleared first, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvId = null;
    target.tv_title = null;
    target.ll_back = null;
    target.imgCollection = null;
    target.llNewdetailCollection = null;
    target.smartrefresh = null;
    target.jifenrl = null;
    target.jifentv = null;
  }
}
