/*
 * Shows one channel: a header with logo, name and article count, above a news list with
 * pull-to-refresh and load-more. The channel comes from the "bean" intent extra, and its tid is
 * sent with every request. A refresh reloads the header and runs getFirstServerList, which fetches
 * page 1, keeps it in firstlist, advances page and chains getServerList for page 2; setListData
 * then shows page 1 followed by page 2. Load-more advances page and calls getServerList alone to
 * append. mFlagRefresh, page, firstrequested and firstlist are shared by these steps and read in
 * callbacks that observeOn delivers on the main thread.
 */
package com.belvaren.cloud.linfen.module.xianrongmei;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelDetailEntity;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XRMDetailActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener, OnLoadmoreListener {
    /**
     * Set by XRMDetailActivity_ViewBinding; daren_news_viewnum is bound from R.id.daren_focus_num.
     */
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    /**
     * Read from the intent in initData; every request reads bean.getTid(), so it must be set
     * before any request starts.
     */
    private NewsChannelBean bean;

    CircleImageView daren_pic;
    TextView daren_news_viewnum, daren_name, ask_bu,
            daren_news_num;


    private NewsItemListViewAdapterNew adapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while the current request chain is a refresh that replaces the adapter's data; false
     * for load-more, which appends. Callbacks read it when they run, so it must be set before each
     * request.
     */
    private boolean mFlagRefresh = true;
    /**
     * Next page number to request: 1 when a refresh starts, 2 once getFirstServerList succeeds,
     * then one higher for each load-more.
     */
    private int page = 1;
    /**
     * True only when page 1 came back with code "200" and a non-empty list; firstlist then holds
     * that list for setListData to put in front of page 2.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.layout_detail_dyh;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);

        daren_news_viewnum.setVisibility(View.GONE);
        ask_bu.setVisibility(View.GONE);

        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(lm);
        // The adapter starts with no data; setListData fills it later with setNewData or addData.
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        recyclerNewslistId.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        swipeNewsId.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Must come before the two requests below, since both read bean.getTid().
        bean = (NewsChannelBean) getIntent().getSerializableExtra("bean");
        getXRMInfo();
        mFlagRefresh = true;
        page = 1;
        firstrequested = false;
        getFirstServerList();


    }

    /**
     * Loads the channel header: siteid, tid, device and, for a logged-in user, uid are wrapped by
     * ParamUtils.getRequestParam and sent on the io scheduler. The result fills the logo through
     * Glide, with a placeholder while loading, plus the name and article count on the main thread.
     * Errors are only logged.
     */
    private void getXRMInfo() {
        LogUtils.i("init", "getChannelDetail");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteid", "1");
        map.put("tid", bean.getTid());
        map.put("device", DeviceUtils.getMyUUID(activity));
        // uid is sent only when spu.getUser() returns a user; otherwise the request is made
        // without it.
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getXrmDetail(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(new Func1<NewsChannelDetailEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsChannelDetailEntity baen) {
                        if ("200".equals(baen.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NewsChannelDetailEntity>() {
            @Override
            public void call(NewsChannelDetailEntity entity) {
                Glide.with(activity)
                        .load(entity.data.getLogo())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.drawable.home_mynew))
                        .into(daren_pic);
                daren_name.setText(entity.data.getCnname());
                daren_news_num.setText("文章数量：" + entity.data.getNews_count());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.i("异常-->" + throwable.toString());
            }
        });

    }

    /**
     * First step of a refresh: clears firstlist and requests the current page, which callers set
     * to 1. Its success callback does not touch the adapter or the refresh animation;
     * getServerList does that. On error the refresh animation is finished, the adapter is marked
     * as failed, and getServerList is not called.
     */
    public void getFirstServerList() {
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", bean.getTid());
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity baen) {
                        if ("200".equals(baen.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity lastBaen) {

                        // Keep the first page so it can be put in front of the next page's items
                        if ("200".equals(lastBaen.code)) {
                            if (lastBaen.data != null && lastBaen.data.size() > 0) {
                                // firstlist now points to the response's own list object;
                                // setListData later inserts its items into the page 2 list.
                                XRMDetailActivity.this.firstlist = lastBaen.data;
                                firstrequested = true;
                            }
                        }
                        // This runs whatever the code was, so a failed page 1 still loads page 2,
                        // which is then shown without the page 1 items.
                        page++;
                        getServerList();
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mFlagRefresh) {
                            if (swipeNewsId != null) {
                                swipeNewsId.finishRefresh();
                            }
                        }
                        LogUtils.i("异常-->" + throwable.toString());
                        adapter.loadMoreFail();
                    }
                }
        );

    }

    /**
     * Requests the current page and closes the refresh or load-more animation according to
     * mFlagRefresh. Code "200" goes to setListData. On code "209" a refresh shows a copy of
     * firstlist alone, and both modes end load-more. Any other code marks load-more as failed.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<String, String>();
        map.put("siteId", "1");
        map.put("tid", bean.getTid());
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity baen) {
                        if ("200".equals(baen.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity lastBaen) {
                        // The refresh path ends the pull-to-refresh animation. On load-more, the
                        // layout's load-more is finished here as well.
                        disMissDialog();
                        if (mFlagRefresh) {
                            swipeNewsId.finishRefresh();
                        } else {
                            swipeNewsId.finishLoadmore();
                        }

                        if ("200".equals(lastBaen.code)) {
                            setListData(lastBaen.data);
                            if (mFlagRefresh) {
                                LogUtils.i("200-->saveAll");
                            }
                        } else if ("209".equals(lastBaen.code)) {
                            if (mFlagRefresh) {
                                if (firstlist != null && firstlist.size() > 0) {
                                    // A copy is passed because firstlist is cleared at the start
                                    // of the next refresh, which would otherwise empty the list
                                    // held by the adapter.
                                    adapter.setNewData(new ArrayList<>(firstlist));
                                }
                            }
                            adapter.loadMoreEnd();

                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mFlagRefresh) {
                            if (swipeNewsId != null) {
                                swipeNewsId.finishRefresh();
                            }
                        }
                        LogUtils.i("异常-->" + throwable.toString());
                        // In load-more mode the layout's load-more animation must also be closed,
                        // or it stays visible after a failed request.
                        if (!mFlagRefresh && swipeNewsId != null) {
                            swipeNewsId.finishLoadmore();
                        }
                        adapter.loadMoreFail();
                    }
                }
        );
    }

    /**
     * On refresh, the page list replaces the adapter's data, with firstlist inserted in front of
     * it when firstrequested is true; this changes the list that was passed in. On load-more, the
     * list is appended and load-more is marked complete. Example: 10 items on page 1 and 10 on
     * page 2 give 20 rows after a refresh; a load-more of 10 on page 3 gives 30.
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

    /**
     * Wired to R.id.backiv by the view binding.
     */
    public void doclick(View v) {
        if (v.getId() == R.id.backiv) {
            XRMDetailActivity.this.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name, so the item and the redraw both
        // use the adapter that reported the click.
        NewsBean news = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
            case R.id.rl_root_id:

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

                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        page = 1;
        getXRMInfo();
        firstrequested = false;
        getFirstServerList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mFlagRefresh = false;
        page++;
        getServerList();
    }

}
