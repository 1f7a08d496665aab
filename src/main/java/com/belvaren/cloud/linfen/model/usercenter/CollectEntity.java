/*
 * Binds BaseEntity's type argument to a single CollectDataEntity object rather than a list.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class CollectEntity extends BaseEntity<CollectDataEntity>{
}
