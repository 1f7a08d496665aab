/*
 * Shows a paged list of news items with pull-to-refresh and load-more, plus follow, unfollow and
 * praise updates. getServerList asks the server for 15 items per page. The fields page and
 * mFlagRefresh decide what happens to the reply: a refresh replaces the list behind a placeholder
 * item of type "95", and a load-more appends to it. Row clicks open an item (behind login when it
 * requires one), open a more-actions dialog, toggle following, or open recommendations. A
 * successful follow toggle posts a DingYueEvent, and the EventBus handlers patch follow state and
 * praise counts in rows already loaded. initView must run first, because the loading calls use the
 * adapter and the bound views.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemMainListViewAdapter;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueEvent;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.DialogUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsItemFragmentDYH extends NewsBaseFragment
        implements OnRefreshListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, ViewPager.OnPageChangeListener {

    /**
     * Tab index read from the arguments; index 0 is loaded at once by initData, and other tabs
     * wait for init or setIsNeedRefresh.
     */
    private int               position         = -1;
    private String            mTitle;
    private NewsChannelBean   channelbean;
    /**
     * One-based page number. Load-more raises it, a failed load-more lowers it again, and
     * pull-to-refresh resets it to 1.
     */
    private int               page             = 1;
    /* 频道是否需要刷新 标识 */
    private boolean           isNeedRefresh    = false;
    /* 当前频道是否已被刷新 标识 */
    private boolean           isRefresh        = false;
    private NewsItemMainListViewAdapter adapter;
    /**
     * True while the request in flight is a refresh (its reply replaces the list), false for a
     * load-more (its reply is appended). It is set before each getServerList call and read in that
     * call's callback.
     */
    private boolean                     mFlagRefresh;
    /**
     * Saves the tab index and channel under the keys "position" and "bean", which initView reads
     * back.
     */
    public static final NewsItemFragmentDYH newInstance(int position, NewsChannelBean channelbean) {
        NewsItemFragmentDYH fragment = new NewsItemFragmentDYH();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("bean", channelbean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled in by NewsItemFragmentDYH_ViewBinding from the inflated layout.
     */
    RecyclerView recyclerNewslistId;

    SmartRefreshLayout swipeNewsId;


    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_shouye;
    }

    @Override
    public void initView() {
        channelbean = (NewsChannelBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");

        // EventBus throws if the same subscriber is registered twice, so this check lets initView
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(linearLayoutManager);
        initAdapter();
        CircleHeader_yong ch = new CircleHeader_yong(activity);
        ch.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(ch);
        swipeNewsId.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Starts with no data; the rows come from getServerList.
        adapter = new NewsItemMainListViewAdapter(activity, null, false, false, true);
        adapter.setOnItemChildClickListener(this);
        // Tying the listener to the RecyclerView makes a scroll to the end call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first tab, or a tab flagged by setIsNeedRefresh, loads here after a 100 ms delay.
        // isRefresh is then set so that init does not load the same tab a second time.
        if (position == 0 || isNeedRefresh) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                getServerList();
            }, 100);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    @Override
    public void init() {
        // Loads at most once, and only after the views are bound; a null recyclerNewslistId means
        // initView has not run yet.
        if (!isRefresh && recyclerNewslistId != null) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                getServerList();
            }, 100);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    @Override
    public void setIsNeedRefresh() {
        // Makes the next initData call load the list even when this is not the first tab.
        isNeedRefresh = true;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }


    /**
     * EventBus接收方法
     *
     * @param event 获取到传递的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        String nid = event.getNid();
        String praisecount = event.getPraisecount();
        LogUtils.e("event.getNid:" + nid + "event.getPraisecount:" + praisecount);
        LogUtils.e("adapter.getData.size:" + adapter.getData().size());
        // Every row whose nid matches gets the new count and a redraw; a null nid matches no row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (nid != null && nid.equals(adapter.getData().get(i).getNid())) {
                adapter.getData().get(i).setPraisecount(praisecount);
                adapter.notifyItemChanged(i);
                LogUtils.e("notifyitem:" + i);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // This position parameter hides the field of the same name and is the clicked adapter row.
        NewsBean model = (NewsBean) quickAdapter.getItem(position);
        if (model == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.newsItem_root:
                // Only an isLogin value of "1" needs a logged-in user, and without one the login
                // page opens instead. An empty value or any other value opens the item directly.
                if (!TextUtils.isEmpty(model.getIsLogin())) {
                    if ("1".equals(model.getIsLogin())) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivityForDYH(activity, model);
                        }
                    } else {
                        //直接打开
                        ActMgr.pushActivityForDYH(activity,model);
                    }
                }else {
                    //直接打开
                    ActMgr.pushActivityForDYH(activity,model);
                }
                break;
            case R.id.news_list_item_more:
                /*新闻的更多操作*/
                LogUtils.e("list_item_more_clicked");
                // The row is removed only when the dialog reports a successful delete, using the
                // position captured at click time.
                DialogUtils.CreateNewsMoreDialog(activity, model, new DialogUtils.DeletenewsListener() {
                    @Override
                    public void deletesuccess() {
                        quickAdapter.remove(position);
                    }
                });
                break;
            case R.id.dybu:
                // Rows without follow info ignore the follow button.
                if (model.getCele_info() != null)
                    dofocus(model.getCele_info().getIsFocus(), model.getCele_info().getId());
                break;
            case R.id.viewmore_dyh:
                //跳转到订阅号推荐
                PageCtrl.start2DYHMoreActivity(activity);
                break;

        }
    }

    /**
     * 订阅号 关注  取关操作
     */

    private void dofocus(String isfocus, final String id) {
        LogUtils.i("init", "focus");
        Map<String, String> p = new HashMap<>();
        p.put("id", id);
        // The uid is sent only when a user is logged in.
        if (spu.getUser() != null)
            p.put("uid", spu.getUser().getUid());

        Factory.provideHttpService().doFocusDYH(ParamUtils.getRequestParam(p))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The server message is shown whether or not the call succeeded.
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)) {
                        DingYueEvent event = new DingYueEvent();
                        event.setDid(id);
                        // The new state is the opposite of isfocus at click time: "1" means the
                        // user was following, so the event reports an unfollow, and any other
                        // value reports a follow. This fragment's own DingYueEvent handler then
                        // updates every row with that id.
                        if ("1".equals(isfocus)) {
                            event.setDingyue(false);
                        }else {
                            event.setDingyue(true);
                        }
                        EventBus.getDefault().post(event);
                    }
                }, err -> {
                    LogUtils.i("异常-->" + err.toString());
                });
    }

    //点击不喜欢新闻
    private void notLikeNews(String nid, String tagid, int position) {

        Map<String, String> p = new HashMap<>();
        p.put("nid", nid);
        p.put("device", DeviceUtils.getMyUUID(activity));
        p.put("tagid", tagid);
        if (spu.getUser() != null)
            p.put("uid", spu.getUser().getUid());
        p.put("siteid", "1");

        Factory.provideHttpService()
                .newsLoseInterest(ParamUtils.getRequestParam(p))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogUtils.i("notLike-->" + entity.code);
                    // The row at the captured position is removed on any reply, whatever its code.
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                }, err -> {
                    LogUtils.i("异常-->" + err.toString());
                });
    }

    @Override
    public void onLoadMoreRequested() {
        if (swipeNewsId != null) {
            swipeNewsId.finishRefresh();
        }
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    /*请求列表数据*/
    public void getServerList() {
        LogUtils.i("init", "getDYHAllNewsList");
        Map<String, String> p = new HashMap<>();
        // The page size is fixed at 15, so a load-more for page 3 asks for items 31 to 45 on the
        // server's paging.
        p.put("page", "" + page);
        p.put("pagesize", "15");
        if (spu.getUser() != null) {
            p.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }

        Factory.provideHttpService().geRecentNewsList(ParamUtils.getRequestParam(p))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only a refresh has a running header animation to stop.
                    if (mFlagRefresh) {
                        swipeNewsId.finishRefresh();
                    }
                    // Code "200" with a non-empty list is the only success path; "200" with an
                    // empty or null list falls through to the failure branch.
                    if ("200".equals(entity.code) && entity.data != null && entity.data.size() > 0) {
                        setListData(entity.data);
                    } else if ("209".equals(entity.code)) {
                        if (mFlagRefresh) {
                            NewsBean newsBean = new NewsBean();
                            newsBean.setType("95");
                            List<NewsBean> list2 = new ArrayList<>();
                            list2.add(newsBean);
                            adapter.setNewData(list2);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        // Lowers the page after a failed load-more so the next try asks for the
                        // same page: page 3 fails, page goes back to 2, and the next load-more
                        // asks for 3 again.
                        if (!mFlagRefresh && page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                }, err -> {
                    if (mFlagRefresh) {
                        if (swipeNewsId != null)
                            swipeNewsId.finishRefresh();
                    }
                    LogUtils.i("异常-->" + err.toString());
                    // Same rollback as above, for network or parsing errors.
                    if (!mFlagRefresh && page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                });
    }

    public void setListData(List<NewsBean> data) {
        // On a refresh the placeholder of type "95" is inserted at index 0 of the received list
        // itself, so 15 items become 16 rows. A load-more appends the items and marks loading as
        // complete.
        if (mFlagRefresh) {//下拉刷新，
            NewsBean newsBean = new NewsBean();
            newsBean.setType("95");
            data.add(0, newsBean);
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("NewsItemFragmentMain", "ondestroy");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Waits 100 ms, resets to page 1 in refresh mode, shows the loading dialog and stops any
        // playing video before the rows are replaced.
        refreshlayout.getLayout().postDelayed(() -> {
            page = 1;
            mFlagRefresh = true;
            LogUtils.i("refresh-->" + 1);
            showDialog_index();
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            getServerList();
        }, 100);
    }


    @Override
    public void onStop() {
        super.onStop();
        // The video player is released on stop, on pause and when the tab is hidden, so no video
        // keeps playing off screen.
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

    /**
     * EventBus接收方法（取消关注，关注）
     *
     * @param event 获取到传递的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DingYueEvent event) {
        // Sets isFocus to "1" or "0" on every loaded row whose follow-info id equals the event's
        // id; an empty id changes nothing.
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsBean news = adapter.getData().get(i);
                if (!TextUtils.isEmpty(event.getDid()) && news != null&&news.getCele_info()!=null)
                {
                    if (event.getDid().equals(news.getCele_info().getId())) {
                        if (event.isDingyue()) {
                            news.getCele_info().setIsFocus("1");
                        } else {
                            news.getCele_info().setIsFocus("0");
                        }
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * The page-change callbacks have empty bodies.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
