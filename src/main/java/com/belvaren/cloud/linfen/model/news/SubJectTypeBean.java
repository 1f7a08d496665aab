/*
 * Describes one subject: a title, a photo url string, text content and the columns under it, each
 * column a SubjectItemColumnsBean with its own id and name. Any key missing from the JSON leaves
 * its field null, including the columns list.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubJectTypeBean {
    @SerializedName("title")
    private String title;
    @SerializedName("photo")
    private String photo;
    @SerializedName("subjContent")
    private String subjContent;
    @SerializedName("columns")
    private List<SubjectItemColumnsBean> columns;

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSubjContent() {
        return subjContent;
    }

    public List<SubjectItemColumnsBean> getColumns() {
        return columns;
    }
}
