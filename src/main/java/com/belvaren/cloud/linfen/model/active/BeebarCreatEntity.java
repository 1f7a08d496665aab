/*
 * Concrete subclass fixing BaseEntity's type argument to BeeBarIdBean, which keeps it visible to
 * reflection.
 */
package com.belvaren.cloud.linfen.model.active;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class BeebarCreatEntity extends BaseEntity<BeeBarIdBean> {
}
