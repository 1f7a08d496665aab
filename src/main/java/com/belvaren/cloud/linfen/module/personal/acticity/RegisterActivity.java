/*
 * Registers a new account in two stages: the SMS service sends and checks a verification code, and
 * only once it confirms the code are the phone number and encrypted password posted to the server.
 * getCode and register start the SMS calls. The handler installed in initData turns each SMS
 * result into a message for the main-thread Handler, which drives the countdown, the resets and
 * the final submitregister call. A Timer ticks into the same Handler once a second.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 注册页面
 */
public class RegisterActivity extends ToolBarActivity {
    private static final String TAG = "RegisterFragment";

    /**
     * Seconds left on the resend countdown. Each tick shows it and then decrements it, and
     * resetTimer puts it back to 120.
     */
    int t = 120;//计时时间

    EditText account_et_register_fragment;

    EditText code_et_register_fragment;

    TextView code_tv_registre_fragment;

    EditText pw_et_register_fragment;

    TextView btn_register_fragment;

    CheckBox checkbox_id;

    RelativeLayout login_fl;

    /**
     * Set by getCode and register and read later by submitregister. The account field is disabled
     * during the countdown, so the value matches the number the code was sent to.
     */
    private String phoneNumber;
    private String pw;

    @Override
    public int setMyContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        try {

            ViewPaddingTopUtil.setViewPaddingTop(activity, login_fl, getResources().getDimensionPixelSize(R.dimen.x30));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码（调用短信接口）
     */
    public void getCode(View v) {


        phoneNumber = account_et_register_fragment.getText().toString().trim();


        if (TextUtils.isEmpty(phoneNumber)) {
            TUtils.toast("请输入手机号");
            return;
        }

        // A number of any other length is ignored with no message. For 11 digits, the code button
        // is disabled and a dialog shown, and the request goes out with country code 86 before the
        // countdown starts.
        if (11 == phoneNumber.length()) {
            code_tv_registre_fragment.setClickable(false);
            showDialog();
            SMSSDK.getVerificationCode("86", phoneNumber);

            startTime();//开始计时
        }

    }


    /**
     * 注册（调用短信接口）
     */
    public void register(View v) {
        if (!checkbox_id.isChecked()) {
            TUtils.toast("请先同意服务条款和隐私政策！");
            return;
        }
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        String code = code_et_register_fragment.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            TUtils.toast("验证码不能为空!");
            return;
        }

        String pw1 = pw_et_register_fragment.getText().toString();

        if (TextUtils.isEmpty(pw1)) {
            TUtils.toast("密码不能为空");
            return;
        }

        // The length is checked on the untrimmed text: 7 characters are rejected, and 8 through 12
        // pass.
        if (pw1.length() < 8 || pw1.length() > 12) {
            TUtils.toast("输入密码至少8~12位");
            return;
        }

        this.pw = pw1;

        showDialog();

        // The result arrives later through the handler in initData. A match posts 444, which leads
        // to submitregister.
        SMSSDK.submitVerificationCode("86", phoneNumber, code);

        Log.e(TAG, "call: " + phoneNumber);

    }

    //打开协议页面
    void onItemClick(View v) {
        // Opens the user agreement or the privacy policy in a web view, depending on which text
        // was tapped.
        if (v.getId() == R.id.tv_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.app.example/files/app/html/News/202112/15/99411.html?v=1640317580", "用户协议");
        } else if (v.getId() == R.id.tv_user_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.app.example/files/app/html/News/202112/11/99324.html?v=1639196794", "隐私政策");
        }

    }


    private Timer timer;

    /**
     * Bound to the main looper, so the UI changes below run on the main thread whichever thread
     * posts. Codes: 333 is a tick, 444 means the code was accepted, 555 rejected, 445 code sent,
     * 446 send failed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {


            if (333 == msg.what) {
                try {

                    code_tv_registre_fragment.setText(t + "秒");
                    t--;

                    // t drops below zero just after 0 was shown, so a start at 120 displays 120
                    // down to 0 and then resets.
                    if (t < 0) {
                        resetTimer();

                    }
                    disMissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (444 == msg.what) {
                disMissDialog();
                LogUtils.i("验证成功");
                submitregister();
            } else if (555 == msg.what) {
                //验证码不正确
                if (null == code_et_register_fragment)
                    code_et_register_fragment = findViewById(R.id.code_et_register_fragment);
                // The lookups just above refill the fields if they were cleared, so this branch
                // does not rely on the bound fields still being set.
                code_et_register_fragment.setText("");

                if (null == btn_register_fragment)
                    btn_register_fragment = findViewById(R.id.btn_register_fragment);

                btn_register_fragment.setEnabled(true);
                disMissDialog();
                TUtils.toast("验证码不正确");
                resetTimer();
            } else if (445 == msg.what) {
                //获取验证码成功
                disMissDialog();
                TUtils.toast("验证码获取成功");
                // startTime cancels the timer already started by getCode, and t keeps its current
                // value, so the count carries on rather than restarting.
                startTime();
            } else if (446 == msg.what) {
                //验证码获取失败
                disMissDialog();
                TUtils.toast("获取验证码失败");
                resetTimer();
            }
        }
    };

    /***
     * 开始读秒
     */
    private void startTime() {
        //开始计时

        account_et_register_fragment.setEnabled(false);
        code_tv_registre_fragment.setClickable(false);
        code_tv_registre_fragment.setBackgroundResource(R.drawable.register_getsms_shape);

        if (null != timer)
            timer.cancel();
        // Cancelling any earlier timer means only one timer posts ticks. The first tick fires at
        // once, then one every 1000 ms.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                handler.sendEmptyMessage(333);

            }
        };
        timer.schedule(task, 0, 1000);

    }

    @Override
    public void initData() {
        // Stays registered until onDestroy removes all SMS handlers. Only COMPLETE and ERROR
        // results are forwarded; any other result is logged and dropped.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                LogUtils.e("registerEventHandler-->event->" + event + ",reselt->" + result + "---" + GsonUtils.GsonString(data));

                // event 2: 获取验证码，event 3: 提交验证码；result -1: 完成，0: 失败
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        handler.sendEmptyMessage(445);

                    } else if (result == SMSSDK.RESULT_ERROR) {

                        handler.sendEmptyMessage(446);
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        handler.sendEmptyMessage(444);

                    } else if (result == SMSSDK.RESULT_ERROR) {
                        handler.sendEmptyMessage(555);
                    }
                }
            }
        }); //注册短信回调

    }

    /**
     * 服务器注册
     */
    private void submitregister() {

        Map<String, String> map = new HashMap();
        map.put("mobile", phoneNumber);
        try {
            // If encryption throws, the stack trace is printed and the request still goes out with
            // no password entry.
            map.put("password", AESUtil.encrypt("YOUR_16B_AES_KEY", pw).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The request runs on an IO thread and its result or error is handled on the main thread.
        // Both paths close the progress dialog.
        Factory.provideHttpService().register(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        entity -> registerSucccess(entity),
                        e -> {
                            Log.e(TAG, "call: " + e.getMessage());
                            disMissDialog();
                            TUtils.toast("注册失败，请稍后重试");
                        }
                );
    }

    private void registerSucccess(UserEntity user) {
        disMissDialog();
        // Success is the string "200" in code. Any other code shows the server's message and
        // leaves the user on this page.
        if ("200".equals(user.code)) {
            TUtils.toast("注册成功");
            onBackPressed();

        } else {
            TUtils.toast(user.message);
        }
    }

    /**
     * Opens the login screen and then leaves this one.
     */
    public void goBack(View view) {
        startActivity(new Intent(this, LoginActivityNew.class));
        onBackPressed();
    }

    private void resetTimer() {
        // If no countdown was ever started, there is nothing to reset and the form is left as it
        // is.
        if (null == timer)
            return;
        timer.cancel();

        code_tv_registre_fragment.setText("重新获取");
        account_et_register_fragment.setEnabled(true);
        btn_register_fragment.setEnabled(true);
        code_et_register_fragment.setEnabled(true);
        code_tv_registre_fragment.setClickable(true);
        btn_register_fragment.setClickable(true);
        code_et_register_fragment.setText("");
        t = 120;
    }

    @Override
    public void onDestroy() {
        if (null != timer)
            timer.cancel();
        //注销短信回调
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

}
