/*
 * Shows a channel's items in a three-column grid with pull-to-refresh and load-more. Pages come
 * from the newslist service, keyed by the tid of the ChildsBean passed in the "bean" intent extra.
 * initData loads page 1 straight through getServerList. A pull-to-refresh instead runs
 * getFirstServerList, which fetches page 1, keeps it in firstlist, raises page and chains into
 * getServerList for the next page. Guided by mFlagRefresh, setListData replaces the grid on the
 * first response after a reset and appends on later load-more responses; tapping a child view
 * opens the item, or the login page when the item needs login and no user is signed in.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TVListMoreActivity extends ToolBarActivity_primarytop implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number sent as reqPagenum. initData and onRefresh reset it to 1, and it is raised by
     * one before each further request.
     */
    private int page = 1;
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    private TVListItemAdapter adapter;
    private ChildsBean bean;
    /**
     * Becomes true once the refresh's page 1 request returns code 200 with items; it tells
     * setListData to put firstlist in front of the next page.
     */
    private boolean firstrequested = false;
    /**
     * Holds the page 1 items kept by getFirstServerList, so they can be shown ahead of page 2, or
     * alone when page 2 answers 209.
     */
    private List<NewsBean> firstlist = new ArrayList<>();
    private CircleHeader_yong circleHeader_yong;
    /**
     * True while the next response should replace the grid and close the refresh header.
     * setListData clears it after the first replacement, so later pages are appended.
     */
    private boolean mFlagRefresh = true;

    @Override
    public void initView() {
        super.initView();
        GridLayoutManager manager=new GridLayoutManager(activity,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(manager);
        // Starts with no data; the list is filled by setListData or by the 209 branch of
        // getServerList.
        adapter = new TVListItemAdapter(R.layout.layout_tv_detail_list_item, null,true);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        // Load-more is tied to the RecyclerView here; the adapter calls onLoadMoreRequested as the
        // user scrolls near the end.
        adapter.setOnLoadMoreListener(this,recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        //        下拉刷新样式设置
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        // The "bean" extra is required: its name becomes the title and its tid is sent with every
        // request, so it must be read before any request is made.
        bean=((ChildsBean) getIntent().getSerializableExtra("bean"));
        setTvTitle(bean.getCnname());
    }

    @Override
    public void initData() {
        super.initData();
        mFlagRefresh=true;
        page=1;
        getServerList();
    }

    @Override
    public int setMyContentView() {
        return  R.layout.news_prlistview_new;
    }

    /**
     * Fetches page 1 on refresh. With page at 1, a 200 reply with items is saved in firstlist,
     * then page becomes 2 and getServerList fetches page 2. Any other code still advances to page
     * 2, with firstrequested left false. On a network error the refresh header is closed here,
     * since getServerList is never reached.
     */
    public void getFirstServerList() {
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("tid", bean.getTid());
        parmas.put("reqPagenum", "" + page);
        // uid is added only for a signed-in user; anonymous requests send tid and reqPagenum
        // alone.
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
                    if(swipeNewsId!=null){
                        swipeNewsId.finishRefresh();
                    }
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
                    // Only the first response after a reset closes the refresh header; load-more
                    // replies leave it alone.
                    if (mFlagRefresh) {
                        if(swipeNewsId!=null){
                            swipeNewsId.finishRefresh();
                        }
                    }
                    if ("200".equals(newsListEntity.code)) {
                        setListData(newsListEntity.data);
                    } else if ("209".equals(newsListEntity.code)) {
                        if (mFlagRefresh) {
                            if (firstlist!=null&&firstlist.size()>0){
                                // Passing a copy keeps the adapter's list and firstlist as
                                // separate objects.
                                adapter.setNewData(new ArrayList<>(firstlist));
                            }else{
                                adapter.setNewData(null);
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
     * Example after a refresh with 10 items on page 1 and 10 on page 2: the 10 saved items are
     * inserted at index 0 of the page 2 list, the grid shows 20 and mFlagRefresh turns false. A
     * later page 3 reply of 10 is appended, making 30. The list passed in is changed in place.
     */
    public void setListData(List<NewsBean> newNews) {
        if (mFlagRefresh) {
            if(firstrequested){
                newNews.addAll(0,firstlist);
                adapter.setNewData(newNews);
            }else{
                adapter.setNewData(newNews);
            }
            mFlagRefresh = false;
        } else {
            adapter.addData(newNews);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item back from the adapter given to the callback; this local shadows the bean
        // field.
        NewsBean bean = (NewsBean) adapter.getItem(position);
        if (bean == null)
            return;

        // Only an isLogin value of "1" demands a signed-in user; null or any other value opens the
        // item directly.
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

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging state before chaining the page 1 and page 2 requests through
        // getFirstServerList.
        mFlagRefresh = true;
        page = 1;
        firstrequested=false;
        getFirstServerList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page. loadMoreEnd is called straight after the request is sent, before
        // its asynchronous reply reaches setListData.
        page++;
        getServerList();
        adapter.loadMoreEnd();
    }
}
