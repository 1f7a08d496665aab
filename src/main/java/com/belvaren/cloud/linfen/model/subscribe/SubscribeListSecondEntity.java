/*
 * Binds BaseEntity's type argument to a list of SubscribeListSecondBean as one concrete class.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class SubscribeListSecondEntity extends BaseEntity<List<SubscribeListSecondBean>> {
}
