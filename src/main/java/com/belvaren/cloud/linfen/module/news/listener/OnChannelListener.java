package com.belvaren.cloud.linfen.module.news.listener;

/**
 * Callbacks for moving channel items. Each passes the item's start and end positions.
 */
public interface OnChannelListener {


	/**
	 * 移动到我的频道
	 * @param starPos
	 * @param endPos
	 */
	void onMoveToMyChannel(int starPos, int endPos);


	/**
	 * 移动到推荐频道
	 * @param starPos
	 * @param endPos
	 */
	void onMoveToOtherChannel(int starPos, int endPos);


	/**
	 * 我的频道排序
	 * @param starPos
	 * @param endPos
	 */
	void onItemMove(int starPos, int endPos);

}
