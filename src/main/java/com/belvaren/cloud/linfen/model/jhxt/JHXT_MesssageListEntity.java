/*
 * Specializes the generic BaseEntity with List<JHXT_MessageBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class JHXT_MesssageListEntity extends BaseEntity<List<JHXT_MessageBean>> {
}
