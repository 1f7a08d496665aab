/*
 * BaseEntity typed with ZhubohaoListBean as its payload; it declares no members of its own.
 */
package com.belvaren.cloud.linfen.module.zhibo.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class ZhubohaoListEntity extends BaseEntity<ZhubohaoListBean> {
}
