/*
 * Binds the generic BaseEntity wrapper to a single DingYueHaoBean payload; it declares nothing of
 * its own.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class DYHDetailEntity extends BaseEntity<DingYueHaoBean> {
}
