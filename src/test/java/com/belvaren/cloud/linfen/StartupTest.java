/*
 * Drives the splash screen, WelcomeActivity, under Robolectric through its launch paths and checks
 * what each one leaves behind. Covered paths are a first launch through the agreement, permissions
 * and guide pages to MainActivity; declining the agreement; and later launches that play ads
 * cached in SPUtil. Each test seeds settings or JSON answer files under the temporary folder, then
 * opens an ApiStandIn over that folder in try-with-resources, launches the splash and asserts on
 * dialogs, pager pages, started intents and stored settings.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.WelcomeActivity;
import com.belvaren.cloud.linfen.module.dialog.XieyiDialog;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** S1: the launch (agreement, permissions, guide, cached welcome ads) up to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so answer files from one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** SPUtil keeps its instance and preferences in static fields; each test starts a fresh app. */
    @Before
    public void freshSettings() throws Exception {
        freshApp();
    }

    /**
     * Prefix for answer files. For example, data(API + "type/getTypeListCache", ...) writes
     * root/javaapi.news-portal.example/type/getTypeListCache, and the test later finds the
     * matching requests under "/type/getTypeListCache".
     */
    private static final String API = "javaapi.news-portal.example/";

    /**
     * Creates any missing parent folders and writes the body as UTF-8 so the Chinese channel names
     * keep their bytes. It replaces an existing file and returns it so a caller can overwrite it
     * with binary content.
     */
    private File data(String path, String body) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body.getBytes("UTF-8"));
        return f;
    }

    /**
     * Uses a launcher intent like a real start, and setup() takes the activity to resumed. The
     * controller is returned so a test can drive pause, stop and restart itself.
     */
    private static ActivityController<WelcomeActivity> splash() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
    }

    /**
     * Settles after setup so the dialogs and pager the splash posts at start are in place before
     * the test looks.
     */
    private WelcomeActivity launch() {
        WelcomeActivity welcome = splash().get();
        settle();
        return welcome;
    }

    /**
     * Looks the id up in the dialog's own decor view, not the activity's, and settles so the
     * click's follow-up work runs before the next assertion.
     */
    private static void tap(Dialog d, int id) {
        d.getWindow().getDecorView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void firstLaunchAgreesAllowsSwipesGuideAndEntersMainScreen() throws Exception {
        // Both channels have ischoice "1", which is what the DataSupport count of 2 checks later.
        data(API + "type/getTypeListCache", "{\"code\":\"200\",\"data\":["
                + "{\"tid\":\"31\",\"cnname\":\"推荐\",\"type\":\"3\",\"ischoice\":\"1\"},"
                + "{\"tid\":\"5\",\"cnname\":\"本地\",\"type\":\"3\",\"ischoice\":\"1\"}]}");
        // Two ads of 2000 ms each, matching the totaltime of 4000.
        data(API + "version/getAdList", "{\"code\":\"200\",\"totaltime\":\"4000\",\"data\":["
                + "{\"imgurl\":\"http://static.news.example/a.png\",\"link\":\"http://static.news.example/a.html\",\"timesize\":\"2000\"},"
                + "{\"imgurl\":\"http://static.news.example/a.png\",\"link\":\"http://static.news.example/a.html\",\"timesize\":\"2000\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            WelcomeActivity welcome = launch();
            SPUtil spu = SPUtil.getInstance();

            // With a fresh app (not agreed, first launch), the first dialog shown is the
            // agreement.
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertTrue(agreement instanceof XieyiDialog && agreement.isShowing());
            assertTrue(texts(root(agreement)).toString().contains("用户协议和隐私政策"));
            // The confirm id is the same in both dialogs. Confirming the agreement must store the
            // agreed flag before the permission dialog appears.
            tap(agreement, R.id.tv_queding_id);
            assertTrue(spu.getHasAgreed());

            Dialog permissions = ShadowDialog.getLatestDialog();
            assertTrue(permissions instanceof PermisionDialog && permissions.isShowing());
            tap(permissions, R.id.tv_queding_id);
            // The permission request is checked on the next started activity rather than on the
            // splash itself.
            Activity ask = startNextActivity();
            String[] wanted = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
            assertTrue(List.of(wanted).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
            // The result array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported as granted.
            shadowOf(app()).grantPermissions(wanted);
            ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, wanted, new int[wanted.length]);
            settle();

            // The start-up service fetches the channels and stores them for the news tab.
            runStartedServices();
            assertEquals("1", api.requestsTo("/type/getTypeListCache").get(0).params().get("siteid"));
            // LitePal query of stored channels that are chosen; both seeded channels must have
            // been saved.
            assertEquals(2, DataSupport.where("ischoice=?", "1").find(NewsChannelBean.class).size());

            ViewPager guide = welcome.findViewById(R.id.viewpager);
            View enter = welcome.findViewById(R.id.btn_guide_enter);
            // The guide has four pages, and the enter button stays hidden until the last one.
            assertEquals(4, guide.getAdapter().getCount());
            assertNotEquals(View.VISIBLE, enter.getVisibility());
            // Jumps to pages 1, 2 and 3 without smooth scrolling, settling after each so
            // page-change callbacks run; the loop ends on index 3.
            for (int page = 1; page < 4; page++) {
                guide.setCurrentItem(page, false);
                settle();
            }
            assertEquals(View.VISIBLE, enter.getVisibility());
            enter.performClick();
            settle();
            // Entering clears the first-launch flag and finishes the splash.
            assertFalse(spu.getIsFirst());
            assertTrue(welcome.isFinishing());

            // The ads answered now are cached for the next launch.
            idleUntil(10000, () -> spu.getWelcome() != null && spu.getWelcome().contains("http://static.news.example/a.html"));
            // idleUntil's result is not checked above, so the cached ad answer is asserted here.
            assertTrue(spu.getWelcome().contains("http://static.news.example/a.html"));

            MainActivity main = startNextActivity();
            // Waits until the news list has been requested and the recycler has drawn at least one
            // row.
            idleUntil(10000, () -> api.requestsTo("/news/getNewsListCache").size() > 0
                    && main.findViewById(R.id.recycler_newslist_id) != null
                    && ((ViewGroup) main.findViewById(R.id.recycler_newslist_id)).getChildCount() > 0);
            List<String> shown = texts(root(main));
            // The list of shown texts is the failure message, so a failing run shows what was on
            // screen.
            assertTrue(shown.toString(), shown.contains("推荐") && shown.contains("本地"));
            assertTrue(((ViewGroup) main.findViewById(R.id.recycler_newslist_id)).getChildCount() > 0);
        }
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        // No answer files are seeded; declining must leave before anything needs them.
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            WelcomeActivity welcome = launch();
            tap(ShadowDialog.getLatestDialog(), R.id.tv_cancel_id);

            // Declining finishes the splash, starts nothing, and leaves both flags as they were.
            assertTrue(welcome.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
            assertFalse(SPUtil.getInstance().getHasAgreed());
            assertTrue(SPUtil.getInstance().getIsFirst());
        }
    }

    @Test
    public void laterLaunchShowsCachedAdsAdvancesAndOpensTappedAd() throws Exception {
        // Image bytes for the ad, written where the ad's imgurl points so the image load finds a
        // file.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mMQTT0ARAwQCgAfugTpZ0GIvQAAAABJRU5ErkJggg==");
        // data creates the folders with an empty body, and the bytes then overwrite it.
        Files.write(data("static.news.example/ad.png", "").toPath(), png);
        SPUtil spu = SPUtil.getInstance();
        // Not first and already agreed, so no dialogs. The 60000 ms welcome time is far longer
        // than this test idles, so the countdown cannot end the splash here.
        spu.setIsFirst(false);
        spu.setHasAgreed(true);
        spu.setWelcomeTime("60000");
        // As WelcomeActivity caches the ad answer: entries come in pairs per page, the second of
        // each pair for screens shorter than about 16:9 (this one is 640x360 dp).
        StringBuilder ads = new StringBuilder("{\"code\":\"200\",\"data\":[");
        // Four entries ad0 to ad3 of 1000 ms make two pairs, so two pages. On this short screen
        // page 1 uses the second entry of its pair, ad3.
        for (int i = 0; i < 4; i++) {
            ads.append(i > 0 ? "," : "").append("{\"imgurl\":\"http://static.news.example/ad.png\",\"link\":\"http://static.news.example/ad")
                    .append(i).append(".html\",\"timesize\":\"1000\"}");
        }
        spu.setWelcome(ads.append("]}").toString());

        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            WelcomeActivity welcome = launch();
            ViewPager pager = welcome.findViewById(R.id.viewpager);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(0, pager.getCurrentItem());
            assertTrue(idleUntil(10000, () -> welcome.findViewById(R.id.ad_img_bottom).getVisibility() == View.VISIBLE));
            assertTrue(((TextView) welcome.findViewById(R.id.tv_welcome_skip)).getText().toString().endsWith("跳过"));

            // Advancing 1000 ms, the first page's timesize, moves the pager to page 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(1, pager.getCurrentItem());

            // Clicking the shown page opens the web view with that entry's link, ad3.
            View page2 = ((ViewGroup) pager).getChildAt(1);
            page2.performClick();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(FuwuWebviewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("http://static.news.example/ad3.html", opened.getStringExtra("url"));

            // Past the last page the splash would leave for the main screen, but not over an
            // opened ad.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // A condition that is never true just idles the looper for up to 1000 ms more.
            idleUntil(1000, () -> false);
            assertNull(shadowOf(app()).getNextStartedActivity());
            assertFalse(welcome.isFinishing());
        }
    }

    @Test
    public void backFromATappedAdTheSplashLeavesForTheMainScreen() throws Exception {
        SPUtil spu = SPUtil.getInstance();
        spu.setIsFirst(false);
        spu.setHasAgreed(true);
        // Two entries make one page. On this screen it shows the second entry, the one with a
        // link.
        spu.setWelcomeTime("2000");
        spu.setWelcome("{\"code\":\"200\",\"data\":[{\"imgurl\":\"http://static.news.example/ad.png\",\"timesize\":\"1000\"},"
                + "{\"imgurl\":\"http://static.news.example/ad.png\",\"link\":\"http://static.news.example/ad.html\",\"timesize\":\"1000\"}]}");
        // Today's answer has no ads; the cached ones still run to their end.
        data(API + "version/getAdList", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            ActivityController<WelcomeActivity> splash = splash();
            ((ViewGroup) splash.get().findViewById(R.id.viewpager)).getChildAt(0).performClick();
            assertEquals(FuwuWebviewActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            // Pausing and stopping stands for leaving the splash for the opened ad.
            splash.pause().stop();
            // The pager and the countdown end while the ad is open.
            idleUntil(4000, () -> false);
            // Even after the 2000 ms countdown and the page's end, nothing starts while the splash
            // is stopped.
            assertNull(shadowOf(app()).getNextStartedActivity());
            // Coming back to the splash is what starts the main screen.
            splash.restart().start().resume();
            settle();
            assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.get().isFinishing());
        }
    }

    @Test
    public void loneCachedAdEndsAndTheMainScreenOpensOnce() throws Exception {
        SPUtil spu = SPUtil.getInstance();
        spu.setIsFirst(false);
        spu.setHasAgreed(true);
        spu.setWelcomeTime("2000");
        spu.setWelcome("{\"code\":\"200\",\"data\":[{\"imgurl\":\"http://static.news.example/ad.png\",\"timesize\":\"1000\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            WelcomeActivity welcome = launch();
            // The pager's end and then the countdown's end both leave for the main screen.
            idleUntil(4000, () -> false);
            // Drains every started intent and counts the MainActivity ones. Both the pager's end
            // and the countdown's end lead there, yet exactly one start must occur.
            int mains = 0;
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
            }
            assertEquals(1, mains);
            assertTrue(welcome.isFinishing());
        }
    }
}
