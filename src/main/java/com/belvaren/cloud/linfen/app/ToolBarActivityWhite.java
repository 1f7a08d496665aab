/*
 * Abstract base screen that puts a subclass's layout inside a shared shell holding a Toolbar
 * (hidden by default), a back row, send views and search, collection and share icons, with dark
 * status-bar text. onCreate runs in a fixed order: theme and shell layout, the optional immersion
 * bar, toolbar lookup, inflation of setMyContentView() into content_layout, the initView and
 * initData hooks, brightness from the stored night flag, a transparent status bar and a
 * connectivity receiver. onDestroy releases the receiver, the EventBus subscription, any dialog
 * and the immersion bar. DayNightEvent reapplies brightness, and finish hides the soft keyboard.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.model.event.DayNightEvent;
import com.belvaren.cloud.linfen.services.NetWorkChangeReceiver;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolBarActivityWhite extends com.belvaren.cloud.linfen.app.BaseActivity {

    protected Activity activity;
    /**
     * Dismissed in onDestroy when it has been assigned, so a dialog does not outlive the window.
     */
    private CustomProgressDialog dialog;
    /**
     * Cached on first use by hideSoftKeyBoard and cleared in onDestroy.
     */
    private InputMethodManager imm;
    // 白天黑夜主题
    Boolean isNight;
    // 监听网络变化
    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager manager;
    public TextView tv_send;
    public EditText et_send;
    protected SPUtil spu;
    /**
     * Looked up in initToolBar and installed as the support action bar, so getSupportActionBar()
     * is non-null after onCreate.
     */
    Toolbar toolbar;


    LFenApp app;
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

    TextView tvTitle;

    LinearLayout ll_back;
    /**
     * Looked up in initToolBar but not affected by setBackVisiable, which only toggles ll_back.
     */
    LinearLayout ll_back_1;
    /**
     * 沉浸式状态栏
     */
    protected ImmersionBar mImmersionBar;
    protected FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the shell layout inflates with the
        // no-action-bar style, leaving room for the custom Toolbar.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_tool_bar_white);

        activity = this;
        fm = getSupportFragmentManager();
        spu = SPUtil.getInstance();
        // Subclasses return false from isImmersionBarEnabled to skip both setup calls;
        // mImmersionBar then stays null and onDestroy skips destroy.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
            // Replaces the instance made by initImmersionBar with a new one that also asks for
            // dark status-bar icons, for the white bar.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true).init();
        }
        // The toolbar views must be found before content inflation so subclass hooks can use them,
        // and initView and initData run last because they need the bound subclass views.
        initToolBar();
        initContentView();
        initView();
        initData();
        // Brightness is applied after the init hooks, using the night flag stored in SPUtil.
        isNight = spu.getIsNight();
        spu.changeAppBrightness(activity, isNight);
        app = (LFenApp) getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar, which is made transparent next.
            // setSystemUiVisibility replaces the whole flag set, so the current flags are kept.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The receiver registered here is unregistered unconditionally in onDestroy, so every
        // created instance must reach this line.
        initNetWork();

    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Registers the receiver on the activity, not through LocalBroadcastManager, so it gets the
     * system connectivity broadcast while this screen exists.
     */
    private void initNetWork() {
        // 给接收器注册一个广播的意图
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // 实例化接收器
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        // 开始监听广播
        activity.registerReceiver(netWorkChangeReceiver, intentFilter);

    }


    /**
     * Hook for subclasses; returning false leaves the status bar to other code.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
        // The return value of the event flag is not used; brightness follows spu.getIsNight(), so
        // the stored flag must be updated before the event is posted.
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

        et_send = (EditText) findViewById(R.id.et_send);
        tv_send = (TextView) findViewById(R.id.tv_send);
        ll_back_1 = (LinearLayout) findViewById(R.id.ll_back_1);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts hidden; a subclass that wants it calls setToolBarVisiable(true), and
        // setTvTitle only shows once it is visible.
        toolbar.setVisibility(View.GONE);
        search_tool_bar = (ImageView) findViewById(R.id.search_tool_bar);
        collection_tool_bar = (ImageView) findViewById(R.id.collection_tool_bar);
        share_tool_bar = (ImageView) findViewById(R.id.share_tool_bar);

        toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.nav_more));
        // Clearing the title leaves the toolbar blank until a subclass calls setTvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Wires the back row; it must run after ll_back is looked up above.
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
        } else {
            toolbar.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏 Home 键
     */
    protected void hiteToolBarBack() {
        // Relies on setSupportActionBar having run in initToolBar, or getSupportActionBar() would
        // return null.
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
        // Inflating with flContent as root attaches the subclass layout as a child of the content
        // frame.
        this.getLayoutInflater().inflate(setMyContentView(), flContent);
        // Binding runs after inflation so ButterKnife can find views from both the shell and the
        // subclass layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // 用于切换白天模式
        EventBus.getDefault().unregister(this);
        if (null != dialog) {
            dialog.dismiss();
        }
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // for example if onCreate failed before initNetWork.
        unregisterReceiver(netWorkChangeReceiver);
        super.onDestroy();
        // Drops the cached input manager after the base teardown so the destroyed screen holds no
        // reference to it.
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(); the focused view still has a window token here, which the
        // keyboard call needs.
        hideSoftKeyBoard();
    }

    // 关闭键盘事件
    public void hideSoftKeyBoard() {
        // Without a focused view there is no window token, so the keyboard is left as it is.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
