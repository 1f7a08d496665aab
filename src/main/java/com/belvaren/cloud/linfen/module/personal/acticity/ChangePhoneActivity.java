/*
 * Moves the current user's account to a new mobile number after the number is proven with an SMS
 * code. getCode asks SMSSDK to send a code and starts a one-second countdown, and register checks
 * the code and password and submits the code for verification. SMSSDK results arrive in the event
 * handler set up in initData, which forwards them as numbered messages to handler. There each
 * outcome drives the UI: a tick updates the countdown, a verified code triggers submitChangePhone,
 * and failures reset the timer. timer, t, phoneNumber and pw are shared by these steps, so
 * phoneNumber and pw must be set before a verified result arrives.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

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

public class ChangePhoneActivity extends ToolBarActivity {


    private static final String TAG = "RegisterFragment";
    EditText account_et_register_fragment;

    EditText code_et_register_fragment;

    TextView code_tv_registre_fragment;

    EditText pw_et_register_fragment;


    TextView btn_register_fragment;
    RelativeLayout login_fl;
    private Timer timer;


    /**
     * Seconds left in the countdown. Each tick shows it and then decrements it, and resetTimer
     * restores it to 120, but startTime does not reset it, so a restart continues from the current
     * value.
     */
    int t = 120;//倒计时为剩余时间


    private String phoneNumber;
    private String pw;

    @Override
    public int setMyContentView() {
        return R.layout.activity_changephone;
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
     * 点击获取验证码
     *
     * @param view
     */
    public void getCode(View view) {

        // An empty number only shows a toast, and a non-empty number of any length other than 11
        // passes neither check and does nothing.
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            TUtils.toast("请输入手机号");
        }
        if (!TextUtils.isEmpty(phoneNumber) && 11 == phoneNumber.length()) {
            // Making the label unclickable before the request keeps a second tap from sending
            // another code while the first is pending.
            code_tv_registre_fragment.setClickable(false);
            showDialog();
            // The country code is fixed to 86, and the result comes back through the event handler
            // registered in initData.
            SMSSDK.getVerificationCode("86",phoneNumber);
            startTime();

        }
    }

    /**
     * 点击注册
     *
     * @param view
     */
    public void register(View view) {
        // phoneNumber is read again here because both SMSSDK verification and submitChangePhone
        // use this field.
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        String code = code_et_register_fragment.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            TUtils.toast("验证码不能为空!");
            return;
        }
        String password = pw_et_register_fragment.getText().toString();
        if (TextUtils.isEmpty(password)) {
            TUtils.toast("密码不能为空");
            return;
        }
        // Accepted passwords are 6 to 12 characters, measured without trimming, so leading and
        // trailing spaces count towards the length.
        if (password.length() < 6) {
            TUtils.toast("密码太短");
            return;
        }
        if (password.length() > 12) {
            TUtils.toast("密码太长");
            return;
        }
        // Kept in a field because the change request is sent later, from handler, once SMSSDK
        // reports the code as verified.
        pw = password;

        showDialog();

        // This only starts verification; success or failure arrives later as message 444 or 555.
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
        Log.e(TAG, "call: "+phoneNumber);

    }

    @Override
    public void initData() {
        // afterEvent only posts message codes and leaves all view work to handler. Results other
        // than complete or error are ignored, as are events other than sending and verifying a
        // code.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                LogUtils.e("registerEventHandler-->event->" + event + ",reselt->" + result);
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        handler.sendEmptyMessage(445);
                    } else if (result == SMSSDK.RESULT_ERROR) {
                        handler.sendEmptyMessage(446);
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//验证码验证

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
     * 开始计时
     */
    private void startTime() {


        account_et_register_fragment.setEnabled(false);
        code_tv_registre_fragment.setClickable(false);

        code_tv_registre_fragment.setBackgroundResource(R.drawable.register_getsms_shape);
        // Cancelling any running timer first keeps two timers from ticking at once, which would
        // make the countdown drop two seconds every second.
        if (null != timer)
            timer.cancel();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(333);
            }
        };
        // A delay of 0 fires the first tick at once and then every 1000 ms. Each tick only posts
        // 333, so the label update happens in handler.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Sends the uid, the new mobile and the AES-encrypted password through ParamUtils, subscribing
     * on the io scheduler and handling the reply on the main thread. The reply message is always
     * shown as a toast; a code of "200" also sets result 1911 for the caller and closes the
     * screen.
     */
    private void submitChangePhone() {
        Map map = new HashMap<>();
        map.put("uid", spu.getUser().getUid());
        map.put("mobile", phoneNumber);
        map.put("password", AESUtil.encrypt("AES_KEY_16_BYTES", pw));
        Factory.provideHttpService().changePhone(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    disMissDialog();
                    TUtils.toast(entity.message);
                    if ("200".equals(entity.code)) {
                        setResult(1911);
                        onBackPressed();
                    }
                }, e -> {
                    TUtils.toast("网络错误，请重试");
                    Log.e(TAG, "call: "+e.getMessage());
                });
    }

    /**
     * 重置验证码发送
     */
    private void resetTimer() {

        // There is nothing to reset when no countdown was ever started.
        if (null == timer) {
            return;
        }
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

    /**
     * Created on the activity's thread when the activity is constructed, so messages posted from
     * the timer and SMSSDK threads are handled on that thread. Codes: 333 is a countdown tick, 444
     * and 555 are verification success and failure, and 445 and 446 are send success and failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (333 == msg.what) {
                try {
                    code_tv_registre_fragment.setText((t) + "秒");
                    t--;
                    // With t starting at 120 the label runs from 120 down to 0 seconds; on the
                    // 121st tick t becomes -1 and the countdown resets.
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
                submitChangePhone();
            } else if (555 == msg.what) {
                code_et_register_fragment.setText("");
                btn_register_fragment.setEnabled(true);
                disMissDialog();
                TUtils.toast("验证码不正确");
                resetTimer();
            } else if (445 == msg.what) {
                disMissDialog();
                TUtils.toast("验证码获取成功");
                // Restarts the timer without resetting t, so the countdown goes on from where the
                // timer started in getCode had reached.
                startTime();
            } else if (446 == msg.what) {
                disMissDialog();
                TUtils.toast("获取验证码失败");
                resetTimer();
            }
            // Returning false lets Handler also call its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    public void goBack(View view) {

        finish();
    }

    @Override
    public void onDestroy() {
        if (null != timer) {
            timer.cancel();
        }

        // Removes every SMSSDK event handler, not only the one added in initData.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

}
