/*
 * Fixes BaseEntity's type argument to a list of WenjuanListBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.wenjuan;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class WenjuanListEntity extends BaseEntity<List<WenjuanListBean>> {
}
