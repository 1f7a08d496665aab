/*
 * Specializes the generic BaseEntity with StatusBean from the base package.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.base.StatusBean;

public class IsCollectionEntity extends BaseEntity<StatusBean> {
}
