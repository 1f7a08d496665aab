/*
 * Stores only nid; saving an instance through LitePal's DataSupport writes that id as a row.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import org.litepal.crud.DataSupport;

/** LitePal row marking a news item as read. */
public class NewBeanRead extends DataSupport {
    @SerializedName("nid")
    private String nid;

    /**
     * The empty constructor lets reflection-based code create instances before nid is set.
     */
    public NewBeanRead() {
    }

    public NewBeanRead(String nid) {
        this.nid = nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }
}
