/*
 * Specializes the generic BaseEntity with List<MyWenbaCommentBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class MyWenbaCommentListEntity extends BaseEntity<List<MyWenbaCommentBean>> {

}
