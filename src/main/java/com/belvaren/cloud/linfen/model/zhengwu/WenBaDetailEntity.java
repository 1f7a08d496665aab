/*
 * Fixes BaseEntity's type argument to a list of WenbaDetailBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class WenBaDetailEntity extends BaseEntity<List<WenbaDetailBean>> {

}
