/*
 * Fixes BaseEntity's payload to a list of NewsBean for news list responses.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NewsListEntity extends BaseEntity<List<NewsBean>>{
}
