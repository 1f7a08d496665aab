/*
 * Fixes BaseEntity's type argument to a list of VideoItemBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.video;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class VideoItenEntity extends BaseEntity<List<VideoItemBean>> {
}
