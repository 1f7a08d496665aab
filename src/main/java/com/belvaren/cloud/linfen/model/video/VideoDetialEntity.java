/*
 * Fixes BaseEntity's type argument to one VideoItemBean rather than a VideoDetailBean.
 */
package com.belvaren.cloud.linfen.model.video;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class VideoDetialEntity extends BaseEntity<VideoItemBean> {
}
