/*
 * Serializable row that Gson fills, so instances can be put in an Intent or a Bundle. Every field,
 * id included, is a string.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PindaoBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("pic")
    private String pic;
    @SerializedName("logo")
    private String logo;
    @SerializedName("url")
    private String url;
    @SerializedName("program_name")
    private String program_name;
    @SerializedName("program_time")
    private String program_time;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getProgram_name() {
        return program_name;
    }

    /**
     * This is the only setter, so program_name is the one field callers can replace after parsing.
     */
    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getProgram_time() {
        return program_time;
    }
}
