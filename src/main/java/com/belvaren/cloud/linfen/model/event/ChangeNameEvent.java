/*
 * Pairs a name with a change flag; the flag starts false and stays independent of setName.
 */
package com.belvaren.cloud.linfen.model.event;

public class ChangeNameEvent {
    private String name;
    private boolean nameChange;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNameChange() {
        return nameChange;
    }

    public void setNameChange(boolean nameChange) {
        this.nameChange = nameChange;
    }


}
