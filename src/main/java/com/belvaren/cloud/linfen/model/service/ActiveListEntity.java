/*
 * Binds BaseEntity's type argument to a list of ActiveListBean as one concrete class.
 */
package com.belvaren.cloud.linfen.model.service;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ActiveListEntity extends BaseEntity<List<ActiveListBean>> {
}
