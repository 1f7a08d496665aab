/*
 * Concrete subclass giving BaseEntity a List of BumenBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.bumen;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class BumenEntity extends BaseEntity<List<BumenBean>> {
}
