/*
 * Response wrapper whose BaseEntity payload is a list of SelectTypesBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class SelectTypesBeanListEntity extends BaseEntity<List<SelectTypesBean>> {
}
