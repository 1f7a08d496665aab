/*
 * Detail screen for one official account, identified by the official_id extra. initData fetches
 * the account, and its response fills the collapsing header and then starts page 1 of the
 * account's news, which load-more extends page by page. Pull-to-refresh reloads page 1. The focus
 * button toggles the subscription when a user is signed in, then posts the new state with the list
 * position it came from. The refresh and load-more paths share pageNum.
 */
package com.belvaren.cloud.linfen.module.official;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity_DYH;
import com.belvaren.cloud.linfen.module.news.adapter.NewsZhuanTiAdapter;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.module.news.listener.AppBarStateChangeListener;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYFocuBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYHDetailEntity;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficialDetailActivity extends ToolBarActivity {


    Toolbar toolbar;
    TextView tvTitle;
    TextView tvName;
    TextView tvFocus;
    ImageView ivBack;
    ImageView ivPhoto;
    RoundedImageView ivAvatar;
    RecyclerView rcvNews;
    AppBarLayout appBarLayout;
    SmartRefreshLayout refreshLayout;

    private DingYueHaoBean bean;
    private String officialId;
    private RequestOptions requestOptions;
    private RequestOptions optionsAvatar;
    private NewsZhuanTiAdapter mAdapter;
    private View officialView;
    private TextView tvContent;
    /**
     * Stays -1 when the launching intent has no position extra, and is passed on unchanged in
     * OfficialEvent.
     */
    private int officialPosition=-1;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public void initView() {
        // The title starts hidden, and the offset listener below shows it once the app bar
        // collapses.
        tvTitle.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // Paging runs through the adapter's load-more. The refresh layout only handles pull-down.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshNewsData();
        });

        // The header view holds the introduction text. tvContent is looked up from it when the
        // account data arrives.
        officialView = NewsViewUtils.initOfficialHeader(this, rcvNews);
        rcvNews.setAdapter(mAdapter = new NewsZhuanTiAdapter(this));
        mAdapter.addHeaderView(officialView);
        // Listens for child-view clicks, not whole-row clicks, and passes the tapped NewsBean as
        // the newbean extra to NewsDetailActivity_DYH.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean item = mAdapter.getItem(position);
            Intent intent = new Intent(this, NewsDetailActivity_DYH.class);
            intent.putExtra("newbean",item);
            startActivity(intent);
        });

        tvFocus.setOnClickListener(v -> {
            // Without a signed-in user, the tap opens login instead of sending a request.
            if (spu.getUser() != null) {
                focusOfficial();
            } else {
                PageCtrl.start2LoginActivity(this);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Only EXPANDED and COLLAPSED change the toolbar. Intermediate states keep the
                // last icon and title visibility.
                if (state == State.EXPANDED) {
                    ivBack.setImageResource(R.drawable.back_white);
                    tvTitle.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.back_icon);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvNews);

        // The avatar falls back to ic_official_icon and the cover photo to ic_169_hor. Both skip
        // the memory cache.
        optionsAvatar = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_official_icon)
                .error(R.mipmap.ic_official_icon);
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }


    @Override
    public void initData() {
        officialId = getIntent().getStringExtra("official_id");
        if(getIntent().hasExtra("position")){
            officialPosition = getIntent().getIntExtra("position", officialPosition);
        }
        loadOfficial();
    }

    private void loadOfficial() {
        Map<String,String> data=new HashMap<>();
        data.put("id", officialId);
        // uid is added only for a signed-in user. Guests request the account without it.
        if (spu.getUser() != null) {
            data.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getDYHDetail(ParamUtils.getRequestParam(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showOfficialResultData(bean),
                        e -> LogUtils.e(e.getMessage()));
    }

    /**
     * tvContent is resolved before the null check, so it is set on every response. With null data
     * the method returns early and the news list is never requested. With data but a code other
     * than "200", the header stays as it was and the news still load.
     */
    private void showOfficialResultData(DYHDetailEntity bean) {
        tvContent = officialView.findViewById(R.id.tv_content);
        if (bean.data == null) {
            return;
        }
        if ("200".equals(bean.code)) {
            this.bean = bean.data;
            tvName.setText(this.bean.getName());
            tvTitle.setText(this.bean.getName());
            // Uses "1" for subscribed, the same check OfficialAdapter applies to isFocus.
            tvFocus.setText("1".equals(this.bean.getIsFocus())?"已订阅":"+订阅");
            tvContent.setText(this.bean.getIntroduction());
            Glide.with(ivAvatar).load(this.bean.getHeadimg()).apply(optionsAvatar).into(ivAvatar);
            Glide.with(ivPhoto).load(this.bean.getInfoimg()).apply(requestOptions).into(ivPhoto);
        }
        onRefreshNewsData();
    }

    private void focusOfficial() {
        Map<String,String> data=new HashMap<>();
        data.put("id", officialId);
        if (spu.getUser() != null) {
            data.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().focusOfficial(ParamUtils.getRequestParam(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showFocusResultData(bean),
                        e -> LogUtils.i(e.getMessage()));
    }

    /**
     * On code "200" the label follows the returned is_focus (1 means subscribed), and an
     * OfficialEvent carrying that value and officialPosition is posted to EventBus. Other codes
     * and request errors change nothing on screen.
     */
    private void showFocusResultData(DYFocuBean bean) {
        if ("200".equals(bean.code)) {
            tvFocus.setText(bean.data.getIs_focus() == 1 ? "已订阅" : "+订阅");
            EventBus.getDefault().post(new OfficialEvent(bean.data.getIs_focus(), officialPosition));
        }
    }


    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> reLoadNewsData();

    private int pageNum = 1;

    /**
     * Page 1 with refresh=true replaces the adapter data. Used on the first load and on pull-down.
     */
    private void onRefreshNewsData() {
        pageNum = 1;
        loadNews(true);
    }

    private void reLoadNewsData() {
        // Advanced before the request and not restored on failure. showNewsError then turns
        // load-more off.
        ++pageNum;
        loadNews(false);
    }




    private void loadNews(boolean refresh) {
        Map<String,String> data=new HashMap<>();
        // cid carries the same account id used by the detail request.
        data.put("cid",officialId);
        data.put("page",String.valueOf(pageNum));
        if(spu.getUser()!=null){
            data.put("uid",spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .officialNews(ParamUtils.getRequestParam(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showNewsListData(refresh, bean),
                        e-> showNewsError(e.getMessage()));
    }

    /**
     * Any failure stops the refresh spinner and disables load-more, even when the failed request
     * was page 1.
     */
    private void showNewsError(String message) {
        LogUtils.e(message);
        refreshLayout.finishRefresh();
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
    }

    private void showNewsListData(final boolean refresh, NewsListEntity bean) {
        refreshLayout.finishRefresh();
        // Code "209" disables further paging and leaves the current list unchanged, for refresh
        // and load-more alike.
        if ("209".equals(bean.code)) {
            mAdapter.setEnableLoadMore(false);
        } else {
            // Refresh replaces the list even with null data. A non-empty later page is appended,
            // and an empty or null one ends paging with the footer hidden.
            if (refresh) {
                mAdapter.setNewData(bean.data);
            } else {
                if (bean.data != null && !bean.data.isEmpty()) {
                    mAdapter.addData(bean.data);
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
        // Runs on every path so the adapter leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_official_detail;
    }
}
