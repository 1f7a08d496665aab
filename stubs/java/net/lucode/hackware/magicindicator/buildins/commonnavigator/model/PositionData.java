// Stand-in for MagicIndicator (not on Maven Central): a title's bounds and its text's bounds inside the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentTop, mContentRight, mContentBottom;

    /**
     * MagicIndicator's class also has height and content-size helpers.
     */
    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
