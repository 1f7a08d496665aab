package com.belvaren.cloud.linfen.module.live.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binder for ShowMediaFragment. The constructor looks up the required ViewPager and
 * MagicIndicator by id and casts each one onto the fragment's fields. A missing id or a mismatched
 * type fails at bind time. unbind nulls both fields and the stored target.
 */
public class ShowMediaFragment_ViewBinding implements Unbinder {
    private ShowMediaFragment target;

    public ShowMediaFragment_ViewBinding(ShowMediaFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        ShowMediaFragment target = this.target;
        // A second unbind finds the target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
