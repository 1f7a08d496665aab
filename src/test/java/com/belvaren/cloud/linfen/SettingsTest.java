/*
 * Drives SystemSetActivity under Robolectric as a user would, then checks what each entry leaves
 * behind: SPUtil preferences, JPush state, the ShareSDK WeChat session, EventBus events,
 * broadcasts, toasts, and started services or activities. Every test starts from freshApp() and
 * registers an H5Events listener on the default EventBus, which tearDown unregisters again. The
 * helpers click a view or an alert-dialog button and then call settle(), so posted work has run
 * before anything is asserted. Tests that reach the server wrap their steps in an ApiStandIn,
 * which answers from files under a directory and records each request.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.belvaren.cloud.linfen.model.event.LoginEventForH5;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.AboutActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.FindbackActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.SystemSetActivity;
import com.belvaren.cloud.linfen.services.ClearCacheService;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.GsonUtils;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** C1–C6: the settings screen (text size, push, cache, update check, log out, delete account). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Serves as both the stored user id and the JPush tag, so logOut can check that both are
     * cleared.
     */
    private static final String UID = "u1001";

    /**
     * deleteAccount uses this empty folder as ApiStandIn's root, so its first cancel request has
     * no answer and fails.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static class H5Events {
        /**
         * Statuses are kept in posting order, duplicates included; logOut only checks that 2 is
         * among them.
         */
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void on(LoginEventForH5 e) {
            statuses.add(e.getStatus());
        }
    }

    /**
     * JUnit makes a new test object for each test method, so each test gets an empty list.
     */
    private final H5Events h5 = new H5Events();

    @Before
    public void setUp() throws Exception {
        freshApp();
        // WeChat gets a null account here, so only logOut, which supplies its own, has a WeChat
        // user to show.
        ShareSDK.supplyAccount(Wechat.NAME, null);
        // EventBus throws on a second register of the same subscriber, which is why tearDown
        // always unregisters.
        EventBus.getDefault().register(h5);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(h5);
    }

    /** A signed-in user, stored as LoginActivityNew stores a login answer, with the push tag MainActivity sets. */
    private static void signIn() {
        // Built like a login answer. The mobile number is the one signedInAndSignedOutEntries
        // expects to find prefilled in FindbackActivity.
        UserBean user = GsonUtils.GsonToBean("{\"uid\":\"" + UID + "\",\"token\":\"tk\",\"mobile\":\"13800001111\"}", UserBean.class);
        SPUtil.getInstance().setUser(user);
        // Uses sequence 1 and the uid as the only tag; logOut asserts that this tag is gone
        // afterwards.
        JPushInterface.setTags(app(), 1, Collections.singleton(UID));
    }

    private static SystemSetActivity openSettings() {
        // setup() runs the whole create/start/resume sequence. Each call builds a new activity,
        // which is how textSizeChoiceIsSavedAndShownAgain proves that a choice is read back from
        // SPUtil.
        SystemSetActivity a = Robolectric.buildActivity(SystemSetActivity.class,
                new Intent(app(), SystemSetActivity.class)).setup().get();
        settle();
        return a;
    }

    private static void click(View root, int id) {
        // The settle after the click lets any work the handler posted finish before the caller
        // asserts.
        root.findViewById(id).performClick();
        settle();
    }

    private static void press(int which) {
        // Acts only on the newest AlertDialog. Which button confirms differs per dialog: the cache
        // dialog confirms on BUTTON_NEGATIVE, while log out and delete account confirm on
        // BUTTON_POSITIVE.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
        settle();
    }

    private static String text(SystemSetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(app()).getShownToasts()) {
            // Reads the R.id.message text from each shown toast's view. Toasts with no view, or
            // with no such TextView, are skipped and never match.
            TextView tv = t.getView() == null ? null : t.getView().findViewById(R.id.message);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    private static boolean broadcastSent(String action) {
        // Looks at every broadcast sent since the app started, not only the most recent one.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) if (action.equals(i.getAction())) return true;
        return false;
    }

    private static int red() {
        // The chosen text size is marked by this colour, so the tests compare text colours with it
        // rather than reading the stored size on screen.
        return app().getResources().getColor(R.color.red_F44c29);
    }

    @Test
    public void textSizeChoiceIsSavedAndShownAgain() {
        SystemSetActivity set = openSettings();
        // With nothing stored, the normal entry, size 16, is the one marked.
        assertEquals(red(), ((TextView) set.findViewById(R.id.normal_textsize)).getCurrentTextColor());   // default 16
        click(root(set), R.id.big_textsize);
        assertEquals(18, SPUtil.getInstance().getNewsDetailTextSize());
        assertEquals(red(), ((TextView) set.findViewById(R.id.big_textsize)).getCurrentTextColor());
        assertNotEquals(red(), ((TextView) set.findViewById(R.id.normal_textsize)).getCurrentTextColor());

        // Big then little: the stored size goes 18 and then 14. The activity reopened below must
        // mark little and no longer mark big.
        click(root(set), R.id.little_textsize);
        assertEquals(14, SPUtil.getInstance().getNewsDetailTextSize());
        SystemSetActivity again = openSettings();
        assertEquals(red(), ((TextView) again.findViewById(R.id.little_textsize)).getCurrentTextColor());
        assertNotEquals(red(), ((TextView) again.findViewById(R.id.big_textsize)).getCurrentTextColor());
    }

    @Test
    public void pushIsAskedOnceThenSwitchedInSettings() throws Exception {
        try (ApiStandIn api = new ApiStandIn(new File("stubs/sample-data"))) {
            // InitService has to run first. Only then does MainActivity show the push question.
            app().startService(new Intent(app(), InitService.class));   // as WelcomeActivity does: seeds the channels
            runStartedServices();
            Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
            settle();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertNotNull(withText(root(ask), "是否允许“临汾云”推送消息"));
            // Declining stores push off and also stops JPush.
            click(root(ask), R.id.tv_cancel);                     // 不同意
            assertFalse(SPUtil.getInstance().getNewsPush());
            assertTrue(JPushInterface.isPushStopped(app()));
            assertFalse(ask.isShowing());

            Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
            settle();
            // A second MainActivity leaves the same dialog as the newest one, which shows no new
            // question was shown.
            assertSame(ask, ShadowDialog.getLatestDialog());       // not asked again

            SystemSetActivity set = openSettings();
            ToggleButton toggle = set.findViewById(R.id.togglebtn);
            assertFalse(toggle.isChecked());
            // Each toggle click writes newsPush and the "1"/"0" push flag together and starts or
            // stops JPush. Turning it on also shows a toast.
            toggle.performClick();
            settle();
            assertTrue(SPUtil.getInstance().getNewsPush());
            assertEquals("1", SPUtil.getInstance().getpush());
            assertFalse(JPushInterface.isPushStopped(app()));
            assertTrue(toasts().contains("开启推送"));
            toggle.performClick();
            settle();
            assertFalse(SPUtil.getInstance().getNewsPush());
            assertEquals("0", SPUtil.getInstance().getpush());
            assertTrue(JPushInterface.isPushStopped(app()));
        }
    }

    @Test
    public void clearCacheEmptiesCachesButKeepsSettings() throws Exception {
        signIn();
        SPUtil.getInstance().setNewsDetailTextSize(18);
        File glideDir = new File(app().getCacheDir(), "image_manager_disk_cache");
        glideDir.mkdirs();
        // 4096 bytes in Glide's disk-cache folder plus one byte directly in the cache dir, so the
        // size label cannot read "0B" before clearing.
        Files.write(new File(glideDir, "img.0").toPath(), new byte[4096]);
        Files.write(new File(app().getCacheDir(), "web.tmp").toPath(), "x".getBytes(StandardCharsets.UTF_8));

        SystemSetActivity set = openSettings();
        String before = text(set, R.id.tv_cache_size);
        assertNotEquals("0B", before);

        click(root(set), R.id.cache_set_activity);
        press(DialogInterface.BUTTON_NEGATIVE);                    // 确定
        // Peeking before runStartedServices shows that the confirm button only starts
        // ClearCacheService. The cache is emptied when that service runs.
        Intent service = shadowOf(app()).peekNextStartedService();
        assertEquals(ClearCacheService.class.getName(), service.getComponent().getClassName());
        runStartedServices();
        assertEquals(0L, sizeOf(app().getCacheDir()));

        // The success dialog and the refreshed size label only appear once the main looper has
        // advanced two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除成功", shadowOf(done).getMessage().toString());
        assertEquals("0B", text(set, R.id.tv_cache_size));
        assertEquals(UID, SPUtil.getInstance().getUser().getUid());   // settings live outside the cache
        assertEquals(18, SPUtil.getInstance().getNewsDetailTextSize());
    }

    private static long sizeOf(File f) {
        // Recursive byte total. Folders add nothing themselves, and a path that does not exist
        // gives 0, because listFiles returns null for it.
        if (f.isFile()) return f.length();
        long n = 0;
        File[] c = f.listFiles();
        if (c != null) for (File x : c) n += sizeOf(x);
        return n;
    }

    @Test
    public void updateCheckStaysOnSettings() {
        // Beta.checkUpgrade itself can't run here: Bugly only starts in the process named after the
        // package, read from /proc/<pid>/cmdline, and Robolectric's pid is 0.
        SystemSetActivity set = openSettings();
        // getNextStartedActivity consumes the About intent, so the null below means the update
        // entry started nothing at all.
        click(root(set), R.id.about_set_activity);
        assertEquals(AboutActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(root(set), R.id.check_update_root);
        assertNull(shadowOf(app()).getNextStartedActivity());   // no leftover intent from the click before
        assertFalse(set.isFinishing());
    }

    @Test
    public void logOut() throws Exception {
        signIn();
        Map<String, String> wx = new HashMap<>();
        wx.put("userID", "wx-1");
        ShareSDK.supplyAccount(Wechat.NAME, wx);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // showUser plus settle gives ShareSDK a valid WeChat session, which log out must
        // invalidate.
        wechat.showUser(null);                                   // a WeChat session from an earlier sign-in
        settle();
        assertTrue(wechat.isAuthValid());

        SystemSetActivity set = openSettings();
        assertEquals(View.VISIBLE, set.findViewById(R.id.unlogin).getVisibility());
        click(root(set), R.id.unlogin);
        // Cancelling has to leave the user signed in. Only the second, confirmed dialog logs out.
        press(DialogInterface.BUTTON_NEGATIVE);                    // 取消
        assertEquals(UID, SPUtil.getInstance().getUser().getUid());
        click(root(set), R.id.unlogin);
        press(DialogInterface.BUTTON_POSITIVE);                    // 确定

        // Confirming clears the stored user, the WeChat session and the uid push tag, posts status
        // 2 to LoginEventForH5 listeners, sends the quit broadcast, shows a toast and finishes
        // settings.
        assertNull(SPUtil.getInstance().getUser());
        assertFalse(wechat.isAuthValid());
        assertFalse(JPushInterface.getTags(app()).contains(UID));
        assertTrue(h5.statuses.contains(2));
        assertTrue(broadcastSent("com.belvaren.cms.quit"));
        assertTrue(toasts().contains("退出登录"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void deleteAccount() throws Exception {
        signIn();
        // The answer path is host plus API path under ApiStandIn's root. It does not exist until
        // the second attempt, so the first cancel request fails.
        File answer = new File(tmp.getRoot(), "app.news-portal.example/jhxtapi/app/User/cmsCancel");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            SystemSetActivity set = openSettings();
            click(root(set), R.id.unAccount);
            press(DialogInterface.BUTTON_POSITIVE);                // 确定, but the server fails
            // Waits for the request itself, because the screen shows nothing that would signal the
            // failure.
            assertTrue(idleUntil(10000, () -> api.requestsTo("/app/User/cmsCancel").size() == 1));
            settle();
            assertEquals(UID, SPUtil.getInstance().getUser().getUid());
            assertFalse(set.isFinishing());

            answer.getParentFile().mkdirs();
            // A code "200" answer is what lets the second attempt clear the user, broadcast quit,
            // toast and finish.
            Files.write(answer.toPath(), "{\"code\":\"200\",\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            click(root(set), R.id.unAccount);
            press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(idleUntil(10000, () -> set.isFinishing()));
            // get(1) is the second, successful request; it has to carry the signed-in uid.
            assertEquals(UID, api.requestsTo("/app/User/cmsCancel").get(1).params().get("uid"));
            assertNull(SPUtil.getInstance().getUser());
            assertTrue(broadcastSent("com.belvaren.cms.quit"));
            assertTrue(toasts().contains("注销成功"));
        }
    }

    @Test
    public void signedInAndSignedOutEntries() {
        SystemSetActivity out = openSettings();
        // Signed out, log out, delete account and find password are all hidden, and the user entry
        // opens the login screen instead.
        for (int id : new int[]{R.id.unlogin, R.id.unAccount, R.id.findback_pw_ll}) {
            assertEquals(View.GONE, out.findViewById(id).getVisibility());
        }
        click(root(out), R.id.user_set_activity);
        assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        signIn();
        SystemSetActivity in = openSettings();
        click(root(in), R.id.findback_pw_ll);                      // L5 from settings: change my password
        FindbackActivity find = startNextActivity();
        assertEquals("修改密码", ((TextView) find.findViewById(R.id.pw_title)).getText().toString());
        EditText phone = find.findViewById(R.id.phone_et_findpw_fragment);
        // The phone field is filled from the stored user's mobile and cannot be edited.
        assertEquals("13800001111", phone.getText().toString());
        assertFalse(phone.isEnabled());
    }
}
