/*
 * Shows a channel's detail page: a video player at the top, a header built by TopTVDetail, and a
 * three-column grid of the channel's items loaded from the newslist service by the tid in the
 * "bean" extra. initData fetches page 1 through getFirstServerList, which chains into
 * getServerList for page 2. setListData, or the 209 branch, then fills the grid and asks
 * newsDetail for the first item's nid. If that detail holds a list video URL, the player is set up
 * with it and its first image becomes the cover; otherwise the player is hidden and the channel
 * logo is shown in empty_iv. The player is released on pause, on stop and on the back button.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类型详情
 */
public class TVTypeDetailActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    ImageView empty_iv;
    private CustomControllerForNiceVideo controller;
    private int page = 1;
    /**
     * Read from the "isbroadcast" extra, defaulting to false, and passed on to the header.
     */
    private boolean isbroadcast = false;
    RelativeLayout tv_detail_root;
    RecyclerView tv_list;
    private TVListItemAdapter  adapter;
    private ChildsBean bean;
    /**
     * Set when page 1 comes back with code 200 and items, so that setListData puts firstlist ahead
     * of page 2.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();
    NiceVideoPlayer mVideoPlayer;
    /**
     * True until setListData fills the grid once; while it is true, a response replaces the grid
     * and picks the item to play.
     */
    private boolean mFlagRefresh = true;
    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        // Pads the root by the status bar height. Any exception is printed and the padding is left
        // as it was.
        try {
            tv_detail_root.setPadding(0, DeviceUtils.getStatusBarHeight(activity), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GridLayoutManager manager=new GridLayoutManager(activity,3);
        tv_list.setLayoutManager(manager);
        adapter = new TVListItemAdapter(R.layout.layout_tv_detail_list_item, null,true);
        adapter.setOnItemChildClickListener(this);
        tv_list.setAdapter(adapter);
        // statusBarDarkFont(false) keeps the status bar icons light on this page.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void initData() {
        super.initData();
        // bean must be set here, before getFirstServerList reads its tid.
        bean = ((ChildsBean) getIntent().getSerializableExtra("bean"));
        isbroadcast = getIntent().getBooleanExtra("isbroadcast", false);
        // The header built from bean sits above the grid rows.
        adapter.addHeaderView(TopTVDetail.newInstance(activity, bean, isbroadcast).getView());
        // The player type and controller are set before any detail reply calls setUp or loads into
        // controller.imageView().
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        controller = new CustomControllerForNiceVideo(activity);
        mVideoPlayer.setController(controller);
        getFirstServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_tv_detail;
    }

    /**
     * Starting from page 1, a 200 reply with items is saved as firstlist. In every successful case
     * page becomes 2 and getServerList follows. A network error only marks load-more failed, so
     * the grid and player stay as they were.
     */
    public void getFirstServerList() {
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("tid", bean.getTid());
        parmas.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            parmas.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(parmas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> {
                    if("200".equals(newsListEntity.code)&&newsListEntity.data!=null&&newsListEntity.data.size()>0){
                        firstlist=newsListEntity.data;
                        firstrequested=true;
                    }
                    page++;
                    getServerList();
                }, throwable -> {
                    LogUtils.i("异常-->" + throwable.toString());
                    adapter.loadMoreFail();
                });
    }
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("tid", bean.getTid());
        parmas.put("reqPagenum", "" + page);
        if (spu.getUser() != null) {
            parmas.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(parmas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsListEntity -> {
                    // A 200 reply goes to setListData, which merges the pages, shows them and
                    // picks the video.
                    if ("200".equals(newsListEntity.code)) {
                        setListData(newsListEntity.data);
                    } else if ("209".equals(newsListEntity.code)) {
                        if (mFlagRefresh){
                            if (firstlist!=null&&firstlist.size()>0){
                                // firstlist itself is handed to the adapter, so the two share one
                                // list.
                                adapter.setNewData(firstlist);
                                if (firstlist!=null&&firstlist.size()>0){
                                    getNewsDetailById(firstlist.get(0).getNid());
                                }else{
                                    mVideoPlayer.setVisibility(View.GONE);
                                    empty_iv.setVisibility(View.VISIBLE);
                                    // The logo is loaded only when bean has a non-empty one;
                                    // otherwise empty_iv keeps whatever image it already had.
                                    if(bean!=null&&!TextUtils.isEmpty(bean.getLogo())){
                                        Glide.with(activity)
                                                .load(bean.getLogo())
                                                .apply(new RequestOptions()
                                                        .dontAnimate()
                                                        .placeholder(R.mipmap.ic_169_hor)
                                                        .error(R.mipmap.ic_169_hor))
                                                .into(empty_iv);
                                    }
                                }
                            }else{
                                mVideoPlayer.setVisibility(View.GONE);
                                empty_iv.setVisibility(View.VISIBLE);
                                if(bean!=null&&!TextUtils.isEmpty(bean.getLogo())){
                                    Glide.with(activity)
                                            .load(bean.getLogo())
                                            .apply(new RequestOptions()
                                                    .dontAnimate()
                                                    .placeholder(R.mipmap.ic_169_hor)
                                                    .error(R.mipmap.ic_169_hor))
                                            .into(empty_iv);
                                }
                            }
                        }
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }, throwable -> {
                    LogUtils.i("异常-->" + throwable.toString());
                    adapter.loadMoreFail();
                });
    }
    /**
     * Fetches the detail of one item, by nid and with uid when signed in, to choose what the top
     * area shows.
     */
    private void getNewsDetailById(String nid) {

        Map<String, String> parmas = new HashMap<>();
        if (spu.getUser() != null) {
            parmas.put("uid", spu.getUser().getUid());
        }
        parmas.put("nid", nid);
        // onBackpressureBuffer holds replies that arrive faster than the main thread takes them.
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(parmas)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newslistDetailEntity -> {
                    // Playback is set up only when a detail with a non-empty list video URL
                    // arrives; its first image, if there is one, becomes the controller's cover.
                    if(newslistDetailEntity!=null&&newslistDetailEntity.data!=null&&!TextUtils.isEmpty(newslistDetailEntity.data.getListVideoUrl())){
                        mVideoPlayer.setUp(newslistDetailEntity.data.getListVideoUrl(), null);
                        if (newslistDetailEntity.data.getImgs() != null && newslistDetailEntity.data.getImgs().size() > 0)
                            Glide.with(activity)
                                    .load(newslistDetailEntity.data.getImgs().get(0))
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.ic_169_hor)
                                            .error(R.mipmap.ic_169_hor)
                                            .dontAnimate())
                                    .into(controller.imageView());
                    }else{
                        // A reply without a video URL hides the player and shows the channel logo
                        // instead.
                        mVideoPlayer.setVisibility(View.GONE);
                        empty_iv.setVisibility(View.VISIBLE);
                        if(bean!=null&&!TextUtils.isEmpty(bean.getLogo())){
                            Glide.with(activity)
                                    .load(bean.getLogo())
                                    .apply(new RequestOptions()
                                            .dontAnimate()
                                            .placeholder(R.mipmap.ic_169_hor)
                                            .error(R.mipmap.ic_169_hor))
                                    .into(empty_iv);
                        }
                    }



                }, throwable -> {
                    // handle error
                    LogUtils.i("detail-->throwable-->" + throwable);
                });
    }



    /**
     * Example on the first fill with 8 items on page 1 and 12 on page 2: the 8 are put at index 0
     * of the page 2 list, the grid shows 20, and the detail of item 0, the first of page 1, is
     * fetched. An empty merged list hides the player and shows the logo. Later calls only append
     * and mark load-more complete.
     */
    public void setListData(List<NewsBean> newNews) {
        if (mFlagRefresh) {
            if(firstrequested){
                newNews.addAll(0,firstlist);
                adapter.setNewData(newNews);
            }else{
                adapter.setNewData(newNews);
            }
            if (newNews.size()>0){
                getNewsDetailById(newNews.get(0).getNid());
            }else{
                mVideoPlayer.setVisibility(View.GONE);
                empty_iv.setVisibility(View.VISIBLE);
                if(bean!=null&&!TextUtils.isEmpty(bean.getLogo())){
                    Glide.with(activity)
                            .load(bean.getLogo())
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor))
                            .into(empty_iv);
                }
            }
            // Cleared here so that any later response appends instead of replacing the grid and
            // restarting the player.
            mFlagRefresh = false;
            // Clears the controller title after the first fill.
            controller.setTitle("");
        } else {
            adapter.addData(newNews);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Bound to back_root by the view binding; the player is released before the page is left.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_root:
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by NiceVideoPlayerManager each time the page is stopped, as
        // onPause also does.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Only clicks on pindao_root open an item; an isLogin of "1" sends users who are not signed in
     * to the login page instead.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean bean = (NewsBean) adapter.getItem(position);
        if (bean == null)
            return;
        switch (view.getId()) {
            case R.id.pindao_root:
                if (bean.getIsLogin() != null) {
                    if (bean.getIsLogin().equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivity(activity, bean,"newsitem");
                        }
                    } else {
                        ActMgr.pushActivity(activity, bean,"newsitem");
                    }
                } else {
                    ActMgr.pushActivity(activity, bean,"newsitem");
                }
                break;
        }
    }
}
