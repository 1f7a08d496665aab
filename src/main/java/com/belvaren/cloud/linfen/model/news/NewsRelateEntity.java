/*
 * Fixes BaseEntity's payload type to NewsRelateBean so responses can be parsed.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsRelateEntity extends BaseEntity<NewsRelateBean>{
}
