/*
 * Mutable holder for one boolean flag, read with isShuping and written with setShuping.
 */
package com.belvaren.cloud.linfen.module.shiting;

public class FullScreenEvent {

    private boolean isShuping;

    public boolean isShuping() {
        return isShuping;
    }

    public void setShuping(boolean shuping) {
        isShuping = shuping;
    }
}
