// Stand-in for SwipeBackLayout (not on Maven Central): dragging the content right from the left edge closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enabled = true, finishing;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                boolean edge = enabled && child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
                if (edge) Utils.convertActivityToTranslucent(SwipeBackLayout.this.activity);
                return edge;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return 1;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.min(child.getWidth(), Math.max(0, left));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean close = xvel > dragHelper.getMinVelocity() || (xvel >= 0 && child.getLeft() > getWidth() * 0.3f);
                dragHelper.settleCapturedViewAt(close ? child.getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (left >= child.getWidth() && child.getWidth() > 0) finishActivity();
            }
        });
        // Only the left edge is tracked here, while the library's layout can also track the right
        // and bottom edges. The library also draws an edge shadow and a scrim during a drag, which
        // this stub never does.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the activity's window content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        if (background != 0) content.setBackgroundResource(background);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Slides the content away to the right, then finishes the activity. */
    public void scrollToFinishActivity() {
        if (content != null && dragHelper.smoothSlideViewTo(content, content.getWidth(), 0)) invalidate();
        else finishActivity();
    }

    private void finishActivity() {
        if (finishing || activity == null) return;
        finishing = true;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
