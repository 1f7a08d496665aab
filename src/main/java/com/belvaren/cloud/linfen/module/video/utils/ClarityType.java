package com.belvaren.cloud.linfen.module.video.utils;

/**
 * 清晰度
 */
public enum ClarityType {
  /**
   * 高清
   */
  HIGH,
  /**
   * 普清
   */
  LOW,

  /**
   * 标清
   */
  MIDDLE;
}
