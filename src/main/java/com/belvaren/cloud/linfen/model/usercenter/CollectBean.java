/*
 * Models one collected entry: an outer record with id, type and datetime wrapping a nested
 * DataEntity that carries the article details. Gson fills all of them through the SerializedName
 * keys. A multi-type list adapter asks getItemType for the row layout, and that method looks only
 * at the nested data's type, so the data object must be present before the item reaches the
 * adapter. DataEntity is a static nested class, so it is built and deserialized without any outer
 * instance.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectBean implements MultiItemEntity {

    /**
     * Outer identifier, held separately from the nid and contentid fields inside data.
     */
    @SerializedName("id")
    private String id;
    /**
     * Outer type from the JSON key type. getItemType ignores it and reads data's type instead, so
     * the two can differ without affecting the layout.
     */
    @SerializedName("type")
    private String type;
    /**
     * Kept as the raw string from the JSON; no parsing or time zone handling happens here.
     */
    @SerializedName("datetime")
    private String datetime;
    /**
     * Nested payload. getItemType dereferences it without a null check, so an entry whose JSON
     * lacks data throws NullPointerException when the adapter asks for its type.
     */
    @SerializedName("data")
    private DataEntity data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the bare numbers 4, 1, 5 and 2, the same values HistoryBean names THRPIC, NOPIC,
     * BIGPIC and LEFTPIC for the same type strings. Example: data type "5" gives 5, and data type
     * "3" or null gives 2. The literal-first equals calls keep a null type from throwing, but a
     * null data object still does.
     */
    @Override
    public int getItemType() {
        if("4".equals(getData().getType())){
            return 4;
        }else {
            if("1".equals(getData().getType())){
                return 1;
            }
            if("5".equals(getData().getType())){
                return 5;
            }
            return 2;
        }
    }

    /**
     * Article details for a collected entry. Every scalar here is a string, counts included, so
     * numeric use requires parsing and must handle null when a key is absent from the JSON.
     */
    public static class DataEntity {

        @SerializedName("nid")
        private String nid;
        @SerializedName("title")
        private String title;
        /**
         * The annotation maps the JSON key update_time onto this camelCase field. The annotation
         * value, not the field name, decides which key fills it.
         */
        @SerializedName("update_time")
        private String updateTime;
        /**
         * Feeds the outer getItemType; only "1", "4" and "5" select a specific layout, and every
         * other value gives 2.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("copyfrom")
        private String copyfrom;
        /**
         * A plain string passed through unchanged, like its companion rvalue further down.
         */
        @SerializedName("rtype")
        private String rtype;

        @SerializedName("contentid")
        private String contentid;

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRtype() {
            return rtype;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * Declared below its accessors, which has no effect on Gson or the accessors. It stays
         * null when the JSON has no imgs key.
         */
        @SerializedName("imgs")
        private List<String> imgs;

        @SerializedName("praisecount")
        private String praisecount;

        public String getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(String praisecount) {
            this.praisecount = praisecount;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        /**
         * Has no SerializedName, so Gson matches it by the field name videoid itself. Renaming
         * this field changes the JSON key it reads.
         */
        private String videoid;

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        @SerializedName("rvalue")
        private String rvalue;

        @SerializedName("authorname")
        private String authorname;


        @SerializedName("wemedia")
        private String wemedia;

        /**
         * The field and JSON key share the underscore name, as with flag_id, so the accessors
         * carry the underscore too.
         */
        @SerializedName("sort_order")
        private String sort_order;

        @SerializedName("status")
        private String status;

        @SerializedName("sid")
        private String sid;

        @SerializedName("comflag")
        private String comflag;

        @SerializedName("flag_id")
        private String flag_id;

        @SerializedName("columnid")
        private String columnid;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("newsurl")
        private String newsurl;

        @SerializedName("tid")
        private String tid;

        @SerializedName("newsflag")
        private String newsflag;

        @SerializedName("comcount")
        private String comcount;

        /**
         * Like praisecount and comcount, a count carried as a string that callers must parse
         * before any arithmetic.
         */
        @SerializedName("viewcount")
        private String viewcount;

        public String getViewcount() {
            return viewcount;
        }

        public void setViewcount(String viewcount) {
            this.viewcount = viewcount;
        }

        public String getRvalue() {
            return rvalue;
        }

        public void setRvalue(String rvalue) {
            this.rvalue = rvalue;
        }

        public String getAuthorname() {
            return authorname;
        }

        public void setAuthorname(String authorname) {
            this.authorname = authorname;
        }

        public String getWemedia() {
            return wemedia;
        }

        public void setWemedia(String wemedia) {
            this.wemedia = wemedia;
        }

        public String getSort_order() {
            return sort_order;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getComflag() {
            return comflag;
        }

        public void setComflag(String comflag) {
            this.comflag = comflag;
        }

        public String getFlag_id() {
            return flag_id;
        }

        public void setFlag_id(String flag_id) {
            this.flag_id = flag_id;
        }

        public String getColumnid() {
            return columnid;
        }

        public void setColumnid(String columnid) {
            this.columnid = columnid;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getNewsurl() {
            return newsurl;
        }

        public void setNewsurl(String newsurl) {
            this.newsurl = newsurl;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getNewsflag() {
            return newsflag;
        }

        public void setNewsflag(String newsflag) {
            this.newsflag = newsflag;
        }

        public String getComcount() {
            return comcount;
        }

        public void setComcount(String comcount) {
            this.comcount = comcount;
        }
    }
}
