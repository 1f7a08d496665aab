/*
 * Binds BaseEntity's type argument to a single MySubscribeListBean object rather than a list.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class MySubscribeListEntity extends BaseEntity<MySubscribeListBean> {
}
