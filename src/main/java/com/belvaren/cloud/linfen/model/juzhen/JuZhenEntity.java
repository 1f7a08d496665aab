package com.belvaren.cloud.linfen.model.juzhen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

/**
 * 栏目列表的实体类
 */
public class JuZhenEntity extends BaseEntity<List<JuZhenItemBean>> {

}
