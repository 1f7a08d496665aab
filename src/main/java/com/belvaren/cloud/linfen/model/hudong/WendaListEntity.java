/*
 * Specializes the generic BaseEntity with List<WendaItemBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class WendaListEntity extends BaseEntity<List<WendaItemBean>> {
}
