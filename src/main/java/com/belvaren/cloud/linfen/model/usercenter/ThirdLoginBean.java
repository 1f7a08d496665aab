/*
 * Immutable record of five strings set once in the constructor; there are no setters and no Gson
 * annotations.
 */
package com.belvaren.cloud.linfen.model.usercenter;

/** A third-party account as the sign-in SDK reports it. */
public class ThirdLoginBean {
    private String userid;
    private String gender;
    private String nickname;
    private String photo;
    private String third;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles; keep the
     * order userid, gender, nickname, photo, third.
     */
    public ThirdLoginBean(String userid, String gender, String nickname, String photo, String third) {
        this.userid = userid;
        this.gender = gender;
        this.nickname = nickname;
        this.photo = photo;
        this.third = third;
    }

    public String getUserid() {
        return userid;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getThird() {
        return third;
    }
}
