/*
 * Response wrapper whose payload nests the comment list one level deeper, inside
 * MyCommentEntityBean_DYH.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class MyCommentEntity_JYH extends BaseEntity<MyCommentEntityBean_DYH> {
}
