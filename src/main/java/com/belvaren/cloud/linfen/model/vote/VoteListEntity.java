/*
 * Fixes BaseEntity's type argument to a list of VoteBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.vote;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class VoteListEntity extends BaseEntity<List<VoteBean>> {

}
