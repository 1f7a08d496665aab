/*
 * Foreground service that plays one audio stream through IjkAudioPlayer, driven by Intents.
 * startPlay, pausePlay and stopPlay send PLAY, PAUSE or STOP to onStartCommand, and the
 * notification's stop button sends STOP_PLAY_SERVICE, which ends the service. The flags
 * isPrepared, isPause and isStop are shared by the commands and the player callbacks, and together
 * they decide whether PLAY resumes, prepares or restarts. The player is built once in onCreate and
 * released in onDestroy.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.belvaren.cloud.linfen.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 前台Service
 * 针对oreo版本做的适配
 */
public class MediaService extends Service implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    /**
     * Request code of the stop PendingIntent built in createMusicNotification.
     */
    public static final int RELEASE = 101;
    private IjkAudioPlayer ijkAudioPlayer;
    /**
     * isPause is set only by PAUSE while playing and is cleared by a resume or onPrepared; isStop
     * is set by STOP or an error; isPrepared is true from onPrepared until STOP, an error or
     * destroy.
     */
    private boolean isPause;
    private boolean isStop;
    private boolean isPrepared;
    public static final String STOP_PLAY_SERVICE = "stop_play_service";
    private static final String PLAY = "play";
    private static final String PAUSE = "pause";
    private static final String STOP = "stop";
    private static final String PLAY_URI = "play_uri";

    /**
     * These helpers only send Intents; if the service is not running it is created first, then
     * each Intent reaches onStartCommand.
     */
    public static void startPlay(Context context, String playUri) {
        context.startService(new Intent(context, MediaService.class)
                .putExtra(PLAY_URI, playUri)
                .setAction(PLAY));
    }


    public static void pausePlay(Context context) {
        context.startService(new Intent(context, MediaService.class)
                .setAction(PAUSE));
    }

    public static void stopPlay(Context context) {
        context.startService(new Intent(context, MediaService.class)
                .setAction(STOP));
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player and its listeners are set once per service instance, before any prepare, so
        // onPrepared can start playback.
        if (ijkAudioPlayer == null) {
            ijkAudioPlayer = new IjkAudioPlayer();
            ijkAudioPlayer.initAudio();
            ijkAudioPlayer.getPlayer().setOnErrorListener(this);
            ijkAudioPlayer.getPlayer().setOnPreparedListener(this);
        }
        // Going foreground here meets the deadline set by startForegroundService, which
        // NewsRadioActivity uses on Android O and later.
        createMusicNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action, like the plain start Intents from NewsRadioActivity, match no
        // case and only keep the service running.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case PLAY:
                    String playUri = intent.getStringExtra(PLAY_URI);
                    // Three cases. If the stream is prepared and paused, playback resumes without
                    // reloading and playUri is ignored. If it is neither stopped nor playing,
                    // playUri is prepared. Otherwise, for example a second PLAY while a stream
                    // plays or after STOP, the player is stopped, reset and prepared with playUri
                    // anew.
                    if (isPrepared && isPause) {
                        ijkAudioPlayer.start();
                        isPause = false;
                    } else if (!isStop && !ijkAudioPlayer.getPlayer().isPlaying()) {
                        ijkAudioPlayer.setPathAndPrepare(playUri);
                    } else {
                        ijkAudioPlayer.stop();
                        ijkAudioPlayer.reset();
                        ijkAudioPlayer.setPathAndPrepare(playUri);
                    }
                    break;
                case PAUSE:
                    // PAUSE and STOP act only while audio plays, so STOP on a paused stream
                    // changes nothing and isStop stays false.
                    if (ijkAudioPlayer.getPlayer().isPlaying()) {
                        ijkAudioPlayer.pause();
                        isPause = true;
                    }
                    break;
                case STOP:
                    if (ijkAudioPlayer.getPlayer().isPlaying()) {
                        ijkAudioPlayer.stop();
                        isPrepared = false;
                        isStop = true;
                    }
                    break;
                case STOP_PLAY_SERVICE:
                    // Sent by the notification; onDestroy then stops and releases the player.
                    stopSelf();
                    break;
            }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until a new start
        // Intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A released player is not reused; the next start creates a new service instance, and
        // onCreate builds a new player for it.
        ijkAudioPlayer.stop();
        ijkAudioPlayer.release();
        isPrepared = false;
    }


    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // A failed stream counts as stopped, so the next PLAY takes the stop-and-reset branch
        // before preparing again.
        isPrepared = false;
        isStop = true;
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts here, so each successful prepare triggered by PLAY begins playing
        // without another command.
        isPrepared = true;
        isStop = false;
        iMediaPlayer.start();
        isPause = false;
    }

    public void createMusicNotification(Context context) {
        RemoteViews customRemote = new RemoteViews(context.getPackageName(), R.layout.notify_linfen_audio);//自定义通知

        Intent intentClose = new Intent(context, MediaService.class);
        intentClose.setAction(STOP_PLAY_SERVICE);
        // The same PendingIntent serves the stop button and the notification body, so tapping
        // either one stops the service.
        PendingIntent clickClose = PendingIntent.getService(context, RELEASE, intentClose, 0);
        customRemote.setOnClickPendingIntent(R.id.ivStop, clickClose);


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // On Android O and later a channel must exist before posting, so a low-importance channel
        // is created and the builder is tied to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.belvaren.cloud.linfen", "临汾云", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context).setChannelId("com.belvaren.cloud.linfen");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        Notification notification = builder
                .setContentText("临汾云,广播播放中,点击停止")
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(clickClose)
                .build();
        // Notification id 1 stays ongoing and keeps the service in the foreground until the
        // service stops.
        startForeground(1, notification);
    }
}
