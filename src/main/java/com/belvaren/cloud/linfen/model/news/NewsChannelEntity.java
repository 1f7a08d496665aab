/*
 * Fixes BaseEntity's payload to a list of NewsChannelBean for parsing.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NewsChannelEntity extends BaseEntity<List<NewsChannelBean>>{
}
