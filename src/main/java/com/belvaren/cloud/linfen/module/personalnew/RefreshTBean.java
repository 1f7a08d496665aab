/*
 * Fields are read-only after parsing; callers take both token strings and the expiry from here.
 */
package com.belvaren.cloud.linfen.module.personalnew;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

/** Token refresh response; data holds the new tokens. */
public class RefreshTBean extends BaseEntity<RefreshTBean> {
    @SerializedName("token")
    private String token;
    @SerializedName("refresh_token")
    private String refresh_token;
    /**
     * expire is a boxed Long, so a missing value stays null instead of reading as 0.
     */
    @SerializedName("expire")
    private Long expire;

    public String getToken() {
        return token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public Long getExpire() {
        return expire;
    }
}
