/*
 * Same payload as NewsChannelEntity, a NewsChannelBean list, declared as its own class.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NewsChannelEntityForXRM extends BaseEntity<List<NewsChannelBean>>{
}
