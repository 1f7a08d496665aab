/*
 * Shows a subject page: a header with the subject's picture, title, text and columns, then a paged
 * news list for one column, with pull-to-refresh, load-more, a collect toggle and taps that open
 * items. init reads "nid" from the intent and calls getColumns, which adds the header once, picks
 * the first column's cid and fetches page 1 through getCollectionInfoFromServer. The fields cid,
 * Page and mFlagRefresh decide what is fetched and whether results replace or extend the list.
 * Label click events switch cid and restart at page 1. Network calls run on the io scheduler and
 * their results are handled on the main thread.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.base.StatusBean;
import com.belvaren.cloud.linfen.model.event.ZhuantiLabelClickEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.SubJectTypeBean;
import com.belvaren.cloud.linfen.model.news.SubjectItemColumnsBean;
import com.belvaren.cloud.linfen.model.usercenter.LevelBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AAnim;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own pull-to-refresh, load-more and item-child click listener; init registers it with
 * the refresh layout and the adapter.
 */
public class ZhuantiActivity_Yueyang_New extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadmoreListener {
    @BindView(R.id.rv_id)
    RecyclerView rvId;
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.ll_newdetail_collection)
    LinearLayout llNewdetailCollection;
    @BindView(R.id.zhuanti_smartrefresh)
    SmartRefreshLayout smartrefresh;
    private String tid;
    /**
     * Subject id taken from the intent; it is sent as "sid" for the columns, as "typeid" for
     * collecting, and to the visit counter.
     */
    private String nid;
    /**
     * Column whose news is listed; set from the first column in getColumns and replaced by label
     * click events.
     */
    private String cid;
    private NewsItemListViewAdapterNew adapter;
    private List<NewsBean> list;
    private CircleHeader_yong circleHeader_yong;
    private String name;
    @BindView(R.id.jifenrl)
    RelativeLayout jifenrl;
    @BindView(R.id.jifen_tv)
    TextView jifentv;
    /**
     * Items per page. A page shorter than this marks the end of the list.
     * getCollectionInfoFromServer also sends it as "PageSize".
     */
    private static final int PageSize = 15;
    /**
     * Guards the header so it is added to the adapter at most once, even if getColumns runs again.
     */
    private boolean toppartadded = false;
    /**
     * 1-based page number sent as "Page"; onRefresh and label clicks reset it to 1, onLoadmore
     * raises it.
     */
    private int Page = 1;
    /**
     * True when the next response must replace the list (first load, refresh, label switch); false
     * when it must be appended.
     */
    private boolean mFlagRefresh = true;
    /**
     * Columns from the last successful getColumns; label events index into it, so it is null until
     * that call succeeds.
     */
    List<SubjectItemColumnsBean> listdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        setToolBarVisiable(true);
        tv_title.setText("专题");
        ll_back.setOnClickListener(v -> {
            onBackPressed();
        });
        llNewdetailCollection.setVisibility(View.VISIBLE);
        llNewdetailCollection.setOnClickListener(v -> {
            // Collecting needs a signed-in user; without one the tap opens the login screen
            // instead.
            if (spu.getUser() != null) {
                addCollection();
            } else {
                PageCtrl.start2LoginActivity(activity);
            }
        });
        // Built here because init installs it as the refresh header.
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));

        init();
    }


    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvId.setLayoutManager(linearLayoutManager);
        smartrefresh.setRefreshHeader(circleHeader_yong);
        smartrefresh.setOnRefreshListener(this);
        smartrefresh.setOnLoadmoreListener(this);
        // Extras are read before addVisits, isCollection and getColumns, all of which send nid.
        nid = getIntent().getStringExtra("nid");
        tid = getIntent().getStringExtra("tid");
        addVisits();
        adapter = new NewsItemListViewAdapterNew(activity, list, false);
        adapter.setOnItemChildClickListener(this);
        rvId.setAdapter(adapter);

        //收藏检测
        isCollection();
        //获取子标题
        getColumns();

    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_zhuanti_yueyang;
    }

    /**
     * Loads the subject and its columns, builds the header on first success and then starts the
     * first list fetch.
     */
    public void getColumns() {
        Map<String, String> map = new HashMap<>();
        map.put("sid", nid);
        map.put("siteid", "1");
        Factory.provideHttpService().newsSubjectColumn(map)
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    return "200".equals(response.code);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                            smartrefresh.finishRefresh();
                            if ("200".equals(response.code)) {

                                if (!toppartadded) {
                                    YueyangZhuantiTop top = YueyangZhuantiTop.instance(activity);
                                    top.setImgurl(response.data.getPhoto());
                                    top.setName(response.data.getTitle());
                                    top.setContent(response.data.getSubjContent());
                                    top.setListData(response.data.getColumns());
                                    top.init();
                                    adapter.addHeaderView(top.getView());
                                    toppartadded = true;
                                }
                                // The first column becomes the listed one, so the columns list
                                // must not be empty; the list fetch then runs with this cid.
                                cid = response.data.getColumns().get(0).getCid();
                                getCollectionInfoFromServer();
                                listdata = response.data.getColumns();
                            }

                        },
                        (e) -> {
                            LogUtils.i("getColumns-->faild-->" + e);
                        });
    }

    /**
     * Toggles the collect state of this subject ("type" 4) on the server and updates the icon from
     * the returned status.
     */
    private void addCollection() {
        Map<String, String> map = new HashMap<>();

        map.put("typeid", nid);
        map.put("uid", spu.getUser().getUid());
        map.put("type", "4");
        map.put("siteid", "1");
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(response -> {
            LogUtils.i("200-->" + response.code);
            return "200".equals(response.code);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("200".equals(response.code)) {
                // Status "1" means the subject is now collected; any other status means the
                // collect was removed.
                if ("1".equals(response.data.getStatus())) {
                    TUtils.toast("收藏成功");
                    // A non-zero num is shown as growth points, e.g. 5 becomes "+5" over "成长值",
                    // for one second.
                    if (response.data.getNum() != 0) {
                        jifentv.setText("+" + response.data.getNum() + "\n成长值");
                        jifenrl.setVisibility(View.VISIBLE);
                        // Timer runs the task on a background thread, so hiding the badge is
                        // posted back to the view's UI thread after 1000 ms.
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                jifenrl.post(() -> jifenrl.setVisibility(View.GONE));
                            }
                        };
                        new Timer().schedule(task, 1000);
                    } else {
                        jifenrl.setVisibility(View.GONE);
                    }
                    // Collecting may change the user's level, so it is fetched again and
                    // broadcast.
                    initlevel();
                    imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                } else {
                    imgCollection.setImageResource(R.drawable.tabbar_collect);
                    TUtils.toast("收藏取消");
                }
            } else {
                TUtils.toast(response.message);
            }
        }, (e) -> {

        });
    }

    /**
     * Fetches the user's level, stores it on the cached user as "Lv" + level (level 3 -> "Lv3"),
     * then broadcasts "com.belvaren.cms.user" so other screens can refresh.
     */
    private void initlevel() {
        // Assumes a signed-in user; its only caller here is reached only when spu.getUser() is
        // non-null.
        String uid = spu.getUser().getUid();
        Map<String, String> map = new HashMap<>();

        map.put("uid", uid);
        map.put("siteid", "1");
        Factory.provideHttpService()
                .MyLevel(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                            LogUtils.e("code--" + response.code);
                            if ("200".equals(response.code)) {
                                spu.getUser().setUlevel("Lv" + response.data.getUserinfo().getLevel());
                                Intent intent = new Intent();
                                intent.setAction("com.belvaren.cms.user");
                                activity.sendBroadcast(intent);
                            } else {
                                TUtils.toast(response.message);
                            }
                        },
                        (e) ->
                        {
                            LogUtils.e("throwable------" + e.getMessage());
                        });
    }

    /**
     * Asks the server whether this subject is already collected and lights the icon if so; it
     * never switches the icon off.
     */
    private void isCollection() {
        Map<String, String> map = new HashMap<>();

        // Without a signed-in user no request is made and the icon keeps its default image.
        if (spu.getUser() == null) return;
        map.put("typeid", nid);
        map.put("uid", spu.getUser().getUid());

        Factory.provideHttpService().newsIsCollection(ParamUtils.getRequestParam(map)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(response -> {
            LogUtils.i("200-->" + response.code);
            if ("200".equals(response.code)) {
                LogUtils.i("200收藏-->成功");
                return true;
            }
            LogUtils.i("200失败");
            return false;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("200".equals(response.code)) {
                if ("1".equals(response.data.getStatus())) {
                    imgCollection.setImageResource(R.drawable.tabbar_collect_light);

                }
            } else {
                TUtils.toast(response.message);
            }
        }, (e) ->
        {
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After a 2000 ms delay the list restarts at page 1 in replace mode.
        refreshlayout.getLayout().postDelayed(() -> {

            mFlagRefresh = true;
            Page = 1;
            list.clear();
            getCollectionInfoFromServer();

        }, 2000);
    }

    /**
     * Fetches one page of news for cid and routes the result by response code, using Page and
     * mFlagRefresh set by the caller.
     */
    private void getCollectionInfoFromServer() {
        Map<String, String> map = new HashMap<>();

        map.put("cid", cid);
        map.put("siteid", "1");
        map.put("Page", "" + Page);
        map.put("PageSize", "" + PageSize);
        if (mFlagRefresh) {
            // A refresh re-enables load-more, which an earlier 209 or error code may have switched
            // off.
            smartrefresh.setLoadmoreFinished(false);
        }
        Factory.provideHttpService()
                .newsSubjectNewsList(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> {
                    // Every response passes, so codes 209 and others reach the branches below.
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {

                            LogUtils.e("code--" + response.code);
                            if (mFlagRefresh) {
                                smartrefresh.finishRefresh();
                            }
                            if ("200".equals(response.code)) {
                                LogUtils.e("code--" + response.message);

                                setListData(response.data);
                                adapter.notifyDataSetChanged();
                                LogUtils.e("" + list.size());
                                smartrefresh.finishLoadmore();
                            } else if ("209".equals(response.code)) {
                                if (mFlagRefresh) {
                                    adapter.setNewData(new ArrayList<>());
                                }
                                adapter.notifyDataSetChanged();
                                smartrefresh.finishRefresh();
                                smartrefresh.finishLoadmore();
                                smartrefresh.setLoadmoreFinished(true);
                            } else {
                                // For any other code a failed load-more gives its page number
                                // back, e.g. Page 3 returns to 2, so the next attempt asks for the
                                // same page.
                                if (!mFlagRefresh) {
                                    Page--;
                                }
                                smartrefresh.finishRefresh();
                                smartrefresh.finishLoadmore();
                                smartrefresh.setLoadmoreFinished(true);
                            }
                            // Only responses that reach this handler clear the flag; the error
                            // handler below leaves it as it was.
                            mFlagRefresh = false;
                        },
                        (e) ->
                        {
                            LogUtils.i("throwable--" + e.getMessage());
                            // A failed load-more also undoes the Page increment; a failed refresh
                            // keeps Page at 1.
                            if (!mFlagRefresh) {
                                Page--;
                            }
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadmore();
                        });
    }


    /**
     * Replaces the adapter data in refresh mode and appends it otherwise, then marks the end of
     * the list when the page is short.
     */
    public void setListData(List<NewsBean> data) {

        if (mFlagRefresh) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();


        } else {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());

        // With PageSize 15, a page of 7 items ends loading; a full page of 15 does not, and the
        // next page may then come back as 209.
        if (data.size() < PageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        openNewsItem(adapter, view, position);
    }

    /**
     * Picks the target screen from the item's rtype: "1" and unknown values open the article
     * detail, "2" the album, "4" another subject page, "6" the web video page.
     */
    private void openNewsItem(BaseQuickAdapter adapter, View view, int position) {
        NewsBean newsBean = (NewsBean) adapter.getItem(position);
        Intent intent = new Intent();
        // Every branch marks the launch as coming from "collection".
        intent.putExtra("from", "collection");
        LogUtils.e("type-->" + newsBean.getType());
        if ("1".equals(newsBean.getRtype())) {
            intent.putExtra("newbean", newsBean);
            intent.setClass(this, NewsDetailActivity.class);
        } else if ("2".equals(newsBean.getRtype())) {
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            intent.setClass(this, NewsAlbum_Activity.class);
        } else if ("4".equals(newsBean.getRtype())) {
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            // Nested subjects open a new instance of this activity, whose init reads the "nid"
            // passed here.
            intent.setClass(this, ZhuantiActivity_Yueyang_New.class);
        } else if ("6".equals(newsBean.getRtype())) {
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            intent.setClass(this, NewsVideoActivity_H5.class);
        } else {
            intent.putExtra("newbean", newsBean);
            intent.setClass(this, NewsDetailActivity.class);
        }
        startActivity(intent);
        AAnim.startScreen(activity);
    }

    /**
     * Switches the list to the tapped column and reloads it from page 1 in replace mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZhuantiLabelClickEvent event) {
        LogUtils.e("smooth scroll to position:" + event.getLabelposition() + "name:" + event.getLabelname());
        // The event's position indexes listdata, so it must lie within the columns loaded by
        // getColumns.
        cid = listdata.get(event.getLabelposition()).getCid();
        mFlagRefresh = true;
        Page = 1;
        list.clear();
        getCollectionInfoFromServer();
    }

    public void addVisits() {
        APPStatusUtils.addView_APP(nid);
    }


    /**
     * Page goes up before the request. getCollectionInfoFromServer lowers it again if the response
     * code is neither 200 nor 209, or if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        Page++;
        getCollectionInfoFromServer();
    }
}
