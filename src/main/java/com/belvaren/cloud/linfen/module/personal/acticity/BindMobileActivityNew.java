/*
 * Binds a mobile number to a third-party account identified by the userid and third extras.
 * Sending a code both requests an SMS from SMSSDK and asks the server whether the number is
 * registered; that answer sets needPwdEdit and can reveal the password block. toRegister checks
 * the form and submits the code. mEventHandler routes SDK results to the show methods, and a
 * verified code leads to smsCodeSubmitRegister, whose thirdBind result is stored and broadcast
 * before the screen closes. BindMobileActivityNew_ViewBinding assigns the views, except tvSmsCode,
 * which initView looks up.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.usercenter.PhoneCheckEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindMobileActivityNew extends ToolBarActivity {

    LinearLayout llPasswd;
    ImageView ivClose;

    EditText etAccount;
    EditText etSmsCode;
    TextView tvRegister;
    CheckBox checkBox;
    EditText etPasswd;
    EditText etRePasswd;
    private TextView tvSmsCode;
    private CountDownTimer countDownTimer;
    /**
     * True when the registration check returns an ext other than "1". It stays false until that
     * check answers, so a bind sent before then carries no password.
     */
    private boolean needPwdEdit;
    private String userid;
    private String third;

    @Override
    public void initView() {
        // Closing sets the 6*364 result before going back, the same result a failed bind sets.
        ivClose.setOnClickListener(v -> {
            setResult(6*364);
            onBackPressed();
        });
        tvSmsCode = findViewById(R.id.code_tv_registre_fragment);
        tvSmsCode.setOnClickListener(v -> {
            sendSmsCode();
        });
        tvRegister.setOnClickListener(v -> toRegister());
    }

    @Override
    public void initData() {
        userid = getIntent().getStringExtra("userid");
        third = getIntent().getStringExtra("third");
        SMSSDK.registerEventHandler(mEventHandler);
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }

    private void showGetSMSCodeFail() {
        disMissDialog();
        TUtils.toast("获取验证码失败");
    }

    /**
     * startTime is posted with runOnUiThread because it touches views and creates a
     * CountDownTimer, whichever thread the SDK calls back on.
     */
    private void showGetSMSCodeResult() {
        disMissDialog();
        TUtils.toast("验证码获取成功");
        runOnUiThread(() -> startTime());
    }

    /**
     * The entered code is cleared on the UI thread so the user can type a new one.
     */
    private void showSmsCodeValidateFail() {
        disMissDialog();
        runOnUiThread(() -> {
            etSmsCode.getText().clear();
            TUtils.toast("验证失败");
        });
    }

    /**
     * A verified code goes straight to the bind request. The dialog shown by toRegister is
     * dismissed first.
     */
    private void showSmsValidateResult() {
        disMissDialog();
        LogUtils.i("验证成功");
        smsCodeSubmitRegister();
    }

    /**
     * The SMS request and the registration check run in parallel. Both showCheckResult and the SDK
     * result handlers dismiss the dialog, so whichever answers first closes it.
     */
    private void sendSmsCode() {
        String phone = etAccount.getText().toString().trim();
        if (validatePhone(phone)) {
            showDialog();
            SMSSDK.getVerificationCode("86", phone);
            checkMobileRegistered(phone);
        }
    }

    /**
     * Rejects only an empty number, with no length check, unlike the 11-character rule in
     * BindMobileActivity.
     */
    private boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            TUtils.toast("请输入手机号");
            return false;
        }
        return true;
    }


    /**
     * The view binding attaches this to the two agreement links. It opens the page for whichever
     * view was tapped and ignores any other id.
     */
    void loginControl(View view) {
        if (view.getId() == R.id.tv_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.portal.example/files/app/html/News/202112/15/99411.html?v=1640317580",
                    "用户协议");
        } else if (view.getId() == R.id.tv_user_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.portal.example/files/app/html/News/202112/11/99324.html?v=1639196794",
                    "隐私政策");
        }
    }

    private void checkMobileRegistered(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("third", third);
        map.put("userid", userid);
        map.put("mobile", phone);
        Factory.provideHttpService().checkPhoneRegisted(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCheckResult, throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * A non-200 answer changes nothing, so needPwdEdit keeps its earlier value. On 200 the
     * third-party info is saved as JSON and the password block is shown when ext is not "1".
     * Nothing here hides it again.
     */
    private void showCheckResult(PhoneCheckEntity entity) {
        disMissDialog();
        if ("200".equals(entity.code)) {
            spu.setThirdRegister(GsonUtils.GsonString(entity.data.getThird_info()));
            needPwdEdit = !"1".equals(entity.data.getExt());
            if (!"1".equals(entity.data.getExt())) {
                llPasswd.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Reads the form fields again instead of values saved by toRegister. password and repass carry
     * the same ciphertext because toRegister already checked that the two entries match.
     */
    private void smsCodeSubmitRegister() {
        String pw = etPasswd.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", etAccount.getText().toString().trim());
        map.put("third", third);
        map.put("userid", userid);
        if (needPwdEdit) {
            String encrypt = AESUtil.encrypt("YOUR_AES_KEY_16B", pw);
            map.put("password", encrypt);
            map.put("repass", encrypt);
        }
        Factory.provideHttpService().thirdBind(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBindResult, throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * Toasts the raw code and message. On 200 it stores the user and broadcasts the user action;
     * otherwise it sets the 6*364 result. Either way onBackPressed then closes the screen.
     */
    private void showBindResult(UserEntity entity) {
        disMissDialog();
        TUtils.toast("绑定结果码:" + entity.code);
        TUtils.toast("绑定结果信息" + entity.message);
        if ("200".equals(entity.code)) {
            spu.setUser(entity.data);//登录成功后写入用户信息
            Intent intent = new Intent();
            intent.setAction("com.belvaren.cms.user");
            activity.sendBroadcast(intent);
            TUtils.toast("绑定成功");
        } else {
            TUtils.toast(entity.message);
            setResult(6*364);
        }
        onBackPressed();
    }

    /**
     * The checks run in order and stop at the first failure: agreement box, phone, code, then,
     * only when needPwdEdit is set, a password of 8 to 12 characters (7 or 13 are rejected) and an
     * equal confirmation. Passing them all only submits the code; binding waits for the SDK
     * result.
     */
    private void toRegister() {
        String phone = etAccount.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        String password = etPasswd.getText().toString().trim();
        String rePassword = etRePasswd.getText().toString().trim();
        if (!checkBox.isChecked()) {
            TUtils.toast("请先同意服务条款和隐私政策");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            TUtils.toast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            TUtils.toast("请输入验证码");
            return;
        }
        if (needPwdEdit) {
            if (TextUtils.isEmpty(password)) {
                TUtils.toast("请输入登录密码");
                return;
            }
            if (password.length() < 8 || password.length() > 12) {
                TUtils.toast("密码长度8~12位");
                return;
            }
            if (TextUtils.isEmpty(rePassword)) {
                TUtils.toast("请输入确认密码");
                return;
            }
            if (!password.equals(rePassword)) {
                TUtils.toast("两次输入的密码不一致，请确认");
                return;
            }
        }
        showDialog();
        SMSSDK.submitVerificationCode("86", phone, smsCode);
    }

    /**
     * Starts a 60-second countdown on the code label, one tick per second. With 45,300 ms left,
     * integer division shows (45s). The label stays unclickable until onFinish restores it; a
     * failed request never starts a countdown.
     */
    private void startTime() {
        tvSmsCode.setClickable(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSmsCode.setText(String.format("(%ds)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvSmsCode.setText("获取验证码");
                tvSmsCode.setClickable(true);
            }
        };
        countDownTimer.start();
    }


    /**
     * Registered in initData and removed in onDestroy. It maps the complete and error results of
     * the two SDK events to the four show methods and ignores any other result.
     */
    private EventHandler mEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            LogUtils.e("registerEventHandler-->event->" + event + ",reselt->" + result);
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    showGetSMSCodeResult();
                } else if (result == SMSSDK.RESULT_ERROR) {
                    showGetSMSCodeFail();
                }
            } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    showSmsValidateResult();
                } else if (result == SMSSDK.RESULT_ERROR) {
                    showSmsCodeValidateFail();
                }
            }
        }
    };


    @Override
    public int setMyContentView() {
        return R.layout.activity_bindmobile;
    }
}
