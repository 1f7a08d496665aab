/*
 * Binds the activity's eight annotated view fields to views by id and clears them again on unbind.
 * Lookups use ButterKnife's required helpers, which fail with the quoted field description if a
 * view is missing or has the wrong type.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class UserPublishActivity_ViewBinding implements Unbinder {
    private UserPublishActivity target;

    @UiThread
    public UserPublishActivity_ViewBinding(UserPublishActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPublishActivity_ViewBinding(UserPublishActivity target, View source) {
        this.target = target;

        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.suggest_submit, "field 'tvSubmit'", TextView.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.suggest_length, "field 'tvLength'", TextView.class);
        target.rcvPics = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvPics'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.suggest_content, "field 'etContent'", EditText.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_publish_root, "field 'llType'", LinearLayout.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_publish_topic_root, "field 'llTopic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPublishActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so this binding holds no
        // reference to the activity afterwards.
        this.target = null;

        target.tvTopic = null;
        target.tvType = null;
        target.tvSubmit = null;
        target.tvLength = null;
        target.rcvPics = null;
        target.etContent = null;
        target.llType = null;
        target.llTopic = null;
    }
}
