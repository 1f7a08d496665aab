/*
 * Binds LevelActivity's recyclerView from the recycler_level id, searching the window's decor view
 * when no source view is given. The lookup is required. unbind clears the field and throws if it
 * is called a second time.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class LevelActivity_ViewBinding implements Unbinder {
    private LevelActivity target;

    public LevelActivity_ViewBinding(LevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LevelActivity_ViewBinding(LevelActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_level, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
