/*
 * Specializes BaseEntity with a list of PindaoBean; it adds no members.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class PindaoListEntity extends BaseEntity<List<PindaoBean>> {
}
