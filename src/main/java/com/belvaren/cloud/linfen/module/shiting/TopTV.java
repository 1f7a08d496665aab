/*
 * Builds the top TV panel: a video player above a horizontal channel list, filled from a "tv"
 * channel request to the server. The constructor inflates and wires the views first, then starts
 * the request, then registers with EventBus. That order matters because the request callback and
 * the event handler both use the player, adapter and controller set up in initView. Tapping a
 * channel row switches the stream, and tapping a row's schedule button opens a schedule dialog and
 * remembers that row. When the dialog later posts a TVShouClickEvent, the handler plays the
 * event's URL against the remembered row and redraws the list.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 顶部TV播放器
 */

public class TopTV implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Row index of the last schedule button tapped. The event handler applies the chosen program
     * to this row, so it stays 0 until a schedule button is tapped.
     */
    private int jiemudanposition = 0;

    NiceVideoPlayer mVideoPlayer;
    private CustomControllerForNiceVideo controller;
    private RecyclerView tvlist;
    private TVShowHorizontalListAdapter adapter;
    private View rootView;


    private FragmentManager fragmentManager;

    public View getView() {
        return rootView;
    }

    public static TopTV newInstance(Context context, FragmentManager fragmentManager) {
        return new TopTV(context, fragmentManager);
    }

    private Context context;

    public TopTV(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        initView(context);
        initData();
        EventBus.getDefault().register(this);
        // Unregistered when the view leaves its window, registered again when it returns.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The constructor has already registered this object, and EventBus rejects a
                // second registration of the same subscriber, so the first attach must check
                // before registering.
                if (!EventBus.getDefault().isRegistered(TopTV.this)) {
                    EventBus.getDefault().register(TopTV.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(TopTV.this);
            }
        });
    }

    private void initData() {
        getServerData();
    }

    /**
     * Sends the uid only when a user is stored, and always sends type "tv". The call runs on the
     * IO scheduler and its result is handled on the main thread, so the callbacks can touch views.
     */
    private void getServerData() {

        LogUtils.i("init", "getTVlist");
        Map<String, String> map = new HashMap();

        if (SPUtil.getInstance().getUser() != null) {
            map.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        map.put("type", "tv");
        Factory.provideHttpService_Java().getPindao(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((PindaoListEntity entity) -> {
                    // On code "200" the list takes the returned channels and the player is
                    // prepared with the first channel. Any other code, or an error, hides the
                    // player while the list keeps whatever rows it had before.
                    if ("200".equals(entity.code)) {
                        mVideoPlayer.setVisibility(View.VISIBLE);
                        adapter.setNewData(entity.data);
                        // The first channel's URL is set up with null headers, and its picture
                        // becomes the poster shown in the controller's image view.
                        mVideoPlayer.setUp(entity.data.get(0).getUrl(), null);
                        Glide.with(context).load(entity.data.get(0).getPic()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor).dontAnimate()).into(controller.imageView());

                    } else {
                        mVideoPlayer.setVisibility(View.GONE);
                    }
                }, e -> {
                    mVideoPlayer.setVisibility(View.GONE);
                    LogUtils.i("异常-->" + e.toString());
                });


    }

    /**
     * Inflates with no parent, so the caller must add getView() to its own layout. The adapter
     * starts with no data. The player uses the IJK engine with a custom controller whose title is
     * empty.
     */
    private void initView(Context context) {

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_tv, null);
        mVideoPlayer = (NiceVideoPlayer) rootView.findViewById(R.id.myvideo);
        tvlist = (RecyclerView) rootView.findViewById(R.id.tv_list);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        tvlist.setLayoutManager(linearLayoutManager);
        adapter = new TVShowHorizontalListAdapter(null);
        tvlist.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);


        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        controller = new CustomControllerForNiceVideo(context);
        mVideoPlayer.setController(controller);

        controller.setTitle("");


    }

    /**
     * Repeats the server request. Each success replaces the whole list and resets the player to
     * the first channel.
     */
    public void refreshData() {
        initData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


        // Child clicks are told apart by view id: the row root switches the stream, and the
        // schedule button opens the dialog.
        switch (view.getId()) {

            case R.id.tv_show_item_root:
                TVShowHorizontalListAdapter listAdapter = (TVShowHorizontalListAdapter) adapter;

                // Tapping the row that is already playing does nothing, so its stream is not torn
                // down and restarted.
                if (listAdapter.getPlayposition() == position) return;

                // The old stream is released before the new URL is set up, and then the row's
                // picture is loaded as the poster.
                mVideoPlayer.release();
                mVideoPlayer.setUp(((PindaoBean) adapter.getData().get(position)).getUrl(), null);

                Glide.with(context).load(((PindaoBean) adapter.getData().get(position)).getPic()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor).dontAnimate()).into(controller.imageView());
                // 设置数据后刷新页面让选中变换下

                listAdapter.setPlayposition(position);
                adapter.notifyDataSetChanged();

                break;
            case R.id.jiemudan:
                // Saved so the event handler knows which channel the chosen program belongs to.
                // For example, opening the schedule of row 3 makes a later event relabel row 3.
                jiemudanposition = position;

                showJiemudan(position);
                break;

        }

    }

    /**
     * The dialog receives the tapped row's channel bean and is marked as TV. It is shown through
     * the fragment manager passed to the constructor.
     */
    private void showJiemudan(int position) {
        JiemudanListDialog dialog = new JiemudanListDialog();
        dialog.setBean(adapter.getData().get(position));
        dialog.setIstv(true);
        dialog.show(fragmentManager, "tagggg");
    }


    /**
     * Runs on the main thread. Only events flagged as TV are handled; the others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVShouClickEvent event) {
        if (event.isIstv()) {
            mVideoPlayer.release();
            // The stream switches to the event's URL, and the remembered row becomes the playing
            // row. Its program name is overwritten with the event's name so the list shows what is
            // now on.
            mVideoPlayer.setUp(event.getInfourl(), null);

            adapter.setPlayposition(jiemudanposition);

            adapter.getData().get(jiemudanposition).setProgram_name(event.getName());

            Glide.with(context).load(adapter.getData().get(jiemudanposition).getPic()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor).dontAnimate()).into(controller.imageView());
            adapter.notifyDataSetChanged();


        }

    }


}
