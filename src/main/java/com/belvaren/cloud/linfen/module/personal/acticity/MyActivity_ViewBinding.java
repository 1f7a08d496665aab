/*
 * ButterKnife binding that fills MyActivity's toolbar title field and sets it to null on unbind. A
 * missing or wrongly typed title_toolbar view makes the lookup throw.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    public MyActivity_ViewBinding(MyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyActivity_ViewBinding(MyActivity target, View source) {
        this.target = target;

        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        MyActivity target = this.target;
        // A second unbind throws, since target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_toolbar = null;
    }
}
