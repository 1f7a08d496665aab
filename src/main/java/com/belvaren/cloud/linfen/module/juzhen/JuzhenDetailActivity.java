/*
 * Shows a detail screen for one JuZhenItemBean passed in the intent under "juzhenbean": a
 * pull-to-refresh, paged news list, optionally topped by a JuZhenDetaiTop header view. onCreate
 * reads the bean and calls init, which wires the refresh header and the adapter's listeners, adds
 * the header unless the bean's type is "3", and loads page 1. The fields page and mFlagRefresh are
 * shared by all requests. onRefresh resets to page 1 with the flag set so results replace the
 * list, and onLoadMoreRequested clears the flag and advances page so results are appended.
 * getTopData reloads the header bean and is called only from onRefresh.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBean;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenTopEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own listener for pull-to-refresh, for clicks on child views inside list items, and
 * for the adapter's load-more requests.
 */
public class JuzhenDetailActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.title_toolbar)
    TextView tv_title;
    @BindView(R.id.juzhen_smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.rv_id)
    RecyclerView rvId;

    private JuZhenItemBean juZhenItemBean;
    private NewsItemListViewAdapterNew adapterNew;

    /**
     * Server page number, sent as reqPagenum. It starts at 1 and is reset to 1 by onRefresh.
     * onLoadMoreRequested increments it before each request, and a failed load-more decrements it
     * again.
     */
    private int page = 1;
    /**
     * True while the latest request is a refresh, false while it is a load-more. The response
     * callbacks and setListData read it when the reply arrives to decide between replacing and
     * appending, and whether to stop the refresh header.
     */
    private boolean mFlagRefresh = true;
    /**
     * Created in init only when the bean's type is not "3"; otherwise it stays null.
     */
    private JuZhenDetaiTop juZhenDetaiTop;
    private CircleHeader_yong circleHeader_yong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The extra must be present: tv_title, init and every request dereference juZhenItemBean.
        juZhenItemBean = (JuZhenItemBean) getIntent().getSerializableExtra("juzhenbean");
        tv_title.setText(juZhenItemBean.getName());
        LogUtils.e("jzid:" + juZhenItemBean.getId());
        LogUtils.e("title:" + juZhenItemBean.getName());
        init();
    }

    private void init() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));


        LinearLayoutManager listManager = new LinearLayoutManager(this);
        listManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvId.setLayoutManager(listManager);


        smartrefresh.setRefreshHeader(circleHeader_yong);
        smartrefresh.setOnRefreshListener(this);
        // The adapter starts with no data; the first getData result fills it through setNewData.
        adapterNew = new NewsItemListViewAdapterNew(activity, null, false);
        adapterNew.setOnItemChildClickListener(this);
        // Registers load-more against rvId so reaching the end of the list calls
        // onLoadMoreRequested.
        adapterNew.setOnLoadMoreListener(this, rvId);
        rvId.setAdapter(adapterNew);

        // The header exists only for types other than "3". onRefresh repeats the same test before
        // getTopData, which writes into juZhenDetaiTop, so the two checks must stay in step.
        if (!"3".equals(juZhenItemBean.getType())) {
            juZhenDetaiTop = new JuZhenDetaiTop(activity);
            juZhenDetaiTop.setData(juZhenItemBean);
            adapterNew.addHeaderView(juZhenDetaiTop.getView());
        }


        // First load, with page 1 and mFlagRefresh true, so the result replaces the empty list.
        getData();

    }

    private void getData() {
        LogUtils.i("init", "getNewslist");
        // Sends a fixed siteId, the bean's tid, the current page and the device id. uid is added
        // only when a user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", juZhenItemBean.getTid());
        map.put("reqPagenum", page + "");
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because both callbacks touch the adapter and the refresh layout.
        Factory.provideHttpService_Java()
                .newslist(
                        ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                               @Override
                               public void call(NewsListEntity entity) {
                                   // Only a refresh stops the pull-to-refresh animation.
                                   // smartrefresh is checked because unbinding the views sets it
                                   // to null.
                                   if (mFlagRefresh) {
                                       if (smartrefresh != null) {
                                           smartrefresh.finishRefresh();
                                       }
                                   }
                                   // Any code other than "200" ends load-more through
                                   // loadMoreEnd(true), on a refresh as well as on a load-more.
                                   if ("200".equals(entity.code)) {
                                       setListData(entity.data);
                                   } else {
                                       adapterNew.loadMoreEnd(true);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (mFlagRefresh) {
                                    if (smartrefresh != null) {
                                        smartrefresh.finishRefresh();
                                    }
                                }
                                LogUtils.i("异常-->" + throwable.toString());
                                // A failed load-more rolls page back so the next attempt asks for
                                // the same page. For example, if the request for page 2 fails,
                                // page returns to 1 and the next onLoadMoreRequested requests 2
                                // again.
                                if (!mFlagRefresh) {
                                    page--;
                                }
                                // Called for failed refreshes as well as failed load-mores.
                                adapterNew.loadMoreFail();
                            }
                        });
    }

    /**
     * On a refresh, setNewData replaces the whole list. On a load-more, the page is appended and
     * loadMoreComplete lets the adapter request the next page when the end is reached again.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            adapterNew.setNewData(list);
            adapterNew.notifyDataSetChanged();
        } else {
            adapterNew.addData(list);
            adapterNew.notifyDataSetChanged();
            adapterNew.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag and page must be set before getData, because getData builds its request from
        // page and its callbacks read the flag.
        mFlagRefresh = true;
        page = 1;
        if (!"3".equals(juZhenItemBean.getType())) {
            getTopData();
        }
        getData();
    }

    /**
     * Fetches the current header bean by id. On code "200" the returned bean replaces
     * juZhenItemBean and is pushed into the header; failures are only logged.
     */
    private void getTopData() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        // This request uses the key "siteid", while getData uses "siteId".
        map.put("siteid", "1");
        map.put("id", juZhenItemBean.getId());
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService().getJuzhenDetailTop(
                ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JuZhenTopEntity, Boolean>() {
                    @Override
                    public Boolean call(JuZhenTopEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JuZhenTopEntity>() {
                               @Override
                               public void call(JuZhenTopEntity entity) {
                                   if ("200".equals(entity.code)) {
                                       // After this, later getData calls read tid, and onRefresh
                                       // reads type, from the server's bean instead of the
                                       // intent's.
                                       juZhenItemBean = entity.data;
                                       juZhenDetaiTop.setData(juZhenItemBean);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtils.i("异常-->" + throwable.toString());
                            }
                        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is looked up by the clicked position. Both root view ids open it through ActMgr
        // with the tag "newsitem"; clicks on other child ids do nothing.
        final NewsBean item = (NewsBean) baseQuickAdapter.getItem(i);
        switch (view.getId()) {
            case R.id.newsItem_root:
            case R.id.rl_root_id:
                ActMgr.pushActivity(activity, item, "newsitem");
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with page at 3, the next request asks for page 4 and appends the result.
        mFlagRefresh = false;
        page++;
        getData();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_juzhen_detail;
    }
}
