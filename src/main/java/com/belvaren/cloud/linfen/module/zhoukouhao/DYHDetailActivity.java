/*
 * Shows one subscription account's profile header and its paged article list, and lets a logged-in
 * user follow or unfollow that account. initData reads the "beanid" extra and starts two
 * independent requests: getDYHInfo caches the account in detailbean and fills the header through
 * setDYHInfo, while getServerList loads the current page of articles into the adapter.
 * Pull-to-refresh sets page back to 1 and raises mFlagRefresh, so the next list result replaces
 * the rows; load-more increments page and appends. A successful follow or unfollow posts a
 * DingYueEvent on EventBus and reloads the header so the button and counts match the server.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueEvent;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for pull-to-refresh, row child clicks and load-more, and all
 * three feed back into getServerList or open an article.
 */
public class DYHDetailActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.daren_pic)
    CircleImageView daren_pic;
    @BindView(R.id.top_bg_img)      //背景图
            ImageView top_bg_img;
    @BindView(R.id.daren_name)
    TextView daren_name;
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    @BindView(R.id.daren_news_num)
    TextView daren_news_num;
    /**
     * The field name differs from the view id; setDYHInfo writes the fan count into this view.
     */
    @BindView(R.id.daren_focus_num)
    TextView daren_news_viewnum;
    @BindView(R.id.ask_bu)
    TextView ask_bu;

    /**
     * Stays null until the first header response arrives, and doclick ignores the follow button
     * until then.
     */
    private DingYueHaoBean detailbean;
    private String id;
    private NewsItemListViewAdapterNew adapter;
    /**
     * True means the next list response belongs to a refresh: it stops the refresh spinner and
     * replaces the adapter data instead of appending.
     */
    private boolean mFlagRefresh = true;
    /**
     * 1-based page number, sent unchanged as "page"; onRefresh resets it and onLoadMoreRequested
     * advances it.
     */
    private int page = 1;
    private final static int pageSize = 15;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        mImmersionBar.statusBarDarkFont(false).init();
        LinearLayoutManager layoutManager_n = new LinearLayoutManager(activity);
        layoutManager_n.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(layoutManager_n);
        // The adapter starts with no data; the first list response fills it through setNewData.
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false, true, true);
        CircleHeader_yong circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        recyclerNewslistId.setAdapter(adapter);
        swipeNewsId.setOnRefreshListener(this);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The same id is sent as "id" for the header and follow calls and as "cid" for the article
        // list.
        id = getIntent().getStringExtra("beanid");
        // The two requests are not chained, so either one may finish first.
        getDYHInfo();
        getServerList();
    }

    private void setDYHInfo(DingYueHaoBean bean) {
        Glide.with(activity).load(bean.getHeadimg()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)).into(daren_pic);
        Glide.with(activity).load(bean.getInfoimg()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor)).into(top_bg_img);
        daren_name.setText(bean.getName());
        daren_news_num.setText("文章数量：" + bean.getArticlenum());
        daren_news_viewnum.setText("粉丝数：" + bean.getFocusnum());
        // Only "1" counts as followed; every other value, including null, shows the "+关注" style.
        if ("1".equals(bean.getIsFocus())) {
            ask_bu.setText("已关注");
            ask_bu.setTextColor(0xffffffff);
            ask_bu.setBackgroundResource(R.drawable.bg_detail_focus);
        } else {
            ask_bu.setText("+关注");
            ask_bu.setTextColor(0xffffffff);
            ask_bu.setBackgroundResource(R.drawable.bg_detail_nofocus);
        }
    }

    private void getDYHInfo() {
        LogUtils.i("init", "getDYHInfo");
        Map<String, String> map = new HashMap<>();
        // uid is optional, so a logged-out user still gets the header without personal follow
        // state.
        if (spu.getUser()!=null){
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }

        map.put("id", id);
        Factory.provideHttpService()
                .getDYHDetail(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            // Cached before the UI update so doclick reads the follow state that is shown on
            // screen.
            detailbean = entity.data;
            setDYHInfo(entity.data);
        }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    public void getServerList() {
        LogUtils.i("init", "getNewslist");
        Map<String, String> map = new HashMap<>();
        map.put("cid", id);
        map.put("type", "-1");
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getDYHMoreNewsList(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            disMissDialog();
            // The spinner is only stopped for refresh loads; load-more results do not touch it.
            if (mFlagRefresh) {
                if (null != swipeNewsId) swipeNewsId.finishRefresh();
            }
            // "200" carries a page of articles, "209" means there are no more pages and shows the
            // end footer, and any other code shows the load-more failure footer.
            if ("200".equals(entity.code)) {
                setListData(entity.data);
            } else if ("209".equals(entity.code)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        }, e -> {
            // On a network error page keeps its incremented value, so the next load-more asks for
            // the page after it.
            if (mFlagRefresh) {
                if (null != swipeNewsId) swipeNewsId.finishRefresh();
            }
            LogUtils.i("异常-->" + e.toString());
            adapter.loadMoreFail();
        });
    }

    /**
     * The first successful response after a refresh replaces the rows and clears mFlagRefresh;
     * later pages are appended. For example, a refresh loads page 1 with 15 items, and scrolling
     * then appends page 2. If page 1 never succeeded, the flag stays true and the next page
     * replaces the rows instead.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_detail_dyh;
    }

    /**
     * Called by the view binding for both the back icon and the follow button.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.backiv:
                onBackPressed();
                break;
            case R.id.ask_bu:
                if (detailbean == null) {
                    return;
                }
                if (spu.getUser() != null) {
                    // Only an isFocus of "0" triggers a follow; any other value sends an unfollow.
                    if ("0".equals(detailbean.getIsFocus())) {
                        dofocus();
                    } else {
                        docancelfocus();
                    }
                } else {
                    TUtils.toast("请先登录！");
                }
                break;
        }

    }

    private void docancelfocus() {
        LogUtils.i("init", "cancelFocus");
        Map<String, String> map = new HashMap<>();
        map.put("id", this.id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().doCancelFocusDYH(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            TUtils.toast(entity.message);
            if ("200".equals(entity.code)) {
                // Other subscribers, such as DYHListFragment, use this event to update their own
                // row for the same account. The header is then reloaded to pick up the new fan
                // count and button state.
                DingYueEvent dingYueEvent = new DingYueEvent();
                dingYueEvent.setDid(id);
                dingYueEvent.setDingyue(false);
                EventBus.getDefault().post(dingYueEvent);
                getDYHInfo();
            }
        }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    private void dofocus() {
        LogUtils.i("init", "focus");
        Map<String, String> map = new HashMap<>();
        map.put("id", this.id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        // The follow request also sends a device id, which the unfollow request does not.
        map.put("device", DeviceUtils.getMyUUID(this));
        Factory.provideHttpService().doFocusDYH(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            TUtils.toast(entity.message);
            if ("200".equals(entity.code)) {
                DingYueEvent dingYueEvent = new DingYueEvent();
                dingYueEvent.setDid(id);
                dingYueEvent.setDingyue(true);
                EventBus.getDefault().post(dingYueEvent);
                getDYHInfo();
            }
        }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag and page are reset before the requests so that the incoming page-1 result
        // replaces the list.
        mFlagRefresh = true;
        page = 1;
        getDYHInfo();
        getServerList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean tag = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                // adapter.getItem can give null for this position, so the row is ignored in that
                // case.
                if (tag == null) return;
                // A login is only required when the article's isLogin is "1"; a null or any other
                // value opens the article directly.
                if (tag.getIsLogin() != null) {
                    if (tag.getIsLogin().equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivityForDYH(activity, tag);
                        }
                    } else {
                        ActMgr.pushActivityForDYH(activity, tag);
                    }
                } else {
                    ActMgr.pushActivityForDYH(activity, tag);
                }
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; setListData appends the result once
        // mFlagRefresh has been cleared.
        page++;
        getServerList();
    }


}
