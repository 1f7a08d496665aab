/*
 * MagicIndicator tab title whose base size is chosen by the constructor, 15sp here. When selected
 * it switches to the bold typeface at base + 2 sp, for example 15 to 17, and it reverts when
 * deselected.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the video and live pages: bold and 2sp larger when selected.
 */
public class VideoPagerTitleView extends SimplePagerTitleView {
    private final int normalSp;

    public VideoPagerTitleView(Context context) {
        this(context, 15);
    }

    /**
     * Protected so subclasses can pick another base size; VideoPlayTitleView uses 16.
     */
    protected VideoPagerTitleView(Context context, int normalSp) {
        super(context);
        this.normalSp = normalSp;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSp);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The super call keeps the library's own selection handling before the size and weight
        // change.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSp + 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSp);
    }
}
