/*
 * Links AccountSetActivity's view fields to the views with matching ids in its layout, and clears
 * them again on unbind. Each lookup demands a view of the stated type, so a missing id or a wrong
 * class fails at bind time, not later when the field is used.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AccountSetActivity_ViewBinding implements Unbinder {
    private AccountSetActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public AccountSetActivity_ViewBinding(AccountSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws with the quoted field description if the id is
     * absent or the view has another class.
     */
    public AccountSetActivity_ViewBinding(AccountSetActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolBar'", Toolbar.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivAvatar'", RoundedImageView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIDCard'", TextView.class);
        target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
        target.llIDAuth = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIDAuth'", LinearLayout.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    }

    /**
     * Nulls every bound field so the activity stops holding its views; afterwards, a handler that
     * touches them would fail.
     */
    @Override
    public void unbind() {
        AccountSetActivity target = this.target;
        // Works only once: target is cleared below, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.tvSave = null;
        target.ivAvatar = null;
        target.llName = null;
        target.tvName = null;
        target.llSex = null;
        target.tvSex = null;
        target.llPhone = null;
        target.tvPhone = null;
        target.tvAuth = null;
        target.tvRealName = null;
        target.tvIDCard = null;
        target.llAvatar = null;
        target.llAuth = null;
        target.llIDAuth = null;
        target.llRealName = null;
    }
}
