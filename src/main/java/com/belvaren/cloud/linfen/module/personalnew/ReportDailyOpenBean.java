/*
 * Entity with no members of its own, typed on itself for BaseEntity.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class ReportDailyOpenBean extends BaseEntity<ReportDailyOpenBean> {


}
