/*
 * One class serves as both envelope and row: read the rows as data.getList(). Each row has an int
 * id and is_focus, which default to 0 when their keys are missing. is_focus is the only settable
 * field, so a row's follow state can be changed on the held instance.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Official-account list response (data holds the page under "list") and its rows. */
public class OfficialBean extends BaseEntity<OfficialBean> {
    @SerializedName("list")
    private List<OfficialBean> list;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("headimg")
    private String headimg;
    @SerializedName("is_focus")
    private int is_focus;

    public List<OfficialBean> getList() {
        return list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
