/*
 * Response wrapper that fixes BaseEntity's type parameter to SlLiveEntityBean and adds no members
 * of its own.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class SlLiveEntity extends BaseEntity<SlLiveEntityBean> {
}
