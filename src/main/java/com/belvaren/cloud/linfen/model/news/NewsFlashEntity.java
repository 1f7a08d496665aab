/*
 * Fixes BaseEntity's payload to a list of NewsFlashBean for parsing.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NewsFlashEntity extends BaseEntity<List<NewsFlashBean>>{
}
