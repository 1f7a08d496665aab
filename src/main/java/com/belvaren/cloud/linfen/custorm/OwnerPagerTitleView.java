/*
 * MagicIndicator SimplePagerTitleView that only fixes the text size at 14sp, so it follows the
 * font-scale setting; colours and selection handling all come from the library class.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that only changes colour when selected.
 */
public class OwnerPagerTitleView extends SimplePagerTitleView {

    public OwnerPagerTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
