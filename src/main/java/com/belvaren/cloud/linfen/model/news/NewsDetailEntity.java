/*
 * Fixes BaseEntity's payload type to NewsDetailBean so detail responses can be parsed.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsDetailEntity extends BaseEntity<NewsDetailBean>{
}
