/*
 * ButterKnife binding that fills MessageActivity's tab layout and pager fields from the view tree
 * and clears them again on unbind. A missing view or a view of the wrong type makes
 * findRequiredViewAsType throw, with the field named in the message.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // When no root view is given, the search runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.tablayout_message = Utils.findRequiredViewAsType(source, R.id.tablayout_message, "field 'tablayout_message'", TabLayout.class);
        target.vp_message = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vp_message'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout_message = null;
        target.vp_message = null;
    }
}
