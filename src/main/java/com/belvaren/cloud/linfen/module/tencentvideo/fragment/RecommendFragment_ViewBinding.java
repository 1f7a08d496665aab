/*
 * Fills the two RecommendFragment fields that initView dereferences. The constructor looks up
 * ivPlay and mRecyclerView in source and fails if either is absent or the wrong type. unbind
 * clears them again.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivPlay = null;
        target.mRecyclerView = null;
    }
}
