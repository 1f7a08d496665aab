/*
 * Base activity that wraps subclass content in a shared toolbar shell. The activity_tool_bar
 * layout is set as the content view, and the layout from setMyContentView is inflated into its
 * content_layout frame. In onCreate, ImmersionBar and toolbar setup come before the content and
 * the initView and initData hooks. Brightness, app, the kept ButterKnife binding and the
 * connectivity receiver are set only after those hooks. The toolbar starts hidden until
 * setToolBarVisiable(true). onDestroy releases the binding, the EventBus registration, the
 * receiver and the ImmersionBar.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 封装有Toolbar 继承此activity
 * 注意：所有控件的findview写在initView之内
 * butterknife等依赖注入框架依赖于activity的子类。
 * 而butterknife在父类中无法bind成功；所以在这里兼容写的。
 */
public abstract class ToolBarActivity extends BaseActivity_canback {
    LFenApp app;
    protected SPUtil spu;
    protected Activity activity;
    protected FragmentManager fm;
    Boolean isNight;
    public TextView tv_send;
    protected Toolbar toolbar;
    ImageView search_tool_bar;
    ImageView collection_tool_bar;
    ImageView share_tool_bar;
    LinearLayout ll_back;
    protected ImmersionBar mImmersionBar;
    AppBarLayout top_view;
    private View top_shadow_view;
    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager manager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the shell layout inflates with this theme.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_tool_bar);
        this.activity = this;
        fm = getSupportFragmentManager();
        spu = SPUtil.getInstance();
        // Runs before the toolbar lookup; subclasses can return false from isImmersionBarEnabled
        // to skip it.
        if(isImmersionBarEnabled()){
            initImmersionBar();
        }
        initToolBar();
        // Content is inflated before initView, so views looked up there resolve inside the
        // subclass layout.
        initContentView();
        initView();
        initData();
        // This read comes after initView and initData, so isNight is still null while those hooks
        // run, and app is unset too.
        isNight = spu.getIsNight();
        spu.changeAppBrightness(activity, isNight);
        app = (LFenApp) this.getApplication();
        // The Unbinder kept for onDestroy comes from this bind, which runs after the content is
        // already inflated.
        unbinder = ButterKnife.bind(this);
        initNetWork();
    }

    /**
     * 状态栏透明和间距处理
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
        mImmersionBar.init();
    }


    /**
     * Builds a filter for the connectivity-change broadcast and registers a new receiver, which
     * onDestroy later unregisters.
     */
    private void initNetWork() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        activity.registerReceiver(netWorkChangeReceiver, intentFilter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
        event.ismFlagSelectNight();
        spu.changeAppBrightness(ToolBarActivity.this, spu.getIsNight());
    }

    private void initToolBar() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        top_view = (AppBarLayout) findViewById(R.id.top_view);
        // The toolbar starts hidden; setToolBarVisiable(true) shows it along with the app bar and
        // the shadow.
        toolbar.setVisibility(View.GONE);
        search_tool_bar = (ImageView) findViewById(R.id.search_tool_bar);
        collection_tool_bar = (ImageView) findViewById(R.id.collection_tool_bar);
        share_tool_bar = (ImageView) findViewById(R.id.share_tool_bar);
        top_shadow_view = findViewById(R.id.top_shadow_view);
        toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
        //设置副标题颜色为白色
        toolbar.setSubtitleTextColor(Color.WHITE);
        //设置主标题颜色为白色
        toolbar.setTitleTextColor(Color.WHITE);
        //设置上拉箭头
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.nav_more));
        // An empty title means no label shows until setTvTitle supplies one.
        toolbar.setTitle("");

        // Wires ll_back to onBackPressed, so the custom back view behaves like the system back
        // key.
        showBackButton();

    }

    /**
     * Toggles only ll_back; its click listener stays attached while it is hidden.
     */
    public void setBackVisiable(boolean visiable) {
        if (visiable) {
            ll_back.setVisibility(View.VISIBLE);
        } else {
            ll_back.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles only the shadow view under the app bar; setToolBarVisiable also changes it.
     */
    public void setTopShadowVisiable(boolean visiable) {
        if (visiable) {
            top_shadow_view.setVisibility(View.VISIBLE);
        } else {
            top_shadow_view.setVisibility(View.GONE);
        }
    }

    public void setTvTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Swaps the toolbar background to the white colour resource.
     */
    public void settitleBg() {
        toolbar.setBackgroundResource(R.color.white);
    }

    /**
     * An empty hook here that subclasses may override.
     */
    protected void hiteToolBarBack() {

    }

    /**
     * Showing first pads top_view through ViewPaddingTopUtil and then makes the app bar, toolbar
     * and shadow visible. Hiding sets all three to GONE with no padding change.
     */
    public void setToolBarVisiable(boolean visiable) {
        if (visiable) {
            try {
                ViewPaddingTopUtil.setViewPaddingTop(activity, top_view);
            } catch (Exception e) {
                // A failure in the padding step is printed and ignored, so the views below are
                // still shown.
                e.printStackTrace();
            }

            top_view.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            top_shadow_view.setVisibility(View.VISIBLE);
        } else {
            top_view.setVisibility(View.GONE);
            top_shadow_view.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
    }


    /**
     * show home menu back button
     */
    private void showBackButton() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initContentView() {
        FrameLayout content_layout = (FrameLayout) findViewById(R.id.content_layout);
        // Passing content_layout as the root attaches the inflated subclass layout to that frame.
        getLayoutInflater().inflate(setMyContentView(), content_layout);
        // This bind runs again once the subclass views exist; its Unbinder is not kept.
        ButterKnife.bind(this);
    }

    /**
     * 子类的内容布局，填充到content_layout中
     *
     * @return layout resource id
     */
    public abstract int setMyContentView();


    /**
     * Called once from onCreate after initView, before isNight and app are set.
     */
    public void initData() {
    }

    /**
     * Called once from onCreate after the subclass content is inflated.
     */
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        // Releases happen before super.onDestroy; the receiver unregistered here is the one from
        // initNetWork.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(netWorkChangeReceiver);
        super.onDestroy();
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    /**
     * Lazily filled by hideSoftKeyBoard and cleared in onDestroy.
     */
    private InputMethodManager imm;

    /**
     * 当前页面是否依赖状态栏
     *
     * @return {@code false}不依赖 : {@code true}依赖
     * 默认依赖状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Empty here; subclasses may override it to show a dialog.
     */
    public void showDialog() {

    }

    public void disMissDialog() {

    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();

    }

    /**
     * Fetches the InputMethodManager once and caches it in imm. It does nothing when no view has
     * focus, because the window token comes from the focused view.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
