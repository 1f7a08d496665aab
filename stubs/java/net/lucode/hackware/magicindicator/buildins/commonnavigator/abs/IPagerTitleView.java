// Stand-in for MagicIndicator (not on Maven Central): a tab title; the navigator tells it when it is selected, and how far a page swipe has moved onto / off it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * These are empty defaults here, whereas the library declares onLeave and onEnter abstract.
     */
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
