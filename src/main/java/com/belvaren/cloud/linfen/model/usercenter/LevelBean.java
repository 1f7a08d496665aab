/*
 * Holds a user's level details and a list of credit rules. Every value, numeric-looking ones
 * included, is stored as the String it arrived as. Each CreditruleEntity reports the same item
 * type to a multi-item list adapter.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LevelBean {

    private UserinfoEntity userinfo;
    /**
     * Stays null until setCreditrule is called; nothing here supplies an empty list in its place.
     */
    private List<CreditruleEntity> creditrule;

    public void setUserinfo(UserinfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    public void setCreditrule(List<CreditruleEntity> creditrule) {
        this.creditrule = creditrule;
    }

    public UserinfoEntity getUserinfo() {
        return userinfo;
    }

    public List<CreditruleEntity> getCreditrule() {
        return creditrule;
    }

    /**
     * Per-user block. level, exp1 and needscore are Strings, so any arithmetic or comparison needs
     * parsing by the caller, and a non-numeric value fails there rather than here.
     */
    public static class UserinfoEntity {

        private String uid;
        private String avatar_path;
        private String level;
        private String exp1;
        private String needscore;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAvatar_path(String avatar_path) {
            this.avatar_path = avatar_path;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setExp1(String exp1) {
            this.exp1 = exp1;
        }

        public void setNeedscore(String needscore) {
            this.needscore = needscore;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar_path() {
            return avatar_path;
        }

        public String getLevel() {
            return level;
        }

        public String getExp1() {
            return exp1;
        }

        public String getNeedscore() {
            return needscore;
        }
    }

    /**
     * One credit rule row; addscore and toplimit are also Strings and are not converted in this
     * class.
     */
    public static class CreditruleEntity implements MultiItemEntity {

        private String rulename;
        private String addscore;
        private String toplimit;

        public void setRulename(String rulename) {
            this.rulename = rulename;
        }

        public void setAddscore(String addscore) {
            this.addscore = addscore;
        }

        public void setToplimit(String toplimit) {
            this.toplimit = toplimit;
        }

        public String getRulename() {
            return rulename;
        }

        public String getAddscore() {
            return addscore;
        }

        public String getToplimit() {
            return toplimit;
        }

        @Override
        public int getItemType() {
            // Fixed at 0 for every rule, so a multi-item adapter places all rules in one view
            // type.
            return 0;
        }
    }
}
