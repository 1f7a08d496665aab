/*
 * Builds a news section screen: a single horizontal row of menu entries in a collapsing header,
 * above tabs that page through one news-list fragment per channel. initView wires the menu row,
 * the header listener and the tab request, and initData asks for the menu entries. Both network
 * calls run on an io scheduler and deliver results on the main thread. Scrolling the menu row
 * slides an indicator line along its track, and tapping an entry opens a web page, an external app
 * or another screen, depending on the entry's type.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.newstv.NewsTvActivity;
import com.belvaren.cloud.linfen.model.radio.NewsRadioActivity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsSecondAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentMain;
import com.belvaren.cloud.linfen.module.news.listener.AppBarStateChangeListener;
import com.belvaren.cloud.linfen.module.newspaper.GridPagerSnapHelper;
import com.belvaren.cloud.linfen.module.newspaper.NewsPaperActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class NewsPartActivity extends ToolBarActivity {

    TextView tvTitle;
    ImageView ivLeft;
    RecyclerView rcvMenu;
    ViewPager viewPager;
    private ImageView[] dotViews;
    RelativeLayout llDot;
    View vline;
    AppBarLayout appBarLayout;
    SlidingTabLayout slidingTabLayout;

    /**
     * Gets one fragment per channel, in the same order as the tab titles built beside them, so tab
     * i shows fragment i.
     */
    private ArrayList<Fragment> newsList = new ArrayList<Fragment>();
    private NewsSecondAdapter mAdapter;

    @Override
    public void initView() {
        // Stays hidden until the header collapses, as the header listener below decides.
        tvTitle.setText("新闻资讯");
        ivLeft.setOnClickListener((view) -> onBackPressed());
        // Gives a transparent status bar with light icons, so the header shows through behind it.
        mImmersionBar.statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        horMenuConfig();
        loadNewsChildsChannel();
    }

    @Override
    public void initData() {
        loadSecondNews();
    }

    private void horMenuConfig() {
        rcvMenu.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        GridPagerSnapHelper helper = new GridPagerSnapHelper(1, 5);
        // Clears any fling listener already set on the list, so the helper attached next is the
        // one that handles flings.
        rcvMenu.setOnFlingListener(null);
        helper.attachToRecyclerView(rcvMenu);
        rcvMenu.setAdapter(mAdapter = new NewsSecondAdapter());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuBean menuBean = mAdapter.getItem(position);
            toActionMenu(menuBean);
        });
        rcvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Negative ranges are clamped to 0 before the fraction is taken.
                int range = recyclerView.computeHorizontalScrollRange();
                range = range > 0 ? range : 0;
                // Gives the scrolled share of the scrollable distance, from 0 at the start to 1 at
                // the end: range 2000, extent 1000 and offset 500 give 0.5.
                float off = (float) (recyclerView.computeHorizontalScrollOffset() * 1.0 / (range - recyclerView.computeHorizontalScrollExtent()));
                int dist = llDot.getWidth() - vline.getWidth();
                vline.setTranslationX(off * dist);
            }
        });
        //监听AppBarLayout状态改变
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Only the fully expanded and fully collapsed states change the icon and title, so
                // any other state keeps whatever was last set.
                if (state == State.EXPANDED) {
                    //展开状态
                    ivLeft.setImageResource(R.drawable.back_white);
                    tvTitle.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);
                    ivLeft.setImageResource(R.mipmap.ic_black_arrow);
                }
            }
        });
    }

    //加载二级菜单
    private void loadSecondNews() {
        Map<String, String> params = new HashMap<>();
        // Asks for the menu under a fixed parent id.
        params.put("pid", "18");
        Factory.provideHttpService().loadTabs(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()//防止事件的发送者持续发送事件已让缓存区内容爆仓
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> showLoadTabData(entity),
                        throwable -> {
                            LogUtils.e(throwable.getMessage());
                            // Asks again after a pause, and no more once the screen is closing.
                            if (!isFinishing()) {
                                rcvMenu.postDelayed(this::loadSecondNews, 3000);
                            }
                        }
                );
    }

    private void showLoadTabData(MenuBean entity) {
        String code = entity.code;
        // Only a "200" code fills the menu, and this comparison also holds when code is null; any
        // other reply leaves the current entries in place.
        if ("200".equals(code)) {
            // Casts through the raw List to reuse the data as menu beans, which is unchecked, so
            // element types are not verified here.
            List<MenuBean> dataBeans = (List<MenuBean>) (List) entity.data;
            List<MenuBean> beans = new ArrayList<>();
            // Flattens each group's service entries into one list, in order: groups with 3 and 2
            // services give a 5-entry row.
            for (MenuBean bean : dataBeans) {
                List<MenuBean> services = bean.getService();
                beans.addAll(services);
            }
            // Replaces whatever the adapter held, rather than adding to it.
            mAdapter.setNewData(beans);
        }
    }

    private void loadNewsChildsChannel() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(144));
        Factory.provideHttpService_Java().newsColumnsList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> showChildChannelResult(response.data),
                        throwable -> LogUtils.i(throwable.toString())
                );
    }

    private void showChildChannelResult(List<ChildsBean> data) {
        // An empty list leaves the pager and tabs unset.
        if (data.isEmpty()) {
            return;
        }
        String[] typeNames = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ChildsBean bean = data.get(i);
            typeNames[i] = bean.getCnname();
            // Only the tid of the child is passed on to the fragment.
            NewsChannelBean channelBean = new NewsChannelBean();
            channelBean.setTid(bean.getTid());
            newsList.add(NewsItemFragmentMain.newInstance(i, channelBean));
        }
        viewPager.setOffscreenPageLimit(1);
        // Hands the titles and fragments to the tab layout, which builds the pager adapter from
        // them, using this activity's fragment manager.
        slidingTabLayout.setViewPager(viewPager, typeNames, this, newsList);
    }

    //点击二级菜单方法
    private void toActionMenu(MenuBean result) {
        // Only types 1 to 8 do anything; any other type does nothing on a tap.
        switch (result.getType()) {
            case 1:
            case 2:
                String link = "";
                // Type 1 opens its link and type 2 its H5 address, both in the in-app web view,
                // titled with the entry name.
                if (result.getType() == 1) {
                    link = result.getLink();
                } else {
                    link = result.getH5_url();
                }
                PageCtrl.start2WebviewActivity(activity, link, result.getName());
                break;
            case 3:
                // Passes the app address, the name and the download address, so the helper has
                // both a launch target and a download source.
                AppUtil.launchApp(mContext, result.getAndroid_app_url(), result.getName(), result.getAndroid_download());
                break;
            case 4:
                AppUtil.launchWXApp(mContext, result);
                break;
            case 5:
                startActivity(new Intent(NewsPartActivity.this, NewsPaperActivity.class));
                break;
            case 6:
                startActivity(new Intent(NewsPartActivity.this, NewsTvActivity.class));
                break;
            case 7:
                startActivity(new Intent(NewsPartActivity.this, NewsRadioActivity.class));
                break;
            case 8:
                // The extras go as strings under these keys, so the opened screen must read them
                // by the same names and types.
                Intent intent = new Intent(NewsPartActivity.this, NewsChannelActivity.class);
                intent.putExtra("newsTitle", result.getName());
                intent.putExtra("newsTid", String.valueOf(result.getChannel_id()));
                intent.putExtra("type", String.valueOf(result.getChannel_type()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_part;
    }
}
