/*
 * Response wrapper whose BaseEntity payload is a single PhoneCheckBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class PhoneCheckEntity extends BaseEntity<PhoneCheckBean> {

}
