/*
 * Base activity for screens that supply a whole layout of their own. onCreate applies the
 * no-action-bar theme and inflates the subclass layout. It then sets screen brightness from the
 * stored night flag, lets content draw under a transparent status bar, registers a connectivity
 * receiver and binds ButterKnife. After an optional ImmersionBar setup it runs the initView,
 * initData and setListener hooks. Day/night events reapply brightness from SPUtil, finish hides
 * the soft keyboard, and onDestroy undoes the binding, the receiver and the ImmersionBar.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.DayNightEvent;
import com.belvaren.cloud.linfen.services.NetWorkChangeReceiver;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MToolBarActivity extends BaseActivity {
    LFenApp app;
    protected SPUtil spu;
    protected Activity activity;
    protected FragmentManager fm;
    protected ImmersionBar mImmersionBar;
    Boolean isNight;

    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;

    private Unbinder unbinder;
    private LocalBroadcastManager manager;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated views take its
        // attributes.
        setTheme(R.style.AppTheme_NoActionBar);
        // setLayoutId is abstract, so each subclass returns the resource id of its full layout.
        setContentView(setLayoutId());
        this.activity = this;
        fm = getSupportFragmentManager();
        spu = SPUtil.getInstance();
        isNight = spu.getIsNight();
        spu.changeAppBrightness(activity, isNight);
        app = (LFenApp) this.getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the status bar,
            // and the transparent colour below keeps it visible there.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initNetWork();
        // Binding comes after setContentView so the views exist, and before the hooks so
        // subclasses can use bound fields in initView.
        unbinder = ButterKnife.bind(this);
        if (isImmersionBarEnabled())
            initImmersionBar();
        // The hooks run in this fixed order once per onCreate, after binding and the optional
        // ImmersionBar setup.
        initView();
        initData();
        setListener();
    }

    private void initNetWork() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        // Registered on the activity context; onDestroy unregisters this same instance.
        activity.registerReceiver(netWorkChangeReceiver, intentFilter);
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
        event.ismFlagSelectNight();
        // Brightness is read back from SPUtil rather than taken from the event, so the stored flag
        // decides day or night.
        spu.changeAppBrightness(MToolBarActivity.this, spu.getIsNight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Pairs with the registration in initNetWork.
        activity.unregisterReceiver(netWorkChangeReceiver);
        // Drops the InputMethodManager cached by hideSoftKeyBoard.
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * 状态栏透明和间距处理
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    /**
     * 当前页面是否依赖状态栏
     *
     * @return {@code false}不依赖 : {@code true}依赖
     * 默认依赖状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();

    }

    /**
     * Fetches the InputMethodManager once and caches it in imm. It does nothing when no view has
     * focus, since the window token comes from the focused view.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
