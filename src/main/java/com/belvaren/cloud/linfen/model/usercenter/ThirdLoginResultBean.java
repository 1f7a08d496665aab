/*
 * Carries a third-party login result: an is_bind flag, a ThirdInfo block and a UserBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

public class ThirdLoginResultBean {

    /**
     * A String rather than a boolean, so callers must compare its text to decide which branch to
     * take.
     */
    private String is_bind;
    private ThirdInfo third_info;
    private UserBean user_info;

    public String getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public ThirdInfo getThird_info() {
        return third_info;
    }

    public void setThird_info(ThirdInfo third_info) {
        this.third_info = third_info;
    }

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }
}
