/*
 * Splash and first-run screen: stored agreement and first-launch flags decide whether it shows the
 * user-agreement dialog, the permission dialog, four swipeable guide pages or a timed slideshow of
 * cached ad images before the main screen opens. Ad entries and their total duration are read from
 * SPUtil at start and refreshed from the network for the next launch. A Timer posts one-second
 * ticks to a main-looper Handler that drives the skip countdown, and the same Handler advances the
 * ad pages. Both paths, the dialogs and ad-link returns meet in goMain, which is gated by
 * canGoMain and fetches gray mode before leaving.
 */
package com.belvaren.cloud.linfen.module;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.model.welcome.ImageBean;
import com.belvaren.cloud.linfen.model.welcome.ImageEntity;
import com.belvaren.cloud.linfen.module.dialog.XieyiDialog;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.FjsonUtil;
import com.belvaren.cloud.linfen.utils.GrayManager;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.tablemanager.Connector;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends Activity {

    ImageView btn_guide_enter;
    TextView tv_welcome_skip;
    RelativeLayout welcomeAdBottomRl;
    /**
     * Ad entries in pairs, one per screen shape, filled from the cached response in onCreate and
     * replaced by loadWelcomeAd; null when nothing was parsed.
     */
    private List<ImageBean> imageBeanList;
    private boolean isSkip;
    /**
     * Value shown on the skip label; the Handler shows it and then decrements it on each tick, and
     * the Timer task leaves once it drops below zero. It stays 3 when no usable stored duration
     * exists.
     */
    int countdown = 3;
    Timer timer;
    /**
     * Gates navigation in goMain. It is cleared while a dialog is up or an ad link is open, so a
     * pending goMain does not jump to the main screen over them, and once the main screen is
     * started, so it is started only once. It is set again when the user comes back to the splash.
     */
    private boolean canGoMain = true;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 100;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Requested together by checkPermissions1; the flow goes on whatever the user grants.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    ViewPager viewpager;
    private String imgStr;
    private String obj;

    /**
     * Delay in milliseconds before the ad pager moves on. It is static, so the last value persists
     * across instances of this activity; startScroll treats 0 as 2000.
     */
    private static int DISPLAY_TIME = 2000;
    private ArrayList<ImageBean> list = new ArrayList<ImageBean>();
    private MyAdapter myAdapter;
    /**
     * Main-looper handler: what 100 is a countdown tick posted from the Timer thread, what 200 a
     * page-advance step that reschedules itself. Handling both here keeps view updates and
     * countdown changes on the main thread.
     */
    Handler hanlder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (tv_welcome_skip != null) {
                        tv_welcome_skip.setVisibility(View.VISIBLE);
                        tv_welcome_skip.setText(countdown + "跳过");
                        tv_welcome_skip.setAlpha(1);
                    }
                    // Decremented after display, so with countdown 3 the label reads 3, 2, 1, 0
                    // and the next tick sees -1 and leaves.
                    countdown--;
                    break;
                case 200:
                    LogUtils.i("start-->" + viewpager.getCurrentItem());
                    // The delay for the new page comes from the same pair member the adapter
                    // shows: with r below 1.78 and the pager now on page 1, entry 3; otherwise
                    // entry 2. timesize must parse as an integer.
                    if (viewpager.getCurrentItem() < myAdapter.getCount() - 1) {
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                        if (r < 1.78) {
                            DISPLAY_TIME = Integer.parseInt(imageBeanList.get(viewpager.getCurrentItem() * 2 + 1).getTimesize());
                        } else {
                            DISPLAY_TIME = Integer.parseInt(imageBeanList.get(viewpager.getCurrentItem() * 2).getTimesize());
                        }
                        LogUtils.i("start--> DISPLAY_TIME=" + DISPLAY_TIME);
                        hanlder.sendEmptyMessageDelayed(200, DISPLAY_TIME);
                    } else {
                        // On the last page the chain stops and goMain runs; the countdown can also
                        // call goMain, and canGoMain keeps the main screen from being started
                        // twice.
                        LogUtils.i("start--> goMain", "goMain");
                        goMain();
                    }

                    break;
            }
        }
    };

    protected SPUtil spu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate; its result arrives later on the main thread and may turn
        // this screen gray.
        getAppColor();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ButterKnife.bind(this);

        spu = SPUtil.getInstance();
        String time = spu.getWelcomeTime();
        LogUtils.i("duration-->" + time);
        //布局延伸到刘海区
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // On Android P and later the layout also extends into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);

        // Only an all-digit stored duration is used, so countdown keeps its default of 3 otherwise.
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            try {
                // Ticks come once a second, but countdown is the duration divided by 2000. For
                // example, "6000" gives countdown = 3.
                countdown = Integer.parseInt(time) / 2000;
                this.time = Integer.parseInt(time);
            } catch (Exception e) {

            }
        }
        LogUtils.i("ttttt->" + countdown);
        // When the task already holds other activities and this start came from the launcher, the
        // splash finishes at once, so the existing task comes back instead of starting over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        ButterKnife.bind(this);
        spu = SPUtil.getInstance();
        Connector.getDatabase();
        imgStr = spu.getWelcome();
        // Only a warning; startup goes on on rooted devices.
        if (DeviceUtils.isRoot()) {
            TUtils.toast(getString(R.string.app_name) + "检测到手机已经root");
        }
        // The cached JSON is the last ad response saved by loadWelcomeAd; when parseObject gives
        // null, imageBeanList stays null and no ad slideshow is started.
        ImageEntity imageEntity = FjsonUtil.parseObject(spu.getWelcome(), ImageEntity.class);
        if (imageEntity != null) {
            imageBeanList = imageEntity.data;
        }
        // Without agreement, first and later runs both show the agreement dialog. A first run with
        // agreement shows the permission dialog, which leads to the guide pages. A later run with
        // agreement starts the slideshow when cached entries exist and calls
        // continueAfterThemeCheck, which goes straight to goMain when there are none.
        if (spu.getIsFirst()) {
            if (!spu.getHasAgreed()) {
                showXieyiDialog();
            } else {
                showPermissionDialog();
            }

        } else {
            if (!spu.getHasAgreed()) {
                showXieyiDialog();
            } else {
                if (imageBeanList != null && imageBeanList.size() > 0) {
                    // The countdown and page-advance chains start together here; without ad
                    // entries no Timer is made.
                    timer = new Timer();
                    getWelcomePic();
                    sendTimer();
                    startScroll();
                }
                continueAfterThemeCheck();
            }
        }
        // Runs on each start that gets this far; it refreshes the cache for the next launch and,
        // when the adapter already exists, updates the pages on screen.
        loadWelcomeAd();
    }

    /**
     * Fetches the gray-mode flag and stores it in InterfaceJsonfile when the code is "200"; any
     * value but "0" grays this activity. Errors are only logged, and this call never navigates.
     */
    private void getAppColor() {
        try {
            Map<String, String> record = new HashMap<>();
            Factory.provideHttpService()
                    .appColor(ParamUtils.getRequestParam(record))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        if ("200".equals(entity.code)) {
                            InterfaceJsonfile.setGRAYMODE(entity.data.is_grey);
                            if (!"0".equals(InterfaceJsonfile.getGRAYMODE())) {
                                GrayManager manager = new GrayManager();
                                //开启灰色
                                manager.setActivityGray(this, true, true);
                            }
                        }
                    }, (Throwable throwable) -> {
                        LogUtils.i("detail-->throwable-->" + throwable);

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current ad list. On success the whole response is cached as JSON for the next
     * onCreate, and the live list and total duration are replaced when present. On failure the
     * cached list, link and duration are emptied; with an empty duration the next onCreate keeps
     * countdown at 3.
     */
    private void loadWelcomeAd() {

        Factory.provideHttpService_Java()
                .welcomeAd(ParamUtils.getRequestParam2(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityListHttpEntity -> {
                    LogUtils.d("================" + GsonUtils.GsonString(entityListHttpEntity));
                    SPUtil.getInstance().setWelcome(FjsonUtil.toJsonString(entityListHttpEntity));
                    if (entityListHttpEntity.data != null) {
                        imageBeanList = entityListHttpEntity.data;
                    }
                    if (!TextUtils.isEmpty(entityListHttpEntity.totaltime)) {
                        SPUtil.getInstance().setWelcomeTime(entityListHttpEntity.totaltime);
                    }
                    // myAdapter exists only after getWelcomePic, so on first runs or without
                    // cached entries the new list is just stored.
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    SPUtil.getInstance().setWelcome("");
                    SPUtil.getInstance().setWelcomeLink("");
                    SPUtil.getInstance().setWelcomeTime("");
                });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Clearing canGoMain stops goMain from leaving while the dialog is shown. Cancel skips the
     * permission request and goes straight to continueAfterThemeCheck; next requests permissions
     * first, which ends in the same call.
     */
    private void showPermissionDialog() {
        canGoMain = false;
        PermisionDialog dialog = new PermisionDialog(this, R.style.ChangeCitydialog);

        dialog.show();
        dialog.setOnClickKnowListener(new PermisionDialog.OnClickKnowListener() {
            @Override
            public void onCancelClick() {
                continueAfterThemeCheck();
            }

            @Override
            public void onNextClick() {
                checkPermissions1();
            }
        });
    }

    /**
     * 请求app主题和灰度
     */
    public void goMain() {

        HashMap<String, String> record = new HashMap<>();
        // Also called from the Timer thread; observeOn delivers both outcomes on the main thread,
        // where canGoMain is read and cleared.
        Factory.provideHttpService()
                .appColor(ParamUtils.getRequestParam(record))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        InterfaceJsonfile.setGRAYMODE(entity.data.is_grey);
                        if (!"0".equals(InterfaceJsonfile.getGRAYMODE())) {
                            GrayManager manager = new GrayManager();
                            //开启灰色
                            manager.setActivityGray(this, true, true);
                        }
                    }
                    // Gray mode is set before leaving, so the main screen can read it. Failure
                    // still leaves, but only while canGoMain is set, and only once: it is cleared
                    // when the main screen is started.
                    if (canGoMain) {
                        canGoMain = false;
                        PageCtrl.start2MainActivity(this);
                        finish();
                    }
                }, (Throwable throwable) -> {
                    LogUtils.i("detail-->throwable-->" + throwable);
                    if (canGoMain) {
                        canGoMain = false;
                        PageCtrl.start2MainActivity(this);
                        finish();
                    }
                });

    }

    private void sendTimer() {
        // Runs on the Timer's own thread, so it only posts to the Handler, which owns the views
        // and the decrement. goMain can be called from here since its result is observed on the
        // main thread.
        TimerTask task = new TimerTask() {
            public void run() {
                // The task does not decrement countdown. Once it is over, the task cancels itself
                // and calls goMain once.
                if (countdown > -1) {
                    hanlder.sendEmptyMessage(100);
                } else {
                    cancel();
                    goMain();
                }

            }
        };

        // No initial delay and a 1000 ms period: with countdown 3 the ticks at 0 to 3 s show 3, 2,
        // 1, 0 and the tick near 4 s calls goMain.
        timer.schedule(task, 0, 1000); // 立即启动，每1s执行一次

    }


    //权限
    private void checkPermissions1() {


        // Only onNext is handled and the Boolean is ignored, so the flow continues through
        // checkTheme whether permissions were granted or denied.
        RxPermissions.getInstance(getApplicationContext())
                .request(PERMISSIONS)
                .subscribe((Boolean b) -> checkTheme());

    }

    /**
     * Starts InitService, then branches on the first-run flag. First runs show the guide pages and
     * leave canGoMain as it was, so the enter button is the way out. Later runs reopen the gate
     * and leave at once when there are no ad entries; otherwise the countdown or the last ad page
     * calls goMain.
     */
    private void continueAfterThemeCheck() {
        startService(new Intent(this, InitService.class));
        if (spu.getIsFirst()) {
            initBanner();
        } else {
            canGoMain = true;
            if (imageBeanList == null || imageBeanList.size() == 0) {
                goMain();
            }
        }
    }

    private void checkTheme() {
        continueAfterThemeCheck();
    }

    /**
     * Four fixed guide layouts; the enter button shows only on page index 3, the last, and isSkip
     * records that for onViewClicked.
     */
    private void initBanner() {
        final List<View> listViews = new ArrayList<>();
        listViews.add(LayoutInflater.from(this).inflate(R.layout.fragment_image, null));
        listViews.add(LayoutInflater.from(this).inflate(R.layout.fragment_image1, null));
        listViews.add(LayoutInflater.from(this).inflate(R.layout.fragment_image2, null));
        listViews.add(LayoutInflater.from(this).inflate(R.layout.fragment_image3, null));
        viewpager.setAdapter(new ImageVpAdapter(listViews));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                if (position == 3) {
                    isSkip = true;
                    LogUtils.e("isskip--" + isSkip);
                    btn_guide_enter.setVisibility(View.VISIBLE);
                } else {
                    isSkip = false;
                    btn_guide_enter.setVisibility(View.GONE);
                    LogUtils.e("isskip--" + isSkip);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tries the launch intents of two other packages in turn and starts the first one found,
     * otherwise opens the system application-details settings for this app's package.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent;
        localIntent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (localIntent != null) {
            context.startActivity(localIntent);
            return;
        }
        localIntent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (localIntent != null) {
            context.startActivity(localIntent);
            return;
        }
        localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        localIntent.setData(uri);
        startActivity(localIntent);

    }

    /**
     * Bound to both ids by the view binding. Skip leaves at once, without the gray-mode request
     * and without checking canGoMain. The enter button works only on the last guide page and
     * clears the first-run flag, so later launches take the ad path.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_welcome_skip:
                PageCtrl.start2MainActivity(this);
                finish();
                break;
            case R.id.btn_guide_enter:
                if (isSkip) {
                    spu.setIsFirst(false);
                    PageCtrl.start2MainActivity(this);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from an opened ad: a countdown that ended meanwhile leaves now, a running one when
        // it ends.
        canGoMain = true;
        if (countdown < 0) {
            goMain();
        }
    }

    /**
     * Analytics session timing is paired here and in onPause.
     */
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);

    }

    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    /**
     * Pager adapter over a fixed list of guide views; each view is added on instantiate and
     * removed on destroy, and the view itself is the page key.
     */
    private class ImageVpAdapter extends PagerAdapter {
        private List<View> mViewList;

        public ImageVpAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private AnimatorSet animSetFadein, animSetFadeout;

    /**
     * Cancelling the Timer and removing all Handler messages keeps pending ticks and page steps
     * from touching views or calling goMain after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (animSetFadeout != null) animSetFadeout.removeAllListeners();
        if (animSetFadein != null) animSetFadein.removeAllListeners();

        if (timer != null) {
            timer.cancel();
        }
        hanlder.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Sizes the pager from r = height / width. For 1080 x 1920, r is about 1.778, under 1.78, so
     * the pager is 1080 x 1620 (1.5 x width) and odd entries are used; for 1080 x 2340, r is about
     * 2.17, so it is 1080 x 1890 (1.75 x width) and even entries are used.
     */
    private void getWelcomePic() {
        if (imageBeanList != null && imageBeanList.size() != 0) {
            r = (float) (DensityUtils.getScreenHeight(this) * 1.0 / DensityUtils.getScreenWidth(this));
            ViewGroup.LayoutParams params = viewpager.getLayoutParams();
            params.width = DensityUtils.getScreenWidth(this);
            if (r < 1.78) {
                params.height = (int) (params.width * 1.5);
                viewpager.setLayoutParams(params);
            } else {
                params.height = (int) (params.width * 1.75);
                viewpager.setLayoutParams(params);
            }
            viewpager.setVisibility(View.VISIBLE);
            // The first page's delay comes from entry 1 or 0; a lone entry serves both screens.
            // timesize must parse as an integer, or parseInt throws.
            if (r < 1.78 && imageBeanList.size() > 1) {
                DISPLAY_TIME = Integer.parseInt(imageBeanList.get(1).getTimesize());
            } else {
                DISPLAY_TIME = Integer.parseInt(imageBeanList.get(0).getTimesize());
            }
            Log.d("jingyide", DISPLAY_TIME + "");
            setData();
        }
    }

    /**
     * Set in getWelcomePic; until then it is 0, which makes every r < 1.78 test pick odd entries.
     */
    float r = 0;
    private int time;

    /**
     * 设置数据
     */
    private void setData() {
        myAdapter = new MyAdapter();
        viewpager.setAdapter(myAdapter);
        LogUtils.i("time-->" + DISPLAY_TIME);
    }

    //开始轮播
    public void startScroll() {

        // 0 means no delay was set, and 2000 ms is the fallback.
        if (DISPLAY_TIME == 0) {
            DISPLAY_TIME = 2000;
        }
        LogUtils.i("startScroll--> DISPLAY_TIME=" + DISPLAY_TIME);
        hanlder.sendEmptyMessageDelayed(200, DISPLAY_TIME);

    }

    /**
     * ViewPage具体适配器
     */
    private class MyAdapter extends PagerAdapter {

        /**
         * Entries come in pairs, so the page count is half the list: 5 entries give 2 pages drawn
         * from entries 0 to 3. The live field is read, so notifyDataSetChanged picks up a
         * refreshed list.
         */
        @Override
        public int getCount() {
            return imageBeanList.size() / 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView iv = new ImageView(WelcomeActivity.this);
            int pos = position;
            // Page 2 maps to entry 5 when r is below 1.78 and to entry 4 otherwise.
            if (r < 1.78) {
                pos = position * 2 + 1;
            } else {
                pos = position * 2;
            }
            // The bottom bar stays hidden until some page's image has loaded.
            Glide.with(WelcomeActivity.this).load(imageBeanList.get(pos).getImgurl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    iv.setImageDrawable(resource);
                    welcomeAdBottomRl.setVisibility(View.VISIBLE);
                }
            });
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            int finalPos = pos;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening a link clears canGoMain, so neither the countdown nor the last page
                    // leaves while the web view is open; onRestart reopens the gate on return.
                    if (!StringUtils.isEmpty(imageBeanList.get(finalPos).getLink())) {
                        canGoMain = false;
                        Intent intent = new Intent();
                        intent.putExtra("url", imageBeanList.get(finalPos).getLink());
                        intent.setClass(WelcomeActivity.this, FuwuWebviewActivity.class);
                        startActivity(intent);
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg1 == arg0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 用户协议弹窗
     */
    private void showXieyiDialog() {
        // Agreement dialog. Cancel finishes this activity and sets the first-run flag, so the next
        // launch repeats the first-run path. Next records agreement, then shows the permission
        // dialog on first runs; on later runs it starts the slideshow when entries exist and
        // requests permissions, which ends in continueAfterThemeCheck.
        canGoMain = false;
        XieyiDialog dialog = new XieyiDialog(this, R.style.ChangeCitydialog);
        dialog.show();
        dialog.setOnClickKnowListener(new XieyiDialog.OnClickKnowListener() {
            @Override
            public void onCancelClick() {
                finish();
                spu.setIsFirst(true);
            }

            @Override
            public void onNextClick() {
                spu.setHasAgreed(true);
                if (spu.getIsFirst()) {
                    showPermissionDialog();
                } else {
                    if (imageBeanList != null && imageBeanList.size() > 0) {
                        timer = new Timer();
                        getWelcomePic();
                        sendTimer();
                        startScroll();
                    }
                    checkPermissions1();
                }
            }
        });

    }
}
