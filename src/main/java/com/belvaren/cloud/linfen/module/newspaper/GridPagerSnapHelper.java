/*
 * findSnapView picks the attached cell that starts a page and lies nearest the left padding.
 * calculateDistanceToFinalSnap scrolls that cell to the padding. findTargetSnapPosition turns a
 * fling into the first cell of the next or previous page.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontally paged grid (row x column cells per page) so that a whole page is shown:
 * a fling or a drag settles on the first cell of a page.
 */
public class GridPagerSnapHelper extends LinearSnapHelper {
    private final int pageSize;

    public GridPagerSnapHelper(int row, int column) {
        // max keeps the page size at least 1, so the modulo and the division never see zero.
        this.pageSize = Math.max(1, row * column);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (lm.getChildCount() == 0) return null;
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (lm.getPosition(child) % pageSize != 0) continue;
            int d = Math.abs(lm.getDecoratedLeft(child) - lm.getPaddingLeft());
            if (d < best) {
                best = d;
                nearest = child;
            }
        }
        return nearest;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
        return new int[]{lm.getDecoratedLeft(target) - lm.getPaddingLeft(), 0};
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        View snap = findSnapView(lm);
        if (snap == null) return RecyclerView.NO_POSITION;
        int page = lm.getPosition(snap) / pageSize;
        // Example with 8 cells per page: the snap view is at position 8 and sits at the padding,
        // and the velocity is positive. That gives page 2 and target 16, which is then capped at
        // the last item.
        if (velocityX > 0 && lm.getDecoratedLeft(snap) <= lm.getPaddingLeft()) page++;
        else if (velocityX < 0 && lm.getDecoratedLeft(snap) > lm.getPaddingLeft()) page--;
        int target = Math.max(0, page * pageSize);
        return Math.min(target, Math.max(0, lm.getItemCount() - 1));
    }
}
