/*
 * Wires SignInActivity's view fields to the views in its layout and clears them again, in the
 * Butterknife Unbinder pattern. A constructor looks up each resource id under a root view, checks
 * the view's type and assigns it to the matching field; unbind then sets every one of those fields
 * back to null. The binding holds its target until unbind, and it can be unbound only once.
 */
package com.belvaren.cloud.linfen.module.personalnew.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

/**
 * Every field named here must exist in SignInActivity with package or wider access, because the
 * binding assigns them directly.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to detect a
   * second call.
   */
  private SignInActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // under source or the view has another type, so each id below must be present in the layout.
    target.back = Utils.findRequiredViewAsType(source, R.id.signIn_title_back, "field 'back'", ImageView.class);
    target.ruler = Utils.findRequiredViewAsType(source, R.id.signIn_title_ruler, "field 'ruler'", TextView.class);
    target.weekRv = Utils.findRequiredViewAsType(source, R.id.signIn_weeks_rv, "field 'weekRv'", RecyclerView.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn_sign, "field 'signIn'", TextView.class);
    target.seekBarStart = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar_start, "field 'seekBarStart'", TextView.class);
    target.seekBarCurr = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar_curr, "field 'seekBarCurr'", TextView.class);
    target.seekBarEnd = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar_end, "field 'seekBarEnd'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBarLevelStart = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar_level_start, "field 'seekBarLevelStart'", TextView.class);
    target.getSeekBarLevelEnd = Utils.findRequiredViewAsType(source, R.id.signIn_seekbar_level_end, "field 'getSeekBarLevelEnd'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.signIn_integral, "field 'integral'", TextView.class);
    target.integralRecord = Utils.findRequiredViewAsType(source, R.id.signIn_integral_record, "field 'integralRecord'", TextView.class);
    target.integralShop = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop, "field 'integralShop'", LinearLayout.class);
    target.shop1Ima = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop1_ima, "field 'shop1Ima'", ImageView.class);
    target.shop1Name = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop1_name, "field 'shop1Name'", TextView.class);
    target.shop1Integral = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop1_integral, "field 'shop1Integral'", TextView.class);
    target.shop2Ima = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop2_ima, "field 'shop2Ima'", ImageView.class);
    target.shop2Name = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop2_name, "field 'shop2Name'", TextView.class);
    target.shop2ntegral = Utils.findRequiredViewAsType(source, R.id.signIn_integral_shop2_integral, "field 'shop2ntegral'", TextView.class);
    target.taskDaily = Utils.findRequiredViewAsType(source, R.id.signIn_task_daily, "field 'taskDaily'", TextView.class);
    target.taskGrowth = Utils.findRequiredViewAsType(source, R.id.signIn_task_growth, "field 'taskGrowth'", TextView.class);
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.signIn_task_rv, "field 'taskRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the method clear the shared field before it
    // releases the views.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a second unbind reaches the check above
    // and throws instead of running again.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree; any later use of
    // these fields in the activity throws NullPointerException.
    target.back = null;
    target.ruler = null;
    target.weekRv = null;
    target.signIn = null;
    target.seekBarStart = null;
    target.seekBarCurr = null;
    target.seekBarEnd = null;
    target.seekBar = null;
    target.seekBarLevelStart = null;
    target.getSeekBarLevelEnd = null;
    target.integral = null;
    target.integralRecord = null;
    target.integralShop = null;
    target.shop1Ima = null;
    target.shop1Name = null;
    target.shop1Integral = null;
    target.shop2Ima = null;
    target.shop2Name = null;
    target.shop2ntegral = null;
    target.taskDaily = null;
    target.taskGrowth = null;
    target.taskRv = null;
  }
}
