/*
 * BaseEntity typed with LiveItemListBean_TY as its payload; it adds no members of its own.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class LiveListEntity_TY extends BaseEntity<LiveItemListBean_TY> {
}
