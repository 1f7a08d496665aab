/*
 * Holds the image cache folder name and its maximum size.
 */
package com.belvaren.cloud.linfen.utils;

public class GlideCatchConfig {

  public static final String GLIDE_CARCH_DIR = "image_catch";//缓存文件夹名
  public static final int GLIDE_CATCH_SIZE = 150000000;//缓存最大值
}
