/*
 * Fixes BaseEntity's payload type to NewsChannelDetailBean so responses can be parsed into it.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsChannelDetailEntity extends BaseEntity<NewsChannelDetailBean>{
}
