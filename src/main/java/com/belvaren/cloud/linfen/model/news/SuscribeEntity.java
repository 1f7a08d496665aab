/*
 * Fixes BaseEntity's type argument to Object, so its payload has no specific type.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class SuscribeEntity extends BaseEntity<Object> {
}
