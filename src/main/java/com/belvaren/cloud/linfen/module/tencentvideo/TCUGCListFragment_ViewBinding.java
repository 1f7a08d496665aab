/*
 * Binds four views of the fragment's layout to its fields by id, and unbind sets those fields back
 * to null. findRequiredViewAsType uses the given field description when a view is missing or has
 * the wrong type.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TCUGCListFragment_ViewBinding implements Unbinder {
    private TCUGCListFragment target;

    public TCUGCListFragment_ViewBinding(TCUGCListFragment target, View source) {
        this.target = target;

        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The layout id is mTabLayout, but it fills the mMagicIndicator field.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        TCUGCListFragment target = this.target;
        // The target is cleared at once, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.rlContainer = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;
    }
}
