/*
 * Abstract base screen, built on BaseActivity_canback, that puts a subclass's layout under an
 * AppBarLayout top bar whose title is a separate TextView and whose back row finishes through
 * onBackPressed. onCreate sets theme and shell, runs the immersion bar with dark status-bar text,
 * finds the bar views, inflates setMyContentView() into content_layout, then runs both initView
 * overloads and initData. It then applies stored brightness, binds ButterKnife, registers a
 * connectivity receiver and pads the top bar. onDestroy releases the binding, the receiver and the
 * immersion bar; finish hides the soft keyboard.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.DayNightEvent;
import com.belvaren.cloud.linfen.services.NetWorkChangeReceiver;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolBarActivity_primarytop extends BaseActivity_canback {

    protected Activity activity;

    LFenApp app;

    // 白天黑夜主题
    Boolean isNight;
    // 监听网络变化
    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;

    protected SPUtil spu;

    Toolbar toolbar;
    /**
     * Holds the visible title; setTvTitle writes here rather than to the Toolbar.
     */
    TextView title_toolbar_wodedetail;
    LinearLayout ll_back;
    /**
     * The app bar whose top padding is adjusted at the end of onCreate.
     */
    AppBarLayout top_view;
    /**
     * 收藏
     */
    ImageView collection_tool_bar;
    /**
     * 分享
     */
    ImageView share_tool_bar;


    /**
     * Set from the binding made late in onCreate and released first in onDestroy.
     */
    private Unbinder unbinder;


    protected FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the shell inflates in the no-action-bar style.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_tool_bar_primary_top);
        activity = this;
        fm = getSupportFragmentManager();
        spu = SPUtil.getInstance();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initToolBar();
        initContentView();
        // The overload with the saved state runs first, then the no-argument one, so a subclass
        // can restore state before plain view setup.
        initView(savedInstanceState);
        initView();
        initData();
        isNight = spu.getIsNight();
        spu.changeAppBrightness(activity, isNight);
        app = (LFenApp) getApplication();
        // The kept binding is made after all hooks; initContentView has already bound once so the
        // hooks could use views.
        unbinder = ButterKnife.bind(this);
        initNetWork();
        // A failure while padding the top bar is only printed, so the screen still opens without
        // the padding.
        try {
            ViewPaddingTopUtil.setViewPaddingTop(activity, top_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Requests dark status-bar icons before init; the second init call below runs on the same
        // instance.
        mImmersionBar.statusBarDarkFont(true).init();
        mImmersionBar.init();
    }

    /**
     * Stays null when isImmersionBarEnabled returns false, which the check in onDestroy handles.
     */
    protected ImmersionBar mImmersionBar;

    private void initNetWork() {
        // 给接收器注册一个广播的意图
        intentFilter = new IntentFilter();
        // The receiver built below is registered on the activity and unregistered unconditionally
        // in onDestroy.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // 实例化接收器
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        // 开始监听广播
        activity.registerReceiver(netWorkChangeReceiver, intentFilter);

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
        // The return value of the event flag is not used; brightness follows the flag stored in
        // SPUtil.
        event.ismFlagSelectNight();
        spu.changeAppBrightness(this, spu.getIsNight());
    }


    public abstract int setMyContentView(); // 定义抽象方法

    public void showDialog() {

    }

    public void disMissDialog() {
    }

    /**
     * 初始化视图控件
     */
    public void initView() {
    }


    /**
     * Hook called before initView() with onCreate's saved state, which is null on a fresh start.
     */
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化视图控件数据
     */
    public void initData() {
    }

    /**
     * 初始化 ToolBar
     */
    private void initToolBar() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back_wodedetail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        top_view = findViewById(R.id.top_view);
        collection_tool_bar = (ImageView) findViewById(R.id.collection_tool_bar);
        share_tool_bar = (ImageView) findViewById(R.id.share_tool_bar);
        toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.nav_more));
        // The Toolbar's own title stays empty and it is never set as the support action bar; the
        // TextView found next carries the title.
        toolbar.setTitle("");
        title_toolbar_wodedetail = (TextView) findViewById(R.id.title_toolbar_wodedetail);
        // The back row is looked up under the ll_back_wodedetail id and delegates to
        // onBackPressed.
        ll_back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * 设置 Toolbar 标题
     */
    public void setTvTitle(String title) {
        title_toolbar_wodedetail.setText(title);
    }

    private void initContentView() {
        FrameLayout flContent = (FrameLayout) findViewById(R.id.content_layout);
        this.getLayoutInflater().inflate(setMyContentView(), flContent);
        // Binds right after inflation so initView and initData can use subclass views.
        ButterKnife.bind(this);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the kept binding before the receiver and the base teardown.
        unbinder.unbind();
        // This throws IllegalArgumentException if initNetWork never ran for this instance.
        unregisterReceiver(netWorkChangeReceiver);
        super.onDestroy();
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private InputMethodManager imm;

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard after super.finish(), while the focused view still has a window
        // token.
        hideSoftKeyBoard();
    }

    // 关闭键盘事件
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            // Fetched lazily and reused until onDestroy clears the field.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
