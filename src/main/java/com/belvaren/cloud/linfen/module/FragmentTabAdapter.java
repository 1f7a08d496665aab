/*
 * Switches between tab fragments in one container, tagging each fragment with its list index. Each
 * switch first flushes pending transactions and hides every tagged fragment. It then shows the
 * fragment that already has the target tag, or adds the list entry under that tag. So a fragment
 * is added on its first visit and afterwards only hidden or shown. The constructor opens tab 0
 * before any listener can be set, so that first switch notifies no one.
 */
package com.belvaren.cloud.linfen.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentTabAdapter {
    private List<Fragment> fragments;
    private FragmentActivity fragmentActivity;
    private int currentTab;
    private int fragmentContentId;
    /**
     * Null until setOnTabChangeListener is called; the switch method checks it before notifying.
     */
    private OnTabChangeListener onTabChangeListener;

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId) {
        this.fragments = fragments;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        //默认显示第一页
        commitAllowingStateLoss(0);
    }

    private void hideAllFragment() {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void commitAllowingStateLoss(int index) {
        // Runs commits still queued, such as an add from the previous switch, so the tag lookups
        // below find that fragment instead of adding it a second time.
        fragmentActivity.getSupportFragmentManager().executePendingTransactions();
        hideAllFragment();
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // Reached only on a tab's first visit, so index must be inside the list: index 2 adds
            // fragments.get(2) tagged "2".
            fragment = fragments.get(index);
            transaction.add(fragmentContentId, fragment, String.valueOf(index));
        }
        transaction.commitAllowingStateLoss();
        // Called once the commit is queued, not once it has run.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(index);
        }
    }

    public interface OnTabChangeListener {
        void onTabChanged(int index);
    }
}
