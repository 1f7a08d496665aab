/*
 * Turns AppBarLayout offset callbacks into three states: EXPANDED at offset 0, COLLAPSED once
 * scrolled at least half the total scroll range, IDLE otherwise. It calls onStateChanged only when
 * the state differs from the one stored in mCurrentState.
 */
package com.belvaren.cloud.linfen.module.news.listener;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout是否完全展开
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

	public enum State {
		EXPANDED,
		COLLAPSED,
		IDLE
	}

	private State mCurrentState = State.IDLE;

	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (verticalOffset == 0) {
			if (mCurrentState != State.EXPANDED) {
				onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
			}
			mCurrentState = State.EXPANDED;
		} else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()/2) {
			if (mCurrentState != State.COLLAPSED) {
				onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
			}
			mCurrentState = State.COLLAPSED;
		} else {
			if (mCurrentState != State.IDLE) {
				onStateChanged(appBarLayout, State.IDLE, verticalOffset);
			}
			mCurrentState = State.IDLE;
		}
	}

	public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

}
