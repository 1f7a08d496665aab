/*
 * Full-screen player for a video URL taken from the intent. It hides the toolbar, releases other
 * players, then sets up and starts playback at once. The bound close area finishes the activity,
 * back presses go to the player first, and onPause releases the player.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.utils.LogUtils;

public class VideoPlayActivity extends ToolBarActivity {

    JzvdStd jzvideoplayer;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        // Releasing the players first keeps a video started on an earlier screen from playing
        // alongside this one.
        JzvdStd.releaseAllVideos();
        Intent i = getIntent();
        String url = i.getStringExtra("url");
        LogUtils.i("url---3>" + url);
        jzvideoplayer.setUp(url
                , "", 0);
        jzvideoplayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        jzvideoplayer.startVideo();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_videoplay;
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Only the close area is bound to this method, so any call closes the screen.
     */
    public void doClick(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

}
