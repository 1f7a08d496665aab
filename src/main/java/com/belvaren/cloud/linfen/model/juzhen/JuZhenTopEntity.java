package com.belvaren.cloud.linfen.model.juzhen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

/**
 * 聚阵的头部类,包括图片和头条
 * 数据
 */
public class JuZhenTopEntity extends BaseEntity<JuZhenItemBean> {

}
