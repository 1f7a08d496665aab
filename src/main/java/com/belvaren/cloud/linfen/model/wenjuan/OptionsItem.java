/*
 * One answer option of a question: an id and a title string, listed in QuestionBean's option.
 */
package com.belvaren.cloud.linfen.model.wenjuan;

import com.google.gson.annotations.SerializedName;

public class OptionsItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
