/*
 * Specializes the generic BaseEntity with AreaChannelDataBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class AreaChannelEntity extends BaseEntity<AreaChannelDataBean> {

}
