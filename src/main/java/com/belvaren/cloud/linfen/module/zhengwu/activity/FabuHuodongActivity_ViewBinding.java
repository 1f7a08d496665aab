/*
 * Connects FabuHuodongActivity's view fields to views in its layout and routes clicks on the cover
 * image, commit button and two date rows to doclick through debouncing listeners. The one-argument
 * constructor uses the activity's window decor view as the search root. References to the four
 * clickable views are kept so unbind can later detach their listeners and clear every bound field,
 * once only.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class FabuHuodongActivity_ViewBinding implements Unbinder {
  private FabuHuodongActivity target;

  /**
   * These four fields keep the clickable views alive for unbind, which clears their listeners and
   * then drops the references.
   */
  private View view2131297023;

  private View view2131298287;

  private View view2131297388;

  private View view2131297331;

  public FabuHuodongActivity_ViewBinding(FabuHuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FabuHuodongActivity_ViewBinding(final FabuHuodongActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, so layout and activity fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.img_update_id, "field 'img_update_id' and method 'doclick'");
    target.img_update_id = Utils.castView(view, R.id.img_update_id, "field 'img_update_id'", ImageView.class);
    view2131297023 = view;
    // The debouncing listener collapses rapid repeated taps into one call, which keeps a double
    // tap from calling doclick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    // The EditTexts get no click handler here; their touch listener is attached in the activity's
    // initView.
    target.et_title_id = Utils.findRequiredViewAsType(source, R.id.et_title_id, "field 'et_title_id'", EditText.class);
    target.et_content_id = Utils.findRequiredViewAsType(source, R.id.et_content_id, "field 'et_content_id'", EditText.class);
    target.et_message_id = Utils.findRequiredViewAsType(source, R.id.et_message_id, "field 'et_message_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_id, "field 'tv_commit_id' and method 'doclick'");
    target.tv_commit_id = Utils.castView(view, R.id.tv_commit_id, "field 'tv_commit_id'", TextView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_starttime_id, "field 'll_starttime_id' and method 'doclick'");
    target.ll_starttime_id = Utils.castView(view, R.id.ll_starttime_id, "field 'll_starttime_id'", LinearLayout.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_endtime_id, "field 'll_endtime_id' and method 'doclick'");
    target.ll_endtime_id = Utils.castView(view, R.id.ll_endtime_id, "field 'll_endtime_id'", LinearLayout.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclick(p0);
      }
    });
    target.tv_starttime_id = Utils.findRequiredViewAsType(source, R.id.tv_starttime_id, "field 'tv_starttime_id'", TextView.class);
    target.tv_endtime_id = Utils.findRequiredViewAsType(source, R.id.tv_endtime_id, "field 'tv_endtime_id'", TextView.class);
  }

  /**
   * Nulls the target first so a second call is detected, then clears the activity's fields and the
   * stored views' listeners.
   */
  @Override
  public void unbind() {
    FabuHuodongActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_update_id = null;
    target.et_title_id = null;
    target.et_content_id = null;
    target.et_message_id = null;
    target.tv_commit_id = null;
    target.ll_starttime_id = null;
    target.ll_endtime_id = null;
    target.tv_starttime_id = null;
    target.tv_endtime_id = null;

    // Removing each listener drops the anonymous class that holds the activity, so those views no
    // longer reference it.
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
