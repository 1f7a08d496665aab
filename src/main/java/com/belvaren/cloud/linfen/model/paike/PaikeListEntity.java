package com.belvaren.cloud.linfen.model.paike;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

/**
 * Concrete subclass fixing BaseEntity's type argument to a list of PaikeItemBean.
 */
public class PaikeListEntity extends BaseEntity<List<PaikeItemBean>>{
}
