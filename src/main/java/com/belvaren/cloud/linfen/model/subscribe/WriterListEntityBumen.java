/*
 * Binds BaseEntity's type argument to a single WriterListBean object rather than a list.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class WriterListEntityBumen extends BaseEntity<WriterListBean> {
}
