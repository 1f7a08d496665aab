/*
 * Holds one action string, fixed at construction and read back; the no-argument constructor leaves
 * it null.
 */
package com.belvaren.cloud.linfen.module.personalnew.event;

public class UserInfoEvent {
    private String action;

    public UserInfoEvent() {
    }

    public UserInfoEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
