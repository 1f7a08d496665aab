/*
 * Looks up the pager and sliding tab layout of a CollectionActivity by id, stores them in its
 * fields, and nulls them again on unbind. No listeners are attached, so unbind only clears fields.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;
        // If the id is absent from the layout or the view has another type, findRequiredViewAsType
        // throws with a message naming the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.slidingTabLayout = null;
    }
}
