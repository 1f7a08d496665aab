/*
 * One user item with a title and a list of media resources, each holding only a url; the list
 * keeps response order and is null when absent.
 */
package com.belvaren.cloud.linfen.model.shortvideo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UgcItemBean {
    @SerializedName("title")
    private String title;
    @SerializedName("resource")
    private List<ResourceBean> resource;

    public String getTitle() {
        return title;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    /**
     * Static nested, so it is built without an outer item.
     */
    public static class ResourceBean {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
