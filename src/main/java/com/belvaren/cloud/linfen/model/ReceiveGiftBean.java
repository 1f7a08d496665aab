/*
 * Two public string fields, err_msg and result, with no logic.
 */
package com.belvaren.cloud.linfen.model;

public class ReceiveGiftBean {

    public String err_msg;
    public String result;
}
