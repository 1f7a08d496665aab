/*
 * Holds a label name and its int position; the position defaults to 0, which cannot be told apart
 * from a real first position.
 */
package com.belvaren.cloud.linfen.model.event;

public class ZhuantiLabelClickEvent {
    private String labelname;
    private int labelposition;

    public String getLabelname() {
        return labelname;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public int getLabelposition() {
        return labelposition;
    }

    public void setLabelposition(int labelposition) {
        this.labelposition = labelposition;
    }
}
