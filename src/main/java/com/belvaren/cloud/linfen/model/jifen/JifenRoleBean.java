/*
 * Holds one rule entry as strings parsed by Gson: rulename, cycletype_text and extcredits2. It has
 * getters only, so any numeric use of extcredits2 needs parsing.
 */
package com.belvaren.cloud.linfen.model.jifen;

import com.google.gson.annotations.SerializedName;

public class JifenRoleBean {
    @SerializedName("rulename")
    private String rulename;
    @SerializedName("cycletype_text")
    private String cycletype_text;
    @SerializedName("extcredits2")
    private String extcredits2;

    public String getRulename() {
        return rulename;
    }

    public String getCycletype_text() {
        return cycletype_text;
    }

    public String getExtcredits2() {
        return extcredits2;
    }
}
