/*
 * Gives each RecyclerView item a gap of height px and paints that gap in one colour.
 * getItemOffsets reserves the gap, on the right when orientation is 1 and at the bottom otherwise.
 * onDraw, which runs before the items are drawn, then fills the same strip for every visible
 * child, so the two methods must agree on side and size.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given height (px) and colour between list rows. With HORIZONTAL (0) orientation
 * the line lies under each row; with VERTICAL (1) it stands right of each column.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.height = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the value 1 (LinearLayoutManager.VERTICAL) gives the right-side gap; 0 and any
        // other value give the bottom gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, height, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the right margin because the reserved offset lies outside the
                // child's margins.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + height, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                // Spans the parent's width inside its padding, not the child's width: a 2px
                // divider under a row in a 1080px list with no padding is 1080px long.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }
}
