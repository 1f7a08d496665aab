/*
 * Runs a login screen with SMS-code and password modes, plus third-party login through ShareSDK
 * platforms; a ViewFlipper swaps between the code panel and the password panel. Both direct logins
 * validate input into shared fields, call Factory.provideHttpService() on an io thread and pass
 * the UserEntity to showLoginResultData on the main thread. Third-party login authorizes with the
 * platform, whose listener posts to mHandler, which builds a ThirdLoginBean for thirdLogin. The
 * server's answer then either opens the bind-mobile screen or stores the user. SMS SDK results
 * reach the main-thread handler as toasts, and onDestroy posts a LoginEventForH5 on EventBus whose
 * status comes from the stored user.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.WxEvent;
import com.belvaren.cloud.linfen.model.event.LoginEventForH5;
import com.belvaren.cloud.linfen.model.usercenter.ThirdLoginBean;
import com.belvaren.cloud.linfen.model.usercenter.ThirdLoginEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivityNew extends ToolBarActivity {
    EditText etAccount;
    EditText etCode;
    EditText etPasswd;

    ImageView ivShowPwd;

    TextView tvLogin;

    ImageView ivLeft;

    CheckBox checkbox_id;

    TextView tvSwitch;

    ViewFlipper viewFlipper;


    /**
     * The ShareSDK platform chosen by the most recent thirdLoginPlatform call; it is replaced on
     * each third-party attempt.
     */
    private Platform platform = null;
    /**
     * isSmsLogin starts true, so the first login uses the code panel and the SMS request;
     * mbDisplayFlg is true while the password is shown as plain text.
     */
    private boolean isSmsLogin = true, mbDisplayFlg = false;

    private TextView tvSmsCode;
    /**
     * Filled by the validate methods and read afterwards by login and userSmsCode, so a validate
     * call must come before any use in a request.
     */
    private String account, passwd,smsCode;
    private CountDownTimer countDownTimer;
    private EventHandler smsHandler;
    /**
     * Request code passed to startActivityForResult when the bind-mobile screen is opened.
     */
    private final int BINDRESULTCODE = 273;

    /**
     * Relays SMS SDK results, as what codes 445 and 446, to the main looper so the toast can be
     * shown whatever thread afterEvent runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 446:
                    TUtils.toast("验证码获取失败");
                    break;
                case 445:
                    TUtils.toast("验证码获取成功");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        ivLeft.setOnClickListener(view -> onBackPressed());

        tvLogin.setOnClickListener(v -> login());
        ivShowPwd.setOnClickListener(v -> togglePasswordVisibility());
        // Leaving a mode clears that mode's input, flips the panel and sets the label to the mode
        // the user can go back to. Starting from SMS mode, one tap shows the password panel, sets
        // the code-login label and sets isSmsLogin to false.
        tvSwitch.setOnClickListener(v -> {
            if (isSmsLogin) {
                etCode.getText().clear();
                tvSwitch.setText("验证码登录");
                viewFlipper.showNext();
            } else {
                etPasswd.getText().clear();
                tvSwitch.setText("密码登录");
                viewFlipper.showPrevious();
            }
            isSmsLogin = !isSmsLogin;
        });

        tvSmsCode = findViewById(R.id.tv_sms);

    }

    @Override
    public void initData() {
        // The handler is kept in smsHandler so that onDestroy can unregister the same instance.
        SMSSDK.registerEventHandler(smsHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // 2: 获取验证码事件；-1: 成功，0: 失败
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                    // Only the get-code event is handled, and only complete or error results send
                    // a message; any other event or result is dropped.
                    if (result == SMSSDK.RESULT_COMPLETE){
                        handler.sendEmptyMessage(445);
                    }else if (result == SMSSDK.RESULT_ERROR){
                        handler.sendEmptyMessage(446);
                    }
                }
            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_login_new;
    }

    /**
     * Receives a ThirdLoginBean that is already built and sends it straight to the server,
     * skipping the ShareSDK authorization step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEvent(WxEvent event) {
        thirdLogin(event.getBean());
    }

    /**
     * Checks stop at the first failure and show one toast: account empty, password empty, password
     * length, then the agreement checkbox.
     */
    private boolean validateLogin() {
        account = etAccount.getText().toString().trim();
        passwd = etPasswd.getText().toString().trim();

        if (account == null || account.length() == 0) {
            TUtils.toast("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(passwd)) {
            TUtils.toast("请输入密码");
            return false;
        }
        // The length is measured after trim and the range is inclusive, so 7 characters are
        // rejected and 8 or 12 pass.
        if (passwd.length() < 8 || passwd.length() > 12) {
            TUtils.toast("输入密码至少8~12位");
            return false;
        }
        if (!checkbox_id.isChecked()) {
            TUtils.toast("请先同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Only checks that the phone is non-empty; sending a code does not require the agreement
     * checkbox.
     */
    private boolean validatePhone() {
        account = etAccount.getText().toString().trim();

        if (account == null || account.length() == 0) {
            TUtils.toast("请输入手机号码");
            return false;
        }
        return true;
    }

    private boolean validateSMSLogin() {
        account = etAccount.getText().toString().trim();
        smsCode = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            TUtils.toast("请输入手机号码");
            return false;
        }

        if (TextUtils.isEmpty(smsCode)) {
            TUtils.toast("请输入验证码");
            return false;
        }

        if (!checkbox_id.isChecked()) {
            TUtils.toast("请先同意用户协议和隐私政策");
            return false;
        }
        return true;
    }


    /**
     * The countdown starts before the request, so the button stays disabled for the full minute
     * even if the request later fails; the outcome arrives through smsHandler. "86" is passed as
     * the country code argument.
     */
    void userSmsCode(View view) {
        if (validatePhone()) {
            smsCodeCount();
            SMSSDK.getVerificationCode("86", account);
        }
    }

    void userRegister(View view) {
        if (view.getId() == R.id.tv_forgot) {
            startActivity(new Intent(this, FindbackActivity.class));
        } else if (view.getId() == R.id.tv_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        // Runs for every view, including ids matching neither branch, so this screen always closes
        // after the click.
        onBackPressed();
    }

    void loginControl(View view) {
        if (view.getId() == R.id.tv_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.news.example/files/app/news/html/News/202112/15/99411.html?v=1640317580", "用户协议");
        } else if (view.getId() == R.id.tv_user_control) {
            PageCtrl.start2WebviewActivity(activity, "http://static.news.example/files/app/news/html/News/202112/11/99324.html?v=1639196794", "隐私政策");
        }
    }

    void thirdLogin(View view) {
        // The agreement gate runs before the progress dialog, so a rejected tap leaves no dialog
        // open. Once shown, the dialog is dismissed by mHandler on error or cancel, or by the
        // server callbacks.
        if (!checkbox_id.isChecked()) {
            TUtils.toast("请先同意用户协议和隐私政策");
            return;
        }
        TUtils.toast("登录中");
        showDialog();
        if (view.getId() == R.id.ll_wx) {
            thirdLoginPlatform(Wechat.NAME);
        } else if (view.getId() == R.id.ll_qq) {
            thirdLoginPlatform(QQ.NAME);
        } else if (view.getId() == R.id.ll_wb) {
            thirdLoginPlatform(SinaWeibo.NAME);
        }
    }

    private void smsCodeCount() {
        tvSmsCode.setClickable(false);
        // Sixty seconds with one-second ticks. The label shows whole seconds by integer division,
        // so 59999 ms reads "(59s)". Each call builds a new timer, and the field keeps only the
        // latest one.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is divided by 1000 with integer division, so 42500 ms reads
                // "(42s)".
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

    private void togglePasswordVisibility() {
        // A false flag means the password is currently masked; HideReturnsTransformationMethod
        // shows it as plain text.
        if (!mbDisplayFlg) {
            ivShowPwd.setImageResource(R.drawable.login_mima_open);
            etPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivShowPwd.setImageResource(R.drawable.login_mima_close);
            etPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mbDisplayFlg = !mbDisplayFlg;
        // Requests a redraw so the field repaints with its new transformation.
        etPasswd.postInvalidate();
    }

    private void login() {
        // The mode flag chooses both the validator and the endpoint; SMS login sends mobile and
        // code, password login sends username and the encrypted password.
        if (isSmsLogin) {
            if (validateSMSLogin()) {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", account);
                params.put("code", smsCode);
                // Results are observed on the main thread so showLoginResultData can update views;
                // any error only shows a retry toast.
                Factory.provideHttpService().smsLogin(ParamUtils.getRequestParam(params))
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntity -> {
                            showLoginResultData(userEntity);
                        }, throwable -> {
                            TUtils.toast("登录异常，请重试");
                        });
            }
        } else {
            if (validateLogin()) {
                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                // The password is AES-encrypted with AESUtil and the result is trimmed before it
                // is sent.
                params.put("password", AESUtil.encrypt("YOUR_AES_KEY_16B", passwd).trim());
                Factory.provideHttpService().login(ParamUtils.getRequestParam(params))
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntity -> {
                            showLoginResultData(userEntity);
                        }, throwable -> {
                            TUtils.toast("登录异常，请重试");
                        });
            }
        }

    }

    /**
     * 第三方登录
     *
     * @param bean
     */
    private void thirdLogin(ThirdLoginBean bean) {
        // Sends the five bean fields to the third-party login endpoint. A failure toasts the
        // throwable text and dismisses the dialog; a success goes to thirdLoginSuccess with the
        // same bean.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", bean.getUserid());
        params.put("gender", bean.getGender());
        params.put("nickname", bean.getNickname());
        params.put("photo", bean.getPhoto());
        params.put("third", bean.getThird());

        Factory.provideHttpService().thirdLogin(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thirdLoginEntity -> {
                    thirdLoginSuccess(thirdLoginEntity, bean);
                }, throwable -> {
                    TUtils.toast("登录遇到问题，请重试！" + throwable.toString());
                    disMissDialog();
                });
    }

    private void showLoginResultData(UserEntity result) {
        // Success is only the code string "200". The user is then stored through spu, the user
        // action is broadcast, and the login button is made unclickable before the screen closes.
        // Any other code shows the server message and keeps the screen open.
        if ("200".equals(result.code)) {
            TUtils.toast("登录成功");
            tvLogin.setClickable(false);
            spu.setUser(result.data);
            activity.sendBroadcast(new Intent("com.belvaren.cms.user"));
            onBackPressed();
        } else {
            TUtils.toast(result.message);
        }
    }

    private void thirdLoginSuccess(ThirdLoginEntity result, ThirdLoginBean bean) {
        if (!"200".equals(result.code)) {
            TUtils.toast(result.message);
        } else {
            // An is_bind of "0" opens the bind-mobile screen. The userid and third extras are
            // added only when third_info is non-null.
            if ("0".equals(result.data.getIs_bind())) {
                //绑定账号
                Intent intent = new Intent(activity, BindMobileActivityNew.class);
                if (result.data.getThird_info() != null) {
                    intent.putExtra("userid", bean.getUserid());
                    intent.putExtra("third", bean.getThird());
                }
                startActivityForResult(intent, BINDRESULTCODE);
            } else {
                TUtils.toast("登录成功");
                spu.setUser(result.data.getUser_info());
                sendBroadcast(new Intent("com.belvaren.cms.user"));
            }
            // The dialog is dismissed here only on a "200" result; onBackPressed below runs in
            // every branch.
            disMissDialog();
        }
        onBackPressed();
    }

    private void thirdLoginPlatform(String loginType) {
        platform = ShareSDK.getPlatform(loginType);
        // Clearing a valid stored authorization makes showUser authorize again instead of reusing
        // an earlier account.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int actionType, HashMap<String, Object> hashMap) {
                LogUtils.i("onComplete-->" + platform.toString());
                // Only the user-info action forwards the platform, as what 888. Other action types
                // send nothing, and the dialog stays up.
                if (Platform.ACTION_USER_INFOR == actionType) {// 获取用户信息
                    Message msg = mHandler.obtainMessage();
                    msg.what = 888;
                    msg.obj = platform;
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i("onError-->" + throwable.toString());
                // Error and cancel both clear the stored account before reporting 889 or 890 to
                // mHandler.
                platform.removeAccount(true);
                mHandler.sendEmptyMessage(889);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.i("onCancel-->" + platform.toString());
                platform.removeAccount(true);
                mHandler.sendEmptyMessage(890);
            }
        });

        platform.SSOSetting(false); // 不禁用客户端授权
        platform.showUser(null);// 授权并获取用户信息
    }

    /**
     * Converts the listener callbacks into work on the main looper. Code 888 builds a bean from
     * the PlatformDb and starts thirdLogin, while 889 and 890 dismiss the dialog and toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888://成功
                    Platform plat = (Platform) msg.obj;
                    PlatformDb platDB = plat.getDb();//获取数平台数据DB
                    //获得用户资料
                    String token = platDB.getToken();
                    String gender = platDB.getUserGender();
                    String icon = platDB.getUserIcon();
                    String userId = platDB.getUserId();
                    String name = platDB.getUserName();
                    String platform = platDB.getPlatformNname();
                    String unionId = platDB.get("unionid");
                    ThirdLoginBean bean;
                    // For Wechat with a non-empty unionid, the unionid is sent as the userid;
                    // every other case sends the platform user id.
                    if ("Wechat".equals(plat.getName()) && !TextUtils.isEmpty(unionId)) {
                        bean = new ThirdLoginBean(unionId, gender, name, icon, platform);
                    } else {
                        bean = new ThirdLoginBean(userId, gender, name, icon, platform);
                    }

                    thirdLogin(bean);

                    break;
                case 889://错误

                    disMissDialog();
                    TUtils.toast("登录失败");
                    break;
                case 890://取消

                    disMissDialog();
                    TUtils.toast("登录取消");
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The LoginEventForH5 is posted before the SMS handler is unregistered and before
        // super.onDestroy runs.
        onLoginDestroyResult();
        SMSSDK.unregisterEventHandler(smsHandler);
        super.onDestroy();
    }

    private void onLoginDestroyResult() {
        // Status is 1 whenever spu holds a user, even one stored before this screen opened, and 0
        // otherwise; the message follows the same test.
        int status=spu.getUser()==null?0:1;
        String message=spu.getUser()==null?"登录失败":"登录成功";
        EventBus.getDefault().post(new LoginEventForH5(status,message));
    }
}
