/*
 * Response wrapper whose BaseEntity payload is a bare list of MineCommentBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class MyCommentEntity extends BaseEntity<List<MineCommentBean>> {

}
