/*
 * Plain holder for journal data: an int count plus a list of Indicator entries, reached only
 * through getters and setters that do no checks.
 */
package com.belvaren.cloud.linfen.model.newspager;

import java.util.ArrayList;

public class JournalInfo {
    private int total;//期数
    private ArrayList<Indicator> detail;//详细

    public int getTotal() {
        return total;
    }

    public ArrayList<Indicator> getDetail() {
        return detail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDetail(ArrayList<Indicator> detail) {
        this.detail = detail;
    }
}
