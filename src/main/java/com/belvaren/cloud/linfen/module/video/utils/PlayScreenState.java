package com.belvaren.cloud.linfen.module.video.utils;

/**
 * 全屏 小屏 普通
 * 播放界面的大小总共有3中类型
 */
public enum PlayScreenState {
  /**
   * 全屏播放
   */
  FULL_SCREEN,
  /**
   * 默认的小屏播放
   */
  NORMAL,
  /**
   * 小boby
   */
  SMALL;
}
