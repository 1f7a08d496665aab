/*
 * Specializes the generic BaseEntity with DetailInfoBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class WenbaDetailEntity extends BaseEntity<DetailInfoBean> {
}
