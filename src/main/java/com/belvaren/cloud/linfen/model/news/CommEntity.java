/*
 * Specializes the generic BaseEntity with List<CommBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class CommEntity extends BaseEntity<List<CommBean>> {
}
