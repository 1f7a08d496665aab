/*
 * ButterKnife binder for LOnDemandFragment. The constructor looks up the required RecyclerView in
 * the source view and casts it onto the fragment's field. unbind nulls that field and the stored
 * target.
 */
package com.belvaren.cloud.linfen.module.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class LOnDemandFragment_ViewBinding implements Unbinder {
    private LOnDemandFragment target;

    public LOnDemandFragment_ViewBinding(LOnDemandFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LOnDemandFragment target = this.target;
        // Because the target is nulled on the first unbind, a second call throws here rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
