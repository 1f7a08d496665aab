/*
 * Specializes the generic BaseEntity with AreaLocationChannelDataBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class AreaLocationChannelEntity extends BaseEntity<AreaLocationChannelDataBean> {

}
