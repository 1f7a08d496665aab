/*
 * Registers an account by phone number. It asks SMSSDK to send a code, checks the entered code
 * with SMSSDK, and then posts the number and the AES-encrypted password to the server. The SMSSDK
 * event handler set up in onActivityCreated only posts Handler messages (445/446 for the code
 * request, 444/555 for the check), so all view changes happen in handleMessage. A Timer posts
 * message 333 every second, which counts t down on the code button; resetTimer stops it and
 * unlocks and clears the form. A "200" register reply stores the user, sends a broadcast and
 * finishes the activity. onDestroy cancels the timer and unregisters the SMSSDK handlers.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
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

public class RegisterFragment extends BaseFragment {
    private static final String TAG = "RegisterFragment";
    @BindView(R.id.account_et_register_fragment)
    EditText account_et_register_fragment;
    @BindView(R.id.code_et_register_fragment)
    EditText code_et_register_fragment;
    @BindView(R.id.code_tv_registre_fragment)
    TextView code_tv_registre_fragment;
    @BindView(R.id.pw_et_register_fragment)
    EditText pw_et_register_fragment;
    @BindView(R.id.btn_register_fragment)
    TextView btn_register_fragment;
    @BindView(R.id.user_argument)
    TextView user_argument;
    @BindView(R.id.user_argument2)
    TextView user_argument2;
    private Timer timer;
    private String phoneNumber, pw;
    /**
     * Seconds left in the countdown. Each 333 message decrements it, and resetTimer sets it back
     * to 120.
     */
    int t = 120;
    private boolean ischecked = false;

    @OnClick(R.id.code_tv_registre_fragment)
    public void getCode(View view) {
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        // The toast does not return early. An empty number also fails the next check, so nothing
        // is sent. A number whose length is not 11 is ignored without any message.
        if (TextUtils.isEmpty(phoneNumber)) {
            TUtils.toast("请输入手机号");
        }
        if (!TextUtils.isEmpty(phoneNumber) && 11 == phoneNumber.length()) {
            // The button is locked before the request. startTime is called here and again on
            // message 445, and the second call replaces the timer without resetting t, so the
            // countdown keeps going.
            code_tv_registre_fragment.setClickable(false);
            showDialog();
            SMSSDK.getVerificationCode("86", phoneNumber);
            startTime();
        }
    }

    @OnClick(R.id.btn_register_fragment)
    public void register(View view) {
        phoneNumber = account_et_register_fragment.getText().toString().trim();
        String code = code_et_register_fragment.getText().toString().trim();
        // The code must be non-empty and the password 6 to 12 characters, untrimmed. For example,
        // 5 characters gives "too short" and 13 gives "too long".
        if (code == null || "".equals(code)) {
            TUtils.toast("验证码不能为空!");
            return;
        }
        String string = pw_et_register_fragment.getText().toString();
        if (null == string || "".equals(string)) {
            TUtils.toast("密码不能为空");
            return;
        } else if (string.length() < 6) {
            TUtils.toast("密码太短");
            return;
        } else if (string.length() > 12) {
            TUtils.toast("密码太长");
            return;
        } else {
            pw = string;
        }
        // The check result comes back through the SMSSDK event handler as message 444 or 555, and
        // both of those close this dialog.
        showDialog();
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
        Log.e(TAG, "call: " + phoneNumber);
    }

    @OnClick(R.id.closed)
    public void goBack(View view) {
        onDestroy();
        activity.finish();
    }

    @OnClick(R.id.user_argument)
    public void userAgree(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_register;
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (333 == msg.what) {
                try {
                    // Each tick shows t and then decrements it. Starting at 120, the button shows
                    // 120 down to 0, and on the 121st tick t becomes -1 and resetTimer runs.
                    code_tv_registre_fragment.setText(t + "秒");
                    t--;
                    if (t < 0) {
                        resetTimer();
                    }
                    // The dialog is dismissed on every tick, and the first tick runs at once when
                    // startTime schedules the task.
                    disMissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (444 == msg.what) {
                //提交验证码成功
                disMissDialog();
                LogUtils.i("验证成功");
                TUtils.toast("验证成功");
                // submitregister uses the phoneNumber and pw that register() saved.
                submitregister();
            } else if (555 == msg.what) {
                //验证失败
                code_et_register_fragment.setText("");
                btn_register_fragment.setEnabled(true);
                disMissDialog();
                TUtils.toast("验证失败");
                // resetTimer also clears the phone, code and password fields, so after a failed
                // check everything must be entered again.
                resetTimer();
            } else if (445 == msg.what) {
                disMissDialog();
                TUtils.toast("验证码获取成功");
                startTime();
            } else if (446 == msg.what) {
                disMissDialog();
                TUtils.toast("获取验证码失败");
                resetTimer();
            }
        }
    };


    private void startTime() {
        // The phone field stays locked during the countdown, so the number cannot change while a
        // code is pending.
        account_et_register_fragment.setEnabled(false);
        code_tv_registre_fragment.setClickable(false);
        code_tv_registre_fragment.setBackgroundResource(R.drawable.register_getsms_shape);
        // The previous timer is cancelled so that only one task posts ticks; two tasks would each
        // decrement t every second.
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
        // The first tick runs with no delay, and later ticks follow every 1000 ms.
        timer.schedule(task, 0, 1000);
    }


    private void submitregister() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        try {
            // If encryption throws, no password entry is put in the map and the request is still
            // sent with only the mobile number.
            map.put("password", AESUtil.encrypt("AES_KEY_16_BYTES", pw).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "call: " + phoneNumber);

        // The filter only logs the reply code and passes every entity on to the main-thread
        // subscriber.
        Factory.provideHttpService().register(ParamUtils.getRequestParam(map)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(new Func1<UserEntity, Boolean>() {
            @Override
            public Boolean call(UserEntity entity) {
                Log.e(TAG, "call: " + entity.code);
                return true;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity entity) {
                LogUtils.e("register" + entity.code);
                disMissDialog();
                if ("200".equals(entity.code)) {
                    // The user is stored before the broadcast, so receivers registered for this
                    // action can read the new user.
                    spu.setUser(entity.data);
                    Intent intent = new Intent();
                    intent.setAction("com.belvaren.cms.user");
                    activity.sendBroadcast(intent);
                    TUtils.toast("注册成功");
                    activity.finish();
                } else {
                    TUtils.toast(entity.message);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "call: " + throwable.getMessage());
            }
        });

    }

    private void resetTimer() {
        // If no countdown was ever started, this does nothing, which leaves the fields and t
        // unchanged.
        if (timer == null) return;
        timer.cancel();
        code_tv_registre_fragment.setText("重新获取");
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
    public void initView() {
        user_argument.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        user_argument.getPaint().setAntiAlias(true);//抗锯齿  
        user_argument2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        user_argument2.getPaint().setAntiAlias(true);//抗锯齿  

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler registered here is removed in onDestroy by unregisterAllEventHandler.
        // Results other than RESULT_COMPLETE and RESULT_ERROR post no message.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, Object data) {
                LogUtils.e("registerEventHandler" + "-->event->" + event + ",reselt->" + result);
                // 2: 获取验证码, 3: 提交验证码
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

    @Override
    public void onDestroy() {
        // timer stays null until the first code request.
        if (timer != null) {
            timer.cancel();
        }
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true).init();
    }
}
