/*
 * Binds PaperSelectActivity's two RecyclerView fields to the views with ids rcv_fm and rcv_radios,
 * searching the activity's decor view unless another root is passed. unbind clears both fields
 * again. Both lookups are required, so a layout missing either id fails in the constructor.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class PaperSelectActivity_ViewBinding implements Unbinder {
    private PaperSelectActivity target;

    public PaperSelectActivity_ViewBinding(PaperSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaperSelectActivity_ViewBinding(PaperSelectActivity target, View source) {
        this.target = target;

        target.rcvFmList = Utils.findRequiredViewAsType(source, R.id.rcv_fm, "field 'rcvFmList'", RecyclerView.class);
        target.rcvRadios = Utils.findRequiredViewAsType(source, R.id.rcv_radios, "field 'rcvRadios'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaperSelectActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFmList = null;
        target.rcvRadios = null;
    }
}
