/*
 * Holds a single string, issign, which is null until set and is exposed through one getter and one
 * setter.
 */
package com.belvaren.cloud.linfen.model.usercenter;

public class IsSignBean {

    private String issign;

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

}
