/*
 * Lists news for one of two columns, chosen by a boolean argument, and loads further pages as the
 * user scrolls. initData reads the argument, builds the adapter and calls getFirstServerList. That
 * method fetches page 1 into firstlist, advances page and then calls getServerList for page 2,
 * whose first reply is shown with firstlist in front. Later load-more requests advance page and
 * append through setListData. Tapping a row marks the item read and opens it, and the inline video
 * player is released whenever the fragment pauses, stops or is hidden.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhengwuItemFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Selects the tid sent with both requests; initData replaces this default with the argument.
     */
    private boolean isjingxuan = true;
    private NewsItemListViewAdapterNew adapter;
    /**
     * Set only when the page-1 reply is "200" and non-empty, which tells setListData to put
     * firstlist in front.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();
    /**
     * True until the first list reply has been shown. After that, replies are appended and
     * failures roll page back.
     */
    private boolean mFlagRefresh = true;
    /**
     * Page number sent as reqPagenum. It is incremented before each request and decremented when a
     * load-more request fails, so the retry asks for the same page.
     */
    private int page = 1;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView id_stickynavlayout_innerscrollview;

    /**
     * The flag travels in the argument bundle and is read back in initData.
     */
    public static ZhengwuItemFragment newInstance(boolean isjingxuan) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isjingxuan", isjingxuan);
        ZhengwuItemFragment fragment = new ZhengwuItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_zhengwu_item_fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        id_stickynavlayout_innerscrollview.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        isjingxuan = getArguments().getBoolean("isjingxuan");
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false);
        adapter.setOnLoadMoreListener(this, id_stickynavlayout_innerscrollview);
        id_stickynavlayout_innerscrollview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        getFirstServerList();
    }

    /**
     * Sends site, tid, page number, device id and, if a user is signed in, the uid. Code "200"
     * hands the data to setListData. Code "209" ends loading and, if nothing has been shown yet,
     * shows firstlist alone. Any other code or an error marks loading as failed and, during
     * load-more, reverts page.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map map = new HashMap<>();
        map.put("siteId", "1");
        if (isjingxuan) {
            map.put("tid", "979");
        } else {
            map.put("tid", "980");
        }
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));

        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }

        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity newsListEntity) {
                        if ("200".equals(newsListEntity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewsListEntity>() {
            @Override
            public void call(NewsListEntity newsListEntity) {
                if ("200".equals(newsListEntity.code)) {//获取数据成功
                    setListData(newsListEntity.data);
                } else if ("209".equals(newsListEntity.code)) {
                    // Example: if page 2 returns "209" right after a non-empty page 1, the list
                    // shows only the page-1 items and load-more stops.
                    if (mFlagRefresh) {
                        if (firstlist != null && firstlist.size() > 0) {
                            adapter.setNewData(firstlist);
                        }
                    }
                    adapter.loadMoreEnd();
                } else {
                    if (!mFlagRefresh) {
                        page -= 1;
                    }
                    adapter.loadMoreFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.i("异常-->" + throwable.toString());
                if (!mFlagRefresh) {
                    page -= 1;
                }
                adapter.loadMoreFail();
            }
        });

    }

    /**
     * On the first reply, the page-1 items are inserted at index 0 of data. With 10 items on page
     * 1 and 10 on page 2, the list starts with 20 rows in page order. Later replies are appended
     * and the load-more footer is reset.
     */
    private void setListData(List<NewsBean> data) {
        if (mFlagRefresh) {
            if (firstrequested) {
                data.addAll(0, firstlist);
                adapter.setNewData(data);
            } else {
                adapter.setNewData(data);
            }
            mFlagRefresh = false;
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    /**
     * Clears firstlist, then requests the current page (1 on first use) with the same parameters
     * as getServerList and keeps a non-empty "200" result in firstlist. It then advances page and
     * chains to getServerList whatever code came back. An error skips the chained request and only
     * marks loading as failed.
     */
    public void getFirstServerList() {
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map map = new HashMap<>();
        map.put("siteId", "1");
        if (isjingxuan) {
            map.put("tid", "979");
        } else {
            map.put("tid", "980");
        }
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));

        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }

        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity newsListEntity) {
                        if ("200".equals(newsListEntity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewsListEntity>() {
            @Override
            public void call(NewsListEntity newsListEntity) {
                if ("200".equals(newsListEntity.code)) {//获取数据成功
                    if (newsListEntity.data != null && newsListEntity.data.size() > 0) {
                        // setListData later copies these items into the page-2 list instead of
                        // changing this list.
                        firstlist = newsListEntity.data;
                        firstrequested = true;
                    }
                }
                page += 1;
                getServerList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.i("异常-->" + throwable.toString());
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both row ids are handled the same way. Any inline video is stopped first. Items whose
        // isLogin is "1" need a signed-in user, and without one the login screen opens instead of
        // the item.
        NewsBean bean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
            case R.id.rl_root_id:
                //先停止非全屏播放
                VideoPlayerHelper.getInstance().stop();
                if (bean.getIsLogin() != null) {
                    if (bean.getIsLogin().equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            // A read record is saved for the nid and the adapter is notified so
                            // rows redraw, and then the item screen is pushed.
                            NewBeanRead read = new NewBeanRead();
                            read.setNid(bean.getNid());
                            read.save();
                            adapter.notifyDataSetChanged();
                            ActMgr.pushActivity(activity, bean, "newsitem");
                        }
                    } else {
                        NewBeanRead read = new NewBeanRead();
                        read.setNid(bean.getNid());
                        read.save();
                        adapter.notifyDataSetChanged();
                        ActMgr.pushActivity(activity, bean, "newsitem");
                    }
                } else {
                    NewBeanRead read = new NewBeanRead();
                    read.setNid(bean.getNid());
                    read.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(activity, bean, "newsitem");
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }
}
