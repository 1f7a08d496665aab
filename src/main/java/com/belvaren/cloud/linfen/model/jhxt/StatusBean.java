/*
 * Gson target for a response's "flag", "nums" and "total" values, all kept as strings, so any
 * numeric use needs parsing by the caller.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.google.gson.annotations.SerializedName;

public class StatusBean {
    @SerializedName("flag")
    private String flag;
    @SerializedName("nums")
    private String nums;
    @SerializedName("total")
    private String total;

    public String getFlag() {
        return flag;
    }

    public String getNums() {
        return nums;
    }

    public String getTotal() {
        return total;
    }
}
