/*
 * Specializes the generic BaseEntity with List<JubaoReasonBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class JubaoReasonEntity extends BaseEntity<List<JubaoReasonBean>> {
}
