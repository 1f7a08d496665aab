/*
 * Fills LoginActivityNew's view fields from a root view and wires its clickable views to the
 * activity's package-private handlers. Each listener is a DebouncingOnClickListener, so repeated
 * quick taps collapse into one call. The constructor does all the binding, and unbind undoes it
 * exactly once.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class LoginActivityNew_ViewBinding implements Unbinder {
    private LoginActivityNew target;

    /**
     * These are kept only so unbind can detach their listeners.
     */
    private View tvSmsView;
    private View tvForgotView;
    private View tvRegisterView;
    private View tvControlView;
    private View tvUserControlView;
    private View llWxView;
    private View llQqView;
    private View llWbView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the lookups fail.
     */
    public LoginActivityNew_ViewBinding(LoginActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string only names the field in that error.
        target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_showpwd, "field 'ivShowPwd'", ImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.checkbox_id = Utils.findRequiredViewAsType(source, R.id.checkbox_id, "field 'checkbox_id'", CheckBox.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_smscode,"field 'etCode'",EditText.class);

        // tv_sms is bound only for clicks; the activity finds the view itself to drive the
        // countdown.
        tvSmsView = Utils.findRequiredView(source,R.id.tv_sms,"method 'userSmsCode'");
        tvSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userSmsCode(view);
            }
        });

        // Forgot and register share userRegister, which tells them apart by view id.
        tvForgotView = Utils.findRequiredView(source, R.id.tv_forgot, "method 'userRegister'");
        tvForgotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userRegister(view);
            }
        });
        tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'userRegister'");
        tvRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userRegister(view);
            }
        });

        // Both agreement links share loginControl, which picks the page by view id.
        tvControlView = Utils.findRequiredView(source, R.id.tv_control, "method 'loginControl'");
        tvControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginControl(view);
            }
        });
        tvUserControlView = Utils.findRequiredView(source, R.id.tv_user_control, "method 'loginControl'");
        tvUserControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginControl(view);
            }
        });

        // The three third-party buttons share thirdLogin(View), which picks the platform by view
        // id.
        llWxView = Utils.findRequiredView(source, R.id.ll_wx, "method 'thirdLogin'");
        llWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdLogin(view);
            }
        });
        llQqView = Utils.findRequiredView(source, R.id.ll_qq, "method 'thirdLogin'");
        llQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdLogin(view);
            }
        });
        llWbView = Utils.findRequiredView(source, R.id.ll_wb, "method 'thirdLogin'");
        llWbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdLogin(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivityNew target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.etPasswd = null;
        target.etAccount = null;
        target.ivShowPwd = null;
        target.tvLogin = null;
        target.ivLeft = null;
        target.checkbox_id = null;
        target.tvSwitch = null;
        target.viewFlipper = null;
        target.etCode = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view field is cleared.
        tvSmsView.setOnClickListener(null);
        tvSmsView = null;

        tvForgotView.setOnClickListener(null);
        tvForgotView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        tvControlView.setOnClickListener(null);
        tvControlView = null;

        tvUserControlView.setOnClickListener(null);
        tvUserControlView = null;


        llWxView.setOnClickListener(null);
        llWxView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llWbView.setOnClickListener(null);
        llWbView = null;
    }
}
