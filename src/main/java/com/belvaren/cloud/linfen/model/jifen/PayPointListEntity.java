/*
 * Specializes the generic BaseEntity with List<PayPointBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.jifen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class PayPointListEntity extends BaseEntity<List<PayPointBean>> {
}
