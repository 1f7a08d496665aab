/*
 * One activity entry: its activity_name and a pic url string, null when the response omits either
 * key.
 */
package com.belvaren.cloud.linfen.model.service;

import com.google.gson.annotations.SerializedName;

public class ActiveListBean {
    @SerializedName("activity_name")
    private String activity_name;
    @SerializedName("pic")
    private String pic;

    public String getActivity_name() {
        return activity_name;
    }

    public String getPic() {
        return pic;
    }
}
