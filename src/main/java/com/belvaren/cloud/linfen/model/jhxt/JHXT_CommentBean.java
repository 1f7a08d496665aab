/*
 * Holds one comment record parsed by Gson and acts as a row for a multi-type list adapter, whose
 * layout choice comes from getItemType. The server fields are read-only except the pair is_praised
 * and parise_num, which have setters so a held row's values can be changed in place without
 * re-parsing. viewtype has no @SerializedName; setViewtype lets code tag a row after parsing.
 */
package com.belvaren.cloud.linfen.model.jhxt;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A comment row; viewtype "1" is the comment list's header row. */
public class JHXT_CommentBean implements MultiItemEntity, Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("tid")
    private String tid;
    @SerializedName("content")
    private String content;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("username")
    private String username;
    @SerializedName("pnickname")
    private String pnickname;
    @SerializedName("avatar_path")
    private String avatar_path;
    @SerializedName("ctime_text")
    private String ctime_text;
    @SerializedName("is_praised")
    private String is_praised;
    @SerializedName("parise_num")
    private String parise_num;
    @SerializedName("r_total")
    private String r_total;
    @SerializedName("r_to_r")
    private String r_to_r;
    @SerializedName("isheader")
    private boolean isheader;
    /**
     * Any value other than the exact string "1", including null or "01", leaves the row as type 0.
     */
    private String viewtype;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getPnickname() {
        return pnickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getCtime_text() {
        return ctime_text;
    }

    public String getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    public String getParise_num() {
        return parise_num;
    }

    public void setParise_num(String parise_num) {
        this.parise_num = parise_num;
    }

    public String getR_total() {
        return r_total;
    }

    public String getR_to_r() {
        return r_to_r;
    }

    public boolean isIsheader() {
        return isheader;
    }

    public void setViewtype(String viewtype) {
        this.viewtype = viewtype;
    }

    @Override
    public int getItemType() {
        // Calling equals on the constant keeps a null viewtype from throwing. For example, null
        // gives 0, "1" gives 1, and " 1" gives 0.
        return "1".equals(viewtype) ? 1 : 0;
    }
}
