/*
 * Fixes BaseEntity's type argument to a list of AllZhengWuBean rows.
 */
package com.belvaren.cloud.linfen.model.news.akszheng;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import java.util.List;

public class AllZhengWuEntity extends BaseEntity<List<AllZhengWuBean>> {
}
