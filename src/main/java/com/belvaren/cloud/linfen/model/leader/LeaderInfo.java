/*
 * Serializable bean describing a person: display name, tid, government post, introduction text,
 * logo, and an introduction URL.
 */
package com.belvaren.cloud.linfen.model.leader;

import java.io.Serializable;

/**
 * Because it implements Serializable, a LeaderInfo can travel in an Intent or Bundle, and every
 * field is a String, so all of it serializes.
 */
public class LeaderInfo implements Serializable {
    private String cnname ;
    private String tid ;
    /**
     * Holds the post or title shown next to cnname.
     */
    private String governmentpost ;
    /**
     * Holds the introduction as inline text, while introductionurl holds a separate address, so a
     * caller can use whichever one is present.
     */
    private String introduction ;
    /**
     * Holds the logo as a String reference.
     */
    private String logo;
    private String introductionurl ;

    public String getIntroductionurl() {
        return introductionurl;
    }

    public void setIntroductionurl(String introductionurl) {
        this.introductionurl = introductionurl;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getGovernmentpost() {
        return governmentpost;
    }

    public void setGovernmentpost(String governmentpost) {
        this.governmentpost = governmentpost;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
