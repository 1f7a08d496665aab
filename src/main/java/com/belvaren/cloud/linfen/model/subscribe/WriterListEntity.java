/*
 * Binds BaseEntity's type argument to a list of NewsBean items from the news package.
 */
package com.belvaren.cloud.linfen.model.subscribe;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class WriterListEntity extends BaseEntity<List<NewsBean>> {
}
