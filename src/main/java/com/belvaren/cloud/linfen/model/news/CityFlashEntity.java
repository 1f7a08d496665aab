/*
 * Specializes the generic BaseEntity with CityFlashDataEntity as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class CityFlashEntity extends BaseEntity<CityFlashDataEntity> {
}
