/*
 * Concrete subclass giving BaseEntity a List of ActiveFormBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.active;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ActiveFormListEntity extends BaseEntity<List<ActiveFormBean>> {

}
