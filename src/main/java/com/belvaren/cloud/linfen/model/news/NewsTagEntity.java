/*
 * Fixes BaseEntity's payload type to NewsTagDataBean so responses can be parsed.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsTagEntity extends BaseEntity<NewsTagDataBean>{
}
