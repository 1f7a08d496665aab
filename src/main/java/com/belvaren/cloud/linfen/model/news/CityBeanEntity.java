/*
 * Extends CityEntity with a public CityBean read from the JSON key data.
 */
package com.belvaren.cloud.linfen.model.news;

import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.model.CityEntity;

public class CityBeanEntity extends CityEntity {

    @SerializedName("data")
    public CityBean data;

}
