/*
 * Holds an image set: title, creator, creator_headimg, create_time and comcount strings, plus the
 * "subphoto" array. Gson turns each array element into an ImageListSubBean by matching its subdesc
 * and subphoto keys.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ImgListBean {
    @SerializedName("title")
    private String title;
    @SerializedName("creator")
    private String creator;
    @SerializedName("creator_headimg")
    private String creator_headimg;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("comcount")
    private String comcount;
    /**
     * Null when the key is absent. Any element that lacks one of its two keys keeps that field
     * null.
     */
    @SerializedName("subphoto")
    private List<ImageListSubBean> subphoto;

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreator_headimg() {
        return creator_headimg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getComcount() {
        return comcount;
    }

    public List<ImageListSubBean> getSubphoto() {
        return subphoto;
    }
}
