/*
 * Specializes the generic BaseEntity with List<JuZhenItemBeanWithChild> as its type argument.
 */
package com.belvaren.cloud.linfen.model.juzhen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class JuZhenEntityWithChild extends BaseEntity<List<JuZhenItemBeanWithChild>> {
}
