/*
 * Mutable model for one task row: title, description, a per-item value every, progress now out of
 * total, and a completion flag. Completion is stored on its own and is not derived from now and
 * total.
 */
package com.belvaren.cloud.linfen.model;

/**
 * 积分任务实体类
 */

public class TaskBean {
    String title;
    int every;
    String desc;
    int now;
    /**
     * Upper bound paired with now; nothing keeps now within 0..total.
     */
    int total;

    public TaskBean(String title, int every, String desc, int now, int total, boolean isCompletel) {
        this.title = title;
        this.every = every;
        this.desc = desc;
        this.now = now;
        this.total = total;
        this.isCompletel = isCompletel;
    }

    /**
     * Declared after the constructor but set by it like the other fields.
     */
    boolean isCompletel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEvery() {
        return every;
    }

    public void setEvery(int every) {
        this.every = every;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isCompletel() {
        return isCompletel;
    }

    /**
     * The setter name drops the is prefix, following bean naming for boolean fields.
     */
    public void setCompletel(boolean completel) {
        isCompletel = completel;
    }
}
