package com.belvaren.cloud.linfen.model.welcome;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

/**
 * 颜色配置
 */
public class AppColorEntity extends BaseEntity<AppColorBean> {

}
