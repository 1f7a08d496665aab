/*
 * Holds a ThirdInfo block and an ext String, both null until their setters are called.
 */
package com.belvaren.cloud.linfen.model.usercenter;

public class PhoneCheckBean {

    private ThirdInfo third_info;
    private String ext;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public ThirdInfo getThird_info() {
        return third_info;
    }

    public void setThird_info(ThirdInfo third_info) {
        this.third_info = third_info;
    }
}
