/*
 * Carries one date string set through setDate; the class provides no getter.
 */
package com.belvaren.cloud.linfen.model.newspager;

public class DateEvent {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
