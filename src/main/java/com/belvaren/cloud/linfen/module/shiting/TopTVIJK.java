/*
 * Top panel that plays a fixed RTMP stream through the app's VideoPlayer with a play/pause button,
 * above a horizontal list. The list is filled locally with ten beans named "name0" to "name9",
 * with no server request. Loading starts in initView, and the onPrepared callback starts playback
 * once the player is ready. Tapping a row's schedule button opens a schedule dialog that is given
 * no channel.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.utils.VideoListener;
import com.belvaren.cloud.linfen.utils.VideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TopTVIJK implements BaseQuickAdapter.OnItemChildClickListener , VideoListener, View.OnClickListener {

    private VideoPlayer myvideo_ijk;
    private ImageView my_custom_player;
    private ImageView fullscreen;
    private RecyclerView tvlist;
    private TVShowHorizontalListAdapter adapter;
    private View rootView;

    public View getView() {
        return rootView;
    }

    public static TopTVIJK newInstance(Context context, FragmentManager fragmentManager) {
        return new TopTVIJK(context, fragmentManager);
    }


    private FragmentManager fragmentManager;

    public TopTVIJK(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initView(context);
        initData();
    }

    /**
     * Builds ten beans with only program_name set ("name0" to "name9"). refreshData repeats this,
     * replacing the list with an identical one.
     */
    private void initData() {

        List<PindaoBean> list = new ArrayList();

        for (int i = 0; i < 10; i++) {

            PindaoBean bean = new PindaoBean();

            bean.setProgram_name("name" + i);

            list.add(bean);
        }

        adapter.setNewData(list);


    }

    private void initView(Context context) {

        // The video listener is set before load(), so that the player's callbacks, including
        // onPrepared, reach this object. An IOException from load() is only printed.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_tv_ijk, null);
        tvlist = (RecyclerView) rootView.findViewById(R.id.tv_list);
        fullscreen = (ImageView) rootView.findViewById(R.id.fullscreen);
        my_custom_player = (ImageView) rootView.findViewById(R.id.my_custom_player);
        fullscreen.setOnClickListener(this);
        my_custom_player.setOnClickListener(this);
        myvideo_ijk = (VideoPlayer) rootView.findViewById(R.id.myvideo_ijk);
        myvideo_ijk.setVideoListener(this);
        myvideo_ijk.setPath("rtmp://58.200.131.2:1935/livetv/hunantv");

        try {
            myvideo_ijk.load();
        } catch (IOException e) {
            e.printStackTrace();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        tvlist.setLayoutManager(linearLayoutManager);
        adapter = new TVShowHorizontalListAdapter(null);
        tvlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);


    }

    public void refreshData() {
        initData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the schedule button is handled; other child clicks fall through.
        switch (view.getId()) {
            case R.id.jiemudan:

                showJiemudan();

                break;
        }
    }

    /**
     * Unlike the dialog in TopTV, this one gets no bean and no TV flag.
     */
    private void showJiemudan() {

        JiemudanListDialog dialog = new JiemudanListDialog();
        dialog.show(fragmentManager, "tagggg");
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {

    }

    /**
     * Both onError and onInfo return false, so this class does not consume error or info events.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Playback starts as soon as the player is prepared, with no tap needed.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        myvideo_ijk.start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.my_custom_player:
                // The icon shows what the next tap will do. While playing, a tap shows the play
                // icon and pauses; otherwise it shows the pause icon and starts playback.
                if (myvideo_ijk.isPlaying()) {
                    my_custom_player.setImageResource(R.drawable.play);
                    myvideo_ijk.pause();
                } else {
                    my_custom_player.setImageResource(R.drawable.ic_player_pause);
                    myvideo_ijk.start();
                }


                break;
        }
    }
}
