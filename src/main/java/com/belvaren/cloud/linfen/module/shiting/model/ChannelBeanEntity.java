/*
 * Specializes BaseEntity with ChildsBean as its type argument; it adds no members.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

public class ChannelBeanEntity extends BaseEntity<ChildsBean> {
}
