/*
 * Specializes the generic BaseEntity with List<LeaderListBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.leader;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class LeaderListEntity extends BaseEntity<List<LeaderListBean>> {
}
