package com.belvaren.cloud.linfen.model.data;

/**
 * 配置信息识别库
 */

public class SysConfBean {
}
