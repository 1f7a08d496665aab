/*
 * Hosts five bottom tabs and runs the app's start-up work. initView builds the fragment list and
 * the FragmentTabAdapter, starts loading the X5 web core and applies gray mode. initData, which
 * uses that adapter, starts the SDKs and fires background requests for the user profile, a
 * daily-open report and a token refresh. It also sets the tab listener that restyles the tab bar,
 * the status bar and the video tab after each switch. Tab clicks and MainTabEvent both switch tabs
 * through the adapter. A scan result can trigger a gift request that is followed by a report call.
 */
package com.belvaren.cloud.linfen.module;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.ReceiveGiftBean;
import com.belvaren.cloud.linfen.model.event.ChangeGrayModeEvent;
import com.belvaren.cloud.linfen.model.event.ChangeVideoEvent;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.module.dialog.AlterDialogUtils;
import com.belvaren.cloud.linfen.module.hudong_SJZ.HudongMainFragment;
import com.belvaren.cloud.linfen.module.news.ZhengwuFragment;
import com.belvaren.cloud.linfen.module.news.ZixunFragment;
import com.belvaren.cloud.linfen.module.news.event.NewsListEvent;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragment_zhengwu;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personalnew.RefreshTBean;
import com.belvaren.cloud.linfen.module.personalnew.WodeFragment_SJZ;
import com.belvaren.cloud.linfen.module.tencentvideo.ShortVideoDialog;
import com.belvaren.cloud.linfen.module.tencentvideo.TCUGCListFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.update.AppUpdateHelper;
import com.belvaren.cloud.linfen.utils.GrayManager;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.iflytek.cloud.SpeechUtility;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Main app activity, displays the main interface of the application.
 */
public class MainActivity extends ToolBarActivity {
    public static final String SHOW = "SHOW.IMAGEVIEW";
    public static final String UNSHOW = "UNSHOW.IMAGEVIEW";
    /**
     * Counts consecutive selections of the video tab (index 2), and any switch to another tab
     * resets it to 0. A value of 1 means the tab was just entered; higher values are repeat taps
     * that toggle the short-video dialog.
     */
    private int mPosition = 0;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.ivLive)
    ImageView ivLive;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.ivInteract)
    ImageView ivInteract;
    @BindView(R.id.tvInteract)
    TextView tvInteract;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.ivPhoto)
    RoundedImageView ivPhoto;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    private long mLastClickPubTS = 0;
    private FragmentTabAdapter tabAdapter;
    private TCUGCListFragment mTCUGCListFragment ;
    /**
     * One dialog instance is reused for every tap, and its isAdded state decides whether a tap
     * dismisses it or shows it.
     */
    private ShortVideoDialog mShortVideoDialog = new ShortVideoDialog();

    /**
     * @see ToolBarActivity#setMyContentView()
     */
    @Override
    public int setMyContentView() {
        return R.layout.activity_main;
    }

    /**
     * List order fixes the tab indices 0 to 4. These match the cases in onClick and the tab
     * listener, and the tags FragmentTabAdapter gives each fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        //控制高德地图SDK的隐私政策
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        fragments.add(ZixunFragment.newInstance());
        fragments.add(ZhengwuFragment.newInstance());
        fragments.add(mTCUGCListFragment= TCUGCListFragment.newInstance());
        fragments.add(HudongMainFragment.newInstance());//互动（广场）
        fragments.add(WodeFragment_SJZ.newInstance());
        // The constructor already shows tab 0, before initData sets the listener, so the home
        // highlight below is applied by hand.
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.flContainer);
        tvHome.setTextColor(getResources().getColor(R.color.tab_pre));
        ivHome.setImageResource(R.mipmap.tab_home_news_pre);
        //X5加载
        initWebx5SDK();
        //全局灰度模式 对所有的imageivew 灰色处理
      if ("2".equals(InterfaceJsonfile.getGRAYMODE()) | "3".equals(InterfaceJsonfile.getGRAYMODE())) {
            // Gray mode "2" or "3" grays the whole activity. "1" (below) grays only the home and
            // video tab views, and any other value leaves the colours unchanged.
            GrayManager grayManager = new GrayManager();
            grayManager.setActivityGray(this, true, true);
        }
        //局部灰度模式
        if ("1".equals(InterfaceJsonfile.getGRAYMODE())) {
            //--------添加部分灰色-------
            //灰色模式 Fragment里面 true加入指定view画灰模式
            //false 恢复view正常颜色
            GrayManager grayManager = new GrayManager();
            grayManager.setLayerGrayType(ivHome, true);
            grayManager.setLayerGrayType(tvHome, true);
            grayManager.setLayerGrayType(ivPhoto, true);
            grayManager.setLayerGrayType(tvVideo, true);
        }
    }

    /**
     * 加载x5
     */
    private void initWebx5SDK() {
        // Initialisation runs asynchronously, and both callbacks only log, so nothing else in this
        // class waits on them.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("QbSdk", " x5 onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("QbSdk", " x5 内核加载成功 ");
                Log.d("QbSdk", " x5 内核版本号:" +  QbSdk.getTbsVersion(MainActivity.this.getApplicationContext()));
            }
        });
    }

    /**
     * Sets all five tabs to their normal icon and colour, so the listener only has to highlight
     * the selected one.
     */
    private void resetTabIcon(int position) {
        ivHome.setImageResource(R.mipmap.tab_home_news_nor);
        tvHome.setTextColor(getResources().getColor(R.color.tab_nor));
        ivLive.setImageResource(R.mipmap.tab_home_live_nor);
        tvLive.setTextColor(getResources().getColor(R.color.tab_nor));
        ivPhoto.setImageResource(R.mipmap.tab_home_add_nor);
        tvVideo.setTextColor(getResources().getColor(R.color.tab_nor));
        ivInteract.setImageResource(R.mipmap.tab_home_video_nor);
        tvInteract.setTextColor(getResources().getColor(R.color.tab_nor));
        ivMine.setImageResource(R.mipmap.tab_home_mine_nor);
        tvMine.setTextColor(getResources().getColor(R.color.tab_nor));
        // In partial gray mode the video tab views stay gray only while the home tab (position 0)
        // is selected, and are restored for every other tab.
        if ("1".equals(InterfaceJsonfile.getGRAYMODE())) {
            //--------添加部分灰色-------
            //灰色模式 Fragment里面 true加入指定view画灰模式
            //false 恢复view正常颜色
            GrayManager grayManager = new GrayManager();
            switch (position) {
                case 0:
                    grayManager.setLayerGrayType(ivPhoto, true);
                    grayManager.setLayerGrayType(tvVideo, true);
                    break;
                default:
                    grayManager.setLayerGrayType(ivPhoto, false);
                    grayManager.setLayerGrayType(tvVideo, false);
                    break;
            }
        }
    }

    /**
     * Initializes the SDKs, refreshes the user session and sets up tab switching.
     */
    @Override
    public void initData() {
        //mob sdk隐私授权
        MobSDK.submitPolicyGrantResult(true, null);
        //初始化讯飞语音
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");
        // These three requests run on the io scheduler without waiting for each other. Each
        // returns early when no user is saved, so a logged-out start sends none of them.
        updateUserInfo();
        reportDailyOpen();
        updateToken();
        // An empty push setting is set to "1", so later reads of it are never empty.
        if (TextUtils.isEmpty(spu.getpush())) {
            spu.setpush("1");
        }
        //询问是否允许通知栏推送新闻
        if (!SPUtil.getInstance().hasNewsPush()) {
            AlterDialogUtils.init().showPushNewsAlter(this, "是否允许“临汾云”推送消息");
        }
        // FragmentTabAdapter calls this after every switch except the one in its constructor. It
        // clears all tabs, highlights the selected one, then handles the video tab and the status
        // bar.
        tabAdapter.setOnTabChangeListener(position -> {
            resetTabIcon(position);
            switch (position) {
                case 0:
                    tvHome.setTextColor(getResources().getColor(R.color.tab_pre));
                    ivHome.setImageResource(R.mipmap.tab_home_news_pre);
                    break;
                case 1:
                    tvLive.setTextColor(getResources().getColor(R.color.tab_pre));
                    ivLive.setImageResource(R.mipmap.tab_home_live_pre);
                    break;
                case 2:
                    tvVideo.setTextColor(getResources().getColor(R.color.tab_pre));
                    ivPhoto.setImageResource(R.mipmap.tab_home_add_pre);
                    break;
                case 3:
                    tvInteract.setTextColor(getResources().getColor(R.color.tab_pre));
                    ivInteract.setImageResource(R.mipmap.tab_home_video_pre);
                    break;
                case 4:
                    tvMine.setTextColor(getResources().getColor(R.color.tab_pre));
                    ivMine.setImageResource(R.mipmap.tab_home_mine_pre);
                    break;
            }
            // Leaving the video tab resets the tap counter and its icon, and posts
            // ChangeVideoEvent(true) to subscribers.
            if(position != 2){
                mPosition = 0;
                ivPhoto.setImageResource(R.mipmap.tab_home_add_nor);
                EventBus.getDefault().post(new ChangeVideoEvent(true));
            }
            // Dark status-bar text is used only on the interact tab (index 3); every other tab
            // gets light text on a transparent bar.
            mImmersionBar.statusBarDarkFont(position == 3 ? true : false).statusBarColor(R.color.transparent).init();
            // Runs after the reset above, so entering the video tab from another tab always brings
            // the count to 1 first.
            selectVideo(position);

        });
        AppUpdateHelper.checkAppUpdate(this);
    }

    private void reportDailyOpen() {
        if (spu == null) {
            return;
        }
        if (spu.getUser() == null) {
            return;
        }
        UserBean userBean = spu.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("uid", userBean.getUid());
        // Sends the saved uid with the saved token. A "200" reply and any error are both only
        // logged, so the outcome changes no state.
        Factory.provideHttpService()
                .reportDailyOpen(userBean.getToken(), ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportDailyOpenBean -> {
                    if ("200".equals(reportDailyOpenBean.code)) {
                        Log.d("jingyide", "" + reportDailyOpenBean.message);
                    }
                }, throwable -> Log.d("jingyide", "" + throwable.getMessage()));
    }

    //更新token
    private void updateToken() {
        if (spu == null) {
            return;
        }
        if (spu.getUser() == null) {
            return;
        }
        UserBean userBean = spu.getUser();
        Map<String, String> params = new HashMap<>();
        // The refresh token goes in the request parameters and the current access token as a
        // separate argument. Only a "200" reply that carries data is applied.
        params.put("refresh_token", userBean.getRefresh_token());
        Factory.provideHttpService()
                .refreshToken(userBean.getToken(), ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshTokenBean -> {
                    if ("200".equals(refreshTokenBean.code) && refreshTokenBean.data != null) {
                        showTokenResultData(refreshTokenBean.data);
                    }
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    /**
     * Overwrites only the refresh token, expiry and access token of the saved user, then writes
     * the user back. The rest of the stored profile is left as it was.
     */
    private void showTokenResultData(RefreshTBean refreshTokenBean) {
        UserBean userBean = spu.getUser();
        userBean.setRefresh_token(refreshTokenBean.getRefresh_token());
        userBean.setExpire(refreshTokenBean.getExpire());
        userBean.setToken(refreshTokenBean.getToken());
        spu.setUser(userBean);
    }

    /**
     * Each tab layout maps to the fragment index it opens. A click on the tab already shown still
     * goes through the adapter and the listener, which is how selectVideo sees repeat taps.
     */
    @OnClick({R.id.ll_home, R.id.ll_live, R.id.ll_video, R.id.ll_interact, R.id.ll_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                tabAdapter.commitAllowingStateLoss(0);
                break;
            case R.id.ll_live:
                tabAdapter.commitAllowingStateLoss(1);
                break;
            case R.id.ll_video:
                tabAdapter.commitAllowingStateLoss(2);
                break;
            case R.id.ll_interact:
                tabAdapter.commitAllowingStateLoss(3);
                break;
            case R.id.ll_mine:
                tabAdapter.commitAllowingStateLoss(4);
                break;
        }
    }


    /**
     * Tab 0 posts NewsListEvent(true), and tab 2 counts taps. Entering tab 2 gives mPosition 1 and
     * highlights the icon. The next tap (2) shows the dialog, or opens login when no user is
     * saved. The tap after that (3) finds the dialog added and dismisses it, and a fourth tap
     * shows it again.
     */
    private void selectVideo(int position) {
        if (position == 0) {
            EventBus.getDefault().post(new NewsListEvent(true));
        }else if(position == 2){
            mPosition ++;
            if(mPosition == 1){
                ivPhoto.setImageResource(R.mipmap.tab_home_add_pre);
            }else{
                if(mShortVideoDialog.isAdded()){
                    mShortVideoDialog.dismiss();
                }else{
                    if(spu.getUser() == null){
                        startActivity(new Intent(this, LoginActivityNew.class));
                    }else {
                        mShortVideoDialog.show(getFragmentManager(), "");
                    }
                }
                // After any repeat tap the status bar gets light text on a transparent background,
                // whether the dialog was opened or closed.
                mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
            }
        }
    }


    /**
     * Adds a news item fragment on top of the tabs in the same container, with slide animations
     * for enter, exit and back-stack pops. It goes on the back stack, so popping the stack removes
     * it without touching the tagged tab fragments.
     */
    public void addZhengwuItemFragment(ChildsBean bean) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.option_entry_from_bottom, R.anim.option_leave_from_bottom,
                R.anim.option_entry_from_bottom, R.anim.option_leave_from_bottom);
        NewsItemFragment_zhengwu itemFragment = NewsItemFragment_zhengwu.newInstance(0, bean);
        itemFragment.setTitle(bean.getCnname());
        mFragmentTransaction.add(R.id.flContainer, itemFragment).addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * onBackPressed is called first, then the same intent is started again. The new instance reads
     * the gray mode afresh in initView and applies it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeGrayModeEvent event) {
        //页面重启
        onBackPressed();
        startActivity(getIntent());
    }

    //底部导航条主页跳转交互 事件分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTabEvent(MainTabEvent event) {
        // Ignored until initView has created the adapter. The index goes straight to the adapter,
        // so it must be 0 to 4.
        if (tabAdapter != null) {
            tabAdapter.commitAllowingStateLoss(event.getTabIndex());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Any orientation other than landscape hides the toolbar; landscape leaves its visibility
        // unchanged.
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setToolBarVisiable(false);
        }
        super.onConfigurationChanged(config);
    }


    private void updateUserInfo() {
        if (spu == null) {
            return;
        }
        if (spu.getUser() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", spu.getUser().getUid());
        // Fetches the profile for the saved uid. The reply is handled in subscribeUser, and
        // failures are only logged.
        Factory.provideHttpService().getUserInfo(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    subscribeUser(userEntity);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    private void subscribeUser(UserEntity userEntity) {
        if ("200".equals(userEntity.code)) {
            LogUtils.e("用户信息更新成功");
            // On success the returned user is stored (keeping the session's token, expiry and refresh
            // token where it lacks them), other screens are notified through this broadcast, and the
            // push tag set is replaced with the user's uid so pushes can target this user.
            UserBean user = spu.getUser();
            if (userEntity.data.getToken() == null) userEntity.data.setToken(user.getToken());
            if (userEntity.data.getExpire() == null) userEntity.data.setExpire(user.getExpire());
            if (userEntity.data.getRefresh_token() == null) userEntity.data.setRefresh_token(user.getRefresh_token());
            spu.setUser(userEntity.data);
            sendBroadcast(new Intent("com.belvaren.cms.user"));
            Set<String> tags = new HashSet<>();
            tags.add(spu.getUser().getUid());
            // The tag set holds only the uid, and it is passed to JPush with sequence number 1.
            JPushInterface.setTags(this, 1, tags);
        } else {
            LogUtils.e("用户信息更新失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always opens the exit confirmation and is consumed by returning true.
        // Confirming calls onBackPressed and then ends the process with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlterDialogUtils.init().showExitDialogAlert(this, "确认退出临汾云吗", dialog -> {
                onBackPressed();
                System.exit(0);
                dialog.dismiss();
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 处理二维码扫描结果
         */
        if (requestCode == 100) {
            Log.d("jingyide", "scan" + data);
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Only result_type 1 is read, and only a result string with the expected prefix
                // leads to a gift request.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.d("jingyide", "scan= " + result);
                    if (result.startsWith("http://view.mplink.cn/Pay/")) {
                        // Takes everything after the last "deviceid=", which is 9 characters long,
                        // hence the +9. A result ending in "deviceid=AB12" yields "AB12".
                        requestReceiveGift(result.substring(result.lastIndexOf("deviceid=") + 9, result.length()));
                    }
                }
            }
        }
    }

    /**
     * Needs a saved user, because the phone number is read from it. The log shows the parameters
     * after getMuskRequestParam, while the JSON body is built from the map itself.
     */
    private void requestReceiveGift(String deviceId) {
        Map<String, String> params = new HashMap();
        params.put("device_id", deviceId);
        params.put("affiliate_code", "YOUR_AFFILIATE_CODE");
        params.put("phone", spu.getUser().getMobile());
        params.put("type", "1");
        params.put("nonce_str", "123123123");
        Log.d("jingyide", "map=" + new JSONObject(ParamUtils.getMuskRequestParam(params)).toString());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        new JSONObject(params).toString());
        // The reply arrives as a raw string and is parsed in reportGiftResult; errors are only
        // logged.
        Factory.provideHttpService5().receiveGift(requestBody)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> reportGiftResult(s, deviceId), throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * Parses the reply with Gson and shows its err_msg as a toast whatever the outcome. Only a
     * result of "1" reports the device id to the main service, and that report's reply and errors
     * are only logged.
     */
    private void reportGiftResult(String s, String deviceId) {
        Log.d("jingyide", "result =" + s);
        ReceiveGiftBean giftBean = new Gson().fromJson(s, ReceiveGiftBean.class);
        Log.d("jingyide", "err_msg" + giftBean.result);
        Toast.makeText(this, giftBean.err_msg, Toast.LENGTH_SHORT).show();
        if ("1".equals(giftBean.result)) {
            Map<String, String> map = new HashMap<>();
            map.put("device_code", deviceId);
            Factory.provideHttpService().reportMusk(ParamUtils.getRequestParam(map))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reportMuskBean -> {
                        Log.d("jingyide", "result code =" + reportMuskBean.code);
                        Log.d("jingyide", "result message =" + reportMuskBean.message);
                    }, throwable -> {
                        LogUtils.e(throwable.getMessage());
                        Log.d("jingyide", "err=" + throwable.getMessage());
                    });
        }
    }

}
