/*
 * Fixes BaseEntity's type argument to SubJectTypeBean, so reflection on this class can recover it.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class SubjectTypeEntity extends BaseEntity<SubJectTypeBean> {
}
