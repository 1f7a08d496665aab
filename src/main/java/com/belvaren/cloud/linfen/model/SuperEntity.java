/*
 * Abstract base that gives subclasses Gson-mapped string code and message fields.
 */
package com.belvaren.cloud.linfen.model;

import com.google.gson.annotations.SerializedName;

/**
 * 解析父类
 */
public abstract class SuperEntity {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
}
