/*
 * Binds BaseEntity's type argument to a list of ComBean as one concrete class.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ComEntity extends BaseEntity<List<ComBean>> {
}
