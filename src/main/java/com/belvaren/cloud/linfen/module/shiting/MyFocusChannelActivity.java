/*
 * Screen that lists the channels the user has subscribed to, with pull-to-refresh and page-by-page
 * loading. Refresh and load-more both go through getChannelList, which requests the current page
 * and hands the result to setList. The mFlagRefresh and page fields tell that code whether to
 * replace or append the rows, and where to go back to if a request fails. Tapping a row opens the
 * channel's TV detail screen.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFocusChannelActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener , BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    /**
     * True while the next response should replace the list (the first load or a pull-to-refresh).
     * setList clears it, so later pages are appended.
     */
    private boolean mFlagRefresh = true;
    /**
     * One-based page number sent to the server; each load-more adds one, and a failed request
     * takes it back.
     */
    private int page = 1;
    private int pageSize = 15;
    private MyFocusChannelAdapter adapter;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    /**
     * The adapter starts with no data and is filled by the first response. Child clicks reach this
     * activity because the adapter registers root_ll on every row.
     */
    @Override
    public void initView() {
        setToolBarVisiable(true);
        title_toolbar.setText("我的订阅");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(layoutManager);
        swipeNewsId.setOnRefreshListener(this);
        adapter = new MyFocusChannelAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getChannelList();
    }

    /**
     * Requests page number page of size pageSize. The uid is added only when a user is stored. The
     * request runs on the IO scheduler and its result is handled on the main thread, where the
     * views are updated.
     */
    private void getChannelList(){
        LogUtils.i("init", "getFocusList");
        Map<String, String> paramValues = new HashMap<>();
        paramValues.put("page", "" + page);
        paramValues.put("pagesize", "" + pageSize);
        if (null != spu.getUser()) {
            paramValues.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .getMyFocusChannelList(ParamUtils.getRequestParam(paramValues))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            disMissDialog();
                            if(mFlagRefresh) {
                                swipeNewsId.finishRefresh();
                            }
                            // Any code other than "200" is treated as no more data. On the first
                            // page this also shows the empty view, and loadMoreEnd stops further
                            // load-more calls. This branch is the only place that ends paging.
                            if ("200".equals(result.code)) {
                                setList(result.data);
                            } else {
                                if (mFlagRefresh) {
                                    View view_empty = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                                    ImageView mImageView = (ImageView)view_empty.findViewById(R.id.nodata_img);
                                    TextView mTextView = (TextView)view_empty.findViewById(R.id.nodata_tv);
                                    mImageView.setImageResource(R.drawable.nofocus_bg_public);
                                    mTextView.setText("暂时还没有关注哦~");
                                    adapter.setEmptyView(view_empty);
                                }
                                adapter.loadMoreEnd();
                            }
                        },
                        error -> {
                            swipeNewsId.finishRefresh();
                            if (page > 1) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        });
    }

    /**
     * After a refresh, page 1 replaces the rows through setNewData; each later page, such as page
     * 2 after a scroll, is appended through addData. loadMoreComplete re-arms the load-more
     * trigger for the next page.
     */
    private void setList(List<ChildsBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }

    /**
     * Resets to page 1 and marks the next response as a replacement before reloading.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mFlagRefresh = true;
        page = 1;
        getChannelList();
    }

    /**
     * Moves to the next page before the request; the error branch in getChannelList undoes this if
     * the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        ++page;
        getChannelList();
    }

    /**
     * position indexes the adapter's current data. An attach value of "1" is passed as true to the
     * detail screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChildsBean item = (ChildsBean) adapter.getData().get(position);
        PageCtrl.start2TVDetailActivity(mContext, item, "1".equals(item.getAttach()));
    }

}
