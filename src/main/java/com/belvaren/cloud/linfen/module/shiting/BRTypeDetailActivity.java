/*
 * Shows one channel's news list in a three-column grid under a header, and plays the audio of the
 * list's first item with a single toggle button. initData reads the channel from the intent.
 * getFirstServerList then fetches page 1 and chains into getServerList for the next page.
 * setListData, or the 209 branch, shows the merged list and passes the first item's nid to
 * getNewsDetailById, which loads that audio into the one MediaPlayer. The button handler, the
 * player listeners, stopPlay and the lifecycle methods share the isplaying, prepared and
 * gifDrawable state, and initData relies on the adapter that initView creates.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BRTypeDetailActivity extends ToolBarActivity implements
        BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView tv_list;
    RelativeLayout tv_detail_root;
    private TVListItemAdapter adapter;
    /**
     * Page number sent as reqPagenum. It starts at 1 and is raised only in getFirstServerList's
     * callback, so getServerList always asks for page 2.
     */
    private int page = 1;
    /**
     * Read from the intent in initData and used only to build the TopTVDetail header.
     */
    private boolean isbroadcast = false;
    private ChildsBean bean;
    /**
     * Records what the user last asked for, not what the player is doing. The button handler flips
     * it after calling play(), so a player that is still preparing sees true in onPrepared and
     * starts then.
     */
    private boolean isplaying = false;
    private GifDrawable gifDrawable;
    GifImageView playing_gif;
    ImageView play_controller;
    ImageView bc_bg_pic;
    TextView bc_name;
    private MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until the next reset in getNewsDetailById. start and pause are called
     * only while it holds, because MediaPlayer does not allow them before preparation.
     */
    private boolean prepared = false;
    /**
     * Set only when page 1 answered 200 with at least one item; setListData then puts firstlist
     * ahead of page 2's items.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        try {
            // Pushes the content below the status bar; if the height lookup throws, the error is
            // only printed and no padding is added.
            tv_detail_root.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The animation is loaded once and stopped, so it runs only while playback is toggled
            // on. If the resource can't be read, gifDrawable stays null, and every later use
            // checks for that.
            gifDrawable = new GifDrawable(getResources(), R.drawable.broadcast_playing);
            playing_gif.setImageDrawable(gifDrawable);
            gifDrawable.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        tv_list.setLayoutManager(gridLayoutManager);
        // Starts with no data; the header is added in initData and rows come through setListData
        // or the 209 branch.
        adapter = new TVListItemAdapter(R.layout.layout_tv_detail_list_item, null, true);
        adapter.setOnItemChildClickListener(this);
        tv_list.setAdapter(adapter);
        mImmersionBar.statusBarDarkFont(false).init();

        initMediaPlayer();
    }

    /**
     * Creates the player and its listeners only once, so a repeat call keeps the current player
     * and its prepared state. Volume and looping are still set again on each call.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Playback starts here rather than in play() when the user pressed play before
            // preparation finished.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (isplaying) {
                    mp.start();
                }
            });
            // At the end of the track the button, the animation and isplaying return to the idle
            // state, so the next tap plays again.
            mediaPlayer.setOnCompletionListener(mp -> {
                isplaying = false;
                play_controller.setImageResource(R.drawable.play);
                if (gifDrawable != null) {
                    gifDrawable.pause();
                }
            });
        }
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Expects a ChildsBean under "bean". Every request reads bean.getTid() and the fallbacks
        // use its name and logo, so a missing extra throws a NullPointerException.
        bean = (ChildsBean) getIntent().getSerializableExtra("bean");
        isbroadcast = getIntent().getBooleanExtra("isbroadcast", false);
        adapter.addHeaderView(TopTVDetail.newInstance(activity, bean, isbroadcast).getView());
        getFirstServerList();
        play_controller.setImageResource(R.drawable.play);
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
        isplaying = false;
        // In both branches the icon and the animation change first; isplaying is flipped only at
        // the end, after play() or pause has run.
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
                        // If the player is not prepared yet, nothing is paused, but isplaying
                        // becomes false, so onPrepared will not start it.
                        if (prepared) mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isplaying = !isplaying;
            }
        });
    }

    /**
     * Starts playback only if the player is already prepared; otherwise it does nothing and leaves
     * the start to onPrepared. The null check creates a player only when none was ever made; it
     * does not rebuild a released one.
     */
    private void play() {
        try {
            if (mediaPlayer == null) {
                initMediaPlayer();
            }
            if (prepared) mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the button, the animation and the player into the paused state, but only when playback
     * is toggled on. onPause calls it, so audio stops when the activity leaves the foreground.
     */
    public void stopPlay() {
        try {
            if (isplaying) {
                isplaying = false;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page 1 and keeps its items in firstlist. It then always moves page to 2 and calls
     * getServerList, whether or not the code was 200. A network error ends the chain with
     * loadMoreFail, and no second request is made.
     */
    public void getFirstServerList() {
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        //新闻id
        map.put("tid", bean.getTid());
        //请求页码
        map.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            //用户id
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        if (entity.data != null && entity.data.size() > 0) {
                            // The response list itself is kept, not a copy; clear() at the top of
                            // the next call only empties the list this field points to at that
                            // time.
                            firstlist = entity.data;
                            firstrequested = true;
                        }
                    }
                    page++;
                    getServerList();
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * Requests the current page and acts on the response code. 200 goes to setListData. 209 ends
     * loading and, while mFlagRefresh is still true, shows the page-1 items alone. Any other code,
     * or an error, marks loading as failed. For example, page 1 returns 10 items and page 2
     * answers 209: the grid shows those 10 and loads the audio of the first.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        //新闻id
        map.put("tid", bean.getTid());
        //请求页码
        map.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            //用户id
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        setListData(entity.data);
                    } else if("209".equals(entity.code)) {
                        if (mFlagRefresh) {
                            if (firstlist != null && firstlist.size() > 0) {
                                adapter.setNewData(firstlist);
                                if (firstlist != null && firstlist.size() > 0) {
                                    getNewsDetailById(firstlist.get(0).getNid());
                                } else {
                                    bc_name.setText(bean.getCnname());
                                    Glide.with(activity)
                                            .load(bean.getLogo())
                                            .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                                    .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                                    .dontAnimate())
                                            .into(bc_bg_pic);
                                }
                            }
                        }
                        // Runs on every 209, so the adapter is told there is no more data even
                        // when page 1 had none.
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * Fetches one item's detail and loads its audio_path into the shared player. With no response,
     * no data or an empty audio path, the header shows the channel's name and logo instead and the
     * player is left as it was.
     */
    private void getNewsDetailById(String nid) {
        Map<String, String> map = new HashMap<>();
        //权限用户id
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("nid", nid);
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    //新闻详情数据实体模型
                    if (entity == null || entity.data == null || TextUtils.isEmpty(entity.data.getAudio_path())) {
                        bc_name.setText(bean.getCnname());
                        Glide.with(activity)
                                .load(bean.getLogo())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                        .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                        .dontAnimate())
                                .into(bc_bg_pic);
                        return;
                    }
                    // prepared is cleared before the reset so the button cannot start or pause the
                    // player between now and the next onPrepared. The reset is needed because
                    // setDataSource only works on a player in the idle state.
                    prepared = false;
                    mediaPlayer.reset();
                    try {
                        bc_name.setText(entity.data.getTitle());
                        // Uses the item's first image when it has one, and the channel logo
                        // otherwise.
                        if (entity.data.getImgs() != null && entity.data.getImgs().size() > 0) {
                            Glide.with(activity)
                                    .load(entity.data.getImgs().get(0))
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                            .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                            .dontAnimate())
                                    .into(bc_bg_pic);
                        } else {
                            Glide.with(activity)
                                    .load(bean.getLogo())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                            .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                            .dontAnimate())
                                    .into(bc_bg_pic);
                        }
                        // prepareAsync() returns at once; the player is ready when onPrepared
                        // runs. If setDataSource throws IOException, the channel
                        // name and logo replace the title and image already set.
                        mediaPlayer.setDataSource(entity.data.getAudio_path());
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        bc_name.setText(bean.getCnname());
                        Glide.with(activity)
                                .load(bean.getLogo())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                        .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                        .dontAnimate())
                                .into(bc_bg_pic);
                        e.printStackTrace();
                    }
                }, e -> LogUtils.i("detail-->throwable-->" + e));
    }

    /**
     * True until the first list is shown. setListData uses it to choose between replacing the
     * adapter's data and appending a later page. The 209 branch reads it but never clears it.
     */
    private boolean mFlagRefresh = true;

    /**
     * On the first call it prepends the page-1 items, if there were any, replaces the adapter data
     * and loads the first row's audio. For example, 10 page-1 items plus 8 from page 2 give 18
     * rows, and the audio comes from page 1's first item. Later calls append and report that the
     * load is complete. addAll changes the passed list itself.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            if (firstrequested) {
                list.addAll(0, firstlist);
                adapter.setNewData(list);
            } else {
                adapter.setNewData(list);
            }
            // With no rows at all, the header falls back to the channel's name and logo, and no
            // audio is loaded.
            if (list.size() > 0) {
                getNewsDetailById(list.get(0).getNid());
            } else {
                bc_name.setText(bean.getCnname());
                Glide.with(activity)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)//加载中显示的图片
                                .error(R.mipmap.ic_169_hor)//加载失败显示的图片
                                .dontAnimate())
                        .into(bc_bg_pic);
            }
            mFlagRefresh = false;
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Bound to back_root through the view binding; it releases the player before leaving the
     * screen.
     */
    public void doclick(View view) {
        if (view.getId() == R.id.back_root) {
            mediaPlayer.release();
            onBackPressed();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_br_detail;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Frees the player's native resources; the check covers a player that was never created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops audio and resets the play button before the activity is paused.
        stopPlay();
        super.onPause();
    }

    /**
     * Acts only on taps on pindao_root. When isLogin is "1" and no user is signed in, the login
     * screen opens instead. A null or any other isLogin value opens the item directly.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean newsBean = (NewsBean) adapter.getItem(position);
        if (newsBean == null) return;
        switch (view.getId()) {
            case R.id.pindao_root://item栏目点击响应
                if (newsBean.getIsLogin() != null) {
                    if (newsBean.getIsLogin().equals("1")) {//需要登录
                        if (spu.getUser() == null) {//判断用户非空
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivity(activity, newsBean, "newsitem");
                        }
                    } else {//不需要登录
                        ActMgr.pushActivity(activity, newsBean, "newsitem");
                    }
                } else {
                    ActMgr.pushActivity(activity, newsBean, "newsitem");
                }
                break;
        }
    }
}
