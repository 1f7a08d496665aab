/*
 * Binds BaseEntity's type argument to a list of ZhengfuChannelBean as one concrete class.
 */
package com.belvaren.cloud.linfen.model.shengzhengfu;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ZhengfuChannelEntity extends BaseEntity<List<ZhengfuChannelBean>> {
}
