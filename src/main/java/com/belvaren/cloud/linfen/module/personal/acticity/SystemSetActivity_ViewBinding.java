/*
 * Binds SystemSetActivity's view fields by resource id and connects taps to its handler methods
 * through ButterKnife. Each lookup uses a required-view helper whose description string names the
 * field and method for the error raised when the view is missing from the layout. Views that get a
 * click listener are also kept in private fields, so unbind can detach those listeners and null
 * the activity's fields. One binder serves one bind and one unbind.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;

    /**
     * These fourteen fields keep each view that was given a click listener, one per handler
     * hookup, so unbind can remove exactly those listeners.
     */
    private View view2131296477;
    private View view2131297596;
    private View view2131297286;
    private View view2131298467;
    private View view2131298472;
    private View view2131296845;
    private View view2131297471;
    private View view2131298483;
    private View view2131296290;
    private View view2131297462;
    private View view2131296835;
    private View view2131296939;
    private View view2131296590;
    private View view2131296627;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * window; the activity's content view must already be set.
     */
    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds onto the given root. Each required lookup fails with its description text when the id
     * is absent, so a layout missing any of these ids cannot be bound.
     */
    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings cast straight to the declared type. Views with handlers are found
        // first and then cast, so one View serves both the field and the listener.
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        view = Utils.findRequiredView(source, R.id.big_textsize, "field 'big_textsize' and method 'ChangeTextSize'");
        target.big_textsize = Utils.castView(view, R.id.big_textsize, "field 'big_textsize'", TextView.class);
        view2131296477 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession across these
        // listeners, so a double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangeTextSize(p0);
            }
        });
        // All three size labels route to ChangeTextSize, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.normal_textsize, "field 'normal_textsize' and method 'ChangeTextSize'");
        target.normal_textsize = Utils.castView(view, R.id.normal_textsize, "field 'normal_textsize'", TextView.class);
        view2131297596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangeTextSize(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.little_textsize, "field 'little_textsize' and method 'ChangeTextSize'");
        target.little_textsize = Utils.castView(view, R.id.little_textsize, "field 'little_textsize'", TextView.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangeTextSize(p0);
            }
        });
        target.tv_wifi_type = Utils.findRequiredViewAsType(source, R.id.tv_wifi_type, "field 'tv_wifi_type'", TextView.class);
        target.tv_iv_type = Utils.findRequiredViewAsType(source, R.id.tv_iv_type, "field 'tv_iv_type'", TextView.class);
        target.togglebtn = Utils.findRequiredViewAsType(source, R.id.togglebtn, "field 'togglebtn'", ToggleButton.class);
        target.togglebtn_net = Utils.findRequiredViewAsType(source, R.id.togglebtn_net, "field 'togglebtn_net'", ToggleButton.class);
        // The view with id unAccount becomes the removeAccount field, and its tap calls
        // removeAccount, which opens the account-removal confirmation.
        view = Utils.findRequiredView(source, R.id.unAccount, "field 'removeAccount' and method 'removeAccount'");
        target.removeAccount = Utils.castView(view, R.id.unAccount, "field 'removeAccount'", TextView.class);
        view2131298467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeAccount(p0);
            }
        });
        // A tap on unlogin calls UnLogin, which opens the logout confirmation.
        view = Utils.findRequiredView(source, R.id.unlogin, "field 'unlogin' and method 'UnLogin'");
        target.unlogin = Utils.castView(view, R.id.unlogin, "field 'unlogin'", TextView.class);
        view2131298472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UnLogin(p0);
            }
        });
        // Id tv_local_versionname feeds the local_versionname field, which onCreate fills with the
        // version name.
        target.local_versionname = Utils.findRequiredViewAsType(source, R.id.tv_local_versionname, "field 'local_versionname'", TextView.class);
        // From here on, nine rows, findback_pw_ll and mine_mingdan among them, route to click,
        // which branches on the view id. A new row needs both a binding here and a case there.
        view = Utils.findRequiredView(source, R.id.findback_pw_ll, "field 'findback_pw_ll' and method 'click'");
        target.findback_pw_ll = Utils.castView(view, R.id.findback_pw_ll, "field 'findback_pw_ll'", LinearLayout.class);
        view2131296845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // findback_line is bound as a plain View; the activity only toggles its visibility.
        target.findback_line = Utils.findRequiredView(source, R.id.findback_line, "field 'findback_line'");
        view = Utils.findRequiredView(source, R.id.mine_mingdan, "field 'mineMingdan' and method 'click'");
        target.mineMingdan = Utils.castView(view, R.id.mine_mingdan, "field 'mineMingdan'", LinearLayout.class);
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Rows without a field only get a listener, and their View is kept only so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.user_set_activity, "method 'click'");
        view2131298483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_set_activity, "method 'click'");
        view2131296290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mianze_set_activity, "method 'click'");
        view2131297462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fankui_set_activity, "method 'click'");
        view2131296835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_set_activity, "method 'click'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cache_set_activity, "method 'click'");
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Last of the click rows; it matches the in-place update case in click.
        view = Utils.findRequiredView(source, R.id.check_update_root, "method 'click'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears state in order: the target first, so a second call throws, then each activity field,
     * then each stored listener.
     */
    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tv_cache_size = null;
        target.big_textsize = null;
        target.normal_textsize = null;
        target.little_textsize = null;
        target.tv_wifi_type = null;
        target.tv_iv_type = null;
        target.togglebtn = null;
        target.togglebtn_net = null;
        target.removeAccount = null;
        target.unlogin = null;
        target.local_versionname = null;
        target.findback_pw_ll = null;
        target.findback_line = null;
        target.mineMingdan = null;

        // Detaching the listeners removes the anonymous listeners that capture the activity, so
        // the views no longer reference it.
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131297596.setOnClickListener(null);
        view2131297596 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131298467.setOnClickListener(null);
        view2131298467 = null;
        view2131298472.setOnClickListener(null);
        view2131298472 = null;
        view2131296845.setOnClickListener(null);
        view2131296845 = null;
        view2131297471.setOnClickListener(null);
        view2131297471 = null;
        view2131298483.setOnClickListener(null);
        view2131298483 = null;
        view2131296290.setOnClickListener(null);
        view2131296290 = null;
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
    }
}
