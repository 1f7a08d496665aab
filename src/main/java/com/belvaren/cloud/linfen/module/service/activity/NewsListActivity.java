/*
 * Shows a pull-to-refresh, load-more list of news rows for the channel id passed in the launching
 * intent, fetching each page with the newslist request. A refresh runs two requests in turn:
 * getFirstServerList fetches page 1 and keeps it in firstlist, then getServerList fetches page 2,
 * and setListData shows page 1 ahead of page 2. Later scrolls fetch one page each and append it.
 * The fields page, mFlagRefresh, firstrequested and firstlist are shared by these calls, so a
 * refresh must reset them before the chain starts, as initData and onRefresh do. Row taps open the
 * article or the login page, the lose-interest popup removes a row, and PraiseEvent updates like
 * counts in place.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.utils.FitPopupUtil;
import com.belvaren.cloud.linfen.module.service.adapter.JustTitleNewsListAdapter;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own child-click, refresh and load-more listener, so initView registers this same
 * object on the adapter and on the refresh layout.
 */
public class NewsListActivity extends ToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    private CircleHeader_yong circleHeader_yong;

    private String tid;
    private String title;

    private JustTitleNewsListAdapter adapter;

    /**
     * Page number sent as reqPagenum. After a refresh chain it holds the last page requested, 2,
     * and onLoadMoreRequested increments it before sending, so the first scroll asks for page 3.
     */
    private int page = 1;
    /**
     * Page-1 rows kept from getFirstServerList, so they can be placed ahead of page 2 or, when
     * page 2 answers 209, shown alone.
     */
    private List<NewsBean> firstlist = new ArrayList<>();
    /**
     * True only when the current refresh got a non-empty page 1 with code 200; setListData
     * prepends firstlist only then.
     */
    private boolean firstrequested = false;

    /**
     * True while responses belong to a refresh, false once a load-more starts; it decides whether
     * results replace or extend the adapter data and whether the refresh header must be finished.
     */
    private boolean mFlagRefresh;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(true);
        // tid is sent unchanged in every list request.
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerNewslistId.setLayoutManager(manager);
        adapter = new JustTitleNewsListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        swipeNewsId.setOnRefreshListener(this);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls near the end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
        //设置 Header 为 CircleHeader_yong
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);


        // An absent or empty title leaves the toolbar text blank.
        if (!TextUtils.isEmpty(title)) {
            title_toolbar.setText(title);
        } else {
            title_toolbar.setText("");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Sets the same state as onRefresh, so the first load takes the refresh path and replaces
        // the adapter data.
        mFlagRefresh = true;
        firstrequested = false;
        page = 1;
        getFirstServerList();
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // The row is looked up at click time, and the same position is later used by notLikeNews
        // to remove it.
        final NewsBean bean = (NewsBean) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.lose_interest_id://不感兴趣
                // The popup is built for this news id; the tag id the user picks comes back
                // through the listener and goes to notLikeNews with the row position.
                FitPopupUtil mFitPopupUtil = new FitPopupUtil(activity,bean.getNid());
                mFitPopupUtil.setOnClickListener(s -> {
                    notLikeNews(bean.getNid(), s, position);
                });
                mFitPopupUtil.getData(view);
                break;

            case R.id.newsItem_root:
            case R.id.zhengce_item_root:
            case R.id.rl_root_id:
                // Any playing video is stopped before the list is left.
                VideoPlayerHelper.getInstance().stop();
                // Only a row whose isLogin is "1", viewed with no signed-in user, goes to the
                // login page. Every other case records the news id as read, redraws the rows and
                // opens the article under the "newsitem" key.
                if (bean.getIsLogin() != null) {
                    if (bean.getIsLogin().equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            NewBeanRead newBeanRead = new NewBeanRead();
                            newBeanRead.setNid(bean.getNid());
                            newBeanRead.save();
                            adapter.notifyDataSetChanged();
                            ActMgr.pushActivity(activity, bean, "newsitem");
                        }
                    } else {
                        NewBeanRead newBeanRead = new NewBeanRead();
                        newBeanRead.setNid(bean.getNid());
                        newBeanRead.save();
                        adapter.notifyDataSetChanged();
                        ActMgr.pushActivity(activity, bean, "newsitem");
                    }
                } else {
                    NewBeanRead newBeanRead = new NewBeanRead();
                    newBeanRead.setNid(bean.getNid());
                    newBeanRead.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(activity, bean, "newsitem");
                }
                break;
        }
    }


    /**
     * Reports that the user is not interested in news nid under the chosen tagid, with the device
     * id and, when signed in, the user id. On the main thread the row at pos is removed whatever
     * code comes back. A network error is only logged, and the row stays.
     */
    private void notLikeNews(String nid, String tagid, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("nid", nid);
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("tagid", tagid);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("siteid", "1");
        Factory.provideHttpService().newsLoseInterest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("notLike-->" + entity.code);
                    adapter.remove(pos);
                    adapter.notifyDataSetChanged();
                }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more finishes any refresh animation still showing and switches to append mode
        // before asking for the next page.
        if (this.swipeNewsId != null) {
            this.swipeNewsId.finishRefresh();
        }
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    public void getFirstServerList() {
        // Clearing first means the 209 path in getServerList cannot show rows from an earlier
        // refresh when this request yields none.
        firstlist.clear();
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", tid);
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        // The filter only logs the code and lets every reply through.
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                    } else {
                        LogUtils.i("200--list>失败");
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            // Page 1 is kept only for code 200 with rows. In every other success
                            // case the chain still goes on to page 2, and the list then shows page
                            // 2 alone.
                            if ("200".equals(entity.code)) {
                                if (entity.data != null && entity.data.size() > 0) {
                                    firstlist = entity.data;
                                    firstrequested = true;
                                }
                            }
                            // page moves from 1 to 2 here, so getServerList asks for the second
                            // page.
                            page++;
                            getServerList();
                        },
                        e -> {
                            // On a network error the chain stops: the refresh header is finished
                            // and the adapter shows its load-more failure state, keeping the rows
                            // already shown.
                            if (mFlagRefresh && this.swipeNewsId != null) {
                                this.swipeNewsId.finishRefresh();
                            }
                            LogUtils.i("异常-->" + e.toString());
                            adapter.loadMoreFail();
                        });
    }

    /**
     * Fetches the page held in page and routes the reply by code. Code 200 goes to setListData.
     * Code 209 ends load-more and, on a refresh, shows only the stored page-1 rows. Any other code
     * marks load-more failed. Example: on a refresh where page 1 gave 10 rows and page 2 answers
     * 209, the list shows those 10 rows and the adapter's load-more ends.
     */
    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("siteId", "1");
        map.put("tid", tid);
        map.put("reqPagenum", "" + page);
        map.put("device", DeviceUtils.getMyUUID(activity));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        LogUtils.i("device-->" + DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200--list>成功");
                    } else {
                        LogUtils.i("200--list>失败");
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            // Only a refresh still has the header open, because a load-more
                            // already finished it in onLoadMoreRequested.
                            if (mFlagRefresh && this.swipeNewsId != null) {
                                this.swipeNewsId.finishRefresh();
                            }
                            if ("200".equals(entity.code)) {
                                setListData(entity.data);
                                if (mFlagRefresh) {
                                    LogUtils.i("200-->saveAll");
                                }
                            } else if ("209".equals(entity.code)) {
                                if (mFlagRefresh) {
                                    if (firstlist != null && firstlist.size() > 0) {
                                        // A copy is handed over so the adapter's list is not the
                                        // object that getFirstServerList clears on the next
                                        // refresh.
                                        adapter.setNewData(new ArrayList<>(firstlist));
                                    }
                                }
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreFail();
                            }
                        },
                        e -> {
                            if (mFlagRefresh && this.swipeNewsId != null) {
                                this.swipeNewsId.finishRefresh();
                            }
                            LogUtils.i("异常-->" + e.toString());
                            adapter.loadMoreFail();
                        });
    }


    /**
     * On a refresh, replaces the adapter rows with data, first inserting firstlist at index 0 when
     * page 1 was kept; 10 page-1 rows and 10 page-2 rows give 20 rows with page 1 on top. On a
     * load-more, appends data and tells the adapter the load finished so it can request again.
     */
    public void setListData(List<NewsBean> data) {
        if (mFlagRefresh) {
            if (firstrequested) {
                data.addAll(0, firstlist);
                adapter.setNewData(data);
            } else {
                adapter.setNewData(data);
            }
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }


    /**
     * Runs on the main thread for each PraiseEvent and copies the new praise count into every row
     * whose nid matches, redrawing only those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        String nid = event.getNid();
        String praiseCount = event.getPraisecount();
        LogUtils.e( "event.getNid:" + nid + "event.getPraisecount:" + praiseCount);
        LogUtils.e( "adapter.getData.size:" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getNid().equals(nid)) {
                adapter.getData().get(i).setPraisecount(praiseCount);
                adapter.notifyItemChanged(i);
                LogUtils.e( "notifyitem:" + i);
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and reruns the two-request chain.
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        getFirstServerList();
    }


}
