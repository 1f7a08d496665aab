/*
 * Builds the system settings screen: it reads stored preferences through spu to show the push
 * switch, cache size, version name and highlighted article text size, and shows the account-only
 * rows only when a user is stored. SystemSetActivity_ViewBinding routes taps to ChangeTextSize,
 * click, removeAccount and UnLogin. click either opens another screen or acts in place. Clearing
 * the cache goes through a confirm dialog, a service start and a delayed handler message that
 * later shows the result. Logging out and removing the account both drop third-party logins first,
 * then clear the stored user and send the quit broadcast.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.event.ChangeVideoStartEvent;
import com.belvaren.cloud.linfen.model.event.LoginEventForH5;
import com.belvaren.cloud.linfen.module.personal.MineBlackListActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.services.ClearCacheService;
import com.belvaren.cloud.linfen.utils.AAnim;
import com.belvaren.cloud.linfen.utils.DataCleanManager;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.GlideCatchUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统设置
 * <p>
 * 1.字体设置
 * 2.清除缓存
 * 3.关于已检查更新
 * 4.退出登录
 * 5.注销账号
 * 6.免责声明
 * 7.帮助中心
 *
 */

public class SystemSetActivity extends ToolBarActivity_primarytop {

    /**
     * Shows the cache size; it is filled from DataCleanManager on create and refreshed from
     * GlideCatchUtil after a clear.
     */
    TextView tv_cache_size;                      //缓存大小
    /**
     * The three size labels work like a radio group: ChangeTextSize and onCreate grey all three
     * through initTextsize, then colour one of them red.
     */
    TextView big_textsize;//大字体
    TextView normal_textsize;
    TextView little_textsize;
    TextView tv_wifi_type;
    TextView tv_iv_type;
    ToggleButton togglebtn;
    ToggleButton togglebtn_net;
    TextView removeAccount;
    TextView unlogin;
    TextView local_versionname;

    LinearLayout findback_pw_ll;
    View findback_line;

    LinearLayout mineMingdan;
    private AlertDialog.Builder mDeleteDialog;
    /**
     * Set by every case of click; only the cases that open a screen set it true.
     */
    private boolean shouldStartIntent;
    boolean ISSELECT;

    @Override
    public int setMyContentView() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle("系统设置");
        local_versionname.setText(DeviceUtils.getVerName(activity));
        // The password and logout rows are shown only when a user is stored; removeAccount's
        // visibility follows the same test at the end of onCreate.
        if(spu.getUser() != null){
            findback_pw_ll.setVisibility(View.VISIBLE);
            findback_line.setVisibility(View.VISIBLE);
            unlogin.setVisibility(View.VISIBLE);
        }
        else {
            findback_pw_ll.setVisibility(View.GONE);
            findback_line.setVisibility(View.GONE);
            unlogin.setVisibility(View.GONE);
        }
        // The switch state is restored before tagglebtn attaches its listener, so restoring the
        // stored value does not toast or stop or resume push.
        togglebtn.setChecked(spu.getNewsPush());
        tv_cache_size.setText(DataCleanManager.getCacheSize(this));
        tagglebtn();
        // The stored detail size maps to a label: 12 or 14 marks little, 16 marks normal, and 18
        // or 20 marks big. For example, 14 colours little_textsize red, and any other value leaves
        // all three grey after initTextsize.
        int i = spu.getNewsDetailTextSize();
        initTextsize();
        switch (i) {
            case 12:
            case 14:
                little_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
            case 16:
                normal_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
            case 18:
            case 20:
                big_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
        }

        removeAccount.setVisibility((spu.getUser() == null) ? View.GONE : View.VISIBLE);
    }

    /**
     * Attaches the push switch listener. Turning it off stores "0" and false and stops JPush;
     * turning it on stores "1" and true and resumes it, each with a toast.
     */
    private void tagglebtn() {
        togglebtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                spu.setpush("0");
                spu.setNewsPush(false);
                togglebtn.setChecked(false);
                JPushInterface.stopPush(getApplicationContext());
                TUtils.toast("关闭推送");
            } else {
                spu.setpush("1");
                spu.setNewsPush(true);
                togglebtn.setChecked(true);
                JPushInterface.resumePush(getApplicationContext());
                TUtils.toast("开启推送");
            }
        });
    }

    /**
     * Refreshes the reminder label and the image switch from stored strings when a
     * ChangeVideoStartEvent arrives. A null setting leaves its view unchanged, and an image value
     * other than "0" or "1" is ignored.
     */
    @Subscribe
    public void onEventMainThread(ChangeVideoStartEvent vent) {
        if (spu.getWifi() != null) {
            // "1" shows the remind-every-time text; any other non-null value shows the remind-once
            // text.
            if (spu.getWifi().equals("1")) {
                tv_wifi_type.setText("每次提醒");
            } else {
                tv_wifi_type.setText("提醒一次");
            }
        }

        if (spu.getShowImage() != null) {
            if (spu.getShowImage().equals("0")) {
                togglebtn_net.setChecked(false);
            } else if (spu.getShowImage().equals("1")) {
                togglebtn_net.setChecked(true);

            }
        }
    }

    /**
     * Stores the size for the tapped label (18, 16 or 14) and highlights only that label; these
     * are the values onCreate's switch reads back.
     */
    public void ChangeTextSize(View v) {
        initTextsize();
        switch (v.getId()) {
            case R.id.big_textsize:
                spu.setNewsDetailTextSize(18);
                big_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
            case R.id.normal_textsize:
                spu.setNewsDetailTextSize(16);
                normal_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
            case R.id.little_textsize:
                spu.setNewsDetailTextSize(14);
                little_textsize.setTextColor(getResources().getColor(R.color.red_F44c29));
                break;
        }
    }
    public void initTextsize() {
        big_textsize.setTextColor(getResources().getColor(R.color.color_999999));
        normal_textsize.setTextColor(getResources().getColor(R.color.color_999999));
        little_textsize.setTextColor(getResources().getColor(R.color.color_999999));
    }
    /**
     * 清除缓存
     */
    private void deleteCache() {
        // The builder is kept in mDeleteDialog. The button labelled 取消 sits in the positive slot
        // and only dismisses, while 确定 in the negative slot does the clearing.
        mDeleteDialog = new AlertDialog.Builder(activity);
        mDeleteDialog.setTitle("确定清除缓存信息")
                .setPositiveButton("取消", (dialog1, which) -> dialog1.dismiss())
                .setNegativeButton("确定", (dialog, which) -> {
                    // Starts ClearCacheService and cleans app data at once, then posts message 111
                    // with a 2000 ms delay, so the success dialog and refreshed size appear two
                    // seconds later.
                    activity.startService(new Intent(activity, ClearCacheService.class));
                    DataCleanManager.cleanApplicationData(this, "");
                    handler.sendEmptyMessageDelayed(111, 2000);

                }).show();

    }

    /**
     * Runs on the main looper, so deleteSuccess can touch views; only what == 111 is handled and
     * other messages are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    deleteSuccess();
                    break;
            }
        }
    };

    private void deleteSuccess() {
        // The delayed message can arrive after the user has left the screen; in that case no
        // dialog is shown and the size is not refreshed.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder deleteSuccessDialog = new AlertDialog.Builder(activity);
        deleteSuccessDialog.setMessage("删除成功");
        deleteSuccessDialog.setNegativeButton("确定", (dialogSucces, which) -> dialogSucces.dismiss());
        deleteSuccessDialog.show();
        tv_cache_size.setText(GlideCatchUtil.getInstance().getCacheSize());
    }


    /**
     * Handles the nine bound rows. Information screens open directly, and rows that need an
     * account fall back to LoginActivityNew when no user is stored.
     */
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mianze_set_activity:      //免责声明
                shouldStartIntent = true;
                intent.setClass(activity, MianZeActivity.class);
                break;
            case R.id.about_set_activity:      //关于
                shouldStartIntent = true;
                intent.setClass(activity, AboutActivity.class);
                break;
            case R.id.cache_set_activity:      //清除缓存
                shouldStartIntent = false;
                deleteCache();
                break;
            case R.id.check_update_root:           //检查更新
                shouldStartIntent = false;
                // Hands the upgrade check to the Bugly Beta module; nothing is started from here.
                Beta.checkUpgrade();
                break;
            case R.id.fankui_set_activity:     //意见反馈
                shouldStartIntent = true;
                intent.setClass(activity, UserSuggestActivity.class);
                break;
            case R.id.help_set_activity:       //帮助
                shouldStartIntent = false;
                PageCtrl.start2WebviewActivity(activity,
                        "http://203.0.113.12:91/files/app/sjzapp/html/News/202001/13/992752.html",
                        "帮助中心");
                break;
            case R.id.findback_pw_ll:
                shouldStartIntent = true;
                if (spu.getUser() == null) {
                    intent.setClass(activity, LoginActivityNew.class);
                } else {
                    intent.putExtra("mobile", spu.getUser().getMobile());
                    intent.setClass(activity, FindbackActivity.class);

                }
                break;

            case R.id.mine_mingdan:                             //黑名单页面
                shouldStartIntent = true;
                if (spu.getUser() != null) {
                    intent.setClass(activity, MineBlackListActivity.class);
                } else {
                    intent.setClass(activity, LoginActivityNew.class);
                }
                break;
            case R.id.user_set_activity:       //用户设置
                shouldStartIntent = true;
                if (spu.getUser() != null) {
                    intent.setClass(activity, AccountSetActivity.class);
                } else {
                    intent.setClass(activity, LoginActivityNew.class);
                }
                break;

        }
        // Cases that act in place (clear cache, update check, help page) set shouldStartIntent
        // false, so the empty intent is never started.
        if (shouldStartIntent) {
            activity.startActivity(intent);
            AAnim.ActivityStartAnimation(activity);
        }
    }




    /**
     * Asks for confirmation in a non-cancelable dialog; only 确定 goes on to removeAccountInfo.
     */
    public void removeAccount(View view) {
        new AlertDialog.Builder(activity)
                .setMessage("确定注销账号")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> removeAccountInfo(dialog))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * 注销账号
     */
    private void removeAccountInfo(DialogInterface dialog) {
        // Third-party logins are dropped before the request, so they are gone even if the server
        // call fails; with no stored user the request is sent without a uid.
        removeThirdAccount();
        Map<String, String> params = new HashMap<>();
        if (null != spu.getUser()) {
            params.put("uid", spu.getUser().getUid());
        }
        // The request runs on the io scheduler and its result is handled on the main thread. On
        // success the stored user is cleared, the quit broadcast is sent and the screen is
        // finished; an error is only logged and the user stays stored.
        Factory.provideHttpService()
                .removeAccount(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emptyBaseEntity -> {
                    TUtils.toast("注销成功");
                    spu.setUser(null);
                    activity.sendBroadcast(new Intent("com.belvaren.cms.quit"));
                    dialog.dismiss();
                    activity.finish();
                }, throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * 注销第三方登录
     */
    private void removeThirdAccount() {
        // getPlatformList is checked for null before iterating; only platforms with valid
        // authorisation have their account removed.
        if (null != ShareSDK.getPlatformList()) {
            for (Platform platform : ShareSDK.getPlatformList()) {
                if (platform.isAuthValid()) {
                    platform.SSOSetting(true);  //设置false表示使用SSO授权方式
                    platform.removeAccount(true);
                }
            }
        }
    }

    /**
     * 退出登录
     */
    public void UnLogin(View view) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出登录")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> exitLogin(dialog))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * The steps run in a fixed order. The uid for the JPush tag removal is read before
     * setUser(null), because the user is gone afterwards. LoginEventForH5 with code 2 is then
     * posted on the default EventBus, the quit broadcast is sent and the screen closes through
     * onBackPressed.
     */
    private void exitLogin(DialogInterface dialog) {
        dialog.dismiss();
        removeThirdAccount();
        TUtils.toast("退出登录");
        spu.cleanAuthId();
        Set<String> set = new HashSet<>();
        set.add(spu.getUser().getUid());
        // Tag deletion uses sequence number 1 and a one-element set holding the user's uid.
        JPushInterface.deleteTags(activity, 1, set);
        EventBus.getDefault().post(new LoginEventForH5(2, "退出登录"));
        spu.setUser(null);
        Intent intent = new Intent();
        intent.setAction("com.belvaren.cms.quit");
        sendBroadcast(intent);
        onBackPressed();
    }


}
