/*
 * Specializes the generic BaseEntity with JHXT_CommentListBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class JHXT_CommentListEntity extends BaseEntity<JHXT_CommentListBean> {
}
