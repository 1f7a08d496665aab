/*
 * Response wrapper whose BaseEntity payload is a single LevelBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class LevelEntity extends BaseEntity<LevelBean> {
}
