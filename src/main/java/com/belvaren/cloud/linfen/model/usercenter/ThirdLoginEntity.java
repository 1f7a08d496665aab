/*
 * Response wrapper whose BaseEntity payload is a ThirdLoginResultBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class ThirdLoginEntity extends BaseEntity<ThirdLoginResultBean> {
}
