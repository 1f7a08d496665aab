/*
 * Holds an int status and a message, both fixed at construction; receivers read the status through
 * getStatus.
 */
package com.belvaren.cloud.linfen.model.event;

public class LoginEventForH5 {
    private int status;
    private String message;

    public LoginEventForH5(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }
}
