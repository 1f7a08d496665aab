package com.belvaren.cloud.linfen.module.video.utils;

/**
 * 视频播放状态
 */
public enum VideoPlayState {
  /**
   * 停止播放视频
   */
  STOP,

  /**
   * 准备加载视频
   */
  PREPARE_LOAD,
  /**
   * 加载视频信息
   */
  LOADING,
  /**
   * 视频播放中
   */
  PLAY,
  /**
   * 暂停播放
   */
  PAUSE,

  /**
   * 视频播放完成
   */
  FINISH;
}
