/*
 * Specializes the generic BaseEntity with ImgListBean as its type argument.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class AlbumDetailEntity extends BaseEntity<ImgListBean> {
}
