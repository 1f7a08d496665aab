/*
 * Drives the sign-in, registration and password-reset screens under Robolectric, with an
 * ApiStandIn answering the user API from JSON written under a temporary folder. setUp resets SMS
 * codes and third-party accounts and subscribes an H5Events collector to the default EventBus, and
 * tearDown removes it again. Each test fills fields and taps through type and click, and waits for
 * the request with waitFor. It then checks the sent parameters, the stored SPUtil user, the user
 * broadcast, the shown toasts and whether the screen finished. Where a screen is closed through
 * its ActivityController, the last posted LoginEventForH5 status tells whether the user ended
 * signed in.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvaren.cloud.linfen.model.event.LoginEventForH5;
import com.belvaren.cloud.linfen.module.personal.acticity.BindMobileActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.FindbackActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.RegisterActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.SMSSDK;

/** L1–L5: sign-in by password, SMS code and third party (with phone binding), register, reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Prefix of the user API; answer appends a method name such as cmsLogin to it.
     */
    private static final String API = "app.news-portal.example/jhxtapi/app/User/";
    private static final String PHONE = "13800001111";
    /**
     * A successful sign-in answer for user u1001, reused for cmsLogin, smsLogin, thirdBind and
     * cmsReg.
     */
    private static final String USER_OK = "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"uid\":\"u1001\",\"token\":\"tk\","
            + "\"mobile\":\"" + PHONE + "\",\"nickname\":\"Li Wen\"}}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Collects the LoginEventForH5 events that the login screens post. */
    public static class H5Events {
        /**
         * Statuses in posting order; tests read the last one after closing a screen.
         */
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void on(LoginEventForH5 e) {
            statuses.add(e.getStatus());
        }
    }

    /**
     * One collector per test instance, registered in setUp and removed in tearDown.
     */
    private final H5Events h5 = new H5Events();

    @Before
    public void setUp() throws Exception {
        freshApp();
        // Drops handlers and codes from earlier tests, so CODES.get(PHONE) holds only a code this
        // test asked for.
        SMSSDK.unregisterAllEventHandler();
        SMSSDK.CODES.clear();
        // No platform has an account unless a test supplies one, which the QQ case relies on.
        for (String p : new String[]{Wechat.NAME, QQ.NAME, SinaWeibo.NAME}) ShareSDK.supplyAccount(p, null);
        EventBus.getDefault().register(h5);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is shared by the whole process, so without this an earlier test's
        // collector would keep receiving events.
        EventBus.getDefault().unregister(h5);
    }

    private File data() throws Exception {
        return tmp.getRoot();
    }

    private void answer(String path, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), API + path, json);
    }

    /** The login screen as Android starts it, with its controller, so a test can also pause or close it. */
    private static ActivityController<LoginActivityNew> loginController() {
        // setup() takes the activity through create, start and resume; the returned controller can
        // later pause, stop and destroy it.
        return Robolectric.buildActivity(LoginActivityNew.class, new Intent(app(), LoginActivityNew.class)).setup();
    }

    private static LoginActivityNew openLogin() {
        return start(LoginActivityNew.class, new Intent(app(), LoginActivityNew.class));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then settles, so work posted by the click runs before the test looks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The texts of the toasts shown so far (TUtils shows its text in a custom view). */
    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(app()).getShownToasts()) {
            View v = t.getView();
            // TUtils toasts carry a custom view with R.id.message; a toast without one falls back
            // to ShadowToast's latest text.
            TextView tv = v == null ? null : v.findViewById(R.id.message);
            out.add(tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    /**
     * Looks through every broadcast sent so far, not only the last one.
     */
    private static boolean broadcastSent(String action) {
        for (Intent i : shadowOf(app()).getBroadcastIntents()) if (action.equals(i.getAction())) return true;
        return false;
    }

    private static ApiStandIn.Request waitFor(ApiStandIn api, String path) {
        // Fails with the path in the message if no request arrives in time, then settles so the
        // answer is handled.
        assertTrue("no request to " + path, idleUntil(10000, () -> api.requestsTo(path).size() > 0));
        settle();
        // Returns the first matching request; later ones, as in the reset test, are read by index.
        return api.requestsTo(path).get(0);
    }

    @Test
    public void passwordLoginSendsEncryptedPasswordAndStoresUser() throws Exception {
        answer("cmsLogin", USER_OK);
        try (ApiStandIn api = new ApiStandIn(data())) {
            LoginActivityNew login = openLogin();
            click(login, R.id.tv_switch);                       // to the password page
            type(login, R.id.et_account, PHONE);
            type(login, R.id.et_passwd, "secret123");
            // Ticking checkbox_id accepts the agreement, which login requires.
            click(login, R.id.checkbox_id);
            click(login, R.id.tv_login);

            Map<String, String> sent = waitFor(api, "/app/User/cmsLogin").params();
            // Storing the user, the broadcast, the toast and finishing all follow the answer, so
            // all four are waited for together.
            idleUntil(10000, () -> SPUtil.getInstance().getUser() != null && broadcastSent("com.belvaren.cms.user")
                    && toasts().contains("登录成功") && login.isFinishing());
            assertEquals(PHONE, sent.get("username"));
            // The password goes out AES-encrypted: it differs from the plain text, but decrypting
            // it gives the plain text back.
            assertNotEquals("secret123", sent.get("password"));
            assertEquals("secret123", AESUtil.decrypt("YOUR_AES_KEY_16B", sent.get("password")));
            assertEquals("u1001", SPUtil.getInstance().getUser().getUid());
            assertTrue(broadcastSent("com.belvaren.cms.user"));
            assertTrue(toasts().contains("登录成功"));
            assertTrue(login.isFinishing());
        }
    }

    @Test
    public void passwordLoginRulesAndRefusal() throws Exception {
        answer("cmsLogin", "{\"code\":\"400\",\"message\":\"密码错误\"}");
        try (ApiStandIn api = new ApiStandIn(data())) {
            ActivityController<LoginActivityNew> c = loginController();
            LoginActivityNew login = c.get();
            click(login, R.id.tv_switch);
            type(login, R.id.et_account, PHONE);
            // Five characters is too short, so login stops with a length toast and sends nothing.
            type(login, R.id.et_passwd, "short");
            click(login, R.id.checkbox_id);
            click(login, R.id.tv_login);
            assertTrue(toasts().contains("输入密码至少8~12位"));
            type(login, R.id.et_passwd, "secret123");
            click(login, R.id.checkbox_id);                     // agreement unticked again
            click(login, R.id.tv_login);
            assertTrue(toasts().contains("请先同意用户协议和隐私政策"));
            settle();
            // Neither refused attempt reached the server.
            assertTrue(api.requestsTo("/cmsLogin").isEmpty());

            // With the box ticked again the request goes out; the 400 answer's message is shown,
            // no user is stored and the screen stays.
            click(login, R.id.checkbox_id);
            click(login, R.id.tv_login);
            waitFor(api, "/app/User/cmsLogin");
            idleUntil(10000, () -> toasts().contains("密码错误"));
            assertTrue(toasts().contains("密码错误"));
            assertNull(SPUtil.getInstance().getUser());
            assertFalse(login.isFinishing());

            c.pause().stop().destroy();                         // leaving tells the H5 pages: not signed in
            // Closing after a refused login leaves 0 as the last status.
            assertEquals(Integer.valueOf(0), h5.statuses.get(h5.statuses.size() - 1));
        }
    }

    @Test
    public void smsCodeLogin() throws Exception {
        answer("smsLogin", USER_OK);
        try (ApiStandIn api = new ApiStandIn(data())) {
            ActivityController<LoginActivityNew> c = loginController();
            LoginActivityNew login = c.get();
            type(login, R.id.et_account, PHONE);
            // tv_sms asks for a code for the typed phone, and that code is then kept under the
            // phone in CODES.
            click(login, R.id.tv_sms);
            String code = SMSSDK.CODES.get(PHONE);
            assertNotNull("no code asked for " + PHONE, code);
            assertTrue(toasts().contains("验证码获取成功"));
            assertFalse(login.findViewById(R.id.tv_sms).isClickable());   // counting down

            type(login, R.id.et_smscode, code);
            click(login, R.id.checkbox_id);
            click(login, R.id.tv_login);
            Map<String, String> sent = waitFor(api, "/app/User/smsLogin").params();
            idleUntil(10000, () -> SPUtil.getInstance().getUser() != null && broadcastSent("com.belvaren.cms.user"));
            assertEquals(PHONE, sent.get("mobile"));
            assertEquals(code, sent.get("code"));
            assertEquals("u1001", SPUtil.getInstance().getUser().getUid());
            assertTrue(broadcastSent("com.belvaren.cms.user"));

            c.pause().stop().destroy();
            // After a successful SMS login the last status is 1, against 0 after the refused
            // password login.
            assertEquals(Integer.valueOf(1), h5.statuses.get(h5.statuses.size() - 1));
        }
    }

    /**
     * Account fields as ShareSDK hands them over; userID and unionid differ, so the test can see
     * which one is sent.
     */
    private static Map<String, String> wechatAccount() {
        Map<String, String> a = new HashMap<>();
        a.put("userID", "wx-open-1");
        a.put("unionid", "wx-union-9");
        a.put("nickname", "Wei");
        a.put("gender", "1");
        a.put("icon", "http://static.news.example/img/wei.png");
        return a;
    }

    @Test
    public void wechatLoginOfBoundAccountStoresUser() throws Exception {
        // is_bind 1 with user_info: the user is stored at once and no binding screen opens.
        answer("thirdLoginWithBind", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"is_bind\":\"1\","
                + "\"user_info\":{\"uid\":\"u2002\",\"mobile\":\"" + PHONE + "\"}}}");
        ShareSDK.supplyAccount(Wechat.NAME, wechatAccount());
        try (ApiStandIn api = new ApiStandIn(data())) {
            LoginActivityNew login = openLogin();
            click(login, R.id.checkbox_id);
            click(login, R.id.ll_wx);
            Map<String, String> sent = waitFor(api, "/app/User/thirdLoginWithBind").params();
            idleUntil(10000, () -> SPUtil.getInstance().getUser() != null && broadcastSent("com.belvaren.cms.user") && login.isFinishing());
            assertEquals("wx-union-9", sent.get("userid"));      // WeChat signs in by its unionid
            assertEquals("Wei", sent.get("nickname"));
            // third carries the platform's name, and photo carries the account's icon.
            assertEquals("Wechat", sent.get("third"));
            assertEquals("http://static.news.example/img/wei.png", sent.get("photo"));
            assertEquals("u2002", SPUtil.getInstance().getUser().getUid());
            assertTrue(broadcastSent("com.belvaren.cms.user"));
            assertTrue(login.isFinishing());
        }
    }

    @Test
    public void thirdPartyLoginWithoutAccountOrAgreementSendsNothing() throws Exception {
        try (ApiStandIn api = new ApiStandIn(data())) {
            LoginActivityNew login = openLogin();
            click(login, R.id.ll_qq);                            // agreement not ticked
            assertTrue(toasts().contains("请先同意用户协议和隐私政策"));
            click(login, R.id.checkbox_id);
            click(login, R.id.ll_qq);                            // no QQ account on this device
            settle();
            assertTrue(toasts().contains("登录失败"));
            // Neither tap sent a thirdLoginWithBind request.
            assertTrue(api.requestsTo("/thirdLoginWithBind").isEmpty());
            assertNull(SPUtil.getInstance().getUser());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void newWeiboAccountBindsAPhone() throws Exception {
        // is_bind 0 leads to phone binding, and ext 0 from userExistsByMobile marks the phone as
        // new.
        answer("thirdLoginWithBind", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"is_bind\":\"0\",\"third_info\":{}}}");
        answer("userExistsByMobile", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"ext\":\"0\",\"third_info\":{}}}");
        answer("thirdBind", USER_OK);
        Map<String, String> weibo = new HashMap<>();
        weibo.put("userID", "wb-77");
        weibo.put("nickname", "Bo");
        ShareSDK.supplyAccount(SinaWeibo.NAME, weibo);
        try (ApiStandIn api = new ApiStandIn(data())) {
            LoginActivityNew login = openLogin();
            click(login, R.id.checkbox_id);
            click(login, R.id.ll_wb);
            waitFor(api, "/app/User/thirdLoginWithBind");
            // peek leaves the Intent in the queue, unlike getNextStartedActivity.
            idleUntil(10000, () -> shadowOf(app()).peekNextStartedActivity() != null
                    && BindMobileActivityNew.class.getName().equals(shadowOf(app()).peekNextStartedActivity().getComponent().getClassName()));
            Intent next = shadowOf(app()).peekNextStartedActivity();
            assertEquals(BindMobileActivityNew.class.getName(), next.getComponent().getClassName());
            assertEquals("wb-77", next.getStringExtra("userid"));
            assertEquals("SinaWeibo", next.getStringExtra("third"));
            // No user is stored until the phone is bound.
            assertNull(SPUtil.getInstance().getUser());

            BindMobileActivityNew bind = startNextActivity();
            type(bind, R.id.account_et_register_fragment, PHONE);
            // Asking for a code first checks the phone with userExistsByMobile, sending mobile and
            // the third-party userid.
            click(bind, R.id.code_tv_registre_fragment);
            Map<String, String> check = waitFor(api, "/app/User/userExistsByMobile").params();
            idleUntil(10000, () -> bind.findViewById(R.id.pw_root).getVisibility() == View.VISIBLE);
            assertEquals(PHONE, check.get("mobile"));
            assertEquals("wb-77", check.get("userid"));
            assertEquals(View.VISIBLE, bind.findViewById(R.id.pw_root).getVisibility());  // new phone: set a password

            // The code the app asked for under PHONE, as kept in CODES.
            type(bind, R.id.code_et_register_fragment, SMSSDK.CODES.get(PHONE));
            type(bind, R.id.pw_et_register_fragment, "bindpass1");
            type(bind, R.id.confirm_pw_edit, "bindpass1");
            click(bind, R.id.checkbox_id);
            click(bind, R.id.btn_register_fragment);
            Map<String, String> sent = waitFor(api, "/app/User/thirdBind").params();
            idleUntil(10000, () -> SPUtil.getInstance().getUser() != null && broadcastSent("com.belvaren.cms.user") && bind.isFinishing());
            assertEquals(PHONE, sent.get("mobile"));
            assertEquals("SinaWeibo", sent.get("third"));
            assertEquals("wb-77", sent.get("userid"));
            assertEquals("bindpass1", AESUtil.decrypt("YOUR_AES_KEY_16B", sent.get("password")));
            // repass equals password, so the same password yields the same cipher text.
            assertEquals(sent.get("password"), sent.get("repass"));
            assertEquals("u1001", SPUtil.getInstance().getUser().getUid());
            assertTrue(broadcastSent("com.belvaren.cms.user"));
            assertTrue(bind.isFinishing());
        }
    }

    @Test
    public void registerFromLogin() throws Exception {
        answer("cmsReg", USER_OK);
        try (ApiStandIn api = new ApiStandIn(data())) {
            ActivityController<LoginActivityNew> c = loginController();
            LoginActivityNew login = c.get();
            // tv_register finishes the login screen and starts RegisterActivity.
            click(login, R.id.tv_register);
            assertTrue(login.isFinishing());
            RegisterActivity reg = startNextActivity();
            assertNotNull(reg);
            c.pause().stop().destroy();   // the finished login screen goes once the next one is up
            type(reg, R.id.account_et_register_fragment, PHONE);
            click(reg, R.id.code_tv_registre_fragment);
            String code = SMSSDK.CODES.get(PHONE);
            assertNotNull(code);

            // Chooses 1111 when the real code is 0000 and 0000 otherwise, so the typed code always
            // differs from it.
            type(reg, R.id.code_et_register_fragment, code.equals("0000") ? "1111" : "0000");   // a wrong code
            type(reg, R.id.pw_et_register_fragment, "newpass12");
            click(reg, R.id.checkbox_id);
            click(reg, R.id.btn_register_fragment);
            // The wrong code is caught before any cmsReg request.
            assertTrue(toasts().contains("验证码不正确"));
            assertTrue(api.requestsTo("/cmsReg").isEmpty());

            type(reg, R.id.code_et_register_fragment, code);
            click(reg, R.id.btn_register_fragment);
            Map<String, String> sent = waitFor(api, "/app/User/cmsReg").params();
            idleUntil(10000, () -> toasts().contains("注册成功") && reg.isFinishing());
            assertEquals(PHONE, sent.get("mobile"));
            assertEquals("newpass12", AESUtil.decrypt("YOUR_16B_AES_KEY", sent.get("password")));
            assertTrue(toasts().contains("注册成功"));
            assertTrue(reg.isFinishing());
            assertNull(SPUtil.getInstance().getUser());          // registering does not sign in
        }
    }

    @Test
    public void resetForgottenPasswordFromLogin() throws Exception {
        // The first answer refuses with code 201, and its message is expected as a toast.
        answer("cmsChangePwd", "{\"code\":\"201\",\"message\":\"该手机号未注册\"}");
        try (ApiStandIn api = new ApiStandIn(data())) {
            ActivityController<LoginActivityNew> c = loginController();
            click(c.get(), R.id.tv_forgot);
            FindbackActivity find = startNextActivity();
            assertNotNull(find);
            c.pause().stop().destroy();
            type(find, R.id.phone_et_findpw_fragment, PHONE);
            click(find, R.id.tv_findpw_fragment);
            String code = SMSSDK.CODES.get(PHONE);
            assertNotNull(code);
            assertTrue(toasts().contains("验证码获取成功"));

            type(find, R.id.code_et_findpw_fragment, code);
            type(find, R.id.pw_1_findpw, "again1234");
            // The second password differs by two characters, so the mismatch toast appears and
            // nothing is sent.
            type(find, R.id.pw_2_findpw, "again12345");
            click(find, R.id.btn_login_fragment);
            assertTrue(toasts().contains("两次密码不一致！"));
            assertTrue(api.requestsTo("/cmsChangePwd").isEmpty());

            type(find, R.id.pw_2_findpw, "again1234");
            click(find, R.id.btn_login_fragment);
            // A refusal is shown and the screen stays for another try.
            waitFor(api, "/app/User/cmsChangePwd");
            idleUntil(10000, () -> toasts().contains("该手机号未注册"));
            assertFalse(find.isFinishing());

            // Replacing the answer while ApiStandIn runs makes the next request succeed.
            answer("cmsChangePwd", "{\"code\":\"200\",\"message\":\"修改成功\"}");
            click(find, R.id.btn_login_fragment);
            // waitFor would return the first request, so the test waits for two and reads index 1.
            idleUntil(10000, () -> api.requestsTo("/app/User/cmsChangePwd").size() == 2);
            Map<String, String> sent = api.requestsTo("/app/User/cmsChangePwd").get(1).params();
            idleUntil(10000, () -> toasts().contains("修改成功") && find.isFinishing());
            assertEquals(PHONE, sent.get("mobile"));
            assertEquals("again1234", AESUtil.decrypt("YOUR_16BYTE_KEY!", sent.get("password")));
            assertTrue(toasts().contains("修改成功"));
            assertTrue(find.isFinishing());
        }
    }
}
