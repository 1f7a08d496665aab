/*
 * Keeps app-wide static values: a constant base address for the report detail page, and a
 * gray-mode string held in one mutable static field that callers read and replace through its
 * getter and setter.
 */
package com.belvaren.cloud.linfen.api;

/**
 * App-wide values: the report (tipoff) detail page, and the gray mode the server sends at start
 * ("0" none, "1" partly gray, "2"/"3" all gray).
 */
public class InterfaceJsonfile {
    /** Detail page of one report; the report id is appended (same page family as BaoliaoActivity's). */
    public static final String BaoliaoDetail = "http://tipoffs.example/jhxtapi/jhxt/Tipoffs/detail/id/";

    /**
     * Starts as "0" and keeps that value until setGRAYMODE is called; one value is shared by every
     * caller in the process.
     */
    private static String GRAYMODE = "0";

    public static String getGRAYMODE() {
        return GRAYMODE;
    }

    public static void setGRAYMODE(String grayMode) {
        GRAYMODE = grayMode;
    }
}
