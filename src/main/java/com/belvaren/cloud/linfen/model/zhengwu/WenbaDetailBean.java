/*
 * Describes one record as Gson reads it: every scalar is a String under an explicit SerializedName
 * key, plus one nested UserInfoBean object. Counts, status and flags all stay text, so callers
 * must parse and compare them. Serializable lets whole records, nested user info included, pass
 * through Java object serialization. The two constructors give either an empty record for
 * reflective filling or a minimal one that carries only a title and a head picture.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and any field
 * change breaks reading older serialized copies. Serializing succeeds with a non-null userinfo
 * only if UserInfoBean is itself Serializable; otherwise NotSerializableException is thrown.
 */
public class WenbaDetailBean implements Serializable {

    /**
     * id : 问吧ID
     * uid : 用户ID
     * tid : 话题ID
     * title : 问吧名称
     * headpic : 用户头像
     * content : 问吧描述
     * createtime : 创建时间
     * status : 状态 1表示通过审核
     * questionnum : 问题数
     * answernum : 回答数
     * recommend : 是否推荐
     * up : 支持
     * tidname : 话题分类名字
     */

    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("tid")
    private String tid;
    @SerializedName("title")
    private String title;
    @SerializedName("headpic")
    private String headpic;
    /**
     * This is a nested object rather than a string: Gson builds a UserInfoBean from the userinfo
     * JSON object and leaves the field null when the key is absent.
     */
    @SerializedName("userinfo")
    private UserInfoBean userinfo;
    @SerializedName("content")
    private String content;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("status")
    private String status;
    @SerializedName("questionnum")
    private String questionnum;
    @SerializedName("answernum")
    private String answernum;
    @SerializedName("recommend")
    private String recommend;
    @SerializedName("up")
    private String up;
    @SerializedName("tidname")
    private String tidname;
    /**
     * The key is the camel-case shareUrl, unlike the lowercase keys around it, so JSON that sends
     * shareurl leaves this field null.
     */
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("commentnum")
    private String commentnum;
    @SerializedName("topicurl")
    private String topicurl;
    @SerializedName("focusnum")
    private String focusnum;
    @SerializedName("praisenum")
    private String praisenum;
    /**
     * type is an opaque string here, and this class defines no accepted values for it.
     */
    @SerializedName("type")
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getTopicurl() {
        return topicurl;
    }

    public void setTopicurl(String topicurl) {
        this.topicurl = topicurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQuestionnum() {
        return questionnum;
    }

    public void setQuestionnum(String questionnum) {
        this.questionnum = questionnum;
    }

    public String getAnswernum() {
        return answernum;
    }

    public void setAnswernum(String answernum) {
        this.answernum = answernum;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getFocusnum() {
        return focusnum;
    }

    public void setFocusnum(String focusnum) {
        this.focusnum = focusnum;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTidname() {
        return tidname;
    }

    public void setTidname(String tidname) {
        this.tidname = tidname;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
     * explicit constructor keeps new WenbaDetailBean() available. Gson uses such a constructor
     * when present, leaving every field null before it fills the matched keys.
     */
    public WenbaDetailBean() {
    }

    /**
     * Sets only title and headpic; for example, new WenbaDetailBean("Q", "p.png") leaves getId(),
     * getUserinfo() and every count null, so readers of such an instance must handle nulls.
     */
    public WenbaDetailBean(String title, String headpic) {
        this.title = title;
        this.headpic = headpic;
    }

}
