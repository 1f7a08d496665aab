/*
 * Response wrapper whose BaseEntity payload is a list of NotifyBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NotifyEntity extends BaseEntity<List<NotifyBean>> {

}
