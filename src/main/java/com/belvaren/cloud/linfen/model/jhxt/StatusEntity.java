/*
 * Specializes the generic BaseEntity with this package's StatusBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class StatusEntity extends BaseEntity<StatusBean> {
}
