/*
 * Specializes the generic BaseEntity with List<BaoliaoTypeBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.jhxt.baoliao;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class BaoliaoTypesEntity extends BaseEntity<List<BaoliaoTypeBean>> {
}
