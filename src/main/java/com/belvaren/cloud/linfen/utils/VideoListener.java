package com.belvaren.cloud.linfen.utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * All player callbacks of utils.VideoPlayer in one listener.
 */
public interface VideoListener extends IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnSeekCompleteListener {
}
