/*
 * Binds BaseEntity's type argument to a single StatusBean object rather than a list.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.base.StatusBean;

public class IsfocusUserEntity extends BaseEntity<StatusBean> {
}
