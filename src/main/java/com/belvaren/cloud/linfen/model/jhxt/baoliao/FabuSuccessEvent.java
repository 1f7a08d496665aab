package com.belvaren.cloud.linfen.model.jhxt.baoliao;

/**
 * 我要爆料，发布成功，事件
 */
public class FabuSuccessEvent {
}
