/*
 * Binds the generic BaseEntity wrapper to a list of DyhFatherType items; it declares nothing of
 * its own.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class DyhTypesEntity extends BaseEntity<List<DyhFatherType>> {

}
