/*
 * Abstract base screen that puts a subclass's layout inside a shared toolbar shell with a back
 * row, a send text view, icons and a top shadow, and ties the shadow's visibility to the
 * toolbar's. onCreate keeps the same order as the white variant: theme and shell, optional
 * immersion bar, toolbar lookup, content inflation, init hooks, brightness, status-bar flags, then
 * ButterKnife binding kept in an Unbinder, then the connectivity receiver. onDestroy releases the
 * binding, the EventBus subscription, the receiver and the immersion bar. DayNightEvent reapplies
 * brightness, and finish hides the soft keyboard.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolBarActivity_canback extends com.belvaren.cloud.linfen.app.BaseActivity {

    protected Activity activity;
    /**
     * The back row; its click handler calls onBackPressed, and setBackVisiable shows or hides it.
     */
    LinearLayout ll_back;
    LFenApp app;
    private InputMethodManager imm;
    // 白天黑夜主题
    Boolean isNight;
    // 监听网络变化
    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager manager;
    public TextView tv_send;

    protected SPUtil spu;
    Toolbar toolbar;
    /**
     * 收藏
     */
    ImageView collection_tool_bar;
    /**
     * 分享
     */
    ImageView share_tool_bar;
    /**
     * 搜索
     */
    ImageView search_tool_bar;

    /**
     * Set in onCreate and released first in onDestroy, so views bound to this activity are let go
     * before teardown.
     */
    private Unbinder unbinder;


    protected FragmentManager fm;
    /**
     * The shadow strip under the toolbar; setToolBarVisiable keeps it in step with the toolbar.
     */
    private View top_shadow_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the shell inflates without a framework action
        // bar.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_tool_bar);
        activity = this;
        fm = getSupportFragmentManager();
        spu = SPUtil.getInstance();
        // When a subclass returns false, no immersion bar is created here and onDestroy skips
        // destroy through its null check.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initToolBar();
        initContentView();
        initView();
        initData();
        isNight = spu.getIsNight();
        spu.changeAppBrightness(activity, isNight);
        app = (LFenApp) getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike a bitwise OR with the current flags, this call replaces the whole system UI
            // flag set with just these two layout flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A second binding, made after all init hooks; only this one is kept and unbound in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // The receiver registered here is unregistered unconditionally in onDestroy, so this line
        // must run for each instance.
        initNetWork();

    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    private void initNetWork() {
        // 给接收器注册一个广播的意图
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // 实例化接收器
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        // 开始监听广播
        activity.registerReceiver(netWorkChangeReceiver, intentFilter);

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
        // The return value of the event flag is not used; brightness reads the flag stored in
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
     * 初始化视图控件数据
     */
    public void initData() {
    }

    /**
     * 初始化 ToolBar
     */
    private void initToolBar() {
        ll_back = findViewById(R.id.ll_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Hidden at start; setToolBarVisiable(true) shows it together with the shadow.
        toolbar.setVisibility(View.GONE);
        search_tool_bar = (ImageView) findViewById(R.id.search_tool_bar);
        collection_tool_bar = (ImageView) findViewById(R.id.collection_tool_bar);
        share_tool_bar = (ImageView) findViewById(R.id.share_tool_bar);
        // Must be found before any call to setToolBarVisiable, which dereferences it in both
        // branches.
        top_shadow_view = findViewById(R.id.top_shadow_view);
        toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.nav_more));
        toolbar.setTitle("");
        // Installing the toolbar as the support action bar makes getSupportActionBar() usable in
        // hiteToolBarBack.
        setSupportActionBar(toolbar);
        showBackButton();
    }

    /**
     * 设置返回键的可见性
     *
     * @param visible true 可见
     */
    public void setBackVisiable(boolean visible) {
        if (visible) {
            ll_back.setVisibility(View.VISIBLE);
        } else {
            ll_back.setVisibility(View.GONE);
        }
    }

    public void setTvTitle(String title) {
        toolbar.setTitle(title);
    }

    public void settitleBg() {
        toolbar.setBackgroundResource(R.color.white);
    }

    /**
     * 设置 Toolbar 的可见性
     *
     * @param visible true 可见
     */
    public void setToolBarVisiable(boolean visible) {
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
            // Showing and hiding both views together keeps the shadow from showing without a bar
            // above it.
            top_shadow_view.setVisibility(View.VISIBLE);
        } else {
            top_shadow_view.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏 Home 键
     */
    protected void hiteToolBarBack() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * 显示 Home 返回键
     */
    private void showBackButton() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
    }

    private void initContentView() {
        FrameLayout flContent = (FrameLayout) findViewById(R.id.content_layout);
        // Inflating with flContent as root attaches the subclass layout inside the content frame
        // before binding.
        this.getLayoutInflater().inflate(setMyContentView(), flContent);
        ButterKnife.bind(this);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // 用于切换白天模式
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        // This throws IllegalArgumentException if initNetWork never ran for this instance.
        unregisterReceiver(netWorkChangeReceiver);
        super.onDestroy();
        // Clears the input manager cached by hideSoftKeyBoard.
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), while the focused view still has a window token.
        hideSoftKeyBoard();
    }

    // 关闭键盘事件
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            // Fetched once and reused on later calls until onDestroy clears it.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            // HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
