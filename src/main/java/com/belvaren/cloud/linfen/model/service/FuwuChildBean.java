/*
 * Holds two lists of NewsFuwuItemBean that Gson fills from the JSON keys nav and list. Each list
 * is read and replaced through its own getter and setter, and is null until set.
 */
package com.belvaren.cloud.linfen.model.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuwuChildBean {
    @SerializedName("nav")
    private List<NewsFuwuItemBean> nav;
    @SerializedName("list")
    private List<NewsFuwuItemBean> list;

    public List<NewsFuwuItemBean> getNav() {
        return nav;
    }

    public void setNav(List<NewsFuwuItemBean> nav) {
        this.nav = nav;
    }

    public List<NewsFuwuItemBean> getList() {
        return list;
    }

    public void setList(List<NewsFuwuItemBean> list) {
        this.list = list;
    }
}
