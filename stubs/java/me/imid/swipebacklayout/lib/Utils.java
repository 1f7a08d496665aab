// Stand-in for SwipeBackLayout (not on Maven Central): window helpers for swipe-to-close.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {
    /** Lets the activity below show through while this one is dragged away. */
    public static void convertActivityToTranslucent(Activity activity) {
        // Below API 30 this stub does nothing, whereas the library uses reflection there.
        if (Build.VERSION.SDK_INT >= 30) activity.setTranslucent(true);
    }
}
