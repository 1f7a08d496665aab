/*
 * Specializes BaseEntity with a list of TVJiemudanBean; it adds no members.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class TVJiemudanListEntity extends BaseEntity<List<TVJiemudanBean>> {
}
