/*
 * Specializes the generic BaseEntity with a list of CommBean's nested ChildrenEntity type.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class MoreCommentListEntity extends BaseEntity<List<CommBean.ChildrenEntity>> {
}
