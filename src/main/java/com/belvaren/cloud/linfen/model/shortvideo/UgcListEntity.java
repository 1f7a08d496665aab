/*
 * Binds BaseEntity's type argument to a list of UgcItemBean as one concrete class.
 */
package com.belvaren.cloud.linfen.model.shortvideo;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class UgcListEntity extends BaseEntity<List<UgcItemBean>> {
}
