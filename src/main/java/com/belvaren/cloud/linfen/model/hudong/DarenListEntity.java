/*
 * Specializes the generic BaseEntity with List<DarenBean> as its type argument.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class DarenListEntity extends BaseEntity<List<DarenBean>> {
}
