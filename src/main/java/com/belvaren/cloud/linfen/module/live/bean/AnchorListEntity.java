package com.belvaren.cloud.linfen.module.live.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

/**
 * 主播列表返回
 */
public class AnchorListEntity extends BaseEntity<AnchorListEntityBean> {
}
