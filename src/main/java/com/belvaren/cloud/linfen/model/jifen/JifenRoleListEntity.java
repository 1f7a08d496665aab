/*
 * Specializes the generic BaseEntity with List<JifenRoleBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.jifen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class JifenRoleListEntity extends BaseEntity<List<JifenRoleBean>> {
}
