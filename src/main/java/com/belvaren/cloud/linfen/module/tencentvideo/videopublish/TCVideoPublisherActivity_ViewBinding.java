/*
 * Binds TCVideoPublisherActivity's annotated view fields to views found by id under a root view,
 * and nulls them all again on unbind.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.videopublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TCVideoPublisherActivity_ViewBinding implements Unbinder {
    private TCVideoPublisherActivity target;

    @UiThread
    public TCVideoPublisherActivity_ViewBinding(TCVideoPublisherActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TCVideoPublisherActivity_ViewBinding(TCVideoPublisherActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a view of the wrong type fails with an
        // exception that names the field.
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
        target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTextProgress'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TCVideoPublisherActivity target = this.target;
        // target is cleared before the fields are, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled after unbind, which is why the activity's callbacks check views such
        // as mProgressBar and ivClose for null.
        target.tvTopic = null;
        target.tvPublish = null;
        target.llTopic = null;
        target.etContent = null;
        target.ivClose = null;
        target.ivPhoto = null;
        target.mTextProgress = null;
        target.mProgressBar = null;
    }
}
