/*
 * Drives a first launch of the app end to end and records what each screen shows, with the same
 * taps a user would make. It launches WelcomeActivity, confirms the agreement and permission
 * dialogs, and grants whatever permissions the app asks for. It then pages through the guide,
 * enters MainActivity, waits for its news requests and scrolls the feed. Every step hands control
 * to the main looper through the AppDriver helpers before reading the screen. The ApiStandIn
 * records each request it serves, and those requests are printed at the end.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.WelcomeActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start: a user's first launch of the app under Robolectric, its host here, with the API
 * stand-in serving the sample data in stubs/sample-data. Run it with the README's start command;
 * it prints each screen's visible texts and writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (ApiStandIn api = new ApiStandIn(new File("stubs/sample-data"))) {
            // The launcher action and category, plus an explicit class, give the activity the same
            // intent a home-screen tap would.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app(), WelcomeActivity.class);
            // setup() drives the activity through create, start, postCreate, resume and visible
            // before the first dialog is looked up.
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
            settle();

            // getLatestDialog returns the most recently shown dialog, so this read must come
            // before the permissions dialog appears.
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("1-agreement", root(agreement));
            root(agreement).findViewById(R.id.tv_queding_id).performClick();
            settle();

            Dialog permissions = ShadowDialog.getLatestDialog();
            show("2-permissions", root(permissions));
            root(permissions).findViewById(R.id.tv_queding_id).performClick();
            settle();
            // A null result means no activity was started for the permission request, and the
            // grant step is skipped.
            Activity ask = startNextActivity();
            if (ask != null) {
                String[] wanted = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
                shadowOf(app()).grantPermissions(wanted);
                // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED,
                // so every permission is reported as granted.
                int[] granted = new int[wanted.length];
                // The request code is read back so that the activity's result handler matches it
                // to its own request.
                ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, wanted, granted);
                settle();
            }
            // This runs after the grant, so the started services see the permissions as held.
            runStartedServices();

            ViewPager guide = welcome.findViewById(R.id.viewpager);
            for (int page = 0; page < guide.getAdapter().getCount(); page++) {
                // The false argument skips the scroll animation, so each capture shows a fully
                // settled page, named 3-guide-1, 3-guide-2 and so on.
                guide.setCurrentItem(page, false);
                settle();
                show("3-guide-" + (page + 1), root(welcome));
            }
            welcome.findViewById(R.id.btn_guide_enter).performClick();
            settle();

            MainActivity main = startNextActivity();
            // This waits for at least two news-list requests, giving up at the 5000 limit.
            idleUntil(5000, () -> api.requestsTo("/news/getNewsListCache").size() > 1);
            settle();
            show("4-main-news", root(main));
            // The recommended feed's news items follow its header and its 13 fixed sections.
            RecyclerView feed = main.findViewById(R.id.recycler_newslist_id);
            ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(1 + 13, 0);
            // Settling lets the RecyclerView bind the rows at the new position before the capture.
            settle();
            show("5-main-news-items", root(main));
            // The list includes every request served during the run, not only the news ones.
            System.out.println("== requests: " + api.requests().size());
            for (ApiStandIn.Request r : api.requests()) {
                System.out.println("   " + r.method() + " " + r.host() + r.path() + " " + r.params());
            }
        }
    }
}
