/*
 * Carries the new focus value and the list position of an official account. Position is -1 when
 * OfficialDetailActivity had no position extra.
 */
package com.belvaren.cloud.linfen.module.official;

public class OfficialEvent {
    private int focus;
    private int position;

    public OfficialEvent(int focus, int position) {
        this.focus = focus;
        this.position = position;
    }

    public int getFocus() {
        return focus;
    }

    public int getPosition() {
        return position;
    }
}
