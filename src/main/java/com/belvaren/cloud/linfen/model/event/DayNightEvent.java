/*
 * Single mutable flag; false until setmFlagSelectNight(true), so the default reading is not night.
 */
package com.belvaren.cloud.linfen.model.event;

public class DayNightEvent {
    private boolean mFlagSelectNight;

    public boolean ismFlagSelectNight() {
        return mFlagSelectNight;
    }

    public void setmFlagSelectNight(boolean mFlagSelectNight) {
        this.mFlagSelectNight = mFlagSelectNight;
    }
}
