/*
 * Binds the activity's two RecyclerView fields to views found by id, failing if either is missing
 * or of the wrong type. unbind nulls those fields, and a second call throws.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsRadioSelectActivity_ViewBinding implements Unbinder {
    private NewsRadioSelectActivity target;

    @UiThread
    public NewsRadioSelectActivity_ViewBinding(NewsRadioSelectActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsRadioSelectActivity_ViewBinding(NewsRadioSelectActivity target, View source) {
        this.target = target;

        target.rcvFmList = Utils.findRequiredViewAsType(source, R.id.rcv_fm, "field 'rcvFmList'", RecyclerView.class);
        target.rcvRadios = Utils.findRequiredViewAsType(source, R.id.rcv_radios, "field 'rcvRadios'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsRadioSelectActivity target = this.target;
        // target is nulled below, so a repeated unbind fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFmList = null;
        target.rcvRadios = null;
    }
}
