/*
 * Adds a drag-start callback, given the dragged row's holder, to the channel move callbacks.
 */
package com.belvaren.cloud.linfen.module.news.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {

	/**
	 * 开始拖拽
	 * @param holder
	 */
	void onStarDrag(BaseViewHolder holder);

}
