/*
 * Pairs a payload and a title with a view type so one list adapter can show mixed rows. The type
 * is returned as given and is not checked against the three constants.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 发现内容菜单
 */

public class SPMultiItem<T> implements MultiItemEntity {
    public static final int PIC_TYPE = 0; //图片分享
    public static final int PIC_RECOMD = 1;
    public static final int PIC_NEW = 2;

    private int itemType;
    private T data;
    private String mTitle;

    public SPMultiItem(int type,String title, T item) {
        itemType = type;
        data = item;
        mTitle=title;
    }

    public String getTitle() {
        return mTitle;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
