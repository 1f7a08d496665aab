/*
 * Specializes the generic BaseEntity with a single LiveItemBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.live;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class LiveDetailEntity extends BaseEntity<LiveItemBean> {
}
