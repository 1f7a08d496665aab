/*
 * Toolbar shell variant that inflates activity_tool_bar2 and installs its toolbar as the support
 * action bar. onCreate sets the shell and stores activity and spu. It then looks up the toolbar
 * views, inflates the subclass layout into content_layout with a ButterKnife bind, and runs
 * initView and initData. Day/night events reapply brightness from SPUtil, and finish hides the
 * soft keyboard.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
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

/**
 * onCreate here inflates the shell, sets up the toolbar, inflates the content and runs initView and
 * initData. fm, app and the immersion bar are not assigned by it. Methods that use them need
 * those fields set first.
 */
public abstract class ToolBarActivity2 extends BaseActivity {
    LFenApp app;
    protected SPUtil spu;
    protected Activity activity;
    protected FragmentManager fm;
    Boolean isNight;
    public TextView tv_send;
    Toolbar toolbar;
    ImageView search_tool_bar;
    ImageView collection_tool_bar;
    ImageView share_tool_bar;
    LinearLayout ll_back;
    protected ImmersionBar mImmersionBar;

    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager manager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setTheme call comes before this, so the shell inflates with whatever theme is already
        // in effect.
        setContentView(R.layout.activity_tool_bar2);
        this.activity = this;
        spu = SPUtil.getInstance();
        // The toolbar views come from the shell layout, so they can be looked up before the
        // subclass content is inflated.
        initToolBar();
        initContentView();
        // initView runs after the content is inflated, so lookups there find subclass views;
        // isNight is not read anywhere in onCreate.
        initView();
        initData();

    }

    /**
     * 状态栏透明和间距处理
     */
    protected void initImmersionBar() {
        // Unlike the other shells, this one does not ask for a dark status-bar font.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Builds a connectivity-change filter and stores the new receiver in the field that onDestroy
     * checks before unregistering.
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
        spu.changeAppBrightness(ToolBarActivity2.this, spu.getIsNight());
    }

    private void initToolBar() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar starts hidden until setToolBarVisiable(true).
        toolbar.setVisibility(View.GONE);
        search_tool_bar = (ImageView) findViewById(R.id.search_tool_bar);
        collection_tool_bar = (ImageView) findViewById(R.id.collection_tool_bar);
        share_tool_bar = (ImageView) findViewById(R.id.share_tool_bar);
        toolbar.setPopupTheme(R.style.AppTheme_PopupOverlay);
        //设置副标题颜色为白色
        toolbar.setSubtitleTextColor(Color.WHITE);
        //设置主标题颜色为白色
        toolbar.setTitleTextColor(Color.WHITE);
        //设置上拉箭头
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.nav_more));
        toolbar.setTitle("");

        // With the toolbar installed as the support action bar, getSupportActionBar in
        // hiteToolBarBack returns an action bar for this toolbar.
        setSupportActionBar(toolbar);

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
     * Only the toolbar itself changes here; no app bar, shadow or padding is involved.
     */
    public void setToolBarVisiable(boolean visiable) {
        if (visiable) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    protected void hiteToolBarBack() {
        // Turns off the action bar's home-as-up arrow, which needs setSupportActionBar from
        // initToolBar to have run first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * show home menu back button
     */
    private void showBackButton() {
        // Wires ll_back to onBackPressed, so the custom back view behaves like the system back
        // key.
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
        ButterKnife.bind(this);
    }

    /**
     * 子类的内容布局，填充到content_layout中
     *
     * @return layout resource id
     */
    public abstract int setMyContentView();


    /**
     * Called once from onCreate, after initView.
     */
    public void initData() {
    }

    public void initView() {
    }

    @Override
    protected void onDestroy() {
        // onCreate neither binds the unbinder nor registers the receiver here
        if (unbinder != null)
            unbinder.unbind();
        // EventBus unregistration runs unconditionally, unlike the two guarded releases around it.
        EventBus.getDefault().unregister(this);
        if (netWorkChangeReceiver != null)
            unregisterReceiver(netWorkChangeReceiver);
        super.onDestroy();
        // Drops the InputMethodManager cached by hideSoftKeyBoard.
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
        // onCreate here never reads this flag and never calls initImmersionBar.
        return true;
    }

    public void showDialog() {

    }

    public void disMissDialog() {

    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish, using whichever view still has focus.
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
