/*
 * Read-only score record that Gson fills: name, sex and school, then a row of per-event values
 * with a total and a rating, each under its JSON key. Every value is kept as the raw string and
 * nothing here parses or adds them, so totalFaction is whatever the response carries and need not
 * match the others. Being Serializable, an instance can be passed whole between screens.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ChengjiBean implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("school")
    private String school;
    @SerializedName("faction1000")
    private String faction1000;
    @SerializedName("faction800")
    private String faction800;
    @SerializedName("jumpFaction")
    private String jumpFaction;
    @SerializedName("basketballFaction")
    private String basketballFaction;
    @SerializedName("footballFaction")
    private String footballFaction;
    @SerializedName("ryukyuFaction")
    private String ryukyuFaction;
    @SerializedName("volleyballFaction")
    private String volleyballFaction;
    @SerializedName("totalFaction")
    private String totalFaction;
    @SerializedName("rating")
    private String rating;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSchool() {
        return school;
    }

    public String getFaction1000() {
        return faction1000;
    }

    public String getFaction800() {
        return faction800;
    }

    public String getJumpFaction() {
        return jumpFaction;
    }

    public String getBasketballFaction() {
        return basketballFaction;
    }

    public String getFootballFaction() {
        return footballFaction;
    }

    public String getRyukyuFaction() {
        return ryukyuFaction;
    }

    public String getVolleyballFaction() {
        return volleyballFaction;
    }

    public String getTotalFaction() {
        return totalFaction;
    }

    public String getRating() {
        return rating;
    }
}
