/*
 * Fixes BaseEntity's payload to NewsChannelCommonBeanNew for parsing the "common" wrapper.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsChannelEntityNew extends BaseEntity<NewsChannelCommonBeanNew>{
}
