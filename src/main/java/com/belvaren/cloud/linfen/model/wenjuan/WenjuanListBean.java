/*
 * Read-only entry that Gson fills from the id, desc and ans_status keys. It is Serializable, which
 * lets it be put whole into an Intent or Bundle.
 */
package com.belvaren.cloud.linfen.model.wenjuan;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WenjuanListBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    /**
     * ans_status is kept as the raw string from the response; nothing here parses or checks it.
     */
    @SerializedName("ans_status")
    private String ans_status;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getAns_status() {
        return ans_status;
    }
}
