/*
 * Top panel that uses PlayerView to play a fixed RTMP stream with a thumbnail, title and touch
 * controls, above a horizontal list of ten local beans. The player is tied to the hosting
 * Activity. A lifecycle callback registered on the Application forwards that activity's resume,
 * pause and destroy to the player, and removes itself on destroy. The host must pass configuration
 * changes to ChangeConfiguration, which forwards them to the player and posts a sticky
 * FullScreenEvent carrying a toggled flag. A row's schedule button opens a schedule dialog that is
 * given no channel.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.res.Configuration;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopTVNew implements BaseQuickAdapter.OnItemChildClickListener {


    private RecyclerView tvlist;
    private TVShowHorizontalListAdapter adapter;
    private View rootView;

    public View getView() {
        return rootView;
    }

    public static TopTVNew newInstance(Activity activity, FragmentManager fragmentManager) {
        return new TopTVNew(activity, fragmentManager);
    }


    private FragmentManager fragmentManager;
    private PlayerView player;
    private View playerroot;

    public TopTVNew(Activity activity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initView(activity);
        initData();
    }

    /**
     * Ten beans with only program_name set, "name0" to "name9". refreshData replaces the list with
     * the same ten.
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

    private void initView(Activity context) {
        context.getLayoutInflater();
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_tv_ijk, null);
        tvlist = (RecyclerView) rootView.findViewById(R.id.tv_list);


        // The PlayerView is built on the inflated root and starts playing at once. Its thumbnail
        // is loaded with a red placeholder and a white error colour.
        player = new PlayerView(context, rootView)
                .setTitle("什么")
                .setScaleType(0)
                .hideMenu(false)
                .forbidTouch(false)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        Glide.with(context)
                                .load("http://pic2.nipic.com/20090413/406638_125424003_2.jpg")
                                .apply(new RequestOptions().placeholder(R.color.red_F44c29).error(R.color.white))
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource("rtmp://58.200.131.2:1935/livetv/hunantv")
                .startPlay();

        // These callbacks fire for every activity in the app, so each one compares against the
        // host. Without the unregister on destroy, the Application would keep holding this
        // callback, and through it the destroyed activity and its player.
        context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == context) {
                    player.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == context) {
                    player.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == context) {
                    player.onDestroy();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });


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

        switch (view.getId()) {
            case R.id.jiemudan:

                showJiemudan();

                break;
        }
    }

    private void showJiemudan() {

        JiemudanListDialog dialog = new JiemudanListDialog();
        dialog.show(fragmentManager, "tagggg");
    }


    /**
     * Starts true, and each ChangeConfiguration call flips it.
     */
    private boolean isfuulscreen = true;

    /**
     * Each call with a player flips the flag regardless of the new configuration. For example, the
     * first call posts false and the second posts true, so it assumes exactly one call per
     * orientation change. The event is sticky, so subscribers that register later still receive
     * the latest value. With a null player nothing is posted.
     */
    public void ChangeConfiguration(Configuration configuration) {
        if (player != null) {
            player.onConfigurationChanged(configuration);
            if (!isfuulscreen) {
                isfuulscreen = true;
            } else {
                isfuulscreen = false;
            }

            FullScreenEvent event = new FullScreenEvent();
            event.setShuping(isfuulscreen);

            EventBus.getDefault().postSticky(event);

        }

    }
}
