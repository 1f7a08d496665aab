/*
 * Builds a self-contained header view for radio channels. It fetches the channel list with type
 * "bc", shows the channels in a horizontal list and plays the selected channel's stream in a
 * NiceVideoPlayer using the IJK engine. One play button toggles playback and a playing animation
 * together, tracked by isplaying. Tapping another channel swaps the stream, cover picture and
 * name, and tapping a channel's schedule button opens a dialog. A TVShouClickEvent received over
 * EventBus then loads the picked programme on the channel whose schedule was opened.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.custorm.MarqueeText;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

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

public class TopBroadcast implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    private FragmentManager fragmentManager;
    private View rootView;
    private RecyclerView tvlist;
    private TVShowHorizontalListAdapter adapter;
    private ImageView play_controller, bc_bg_pic;
    private GifImageView playing_gif;
    private MarqueeText bc_name;
    private CustomControllerForNiceVideo controller;
    private NiceVideoPlayer my_broadcast_player;
    /**
     * Records what the play button last asked for. It flips on every button click and is set back
     * to false by initData.
     */
    private boolean isplaying = false;
    private GifDrawable gifDrawable;
    /**
     * Index of the channel whose schedule dialog was last opened, so a schedule event handled
     * later is applied to that channel's row.
     */
    private int jiemudanposition = 0;

    public View getView() {
        return rootView;
    }

    public static TopBroadcast newInstance(Context context, FragmentManager fm) {
        return new TopBroadcast(context, fm);
    }

    /**
     * initView must run before initData, because initData uses play_controller and the adapter
     * that initView creates. The instance registers with EventBus right away, and after that its
     * registration follows the view's window state: it unregisters on detach and registers again
     * on reattach.
     */
    public TopBroadcast(Context context, FragmentManager fm) {
        this.fragmentManager = fm;
        this.context = context;
        initView(context);
        initData();
        EventBus.getDefault().register(this);
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The isRegistered check avoids registering the same subscriber twice, which
                // EventBus rejects with an exception; without it this would happen on the first
                // attach after the constructor's register call.
                if (!EventBus.getDefault().isRegistered(TopBroadcast.this)) {
                    EventBus.getDefault().register(TopBroadcast.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(TopBroadcast.this)) {
                    EventBus.getDefault().unregister(TopBroadcast.this);
                }
            }
        });
    }

    /**
     * Puts the UI into the stopped look (play icon, paused animation, isplaying false) before
     * requesting data, so after a refresh the next button click goes down the start branch.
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
        LogUtils.i("init", "getTVlist");
        // uid is sent only when a user is stored; type "bc" is always sent.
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
                            // Only code "200" updates the view. Any other code leaves the previous
                            // list and stream in place, and a network error is only logged.
                            if ("200".equals(rst.code)) {
                                adapter.setNewData(rst.data);
                                // The first channel becomes the loaded stream, but playback does
                                // not begin until the play button is clicked.
                                my_broadcast_player.setUp(rst.data.get(0).getUrl(), null);

                                bc_name.setText(rst.data.get(0).getProgram_name());
                                Glide.with(context)
                                        .load(rst.data.get(0).getPic())
                                        .apply(new RequestOptions()
                                                .placeholder(R.mipmap.ic_169_hor)
                                                .error(R.mipmap.ic_169_hor)
                                                .dontAnimate()).into(bc_bg_pic);


                            }

                        }, e -> LogUtils.i("异常-->" + e.toString())
                );
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the caller decides where to attach the view returned by
        // getView().
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_broadcast_ijk, null);
        tvlist = rootView.findViewById(R.id.tv_list);
        my_broadcast_player = rootView.findViewById(R.id.my_broadcast_player);
        play_controller = rootView.findViewById(R.id.play_controller);
        playing_gif = rootView.findViewById(R.id.playing_gif);
        bc_name = rootView.findViewById(R.id.bc_name);
        bc_bg_pic = rootView.findViewById(R.id.bc_bg_pic);
        try {
            // The GIF is loaded and stopped at once so the animation runs only while playback is
            // on. If loading fails, gifDrawable stays null, which is why every later use checks it
            // first.
            gifDrawable = new GifDrawable(context.getResources(), R.drawable.broadcast_playing);
            playing_gif.setImageDrawable(gifDrawable);
            gifDrawable.stop();

        } catch (IOException e) {
            e.printStackTrace();
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvlist.setLayoutManager(mLinearLayoutManager);
        // Starts with no data; getServerData fills it when the response arrives.
        adapter = new TVShowHorizontalListAdapter(null);
        tvlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        my_broadcast_player.setPlayerType(NiceVideoPlayer.TYPE_IJK);

        controller = new CustomControllerForNiceVideo(context);
        my_broadcast_player.setController(controller);
        controller.setTitle("");
        // With isplaying false, a click starts the player and animation and shows the pause icon;
        // with it true, it pauses both and shows play. isplaying is flipped after the branch, so
        // the branch always reads the state from before the click.
        play_controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isplaying) {
                    my_broadcast_player.start();
                    play_controller.setImageResource(R.drawable.jz_pause_normal);
                    if (gifDrawable != null) {
                        gifDrawable.start();
                    }
                } else {
                    my_broadcast_player.pause();
                    play_controller.setImageResource(R.drawable.play);
                    if (gifDrawable != null) {
                        gifDrawable.pause();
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
        // Handles two child views of a channel row: the row root switches channel, and the
        // schedule button opens that channel's programme list.
        switch (view.getId()) {
            case R.id.tv_show_item_root:
                TVShowHorizontalListAdapter dataadapter = ((TVShowHorizontalListAdapter) adapter);
                // Tapping the channel already marked as playing does nothing. Otherwise the old
                // stream is released before the new URL is set, and the icon and animation go back
                // to the stopped look.
                if (dataadapter.getPlayposition() != position) {
                    my_broadcast_player.release();
                    my_broadcast_player.setUp(((PindaoBean) (adapter.getData().get(position))).getUrl(), null);

                    Glide.with(context)
                            .load(((PindaoBean) (adapter.getData().get(position))).getPic())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                                    .dontAnimate()).into(bc_bg_pic);
                    dataadapter.setPlayposition(position);
                    // Rebinds every row after the play position changes, so the previous and the
                    // new channel rows both redraw.
                    adapter.notifyDataSetChanged();
                    play_controller.setImageResource(R.drawable.play);
                    if (gifDrawable != null) {
                        gifDrawable.pause();
                    }
                    bc_name.setText(((PindaoBean) (adapter.getData().get(position))).getProgram_name());
                }
                break;
            case R.id.jiemudan:
                jiemudanposition = position;
                showJiemudan(position);
                break;
        }
    }

    /**
     * The dialog is told this is radio (istv false), which is the only case the event handler
     * below reacts to.
     */
    private void showJiemudan(int position) {
        JiemudanListDialog dialog = new JiemudanListDialog();
        dialog.setBean(adapter.getData().get(position));
        dialog.setIstv(false);
        dialog.show(fragmentManager, "tagggg");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVShouClickEvent event) {
        // Events with istv true are ignored; only radio schedule picks are handled here.
        if (!event.isIstv()) {

            // The picked programme's URL replaces the current stream. The channel at
            // jiemudanposition has its program_name overwritten in the list data, so the name
            // shown below matches the picked programme.
            my_broadcast_player.release();
            my_broadcast_player.setUp(event.getInfourl(), null);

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
            adapter.notifyDataSetChanged();

        }
    }
}
