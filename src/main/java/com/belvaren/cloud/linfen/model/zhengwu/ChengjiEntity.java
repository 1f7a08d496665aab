/*
 * Fixes BaseEntity's type argument to a single ChengjiBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class ChengjiEntity extends BaseEntity<ChengjiBean> {
}
