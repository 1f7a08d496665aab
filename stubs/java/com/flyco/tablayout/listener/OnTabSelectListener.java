// Stand-in for FlycoTabLayout (only an AndroidX version is on Maven Central): told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
