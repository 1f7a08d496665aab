/*
 * Carries one string under the JSON key sql, reachable both as a public field and through its
 * accessors.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import com.google.gson.annotations.SerializedName;

public class SqlBean {

    @SerializedName("sql")
    public String sql;

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }
}
