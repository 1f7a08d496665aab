/*
 * Specializes the generic BaseEntity with BaoliaoListEntityBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.jhxt.baoliao;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class BaoliaoListEntity extends BaseEntity<BaoliaoListEntityBean> {
}
