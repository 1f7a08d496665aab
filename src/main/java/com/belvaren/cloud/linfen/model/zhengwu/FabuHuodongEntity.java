/*
 * Fixes BaseEntity's type argument to a single SqlBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class FabuHuodongEntity extends BaseEntity<SqlBean> {
}
