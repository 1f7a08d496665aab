/*
 * The fields carry no annotations, so Gson matches the keys "code" and "message" by field name;
 * there are no setters.
 */
package com.belvaren.cloud.linfen.net;

/**
 * The code and message of an HTTP error body, read by MyCallback.
 */
public class ErrorBodyBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
