/*
 * DividerItemDecoration subclass that adds nothing of its own; the constructor passes context and
 * orientation through unchanged.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * List divider in the given orientation (0 horizontal, 1 vertical), drawn with the theme's
 * list divider.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
