/*
 * Adds nothing to MyPagerTitleView; its one constructor just passes the context up.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;

/**
 * Channel tab title of the news home: bold when selected.
 */
public class MyPagerTitleViewMain extends MyPagerTitleView {

    public MyPagerTitleViewMain(Context context) {
        super(context);
    }
}
