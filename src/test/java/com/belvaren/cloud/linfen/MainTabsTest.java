/*
 * Drives the main screen under Robolectric. Each test opens MainActivity through openMain, which
 * first writes a cached channel list into the temporary folder and runs InitService. The test then
 * taps bottom-bar views and checks which fragment is shown in flContainer and which tab labels
 * carry the selected colour. It also checks the dialog that appears on back, and the activity or
 * dialog a second tap on the video tab opens. Server answers come from an ApiStandIn opened on the
 * same temporary folder, so openMain must run inside that try block.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.personalnew.WodeFragment_SJZ;
import com.belvaren.cloud.linfen.module.hudong_SJZ.HudongMainFragment;
import com.belvaren.cloud.linfen.module.news.ZhengwuFragment;
import com.belvaren.cloud.linfen.module.news.ZixunFragment;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.tencentvideo.ShortVideoDialog;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.module.tencentvideo.TCUGCListFragment;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** S2: the five bottom tabs, the exit question on back, and the video tab's second tap. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * A fresh folder for each test; put and openMain write answers beneath it, keyed by host and
     * path.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** SPUtil keeps its instance and preferences in static fields; each test starts a fresh app. */
    @Before
    public void freshSettings() throws Exception {
        freshApp();
    }

    /** The main screen as WelcomeActivity leaves for it, after the start-up service stored the channels. */
    private MainActivity openMain() throws Exception {
        // The channel list is written before InitService runs and before MainActivity is built, so
        // the news tab has both channels when it sets up; the tab test later looks for the second
        // channel's name on screen.
        File channels = new File(tmp.getRoot(), "javaapi.news-portal.example/type/getTypeListCache");
        channels.getParentFile().mkdirs();
        Files.write(channels.toPath(), ("{\"code\":\"200\",\"data\":[{\"tid\":\"31\",\"cnname\":\"推荐\",\"type\":\"3\",\"ischoice\":\"1\"},"
                + "{\"tid\":\"2\",\"cnname\":\"要闻\",\"type\":\"3\",\"ischoice\":\"1\"}]}").getBytes("UTF-8"));
        app().startService(new Intent(app(), InitService.class));
        runStartedServices();
        // setup() takes the activity through create, start and resume, so the bottom bar and the
        // first tab exist before settle returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        settle();
        // Drains the queue of started activities so that later getNextStartedActivity checks, as
        // in the video-tab test, see only intents caused by taps.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // Nothing the main screen started on its own matters here.
        }
        return main;
    }

    /**
     * Tabs kept in flContainer may be added but hidden, so both flags are checked; the first
     * visible one wins, and null means none is shown.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.flContainer && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Clicks the view found by id, then lets queued work run before the caller asserts.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle();
    }

    @Test
    public void bottomTabsSwitchBetweenTheFiveParts() throws Exception {
        // signed in; the start stores the profile the server now holds, keeping the session's token
        SPUtil.getInstance().setUser(new Gson().fromJson("{\"uid\":\"7\",\"token\":\"t7\",\"nickname\":\"小林\"}", UserBean.class));
        // The commonInfo answer carries a different nickname and no token; the assertions below
        // need the stored user to take the new nickname while keeping token t7.
        put(tmp.getRoot(), "app.news-portal.example/jhxtapi/app/User/commonInfo", "{\"code\":\"200\",\"data\":{\"uid\":\"7\",\"nickname\":\"汾河小林\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openMain();
            // Waits, with a 10000 limit, until the start-up profile refresh has stored the
            // server's nickname in SPUtil.
            assertTrue(idleUntil(10000, () -> "汾河小林".equals(SPUtil.getInstance().getUser().getNickname())));
            assertEquals("t7", SPUtil.getInstance().getUser().getToken());
            // The selected-tab colour; every label is compared against it after each tap.
            int pre = ContextCompat.getColor(main, R.color.tab_pre);
            // The news tab is shown first, before any tap.
            assertTrue(shownTab(main) instanceof ZixunFragment);
            assertTrue(texts(root(main)).contains("要闻"));

            // tabs, labels and parts are parallel arrays: index i pairs a bottom-bar view, its
            // label and the fragment class it must show; ll_home comes last, so the loop also
            // checks the return to the first tab.
            int[] tabs = {R.id.ll_live, R.id.ll_video, R.id.ll_interact, R.id.ll_mine, R.id.ll_home};
            int[] labels = {R.id.tvLive, R.id.tvVideo, R.id.tvInteract, R.id.tvMine, R.id.tvHome};
            Class<?>[] parts = {ZhengwuFragment.class, TCUGCListFragment.class, HudongMainFragment.class,
                    WodeFragment_SJZ.class, ZixunFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                tap(main, tabs[i]);
                assertEquals(parts[i], shownTab(main).getClass());
                // Only the mine tab is checked for the nickname refreshed at start.
                if (tabs[i] == R.id.ll_mine) assertTrue(texts(root(main)).contains("汾河小林"));
                for (int label : labels) {
                    int color = ((TextView) main.findViewById(label)).getCurrentTextColor();
                    // Exactly one label has the selected colour: for i = 1 (video), tvVideo must
                    // equal pre and the other four labels must not.
                    assertEquals(label == labels[i], color == pre);
                }
            }
        }
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openMain();
            // A back key-down is sent straight to the activity; it must open a confirm dialog
            // rather than finish.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            settle();

            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertTrue(texts(root(ask)).contains("确认退出临汾云吗"));
            assertFalse(main.isFinishing());

            // Cancel closes the dialog and leaves the activity running.
            root(ask).findViewById(R.id.tv_cancel).performClick();
            settle();
            assertFalse(ask.isShowing());
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void secondTapOnVideoTabAsksForLoginOrOpensShortVideoMenu() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openMain();
            tap(main, R.id.ll_video);
            // The first tap only switches to the video tab, so no activity is started.
            assertNull(shadowOf(app()).getNextStartedActivity());
            // A second tap on the already shown video tab, while signed out, starts
            // LoginActivityNew.
            tap(main, R.id.ll_video);
            Intent login = shadowOf(app()).getNextStartedActivity();
            assertEquals(LoginActivityNew.class.getName(), login.getComponent().getClassName());

            // Signed in (as LoginActivityNew stores a login answer), the second tap opens the
            // shoot/upload menu instead.
            SPUtil.getInstance().setUser(new Gson().fromJson("{\"uid\":\"7\",\"token\":\"t7\",\"nickname\":\"小林\"}", UserBean.class));
            // Leaving the video tab and tapping it twice again repeats the
            // first-tap-then-second-tap order, now with a user stored.
            tap(main, R.id.ll_home);
            tap(main, R.id.ll_video);
            tap(main, R.id.ll_video);
            assertNull(shadowOf(app()).getNextStartedActivity());
            boolean shown = false;
            // ShortVideoDialog is looked up in the platform fragment manager, not the support one
            // shownTab searches.
            for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
                shown |= f instanceof ShortVideoDialog && f.isAdded();
            }
            assertTrue(shown);
        }
    }
}
