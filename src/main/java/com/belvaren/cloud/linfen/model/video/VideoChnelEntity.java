/*
 * Fixes BaseEntity's type argument to a list of NewsChannelBean, reusing the channel type from the
 * news package.
 */
package com.belvaren.cloud.linfen.model.video;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.List;

public class VideoChnelEntity extends BaseEntity<List<NewsChannelBean>> {
}
