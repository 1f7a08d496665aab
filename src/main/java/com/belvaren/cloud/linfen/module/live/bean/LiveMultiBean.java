/*
 * Pairs a view type with an untyped payload for a multi-type list adapter. getItemType returns the
 * type fixed at construction, and the adapter chooses the layout from it.
 */
package com.belvaren.cloud.linfen.module.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One section of the live page; the view type picks the section. */
public class LiveMultiBean implements MultiItemEntity {
    private int itemType;
    private Object data;

    public LiveMultiBean(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
