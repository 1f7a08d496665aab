/*
 * Runs a password recovery or change screen. The user requests an SMS code for an 11-digit number,
 * then enters the code and a new password twice; once the SMS service accepts the code, the new
 * password is encrypted and sent to the server. The SMS callbacks become numbered messages on one
 * Handler, so the views are updated on the main thread: 445 and 446 report fetching the code, 444
 * and 555 report checking it, and 333 is the countdown tick. getCode must run before Verify,
 * because Verify uses the phone number saved by getCode or by initView.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindbackActivity extends ToolBarActivity {

    private static final String TAG = "FindbackpwActivity";

    EditText phone_et_findpw_fragment;
    EditText code_et_findpw_fragment;
    volatile TextView tv_findpw_fragment;
    EditText pw_1_findpw;
    EditText pw_2_findpw;
    TextView pw_title;
    RelativeLayout login_fl;

    /**
     * A non-empty value puts the screen in change-password mode, and the phone field then stays
     * locked for the life of the screen.
     */
    private String mymobile;
    private String phoneNumber;
    private String code;
    private String pw1, pw2;
    int type;
    private Timer timer;
    /**
     * Seconds left before a new code may be requested; resetTimer puts it back to 60.
     */
    private int countdown = 60;


    private CustomProgressDialog dialog;

    private boolean isflag = false;

    @Override
    public void initView() {
        try {
            ViewPaddingTopUtil.setViewPaddingTop(activity, login_fl, getResources().getDimensionPixelSize(R.dimen.x30));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the "mobile" extra is present, the number is filled in and fixed here, so getCode
        // only re-reads that same value.
        mymobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mymobile)) {
            pw_title.setText("修改密码");
            pw_1_findpw.setHint("请输入新密码");
            pw_2_findpw.setHint("请再次输入新密码");
            phoneNumber = mymobile;
            phone_et_findpw_fragment.setText(phoneNumber);
            phone_et_findpw_fragment.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        //注册事件
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, Object data) {
                //回调完成
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        // Posts a message instead of touching views here; the handler applies the
                        // change on the main thread.
                        handler.sendEmptyMessage(445);
                    } else if (result == SMSSDK.RESULT_ERROR) {
                        //获取验证码失败
                        LogUtils.i("data-->" + data.toString());
                        handler.sendEmptyMessage(446);
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        handler.sendEmptyMessage(444);
                        //验证失败
                    } else if (result == SMSSDK.RESULT_ERROR) {
                        handler.sendEmptyMessage(555);
                    }
                }
            }
        });
    }


    /**
     * 返回登录界面
     */
    public void goBack(View view) {
        startActivity(new Intent(FindbackActivity.this, LoginActivityNew.class));
        onBackPressed();
    }


    /**
     * Locks the phone field and the resend button, then replaces any running timer so two tick
     * streams never run at once.
     */
    private void startTime() {
        phone_et_findpw_fragment.setEnabled(false);
        tv_findpw_fragment.setClickable(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(333);
            }
        };
        // A delay of 0 makes the first tick, showing 60, appear at once; later ticks come every
        // second.
        timer.schedule(task, 0, 1000);
    }

    private void resetTimer() {
        disMissDialog();
        if (timer != null) {
            timer.cancel();
        }
        tv_findpw_fragment.setText("重新获取");
        tv_findpw_fragment.setClickable(true);
        // a mobile passed in by the caller stays locked
        if (TextUtils.isEmpty(mymobile)) {
            phone_et_findpw_fragment.setEnabled(true);
        }
        countdown = 60;
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the activity, which is
     * the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 333:
                    try {
                        // The label shows the value before it is decremented, so the labels go 60,
                        // 59, … 0. The tick that shows 0 drops countdown to -1 and resets the
                        // timer, which makes 61 ticks in all.
                        tv_findpw_fragment.setText(countdown + "秒后重发");
                        countdown--;
                        if (countdown < 0) {
                            resetTimer();
                        }
                        disMissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 444:
                    // pw1 is the password checked and saved by Verify before it submitted the
                    // code.
                    findPwd(phoneNumber, pw1);
                    break;
                case 555:
                    TUtils.toast("验证码错误");
                    code_et_findpw_fragment.setText("");
                    resetTimer();
                    break;
                case 446:
                    TUtils.toast("验证码获取失败");
                    resetTimer();
                    break;
                case 445:
                    TUtils.toast("验证码获取成功");
                    startTime();
                    break;
            }
            return false;
        }
    });

    public void getCode(View view) {
        phoneNumber = phone_et_findpw_fragment.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            TUtils.toast("请输入手机号！");
            return;
        }
        // Only the length is checked. An 11-character entry that includes non-digits still reaches
        // the SMS request with country code 86.
        if (phoneNumber.length() != 11) {
            TUtils.toast("手机号位数不对!");
            return;
        }
        // Blocks repeat requests until callback 445 starts the countdown or 446 resets the button.
        tv_findpw_fragment.setClickable(false);
        SMSSDK.getVerificationCode("86", phoneNumber);
    }

    public void Verify(View view) {
        String code = code_et_findpw_fragment.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            TUtils.toast("请输入验证码！");
            return;
        }
        pw1 = pw_1_findpw.getText().toString().trim();
        pw2 = pw_2_findpw.getText().toString().trim();

        if (pw1 == null || "".equals(pw1)) {
            TUtils.toast("请输入密码");
            return;
        }
        // The bounds are inclusive after trimming, so 7 characters is rejected and both 8 and 12
        // pass.
        if (pw1.length() < 8 || pw1.length() > 12) {
            TUtils.toast("输入密码至少8~12位");
            return;
        }
        if (pw2 == null || "".equals(pw2)) {
            TUtils.toast("请输入确认密码");
            return;
        }
        if (!pw1.equals(pw2)) {
            TUtils.toast("两次密码不一致！");
            return;
        }
        // On success the flow continues in handler case 444, which calls findPwd; the dialog stays
        // up until a handler path dismisses it.
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
        showDialog();
    }

    private void findPwd(final String phoneNumber, final String mpassword) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        try {
            // If encryption throws, the map has no password entry and the request is still sent.
            map.put("password", AESUtil.encrypt("YOUR_16BYTE_KEY!", mpassword).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Factory.provideHttpService()
                .findPw(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    disMissDialog();
                    TUtils.toast(entity.message);
                    // Only the code "200" closes the screen. For any other code the server's
                    // message is shown and the user stays on this screen.
                    if ("200".equals(entity.code)) {
                        activity.finish();
                    }
                }, throwable -> {
                    TUtils.toast("网络错误，请稍后重试");
                    Log.e(TAG, "throwable: " + throwable.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Removes the SMS callbacks as well as the timer, so no messages are posted after this
        // screen is destroyed.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_findpw;
    }

}
