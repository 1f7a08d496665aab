/*
 * Binds a mobile number by SMS verification, then registers it with the server. getCode and
 * register pass the phone and code to SMSSDK. The event handler registered in onCreate turns each
 * SDK result into a numeric message posted to handler: 445 or 446 for code requests, 444 or 555
 * for verification. A Timer posts 333 every second to run a countdown on the code label, and
 * resetTimer restores the form. Only a 444 leads to submitregister, which sends bindid, phone and
 * the encrypted password, so register must have run first to set pw.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BindMobileActivity extends ToolBarActivity {
    private final static String TAG = "BindMobileActivity";

    EditText account_et_register_fragment;
    EditText code_et_register_fragment;
    EditText pw_et_register_fragment;
    Button btn_register_fragment;


    volatile TextView code_tv_registre_fragment;

    private Timer timer;
    /**
     * Seconds left on the countdown. It drops by one on each 333 tick and only resetTimer sets it
     * back to 120.
     */
    int t = 120;
    /**
     * Set by both getCode and register, so submitregister sends whatever number the last register
     * call read.
     */
    private String phoneNumber;
    /**
     * The password from register, kept until SMS verification succeeds so that submitregister can
     * encrypt and send it.
     */
    private String pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(false);

        // The SDK callback does no view work itself; it only posts message codes so handler acts
        // on them. Results other than complete or error are ignored for both events.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                LogUtils.e("registerEventHandler-->event->" + event + ",reselt->" + result);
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
        });
    }

    /**
     * Toasts when the phone is empty. Only an entry of exactly 11 characters disables the label,
     * shows the dialog, requests a code for country code 86 and starts the countdown. Any other
     * non-empty length does nothing.
     */
    public void getCode(View view) {
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNumber)){
            TUtils.toast("请输入手机号");
        }
        if (!TextUtils.isEmpty(phoneNumber) && 11 == phoneNumber.length()) {
            code_tv_registre_fragment.setClickable(false);
            this.showDialog();
            SMSSDK.getVerificationCode("86", phoneNumber);
            startTime();
        }
    }

    /**
     * Checks that the code is present and the password has 6 to 12 characters: 5 is rejected as
     * too short and 13 as too long. It then asks the SDK to verify the code. The bind request
     * itself goes out later, from the 444 message.
     */
    public void register(View view) {
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        String sms = code_et_register_fragment.getText().toString().trim();
        if (sms == null || "".equals(sms)) {
            TUtils.toast("验证码不能为空!");
            return;
        }
        String pw1 = pw_et_register_fragment.getText().toString();
        if (pw1 == null || "".equals(pw1)) {
            TUtils.toast("密码不能为空");
            return;
        }
        if (pw1.length() < 6) {
            TUtils.toast("密码太短");
            return;
        }
        if (pw1.length() > 12) {
            TUtils.toast("密码太长");
            return;
        }


        // Stored only after every check passes, so submitregister only gets a password of 6 to 12
        // characters.
        pw = pw1;
        this.showDialog();
        LogUtils.e("phone->" + phoneNumber + "--sms-->" + sms);
        SMSSDK.submitVerificationCode("86", phoneNumber, sms);
        Log.e(TAG, "call: " + phoneNumber);
    }

    /**
     * Locks the phone field and the code label while counting. getCode starts a timer and the 445
     * success message calls this again. Cancelling the existing timer first makes that second call
     * replace it instead of adding a second source of ticks.
     */
    private void startTime() {
        account_et_register_fragment.setEnabled(false);
        code_tv_registre_fragment.setClickable(false);
        code_tv_registre_fragment.setBackgroundResource(R.drawable.register_getsms_shape);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(333);
            }
        };
        // The first tick fires at once, then one every 1000 ms, each posting 333 to handler.
        timer.schedule(timerTask, 0, 1000);
    }

    private void submitregister() {
        // bindid comes from the extras of the Intent that started this activity.
        String bindid = getIntent().getStringExtra("bindid");
        Map<String, String> map = new HashMap<String, String>();
        map.put("bindid", bindid);
        map.put("mobile", phoneNumber);
        // If encryption throws, the error is printed and the request is still sent, with no
        // password entry in the map.
        try {
            map.put("password", AESUtil.encrypt("YOUR_AES_KEY_16B",pw).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs on the io scheduler. filter passes on only entities with code "200" and
        // toasts the server message for the rest. The subscriber then runs on the main thread to
        // store the user, broadcast the user action and finish the activity. Errors are only
        // logged.
        Factory.provideHttpService().register(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UserEntity, Boolean>() {
                    @Override
                    public Boolean call(UserEntity s) {
                        Log.e(TAG, "call: " + s.code);
                        if ("200".equals(s.code)) {
                            return true;
                        } else {
                            TUtils.toast(s.message);
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity mUserEntity) {
                        LogUtils.e("register" + mUserEntity.code);
                        disMissDialog();
                        if ("200".equals(mUserEntity.code)) {
                            spu.setUser(mUserEntity.data);//登录成功后写入用户信息
                            Intent intent = new Intent();
                            intent.setAction("com.belvaren.cms.user");
                            activity.sendBroadcast(intent);
                            TUtils.toast("注册成功");
                            activity.finish();
                        } else {
                            TUtils.toast(mUserEntity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.e(TAG, "call: " + e.getMessage());
                    }
                });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each 333 tick shows t seconds, then decrements t. Starting at 120, the label counts
            // from 120 down to 0, and the tick that takes t to -1 calls resetTimer.
            if (333 == msg.what) {
                try {
                    BindMobileActivity.this.code_tv_registre_fragment.setText(t + "秒");
                    t--;
                    if (t < 0) {
                        BindMobileActivity.this.resetTimer();
                    }
                    disMissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (444 == msg.what) {
                BindMobileActivity.this.disMissDialog();
                LogUtils.i("验证成功");
                TUtils.toast("验证成功");
                submitregister();
            } else if (555 == msg.what) {
                BindMobileActivity.this.code_et_register_fragment.setText("");
                BindMobileActivity.this.btn_register_fragment.setEnabled(true);
                BindMobileActivity.this.disMissDialog();
                TUtils.toast("验证失败");
                BindMobileActivity.this.resetTimer();
            } else if (445 == msg.what) {
                BindMobileActivity.this.disMissDialog();
                TUtils.toast("验证码获取成功");
                startTime();
            } else if (446 == msg.what) {
                BindMobileActivity.this.disMissDialog();
                TUtils.toast("获取验证码失败");
                BindMobileActivity.this.resetTimer();
            }
        }
    };

    /**
     * Returns early if no timer was ever started. Otherwise it stops the ticks, re-enables the
     * inputs and the code label, clears all three fields and puts t back to 120 for the next
     * countdown.
     */
    private void resetTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        code_tv_registre_fragment.setText("重新获取");
        code_tv_registre_fragment.setBackgroundResource(R.drawable.btn_login);
        account_et_register_fragment.setEnabled(true);
        btn_register_fragment.setEnabled(true);
        code_et_register_fragment.setEnabled(true);
        code_tv_registre_fragment.setClickable(true);
        btn_register_fragment.setClickable(true);
        account_et_register_fragment.setText("");
        code_et_register_fragment.setText("");
        pw_et_register_fragment.setText("");
        t = 120;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_register;
    }

}
