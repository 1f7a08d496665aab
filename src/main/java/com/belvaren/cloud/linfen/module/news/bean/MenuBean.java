/*
 * Gson reads a menu response into this class, and the same class serves as each row. A row's
 * service list holds nested rows of the same shape, so the menus form a tree that Gson fills to
 * any depth. All fields are private with getters only, so parsing is the only way they get values,
 * and each one maps to the JSON key named in its SerializedName.
 */
package com.belvaren.cloud.linfen.module.news.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Menu response and its rows; a row may hold its own service menus. */
public class MenuBean extends BaseEntity<List<MenuBean>> {
    /**
     * id and type are primitive ints, so a missing or null key leaves them at 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;
    @SerializedName("type")
    private int type;
    @SerializedName("link")
    private String link;
    @SerializedName("h5_url")
    private String h5_url;
    @SerializedName("ali_url")
    private String ali_url;
    @SerializedName("android_app_url")
    private String android_app_url;
    @SerializedName("android_download")
    private String android_download;
    @SerializedName("wx_userName")
    private String wx_userName;
    @SerializedName("wx_path")
    private String wx_path;
    @SerializedName("channel_id")
    private String channel_id;
    @SerializedName("channel_type")
    private String channel_type;
    @SerializedName("mapFlag")
    private String mapFlag;
    /**
     * This is null when the key is absent, so code that walks the tree must check it before
     * iterating.
     */
    @SerializedName("service")
    private List<MenuBean> service;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getAli_url() {
        return ali_url;
    }

    public String getAndroid_app_url() {
        return android_app_url;
    }

    public String getAndroid_download() {
        return android_download;
    }

    public String getWx_userName() {
        return wx_userName;
    }

    public String getWx_path() {
        return wx_path;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getMapFlag() {
        return mapFlag;
    }

    public List<MenuBean> getService() {
        return service;
    }
}
