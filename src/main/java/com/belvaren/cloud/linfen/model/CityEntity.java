/*
 * Gson model holding one integer code read from the JSON key code.
 */
package com.belvaren.cloud.linfen.model;

import com.google.gson.annotations.SerializedName;

public class CityEntity{
    @SerializedName("code")
    public int code;
}
