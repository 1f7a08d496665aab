/*
 * Pushes a view's content below the status bar. It grows the view's top padding, and a fixed
 * height, by the status-bar height plus an optional offset. A weak map records each view already
 * adjusted, so a second call for the same view changes nothing.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moves a bar below a transparent status bar: adds the status-bar height to its top padding
 * (and to a fixed height). Applied once per view, so repeated calls do not stack.
 */
public class ViewPaddingTopUtil {
    /**
     * Weak keys let adjusted views be garbage-collected once nothing else references them.
     */
    private static final Map<View, Boolean> APPLIED = new WeakHashMap<>();

    public static void setViewPaddingTop(Activity activity, View view) {
        setViewPaddingTop(activity, view, 0);
    }

    /** Same, with a further top offset (e.g. a bar above the view) added to the padding. */
    public static void setViewPaddingTop(Activity activity, View view, int heightTop) {
        if (view == null || APPLIED.containsKey(view)) return;
        int add = DeviceUtils.getStatusBarHeight(activity) + heightTop;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows; MATCH_PARENT and WRAP_CONTENT are negative constants
        // and are left alone. With a 72 px status bar and heightTop 0, a 144 px bar becomes 216 px
        // and its top padding rises by 72.
        if (lp != null && lp.height > 0) {
            lp.height += add;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + add, view.getPaddingRight(), view.getPaddingBottom());
        APPLIED.put(view, Boolean.TRUE);
    }
}
