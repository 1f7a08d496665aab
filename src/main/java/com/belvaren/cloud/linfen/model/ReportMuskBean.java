/*
 * Bare model of a string code and a string message.
 */
package com.belvaren.cloud.linfen.model;

public class ReportMuskBean {
    public String code;
    public String message;
}
