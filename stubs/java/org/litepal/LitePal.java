// Stand-in for LitePal 1.x (not on Maven Central): holds the Context its database is opened with.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    /** Call once from Application.onCreate, before any DataSupport use. */
    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        return context;
    }
}
