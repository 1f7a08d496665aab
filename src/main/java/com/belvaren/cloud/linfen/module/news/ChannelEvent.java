/*
 * Holds one channel name, which is set in the constructor and only read afterwards.
 */
package com.belvaren.cloud.linfen.module.news;

public class ChannelEvent {

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public ChannelEvent(String channelName) {
        this.channelName = channelName;

    }

}
