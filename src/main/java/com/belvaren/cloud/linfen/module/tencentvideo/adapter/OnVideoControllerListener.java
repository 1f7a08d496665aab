/*
 * Callbacks for comment, like and focus taps on a video row's position.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

public interface OnVideoControllerListener {
    public void onCommentClick(int position);
    public void onLikeClick(int position);
    public void onFocusClick(int position);
}
