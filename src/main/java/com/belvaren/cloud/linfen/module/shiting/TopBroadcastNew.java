/*
 * Provides the same radio-channel header as a view, but plays audio with Android's MediaPlayer.
 * The channel list is fetched with type "bc". On success the card is shown and the first channel
 * is prepared, while a non-200 code or a network error hides the card. isplaying records what the
 * user asked for and prepared records whether the asynchronous prepare has finished, so a play
 * request made before preparation is carried out by the prepared listener. Channel taps, schedule
 * events from EventBus and stopPlay all drive the same player, and release() ends its life.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.MarqueeText;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopBroadcastNew implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    private FragmentManager fragmentManager;
    private View rootView;
    private RecyclerView tvlist;
    private TVShowHorizontalListAdapter adapter;
    private ImageView play_controller, bc_bg_pic;
    private GifImageView playing_gif;
    private MarqueeText bc_name;
    private CardView br_root;
    /**
     * What the user last asked for, not whether audio is actually running. The play button flips
     * it, and completion, stopPlay and each newly loaded channel or schedule stream set it back to
     * false.
     */
    private boolean isplaying = false;
    private GifDrawable gifDrawable;
    private MediaPlayer mediaPlayer;
    /**
     * False from reset() until onPrepared runs. start() and pause() are only called while it is
     * true, since MediaPlayer rejects them before preparation.
     */
    private boolean prepared = false;
    private int jiemudanposition = 0;

    public View getView() {
        return rootView;
    }

    public static TopBroadcastNew newInstance(Context context, FragmentManager fm) {
        return new TopBroadcastNew(context, fm);
    }

    /**
     * initMediaPlayer runs before initData so the player exists when the list response loads the
     * first stream. Unlike TopBroadcast there is no attach listener, so the EventBus registration
     * lasts until release().
     */
    public TopBroadcastNew(Context context, FragmentManager fm) {
        this.fragmentManager = fm;
        this.context = context;
        initView(context);
        initMediaPlayer();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initMediaPlayer() {
        // Listeners are attached only when a new player is created, while volume and looping are
        // applied again on every call.
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
            // Starts playback here if the user pressed play early. For example, a click calls
            // play(), which finds prepared false and does nothing, and isplaying becomes true;
            // when preparation later finishes, this listener sets prepared and starts.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (isplaying) {
                    mp.start();
                }
            });
            // At the end of the stream the UI returns to the stopped look. prepared stays true, so
            // the next play click calls start() again.
            mediaPlayer.setOnCompletionListener(mp -> {
                isplaying = false;
                play_controller.setImageResource(R.drawable.play);
                if (gifDrawable != null) {
                    gifDrawable.pause();
                }
            });
        }
        // 0.5f on both channels plays at half volume on left and right.
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);

    }

    /**
     * Resets the UI and isplaying to stopped before fetching; the player itself is not touched
     * until the response arrives.
     */
    private void initData() {
        play_controller.setImageResource(R.drawable.play);
        if (gifDrawable != null) {
            gifDrawable.pause();
        }

        isplaying = false;


        getServerData();

    }

    private void getServerData() {
        Map<String, String> params = new HashMap<>();
        if (SPUtil.getInstance().getUser() != null) {
            params.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        params.put("type", "bc");

        Factory
                .provideHttpService_Java()
                .getPindao(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rst -> {
                            // Only code "200" shows the card and loads the first channel; any
                            // other code hides br_root.
                            if ("200".equals(rst.code)) {
                                br_root.setVisibility(View.VISIBLE);
                                adapter.setNewData(rst.data);

                                bc_name.setText(rst.data.get(0).getProgram_name());
                                Glide.with(context)
                                        .load(rst.data.get(0).getPic())
                                        .apply(new RequestOptions()
                                                .placeholder(R.mipmap.ic_169_hor)
                                                .error(R.mipmap.ic_169_hor)
                                                .dontAnimate()).into(bc_bg_pic);

                                try {
                                    // prepared is cleared before reset() so no start or pause
                                    // reaches the player while it prepares; reset() returns it to
                                    // idle so a new data source can be set even if one was loaded
                                    // before.
                                    prepared = false;
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(rst.data.get(0).getUrl());
                                    // prepareAsync() returns at once; the player is ready when
                                    // onPrepared runs.
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    // If the source cannot be set, the list is still shown but
                                    // prepared stays false, so play clicks only change the icon
                                    // and animation.
                                    e.printStackTrace();
                                }
                            }else {
                                br_root.setVisibility(View.GONE);
                            }

                        }, e -> {
                            // A failed request hides the whole card, the same as a non-200 code.
                            br_root.setVisibility(View.GONE);
                            LogUtils.i("异常-->" + e.toString());
                        }
                );
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_broadcast, null);
        br_root = rootView.findViewById(R.id.br_root);
        tvlist = rootView.findViewById(R.id.tv_list);
        play_controller = rootView.findViewById(R.id.play_controller);
        playing_gif = rootView.findViewById(R.id.playing_gif);
        bc_name = rootView.findViewById(R.id.bc_name);
        bc_bg_pic = rootView.findViewById(R.id.bc_bg_pic);
        try {
            // The GIF is loaded and stopped so it animates only while playing. It stays null if
            // loading fails, hence the null checks everywhere.
            gifDrawable = new GifDrawable(context.getResources(), R.drawable.broadcast_playing);
            playing_gif.setImageDrawable(gifDrawable);
            gifDrawable.stop();

        } catch (IOException e) {
            e.printStackTrace();
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvlist.setLayoutManager(mLinearLayoutManager);
        adapter = new TVShowHorizontalListAdapter(null);
        tvlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // Play branch: the icon and animation change, then play() runs while isplaying is still
        // false, and isplaying turns true afterwards, so an unprepared stream is started later by
        // onPrepared. Pause branch: the player is paused only when prepared, and any exception is
        // printed while the UI still switches to stopped.
        play_controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isplaying) {
                    play_controller.setImageResource(R.drawable.jz_pause_normal);
                    if (gifDrawable != null) {
                        gifDrawable.start();
                    }
                    play();
                } else {
                    play_controller.setImageResource(R.drawable.play);
                    if (gifDrawable != null) {
                        gifDrawable.pause();
                    }
                    try {
                        if (prepared) mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isplaying = !isplaying;
            }
        });

    }

    public void refreshData() {
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_show_item_root:
                TVShowHorizontalListAdapter dataadapter = ((TVShowHorizontalListAdapter) adapter);
                // Tapping the current channel does nothing. Otherwise the cover, play position,
                // stopped icon and name are updated first, and the player is then reset onto the
                // new URL.
                if (dataadapter.getPlayposition() != position) {
                    Glide.with(context)
                            .load(((PindaoBean) (adapter.getData().get(position))).getPic())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                                    .dontAnimate()).into(bc_bg_pic);
                    dataadapter.setPlayposition(position);
                    adapter.notifyDataSetChanged();
                    play_controller.setImageResource(R.drawable.play);
                    if (gifDrawable != null) {
                        gifDrawable.pause();
                    }
                    bc_name.setText(((PindaoBean) (adapter.getData().get(position))).getProgram_name());
                    try {
                        // After this block isplaying and prepared are both false. isplaying is
                        // cleared on the main thread before onPrepared can run there, so
                        // onPrepared only sets prepared, and the new channel stays silent until
                        // the button is clicked.
                        prepared = false;
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(((PindaoBean) (adapter.getData().get(position))).getUrl());
                        mediaPlayer.prepareAsync();
                        // isplaying is cleared only when setDataSource() succeeds.
                        isplaying=false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.jiemudan:
                jiemudanposition = position;
                showJiemudan(position);
                break;
        }
    }

    /**
     * Recreates the player with its listeners if it has been nulled, then starts it only when
     * prepared; otherwise the start is left to onPrepared.
     */
    private void play() {
        try {
            if(mediaPlayer==null)initMediaPlayer();
            if (prepared) mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showJiemudan(int position) {
        JiemudanListDialog dialog = new JiemudanListDialog();
        dialog.setBean(adapter.getData().get(position));
        // istv false marks the dialog as radio, matching the check in the event handler.
        dialog.setIstv(false);
        dialog.show(fragmentManager, "tagggg");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVShouClickEvent event) {
        // Only radio events are handled. The picked URL is loaded for the channel at
        // jiemudanposition, and that channel's program_name is replaced by the event's name.
        if (!event.isIstv()) {
            adapter.setPlayposition(jiemudanposition);
            adapter.getData().get(jiemudanposition).setProgram_name(event.getName());
            Glide.with(context)
                    .load(this.adapter.getData().get(jiemudanposition).getPic())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_169_hor)
                            .error(R.mipmap.ic_169_hor)
                            .dontAnimate()).into(bc_bg_pic);
            adapter.setPlayposition(jiemudanposition);
            play_controller.setImageResource(R.drawable.play);
            if (gifDrawable != null) {
                gifDrawable.pause();
            }
            bc_name.setText(adapter.getData().get(jiemudanposition).getProgram_name());
            try {
                // As with a channel tap, the stream is prepared but left stopped until play is
                // clicked.
                prepared = false;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(event.getInfourl());
                mediaPlayer.prepareAsync();
                isplaying=false;
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Clears isplaying first, so a prepare that finishes afterwards does not start playback. It
     * pauses only when prepared and keeps the data source, so the next play click resumes the same
     * stream.
     */
    public void stopPlay() {

        try{
            isplaying=false;
            play_controller.setImageResource(R.drawable.play);
            if (gifDrawable != null) {
                gifDrawable.pause();
            }
            try {
                if (prepared) mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called when the hosting screen is destroyed: stops the events and frees the player and its
     * stream.
     */
    public void release() {
        // Unregisters before freeing, so no schedule event is handled for a player about to go
        // away; mediaPlayer is then set to null, which play() checks in order to build a new one.
        EventBus.getDefault().unregister(this);
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
