/*
 * Section entity for a grouped list: each instance is either a header row carrying a title or a
 * content row carrying a list of MenuBean.
 */
package com.belvaren.cloud.linfen.module.news.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

//分组实体类
public class MenuSectionBean extends SectionEntity<List<MenuBean>> {

    public MenuSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MenuSectionBean(List<MenuBean> content) {
        super(content);
    }
}
