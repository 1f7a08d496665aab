/*
 * BaseEntity typed with LiveTypeBean, so its payload carries the slideshow and live type lists; no
 * members of its own.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class LiveTypeListEntity_TY extends BaseEntity<LiveTypeBean> {
}
