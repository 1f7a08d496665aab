/*
 * A plain mutable holder that ties a page position to its view, TXVodPlayer, play URL and flags.
 * All fields are public.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {
    public int             pos;
    public View            playerView;
    public TXVodPlayer vodPlayer;
    public boolean         isBegin;
    public String          playURL;
    public int  reviewstatus;
}
