/*
 * Resets a forgotten password through SMS verification. getCode asks SMSSDK to send a code to an
 * 11-digit number. Verify checks the form and submits the code, and only after SMSSDK reports the
 * code correct does findPwd send the mobile number and the encrypted new password to the server.
 * SMSSDK results arrive through the EventHandler registered in onActivityCreated and become
 * handler messages: 445 sent, 446 send failed, 444 verified, 555 wrong code and 333 countdown
 * tick. startTime and resetTimer share the Timer and counter t behind the 60-second resend
 * countdown, and onDestroy cancels the timer and unregisters SMSSDK handlers.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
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
import rx.schedulers.Schedulers;

public class FindbackpwFragment extends BaseFragment {

    @Override
    public int setMyContentView() {
        return R.layout.fragment_findpw;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * Calls onDestroy directly to cancel the timer and unregister SMSSDK handlers before finishing
     * the host activity.
     */
    public void goBack(View view) {
        onDestroy();
        activity.finish();
    }


    private static final String TAG = "FindbackpwFragment";
    private String phoneNumber;
    private String code;

    private Timer timer;
    /**
     * Seconds left in the resend countdown; each tick shows it and then lowers it, and resetTimer
     * restores it to 60.
     */
    private int t = 60;

    EditText phone_et_findpw_fragment;
    EditText code_et_findpw_fragment;
    EditText pw_1_findpw;
    EditText pw_2_findpw;
    volatile TextView tv_findpw_fragment;

    private String pw1, pw2;

    private boolean isflag = false;
    int type;

    private CustomProgressDialog dialog;

    /**
     * Created on the main thread, so view changes driven by Timer and SMSSDK callbacks run there
     * through these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 333:
                    try {
                        // The first tick shows 60 and leaves t at 59. The tick that shows 0 takes
                        // t to -1, which triggers resetTimer, so the countdown lasts about 61
                        // ticks one second apart.
                        tv_findpw_fragment.setText(t + "秒后重发");
                        t--;
                        if (t < 0) {
                            resetTimer();
                        }
                        disMissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 444:
                    TUtils.toast("验证成功");
                    // Uses phoneNumber and pw1 as captured by getCode and Verify before the code
                    // was submitted.
                    findPwd(phoneNumber, pw1);
                    break;
                case 445:
                    TUtils.toast("验证码获取成功");
                    startTime();
                    break;
                case 446:
                    TUtils.toast("验证码获取失败");
                    resetTimer();
                    break;
                case 555:
                    TUtils.toast("验证码错误");
                    code_et_findpw_fragment.setText("");
                    resetTimer();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();

        // Each SMSSDK result is only turned into a handler message here, so no view is touched
        // from inside the callback.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // event 2：获取验证码；event 3：提交验证码；result -1 成功，0 失败
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        handler.sendEmptyMessage(445);
                    } else if (result == SMSSDK.RESULT_ERROR) {
                        LogUtils.i("data-->" + data.toString());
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
     * Locks the phone field and the resend button while counting. Any earlier Timer is cancelled
     * so only one countdown ticks, and the first tick fires immediately, then once per second.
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
        timer.schedule(task, 0, 1000L);
    }

    /**
     * Makes a new code request possible again and restores the counter for the next countdown.
     */
    private void resetTimer() {
        disMissDialog();
        if (timer != null) {
            timer.cancel();
        }
        tv_findpw_fragment.setText("重新获取");
        tv_findpw_fragment.setClickable(true);
        phone_et_findpw_fragment.setEnabled(true);
        t = 60;
    }

    /**
     * The phone number must be non-empty and exactly 11 characters and is sent with country code
     * "86". The button stays unclickable until resetTimer runs after a failed send or at the end
     * of the countdown.
     */
    public void getCode(View view) {
        phoneNumber = phone_et_findpw_fragment.getText().toString().trim();
        if (null != phoneNumber && !"".equals(phoneNumber)) {
            if (phoneNumber.length() != 11) {
                TUtils.toast("手机号位数不对!");
                return;
            }

            tv_findpw_fragment.setClickable(false);

            SMSSDK.getVerificationCode("86", phoneNumber);
        } else {
            TUtils.toast("请输入手机号！");
        }
    }

    /**
     * Requires a code, a password of 6 to 12 characters and a matching confirmation; on a mismatch
     * both password fields are cleared. The progress dialog shown after submitting is closed by
     * the handler's result paths.
     */
    public void Verify(View view) {
        code = code_et_findpw_fragment.getText().toString().trim();
        if (null == code || "".equals(code)) {
            TUtils.toast("请输入验证码！");
            return;
        }

        pw1 = pw_1_findpw.getText().toString().trim();
        pw2 = pw_2_findpw.getText().toString().trim();
        if (null == pw1 || "".equals(pw1)) {
            TUtils.toast("请输入密码");
            return;
        } else {
            if (pw1.length() < 6) {
                TUtils.toast("密码不能太短");
                return;
            } else if (pw1.length() > 12) {
                TUtils.toast("密码不能太长");
                return;
            }
        }
        if (null == pw2 || "".equals(pw2)) {
            TUtils.toast("请输入确认密码");
            return;
        } else {
            if (!pw1.equals(pw2)) {
                TUtils.toast("俩次密码不一致！");
                pw_1_findpw.setText("");
                pw_2_findpw.setText("");
                return;
            }
        }

        // 密码在验证码校验成功后（消息 444）再提交
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
        showDialog();

    }


    /**
     * If encryption throws, the request goes out without a password entry. On success it shows the
     * server's message and closes the activity; on error it shows a retry toast and stays on the
     * screen.
     */
    private void findPwd(String mobile, String pw) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        try {
            map.put("password", AESUtil.encrypt("YOUR_AES_KEY_16B", pw).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Factory.provideHttpService().findPw(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(o -> true)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                    LogUtils.e("success--" + entity);
                    disMissDialog();
                    TUtils.toast(entity.message);
                    activity.finish();
                }, throwable -> {
                    Log.e(TAG, "throwable: " + throwable.getMessage());
                    disMissDialog();
                    TUtils.toast("重置密码失败，请稍后重试");
                });
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Unregistering stops SMSSDK results from posting to this fragment's handler after it is
        // gone.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true).init();
    }
}
