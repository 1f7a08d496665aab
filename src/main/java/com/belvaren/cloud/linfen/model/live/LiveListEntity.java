/*
 * Specializes the generic BaseEntity with List<LiveItemBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.live;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class LiveListEntity extends BaseEntity<List<LiveItemBean>> {
}
