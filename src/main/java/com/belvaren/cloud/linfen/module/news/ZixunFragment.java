/*
 * Hosts the news home screen. It builds a ViewPager of channel fragments from the channels stored
 * locally as chosen, and a MagicIndicator tab strip above it. It also runs a header with search,
 * scan, a post menu and a city-area label that AMap location and EventBus events keep updated.
 * mList holds the channel order that the pager adapter, the tab titles and several event handlers
 * all index into, and the static currentposition records the selected page. A bottom bar fetches
 * an article's text and reads it aloud with the iFlytek synthesizer, with a sleep timer and speed
 * choices; the EventBus, broadcast and location registrations made in initView and initData are
 * released in onDestroyView.
 */
package com.belvaren.cloud.linfen.module.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.glidepalette.GlidePalette;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleViewMain;
import com.belvaren.cloud.linfen.custorm.menu.MenuPopwindow;
import com.belvaren.cloud.linfen.custorm.menu.MenuPopwindowBean;
import com.belvaren.cloud.linfen.model.event.ChangeBannerEvent;
import com.belvaren.cloud.linfen.model.event.ChannelSortedList;
import com.belvaren.cloud.linfen.model.event.NewsVoiceEvent;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;
import com.belvaren.cloud.linfen.module.news.area.NewsCityAreaActivity;
import com.belvaren.cloud.linfen.module.news.area.ZixunCityEvent;
import com.belvaren.cloud.linfen.module.news.event.NewsListEvent;
import com.belvaren.cloud.linfen.module.news.fragment.NewsActFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsColumnsItemFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsHotPhoneFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsHtmlFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentDYH;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentMain;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentZhuanti;
import com.belvaren.cloud.linfen.module.news.fragment.NewsTuiJianFragment;
import com.belvaren.cloud.linfen.module.news.fragment.News_LeaderAndNews_Fragment;
import com.belvaren.cloud.linfen.module.news.fragment.ZhengWuFragment;
import com.belvaren.cloud.linfen.module.news.view.NewsChannelDialog;
import com.belvaren.cloud.linfen.module.personal.acticity.UserPublishActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.ClickUtil;
import com.belvaren.cloud.linfen.utils.GrayManager;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZixunFragment extends BaseFragment implements OnNewsListScrollListener, AMapLocationListener {

    RelativeLayout mToolbar;
    ImageView     ivLocal;
    TextView      tvLocal;
    ImageView     ivSearch;
    ImageView     ivCamera;
    ViewPager     newsPager;
    FrameLayout   pageLayout;
    LinearLayout  llContent;
    RelativeLayout newsTablepageLl;
    LinearLayout   ll_bottom_id;
    MagicIndicator magic_indicator;
    TextView       tv_title_id;
    TextView       tvTimeId;
    TextView       tvDoubleId;
    ImageView      img_play_id;

    /**
     * Minutes left on the sleep timer; the handler shows this value and then decrements it once
     * per timer tick.
     */
    int time = 60;
    /**
     * Static, so it is shared by every instance of this fragment; set on page selection and read
     * by the banner handler to find the visible channel.
     */
    private static int currentposition;
    /**
     * Kept so the scroll-to-top event can reach the recommend channel's list; it stays null when
     * no channel with tid "31" is chosen.
     */
    private NewsTuiJianFragment  fragmentTuijian;
    private NewsFragmentPagerAdapter adapter;
    /**
     * Channel list in tab order; index i here matches page i in the adapter and title i in the
     * navigator, so all three must be reordered together.
     */
    private List<NewsChannelBean>    mList        = new ArrayList<>();
    /**
     * Tracks whether speech is playing, so the play button knows whether to pause or resume.
     */
    private                    boolean isPlay     = false;
    //高德地图-区域选择
    private                    String  areaLocal;
    private                    String maintop_banner_imgurl;

    //菜单
    private MenuPopwindow           menuPopwindow;
    private RecyclerView            rcvChild;
    private CommonNavigator         commonNavigator;
    private NewsChannelDialog       channelDialog;
    private List<MenuPopwindowBean> menuList = new ArrayList<>();

    public static ZixunFragment newInstance() {
        return new ZixunFragment();
    }

    @Override
    public void initView() {
        // Subscribes the handlers marked @Subscribe below; onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        //搜索与扫描
        ivSearch.setOnClickListener(view -> PageCtrl.start2SearchActivity(activity));
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    PageCtrl.start2MyScanActivity(activity, 100);
                }

            }
        });
        //菜单
        for (int i = 0; i < texts.length; i++) {
            menuList.add(new MenuPopwindowBean(icons[i], texts[i]));
        }
        menuPopwindow = new MenuPopwindow(activity, menuList);
        //设置事件
        menuPopwindow.setOnItemClick((o, c, position, id) -> onMenuClick(position));
        //频道dialog
        channelDialog = new NewsChannelDialog(activity, R.style.MyDialogTheme);
        //为不同高度的状态栏设置高度
        llContent.setPadding(0, AppUtil.statusHeight(activity), 0, 0);
        // Header height is the status bar plus two dimension resources, so the tab area sits below
        // the status bar on devices with different status bar heights.
        int linearHeight = (int) (AppUtil.statusHeight(activity) + activity.getResources().getDimension(R.dimen.x55) + activity.getResources().getDimension(R.dimen.x67));
        llContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, linearHeight));
        setLocalNewsArea(spu.getCityArea());
    }

    @Override public void onStart() {
        super.onStart();
        // Gray mode is applied to the whole view only when the remote config value is exactly "1".
        if ("1".equals(InterfaceJsonfile.getGRAYMODE())) {
            new GrayManager().setLayerGrayType(getView(), true);
        }
    }

    /**
     * Normalises a city or district name, saves it as the chosen area and shows it in the header
     * label after a styled switch prompt. Empty input leaves the label as it is.
     */
    private void setLocalNewsArea(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        // The test is reversed: any name that is a substring of the development-zone name (for
        // example "开发区") becomes the short form "临开".
        if ("临汾开发区".contains(city)) {
            city = "临开";
        } else if (city.contains("区")) {
            // Removes every "区" character, so "尧都区" is shown and saved as "尧都".
            city = city.replace("区", "");
        }
        spu.setCityArea(city);
        String txt = "【切换分端】★ " + city;
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        int start = style.toString().indexOf("【");
        int end = style.toString().indexOf("】");
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(txt);
        // Shrinks the bracketed prompt to 40px, from "【" up to and including "】" (end + 1).
        style.setSpan(new AbsoluteSizeSpan(40), start, end + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each "★" in the text is drawn as the location icon instead of the character.
        while (matcher.find())
            style.setSpan(new ImageSpan(activity, R.mipmap.ic_fenduan_local, ImageSpan.ALIGN_CENTER), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLocal.setText(style);
        // The listener is set again on every call, so the picker always receives the latest
        // areaLocal.
        tvLocal.setOnClickListener(view -> {
            Intent intent = new Intent(activity, NewsCityAreaActivity.class);
            intent.putExtra("local", areaLocal);
            startActivity(intent);
        });
    }

    // 图片显示开关广播
    private ImageShowBR mImageShowBR;
    private String topImgUrl;

    @Override
    public void initData() {
        // The receiver refreshes the pager when the image display setting changes; onDestroyView
        // unregisters it.
        mImageShowBR = new ImageShowBR();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SHOW.IMAGEVIEW");
        intentFilter.addAction("UNSHOW.IMAGEVIEW");
        activity.registerReceiver(mImageShowBR, intentFilter);
        // Channels are built first; location starts afterwards and may later replace the area
        // label.
        setConfigChannel();
        setConfigLocalCity();
    }

    //高德地图
    private AMapLocationClient       mlocationClient;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Creates the AMap client in high-accuracy mode with address lookup and a 2-second interval.
     * If creation throws, the error is only printed and location is skipped.
     */
    private void setConfigLocalCity() {
        try {
            mlocationClient = new AMapLocationClient(activity);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(2000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient != null) {
            mlocationClient.setLocationListener(this);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A successful fix has error code 0. The client is stopped after the first one, so the
        // area is set at most once per start.
        if (null == aMapLocation) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            areaLocal = aMapLocation.getDistrict();
            mlocationClient.stopLocation();
            LogUtils.d("local--->" + aMapLocation.getCity());
            // The test is reversed: the district is used only when the reported city is a
            // substring of "临汾市". Otherwise the area falls back to "尧都区", which setLocalNewsArea
            // shows as "尧都".
            String city = "临汾市".contains(aMapLocation.getCity()) ? areaLocal : "尧都区";
            setLocalNewsArea(city);
        } else {
            // Failed fixes are only logged, and location keeps running at the set interval until
            // one succeeds.
            Log.d("Local", aMapLocation.getErrorCode() + "--" + aMapLocation.getErrorInfo());
        }
    }

    //配置频道
    private void setConfigChannel() {
        // Loads channels flagged ischoice = 1 from the LitePal database, ordered by sortOrder. The
        // list must not be empty, because element 0 is read next.
        mList = DataSupport.where("ischoice=?", "1").order("sortOrder").find(NewsChannelBean.class);

        List<Fragment> listFmts = new ArrayList<>();
        NewsItemFragmentMain newsfm = null;
        NewsHtmlFragment htmlfm = null;

        // The first channel's logo is saved and used as the header background, with a solid colour
        // shown while it loads or if it fails.
        topImgUrl = mList.get(0).getLogo();
        spu.setZixunTopUrl(topImgUrl);
        Glide.with(activity).load(topImgUrl).placeholder(R.color.color_CC2B1D).error(R.color.color_CC2B1D).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                llContent.setBackground(resource);
            }
        });

        // Picks a fragment class per channel and passes the loop index as its position. Tids 31,
        // 264 and 141 are checked first, then 972 and 1163, then type "2" to "7"; anything else
        // gets the default list fragment.
        for (int a = 0; a < mList.size(); a++) {
            NewsChannelBean channelBean = mList.get(a);
            // A null entry returns from the whole method, so no adapter or indicator is set up.
            if (null == channelBean) {
                return;
            }
            LogUtils.d("==>" + channelBean.getCnname() + "--" + channelBean.getTid());
            // Only this branch registers this fragment as the scroll listener.
            if ("31".equals(channelBean.getTid())) { //推荐
                NewsTuiJianFragment tuijianFm = NewsTuiJianFragment.newInstance(a, channelBean);
                tuijianFm.setTitle(channelBean.getCnname());
                fragmentTuijian = tuijianFm;
                fragmentTuijian.setNewsListScrollListener(this);
                listFmts.add(tuijianFm);
            } else if ("264".equals(channelBean.getTid())) {//活动
                listFmts.add(NewsActFragment.newInstance(a, channelBean));
            } else if ("141".equals(channelBean.getTid())) {//热线
                listFmts.add(NewsHotPhoneFragment.newInstance(a, channelBean));
            } else {
                if ("972".equals(channelBean.getTid()) || "1163".equals(channelBean.getTid())) {// 专题
                    NewsItemFragmentZhuanti fragmentZhuanTi = NewsItemFragmentZhuanti.newInstance(a, channelBean);
                    fragmentZhuanTi.setTitle(channelBean.getCnname());
                    listFmts.add(fragmentZhuanTi);
                } else if ("2".equals(channelBean.getType())) {
                    htmlfm = NewsHtmlFragment.newInstance(a, channelBean);
                    htmlfm.setTitle(channelBean.getCnname());
                    listFmts.add(htmlfm);
                } else if ("3".equals(channelBean.getType())) {
                    newsfm = NewsItemFragmentMain.newInstance(a, channelBean);
                    listFmts.add(newsfm);
                } else if ("4".equals(channelBean.getType())) {
                    NewsColumnsItemFragment fragment = NewsColumnsItemFragment.newInstance(a, channelBean);
                    fragment.setTitle(channelBean.getCnname());
                    listFmts.add(fragment);
                } else if ("5".equals(channelBean.getType())) {
                    // The only branch that does not pass the position index.
                    ZhengWuFragment f = ZhengWuFragment.newInstance(channelBean);
                    f.setTitle(channelBean.getCnname());
                    listFmts.add(f);
                } else if ("6".equals(channelBean.getType())) {
                    NewsItemFragmentDYH fragment = NewsItemFragmentDYH.newInstance(a, channelBean);
                    fragment.setTitle(channelBean.getCnname());
                    listFmts.add(fragment);
                } else if ("7".equals(channelBean.getType())) {
                    News_LeaderAndNews_Fragment f = News_LeaderAndNews_Fragment.newInstance(a, channelBean);
                    f.setTitle(channelBean.getCnname());
                    listFmts.add(f);
                } else { //其他类型
                    LogUtils.d("****" + channelBean.getCnname() + "--" + channelBean.getTid());
                    listFmts.add(NewsItemFragmentMain.newInstance(a, channelBean));
                }
            }
        }
        // The tab area is shown only when at least one page was built.
        if (listFmts.size() > 0) {
            newsTablepageLl.setVisibility(View.VISIBLE);
        }
        adapter = new NewsFragmentPagerAdapter(this.fm, activity);
        newsPager.setAdapter(adapter);
        adapter.setFragments(listFmts);
        // The limit equals the page count, so every channel fragment is kept alive once created.
        newsPager.setOffscreenPageLimit(adapter.getCount());
        newsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Calls init on the page under the scroll on every scroll frame, not only when the
                // page is selected.
                if (adapter.getItem(position) instanceof NewsBaseFragment) {
                    ((NewsBaseFragment) adapter.getItem(position)).init();
                }
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                // Kept so that the banner event can tell whether its channel is the visible one.
                currentposition = position;
                // Uses commonNavigator, so setIndicator must run before any page change fires this
                // listener.
                commonNavigator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // Builds the tab strip before page 0 is selected below, so the selection reaches an
        // attached navigator.
        setIndicator();
        adapter.setSelectedPosition(0);
        newsPager.setCurrentItem(0, false);
        //加载默认tab
        magic_indicator.onPageSelected(0);
    }

    /**
     * 菜单点击事件
     */
    private void onMenuClick(int position) {
        // Any menu click dismisses the popup first. Without a logged-in user it sends the user to
        // login instead.
        menuPopwindow.dismiss();
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
            return;
        }
        // Position 0 opens the tip-off form and 1 opens the user publish screen; other positions
        // do nothing.
        if (position == 0) {
            PageCtrl.start2BaoliaoFabuActivity(activity);
        } else if (position == 1) {
            startActivity(new Intent(activity, UserPublishActivity.class));
        }
    }

    /**
     * 切换到第一个频道，并将推荐列表滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollChildTopEvent(NewsListEvent scrollEvent) {
        magic_indicator.onPageSelected(0);
        adapter.setSelectedPosition(0);
        // Scrolls to page 0 with animation. The recommend list reset only happens if that channel
        // was built.
        newsPager.setCurrentItem(0, true);
        if (fragmentTuijian != null) {
            fragmentTuijian.getRecyclerNewslistId().scrollToPosition(0);
        }
    }

    /**
     * 城市名称切换Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void areaEvent(ZixunCityEvent city) {
        // An empty city name is ignored, so the label keeps its current value.
        if (TextUtils.isEmpty(city.getCity())) {
            return;
        }
        setLocalNewsArea(city.getCity());
    }

    /**
     * 语音播报监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsVoiceEvent event) {
        getNewsDetailForVoice(event.getNid());
    }

    //执行跳转第0个, 切换频道
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventZixunThread(ChannelEvent event) {
        // Acts only on the channel named "要闻". It selects the first channel with that name and
        // falls back to page 0 if none matches.
        int po = 0;
        if ("要闻".equals(event.getChannelName())) {
            for (int i = 0; i < mList.size(); i++) {
                NewsChannelBean bean = mList.get(i);
                if (bean.getCnname().equals(event.getChannelName())) {
                    po = i;
                    break;
                } else {
                    po = 0;
                }
            }
            adapter.setSelectedPosition(po);
            newsPager.setCurrentItem(po, false);
            magic_indicator.onPageSelected(po);
        }
    }

    @Override
    public void onScrollTop(RecyclerView vc, int dy) {
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus and receiver registrations. unregisterReceiver throws if the
        // receiver is not registered, so the registration in initData must have run.
        EventBus.getDefault().unregister(this);
        activity.unregisterReceiver(mImageShowBR);
        super.onDestroyView();
        // The client is null when creation failed in setConfigLocalCity.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 显示新闻频道管理Dialog
     */
    void onChannelClick(View v) {
        // A double click is ignored. The current page index is passed so the dialog can mark the
        // selected channel.
        if (ClickUtil.isDoubleClick(activity, v)) return;
        channelDialog.show();
        //传入当前选中的频道位置
        channelDialog.showEditChannelGrid(activity, newsPager.getCurrentItem());
    }

    //语音播报栏点击
    public void onViewClicked(View view) {
        if (ClickUtil.isDoubleClick(activity, view)) return;
        if (view.getId() == R.id.img_close_id) {
            mTts.stopSpeaking();
            ll_bottom_id.setVisibility(View.GONE);
            tv_title_id.setText("");
        } else if (view.getId() == R.id.img_play_id) {
            //暂停-播放
            if (isPlay) {
                mTts.pauseSpeaking();
            } else {
                mTts.resumeSpeaking();
            }
            isPlay = !isPlay;
        } else if (view.getId() == R.id.tv_time_id) {
            toVoiceTime();
        } else if (view.getId() == R.id.tv_double_id) {
            toVoiceSpeed();
        }
    }

    /**
     * Lists the sleep options. For indexes 0 to 2, time becomes 5, 15 or 30 minutes and a fresh
     * timer starts. Index 3 sets time to 3, shows "定时", and cancels the timer that was just
     * started.
     */
    private void toVoiceTime() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("选择关闭时间");
        builder.setItems(items_time, (dialog, which) -> {
            time = which < duration.length ? duration[which] : which;
            startTime();
            tvTimeId.setText(time_hint[which]);
            if (which == 3) {
                //不开启。取消定时器
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> { });
        builder.show();
    }

    /**
     * Maps the chosen label index to a speed value (0.8X → "40", 1.0X → "50", 1.5X → "75", 2.0X →
     * "100"). It saves the value and applies it, then restarts the current text from the beginning
     * through playMusic.
     */
    private void toVoiceSpeed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("语速设置");
        builder.setItems(items_double, (dialog, which) -> {
            tvDoubleId.setText(items_double[which]);
            spu.setSpeed(speed[which]);
            mTts.setParameter("speed", spu.getSpeed());
            playMusic();
        });
        builder.setNegativeButton("取消", (dialog, which) -> { });
        builder.show();
    }
    //=====================================================================================

    private void computeOffset(RecyclerView view) {
        rcvChild = view;
        int height = llContent.getMeasuredHeight();
        // 如果滑动距离小于一定的值，就改变透明度
        if (view.computeVerticalScrollOffset() >= height * 1.5) {
            llContent.setBackgroundColor(Color.argb(255, 204, 43, 29));
            newsTablepageLl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else if (view.computeVerticalScrollOffset() >= height) {
            llContent.setVisibility(View.VISIBLE);
            int s1 = (int) ((view.computeVerticalScrollOffset() - height) / (height * 1.5f) * 255);
            llContent.setBackgroundColor(Color.argb(s1, 204, 43, 29));
            newsTablepageLl.setBackgroundColor(Color.argb(s1, 255, 255, 255));
        } else {
            llContent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the header visible with an opaque red background and a white tab bar.
     */
    private void showToolBarChannel() {
        llContent.setVisibility(View.VISIBLE);
        llContent.setBackgroundColor(Color.argb(255, 204, 43, 29));
        newsTablepageLl.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }

    /**
     * 改变fragment顶部边距
     */
    private void setNewsViewPager(int position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pageLayout.getLayoutParams();
        if (position == 0) {
            showToolBarChannel();
            layoutParams.topMargin = 0;
        } else {
            showToolBarChannel();
            layoutParams.topMargin = llContent.getMeasuredHeight();
        }
        pageLayout.setLayoutParams(layoutParams);
    }

    /**
     * Tab titles are read from mList by index, so mList must be updated before
     * notifyDataSetChanged when the order changes.
     */
    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleViewMain colorTransitionPagerTitleView = new MyPagerTitleViewMain(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected and unselected titles keep the same size and differ only in
                        // alpha: fully white against 80% white.
                        setTextColor(Color.parseColor("#FFFFFFFF"));
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x36));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextColor(Color.parseColor("#CCFFFFFF"));
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x36));
                    }
                };
                colorTransitionPagerTitleView.setText(mList.get(index).getCnname());
                // A tab click only moves the pager; the page change listener then updates the
                // indicator and currentposition.
                colorTransitionPagerTitleView.setOnClickListener(view -> newsPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x5));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }

        });
        magic_indicator.setNavigator(commonNavigator);
    }

    //排序更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelSortedList sortedList) {
        // Replaces the channel order, then reorders the adapter, resets the offscreen limit to the
        // new count, selects the saved position and redraws the titles so tabs and pages match
        // again.
        mList = sortedList.getSaveTitleList();
        adapter.sortChannel(sortedList.getSaveTitleList());
        newsPager.setOffscreenPageLimit(adapter.getCount());
        adapter.setSelectedPosition(sortedList.getCurretPosition());
        newsPager.setCurrentItem(sortedList.getCurretPosition());
        magic_indicator.onPageSelected(sortedList.getCurretPosition());
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Both actions trigger the same pager refresh; the broadcast is ignored until the adapter
     * exists.
     */
    public class ImageShowBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (adapter != null) {
                if (action.equals("SHOW.IMAGEVIEW")) {
                    adapter.notifyDataSetChanged();
                } else if (action.equals("UNSHOW.IMAGEVIEW")) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //改变频道栏背景
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeBannerEvent changeBannerEvent) {
        if (changeBannerEvent != null) {
            // The URL is stored even when empty.
            maintop_banner_imgurl = changeBannerEvent.getUrl();
        }
        if (changeBannerEvent != null && !TextUtils.isEmpty(changeBannerEvent.getUrl())) {
            try {
                if (!TextUtils.isEmpty(changeBannerEvent.getTid())) {
                    // Records the banner URL on the first channel whose tid matches the event.
                    for (int i = 0; i < mList.size(); i++) {
                        NewsChannelBean bean = mList.get(i);
                        if (changeBannerEvent.getTid().equals(bean.getTid())) {
                            mList.get(i).setCurrent_banner_url(changeBannerEvent.getUrl());
                            break;
                        }
                    }
                    // Only a banner for the visible channel recolours the tab bar, using a colour
                    // that GlidePalette takes from the loaded image. Exceptions, such as a
                    // currentposition outside mList, are only printed.
                    if (changeBannerEvent.getTid().equals(mList.get(currentposition).getTid())) {
                        Glide.with(activity).load(changeBannerEvent.getUrl()).listener(GlidePalette.with(changeBannerEvent.getUrl()).use(4).intoBackground(newsTablepageLl)).submit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //==============================播报================================================
    private String text_voice;
    private Timer  timer;
    /**
     * Sleep options in minutes for dialog indexes 0 to 2; index 3 has no entry here.
     */
    private int[]    duration = {5, 15, 30};
    private String[] time_hint  = {"5'", "15'", "30'", "定时"};
    private String[] items_time = {"5分钟后", "15分钟后", "30分钟后", "不开启定时"};
    private String[] items_double = {"0.8X", "1.0X", "1.5X", "2.0X"};
    /**
     * Speed values passed to the synthesizer, in the same order as items_double.
     */
    private String[] speed = {"40", "50", "75", "100"};

    private SpeechSynthesizer mTts;
    /**
     * Ensures setParam runs once, on the first article that is read aloud.
     */
    private boolean           isFirst = true;

    /**
     * 获取网络语音详情，用于朗读
     */
    private void getNewsDetailForVoice(String nid) {
        // Sends nid, and uid when a user is logged in. The request runs on the IO thread;
        // responses without code "200" are dropped without notice, and errors are only logged.
        Map<String, String> mObjectMap = new HashMap<>();
        mObjectMap.put("nid", nid);
        if (spu.getUser() != null) {
            mObjectMap.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(mObjectMap))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(entity -> "200".equals(entity.code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsVoiceData(entity),
                        throwable -> {
                            LogUtils.i("detail-->throwable-->" + throwable);
                        });
    }

    /**
     * Shows the bar with the title and starts reading the content. The synthesizer is created on
     * the first call only, so this must run before any speech control is used.
     */
    private void showNewsVoiceData(NewsDetailEntity entity) {
        String title = entity.data.getTitle();
        text_voice = entity.data.getContent();
        ll_bottom_id.setVisibility(View.VISIBLE);
        tv_title_id.setText(title);
        if (isFirst) {
            setParam();
            isFirst = false;
        }
        playMusic();
    }

    //设置默认语速---基于当前语速
    private void setParam() {
        // Parsing and re-formatting normalises the stored value, so "050" is looked up as "50" and
        // labelled "1.0X". A value not in speed also shows "1.0X".
        if (!spu.getSpeed().isEmpty()) {
            int s = Integer.parseInt(spu.getSpeed());
            int pos = Arrays.asList(speed).indexOf(String.valueOf(s));
            if (pos != -1) {
                tvDoubleId.setText(items_double[pos]);
            } else {
                tvDoubleId.setText("1.0X");
            }
        }

        // An existing synthesizer has its parameters cleared before they are set again; otherwise
        // a new one is created.
        if (mTts != null) {
            mTts.setParameter("params", null);
        } else {
            mTts = SpeechSynthesizer.createSynthesizer(activity, null);
        }
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", spu.getSpeed());//播音速度
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "wav");
        // Synthesized audio is also saved as a wav file under external storage.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    /**
     * 语音播报
     */
    public void playMusic() {
        // Nothing plays when the article content is empty. startSpeaking always restarts from the
        // beginning of text_voice.
        if (!TextUtils.isEmpty(text_voice)) {
            mTts.startSpeaking(text_voice, mTtsListener);
            isPlay = true;
        }
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            isPlay = true;
            Glide.with(activity).asGif().load(R.drawable.bof_gif).into(img_play_id);
        }

        @Override
        public void onSpeakPaused() {
            img_play_id.setImageResource(R.drawable.start);
        }

        @Override
        public void onSpeakResumed() {
            Glide.with(activity).asGif().load(R.drawable.bof_gif).into(img_play_id);
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Only a completion without error hides the bar and resets the icon; after an error
            // the bar stays visible.
            if (speechError == null) {
                mTts.stopSpeaking();
                isPlay = false;
                ll_bottom_id.setVisibility(View.GONE);
                img_play_id.setImageResource(R.drawable.start);
            }
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 启动定时器
     */
    private void startTime() {
        // Cancels any previous timer so that only one countdown runs. The first tick fires at once
        // and then every 60 seconds, posting message 333 to the main thread.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(333);
            }
        };
        timer.schedule(timerTask, 0, 60000);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Shows the current minute and then decrements it. Starting from 5, the ticks show 5,
            // 4, 3, 2, 1 and 0, and at the sixth tick, about 5 minutes in, time reaches -1 and
            // playback is reset.
            if (msg.what == 333) {
                try {
                    tvTimeId.setText(time + "'");
                    time--;
                    if (time < 0) {
                        resetTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Stops the countdown and the speech, restores the "定时" label and hides the bar. It does
     * nothing when no timer was ever started.
     */
    private void resetTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        tvTimeId.setText("定时");
        mTts.stopSpeaking();
        ll_bottom_id.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Leaving the screen stops speech and clears the bar. Exceptions from the views are only
        // printed.
        super.onPause();
        try {
            if (mTts != null) {
                mTts.stopSpeaking();
            }
            ll_bottom_id.setVisibility(View.GONE);
            tv_title_id.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**=========================== 菜单栏 ========================*/
    private String[] texts = {"报料", "即拍即发"};
    private int[] icons = {R.mipmap.ic_menu_baoliao, R.mipmap.ic_menu_paike, R.mipmap.ic_menu_tougao};

    @Override
    public int setMyContentView() {
        return R.layout.fragment_news_main_new;
    }
}
