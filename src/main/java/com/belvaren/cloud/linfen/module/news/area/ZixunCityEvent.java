/*
 * Carries a chosen city name on the event bus, and creating it also saves that name through
 * SPUtil.
 */
package com.belvaren.cloud.linfen.module.news.area;

import com.belvaren.cloud.linfen.utils.SPUtil;

public class ZixunCityEvent {
    private String city;

    public ZixunCityEvent(String city) {
        this.city = city;
        SPUtil.getInstance().setCityArea(this.city);
    }

    public String getCity() {
        return city;
    }
}
