/*
 * Pairs a location string with a change flag; the flag starts false and is set separately from the
 * location itself.
 */
package com.belvaren.cloud.linfen.model.event;

public class ChangeLocationEvent {
    private String location;
    private boolean locationChange;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean islocationChange() {
        return locationChange;
    }

    public void setlocationChange(boolean locationChange) {
        this.locationChange = locationChange;
    }
}
