/*
 * Lists the news items of one category, with pull-to-refresh and load-more paging. A refresh
 * requests page 1 and keeps it aside, then requests page 2 and shows page 1's items followed by
 * page 2's; load-more asks for the next page and appends it. page, mFlagRefresh and firstrequested
 * are shared by both requests. They decide whether a result replaces or extends the adapter data,
 * and whether a failed page number is rolled back. Tapping an item marks it read and opens it,
 * sending the user to login first when the item requires it.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemActivity extends ToolBarActivity_primarytop implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_highrise)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeNewsId;

    /**
     * Category from the "bean" intent extra. Its tid selects the list, and without it initData
     * makes no request.
     */
    private ChildsBean bean;

    private NewsItemListViewAdapterNew adapter;
    /**
     * Next page to request. It is 1 before a refresh, 2 after the refresh's first response, then
     * one higher for each load-more.
     */
    private int page = 1;
    /**
     * True while the current request belongs to a refresh, including the first load, and false
     * during load-more. It decides replace versus append and whether a failure rolls page back.
     */
    private boolean mFlagRefresh = true;
    private CircleHeader_yong circleHeader_yong;
    /**
     * Set only when page 1 came back with items, telling setListData to put firstlist in front of
     * page 2.
     */
    private boolean firstrequested = false;
    /**
     * Items of page 1, held until the page 2 response arrives.
     */
    private List<NewsBean> firstlist = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.fragment_zheng_wu;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        // Binding load-more to the recycler view lets scrolling near the end call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
    }

    @Override
    public void initData() {
        super.initData();
        bean = (ChildsBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        // The field defaults page = 1 and mFlagRefresh = true make this first load behave like a
        // refresh.
        getFirstServerList();
    }

    public void getFirstServerList() {
        // A fresh list, so items from an earlier refresh are not reused if page 1 now comes back
        // empty.
        firstlist = new ArrayList<>();
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", bean.getTid());
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    // The filter passes every response whatever its code, so the code is checked
                    // again in the subscriber.
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A page 1 with no items leaves firstrequested false, and the refresh then
                    // shows page 2 alone.
                    if ("200".equals(entity.code)) {
                        if (entity.data != null && entity.data.size() > 0) {
                            firstlist = entity.data;
                            firstrequested = true;
                        }
                    }
                    // page advances even when the code is not "200", so the follow-up request
                    // always asks for page 2.
                    page++;
                    getServerList();
                }, e -> {
                    // On a network error the refresh spinner stops, page is not advanced and no
                    // page 2 request is made.
                    if (mFlagRefresh) {
                        if(swipeNewsId!=null){
                            swipeNewsId.finishRefresh();
                        }
                    }
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", bean.getTid());
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                        return true;
                    } else {
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The refresh spinner stops as soon as any response arrives.
                    if (mFlagRefresh) {
                        if(swipeNewsId!=null){
                            swipeNewsId.finishRefresh();
                        }
                    }
                    if ("200".equals(entity.code)) {
                        setListData(entity.data);
                        if (mFlagRefresh) {
                            LogUtils.i("200-->saveAll");
                        }
                    } else if ("209".equals(entity.code)) {
                        if (mFlagRefresh) {
                            if (firstlist != null && firstlist.size() > 0) {
                                adapter.setNewData(firstlist);
                            }
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // During load-more, an unexpected code undoes the increment from
                        // onLoadMoreRequested, so the retry asks for the same page. During a
                        // refresh, page stays at 2.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    if (mFlagRefresh) {
                        if(swipeNewsId!=null){
                            swipeNewsId.finishRefresh();
                        }
                    } else {
                        // The same rollback happens for a network error during load-more.
                        page--;
                    }
                    LogUtils.i("异常-->" + e.toString());
                    adapter.loadMoreFail();
                });
    }

    /**
     * On refresh with page 1 present, firstlist is inserted at the start of the response list
     * itself. For example, 10 items plus 10 items gives 20 rows, in page 1 then page 2 order. On
     * load-more the items are appended and the load-more footer is reset.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            if (firstrequested) {
                list.addAll(0, firstlist);
                adapter.setNewData(list);
            } else {
                adapter.setNewData(list);
            }
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        NewsBean news = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            // Both root ids open the item. An item whose isLogin is "1" needs a logged-in user;
            // without one, the login screen opens and the item is not marked read. Every other
            // case saves a NewBeanRead with the nid, refreshes the list so the item can show as
            // read, and opens it: isLogin null, isLogin with any other value, or "1" with a user.
            case R.id.rl_root_id:
            case R.id.newsItem_root: {
                // Any playing list video is stopped before the item opens.
                VideoPlayerHelper.getInstance().stop();
                if (news.getIsLogin() != null) {
                    if (news.getIsLogin().equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            NewBeanRead read = new NewBeanRead();
                            read.setNid(news.getNid());
                            read.save();
                            adapter.notifyDataSetChanged();
                            ActMgr.pushActivity(activity, news, "newsitem");
                        }
                    } else {
                        NewBeanRead read = new NewBeanRead();
                        read.setNid(news.getNid());
                        read.save();
                        adapter.notifyDataSetChanged();
                        ActMgr.pushActivity(activity, news, "newsitem");
                    }
                } else {
                    NewBeanRead read = new NewBeanRead();
                    read.setNid(news.getNid());
                    read.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(activity, news, "newsitem");
                }
            }
            break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and refresh mode, and clears firstrequested so a stale page 1 is not
        // prepended. The player is released because the list is about to be replaced.
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        getFirstServerList();
    }

    @Override
    public void onLoadMoreRequested() {
        mFlagRefresh = false;
        // Increments before requesting, and getServerList's failure paths decrement it again. For
        // example, after a refresh page is 2, load-more asks for 3, and on failure page returns to
        // 2 so the next attempt asks for 3 again.
        page++;
        getServerList();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops video as soon as the activity leaves the foreground; onStop
        // repeats the release.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
