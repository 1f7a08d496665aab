/*
 * Specializes the generic BaseEntity with ComResultBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class ComResultEntity extends BaseEntity<ComResultBean> {
}
