/*
 * Binds BaseEntity's type argument to a list of HistoryDataEntity as one concrete class.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class HistoryEntity extends BaseEntity<List<HistoryDataEntity>> {
}
