/*
 * The fields carry no annotations, so Gson fills them from the keys "code" and "msg" by name; the
 * key is "msg" here, where ErrorBodyBean uses "message".
 */
package com.belvaren.cloud.linfen.net;

/**
 * The code and msg of a successful HTTP answer, read by MyCallback before the body is handed on.
 */
public class HttpErrorResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
