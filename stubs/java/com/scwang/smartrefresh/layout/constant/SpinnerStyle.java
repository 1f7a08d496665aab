// Stand-in for SmartRefreshLayout 1.0.x (not on Maven Central): Translate moves a header/footer with the content, Scale stretches it over the gap.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only two styles exist here; the library's enum also has FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    Translate, Scale
}
