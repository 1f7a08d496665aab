/*
 * Covers the mine tab's record screens (likes, history, subscriptions, photo shares), the feedback
 * form and the static pages, each test opening a screen from the mine tab, waiting for answers and
 * clicking through. Answers are registered under host and path keys before an ApiStandIn opens
 * over the same temporary folder and records requests; param() reads the latest request's
 * parameter, and nextOpened() waits for the article screen after the existence check. Sign-in
 * happens inside each test that needs it, so screens opened before signIn run as a guest.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static com.belvaren.cloud.linfen.InteractionTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.mine.MineHistoryActivity;
import com.belvaren.cloud.linfen.module.mine.MineOfficialActivity;
import com.belvaren.cloud.linfen.module.mine.MinePraiseActivity;
import com.belvaren.cloud.linfen.module.mine.MineShowPicActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.official.OfficialDetailActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.AboutActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.MianZeActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.SystemSetActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.UserSuggestActivity;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** P7–P12: likes, reading history, subscriptions, my photo shares, feedback, and the About/agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTest {
    /**
     * Per-test folder shared by answers, recorded requests and the screenshot file in P11.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Key prefixes: host, path and an optional "@" followed by the parameters an answer is limited
     * to.
     */
    private static final String APP = "app.news-portal.example/jhxtapi/app/";
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";
    /**
     * Base article JSON with nid 2001 and praise count 4; P7 and P8 derive variants from it with
     * string replace.
     */
    private static final String NEWS = "{\"nid\":\"2001\",\"tid\":\"2\",\"type\":\"2\",\"rtype\":\"1\",\"is_exist\":1,\"title\":\"市政府召开常务会议\","
            + "\"copyfrom\":\"临汾日报\",\"praisecount\":\"4\",\"shareUrl\":\"http://static.news.example/n/2001\"}";

    /**
     * Runs before every test so each starts without state left by another.
     */
    @Before
    public void freshProcess() throws Exception {
        freshApp();
    }

    // ---- P7 ----

    @Test
    public void myLikesUnpraiseShareAndOpen() throws Exception {
        // Inserts "ispraise":1 just before is_exist, so the liked article shows as liked.
        answer(APP + "Praise/myPraise@page=1", "{\"code\":\"200\",\"data\":{\"list\":[{\"subject\":" + NEWS.replace("\"is_exist\"", "\"ispraise\":1,\"is_exist\"") + "}]}}");
        answer(APP + "Praise/myPraise", "{\"code\":\"209\",\"data\":{\"list\":[]}}");
        // The praise answer lowers the count from 4 to 3, which is the text the test waits for
        // after clicking the praise row.
        answer(APP + "Praise/praiseOnContent", "{\"code\":\"200\",\"data\":{\"praisecount\":\"3\"}}");
        answer(APP + "Comment/isExist", "{\"code\":\"200\",\"data\":{\"is_exist\":1}}");
        answer(APP + "Stat/setShare", "{\"code\":\"200\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MinePraiseActivity likes = openFromMenu("点赞");
            assertTrue(idleUntil(10000, () -> texts(root(likes)).contains("市政府召开常务会议")));
            assertEquals("7", api.requestsTo("/Praise/myPraise").get(0).params().get("uid"));

            likes.findViewById(R.id.ll_praise).performClick();
            assertTrue(idleUntil(10000, () -> texts(root(likes)).contains("3")));
            // Both values come from the latest praiseOnContent request through param().
            assertEquals(List.of("2001", "7"), List.of(param(api, "/Praise/praiseOnContent", "nid"), param(api, "/Praise/praiseOnContent", "uid")));

            likes.findViewById(R.id.iv_share).performClick();
            // Share shows a dialog and, separately, reports the share once to setShare with the
            // article's nid.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(idleUntil(10000, () -> api.requestsTo("/Stat/setShare").size() == 1));
            assertEquals("2001", param(api, "/Stat/setShare", "nid"));

            tap(root(likes), "市政府召开常务会议", 0);
            // nextOpened checks that the isExist request carried nid 2001 before the article
            // opened.
            assertEquals(NewsDetailActivity.class.getName(), nextOpened(api, "/Comment/isExist"));
        }
    }

    // ---- P8 ----

    @Test
    public void readingHistoryByDayOpensArticle() throws Exception {
        // Two day groups; the second article is the base one with nid 2002 and the first word of
        // the title changed, so both titles stay distinct.
        answer(APP + "Stat/getHistoryList@page=1", "{\"code\":\"200\",\"data\":[{\"flag\":\"今天\",\"newslist\":[" + NEWS + "]},"
                + "{\"flag\":\"昨天\",\"newslist\":[" + NEWS.replace("2001", "2002").replace("市政府", "区政府") + "]}]}");
        answer(APP + "Stat/getHistoryList", "{\"code\":\"209\"}");
        answer(APP + "Comment/isExist", "{\"code\":\"200\",\"data\":{\"is_exist\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MineHistoryActivity history = openFromMenu("历史");
            assertTrue(idleUntil(10000, () -> texts(root(history)).containsAll(List.of("今天", "市政府召开常务会议", "昨天", "区政府召开常务会议"))));
            assertEquals("7", api.requestsTo("/Stat/getHistoryList").get(0).params().get("uid"));
            // The tap targets the first article, whose nid 2001 nextOpened then expects.
            tap(root(history), "市政府召开常务会议", R.id.newsItem_root);
            assertEquals(NewsDetailActivity.class.getName(), nextOpened(api, "/Comment/isExist"));
        }
    }

    // ---- P9 ----

    @Test
    public void mySubscriptionsToggleAndOpen() throws Exception {
        answer(JHXT + "Celebrity/mylist@page=1", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":5,\"name\":\"临汾发布\",\"is_focus\":1}]}}");
        answer(JHXT + "Celebrity/mylist", "{\"code\":\"209\",\"data\":{\"list\":[]}}");
        // Toggling returns is_focus 0, so the button's text changes from subscribed to the plain
        // subscribe label.
        answer(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"data\":{\"is_focus\":0}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MineOfficialActivity subs = openFromMenu("订阅");
            assertTrue(idleUntil(10000, () -> texts(root(subs)).containsAll(List.of("临汾发布", "已订阅"))));
            withText(root(subs), "已订阅").performClick();
            // texts() is expected to hold whole view texts, so this matches the new label and not
            // the earlier one containing it.
            assertTrue(idleUntil(10000, () -> texts(root(subs)).contains("订阅")));
            assertEquals("5", param(api, "/Celebrity/focus", "id"));
            assertEquals("7", param(api, "/Celebrity/focus", "uid"));

            tap(root(subs), "临汾发布", 0);
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(OfficialDetailActivity.class.getName(), open.getComponent().getClassName());
            // The numeric id 5 reaches the detail screen as the string official_id.
            assertEquals("5", open.getStringExtra("official_id"));
        }
    }

    // ---- P10 ----

    @Test
    public void myPhotoShares() throws Exception {
        answer(JHXT + "Shoot/lists@page=1", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":21,\"words\":\"尧庙的雪\",\"detail_url\":\"http://static.news.example/shoot/21.html\","
                + "\"images\":[{\"path\":\"http://static.news.example/img/n1.png\"}],\"user\":{\"nickname\":\"林小汾\"},\"count\":{\"pnums\":1}}]}}");
        answer(JHXT + "Shoot/lists", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MineShowPicActivity mine = openFromMenu("晒照");
            assertTrue(idleUntil(10000, () -> texts(root(mine)).contains("尧庙的雪")));
            // The user's own shares are requested with owner set to the uid, not uid.
            assertEquals("7", api.requestsTo("/Shoot/lists").get(0).params().get("owner"));
            tap(root(mine), "尧庙的雪", R.id.list_shaizhao_item_root);
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(ShaizaoDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("21", open.getStringExtra("tid"));
        }
    }

    // ---- P11 ----

    @Test
    public void feedbackWithScreenshot() throws Exception {
        answer(JHXT + "Report/uploadImage", "{\"code\":\"200\",\"data\":[\"http://static.news.example/up/s1.jpg\"]}");
        answer(JHXT + "Feedback/tijiao", "{\"code\":\"200\",\"message\":\"提交成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // As a guest, feedback leads to the login screen instead of the form.
            MainActivity guest = mineTab();
            guest.findViewById(R.id.mine_feedback).performClick();
            assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

            signIn();
            // Granted before the form opens, so the picker can read the screenshot file without a
            // permission prompt.
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = mineTab();
            main.findViewById(R.id.mine_feedback).performClick();
            UserSuggestActivity suggest = startNextActivity();
            // An empty submit only shows a toast; nothing is sent.
            suggest.findViewById(R.id.suggest_submit).performClick();
            settle();
            assertEquals("请输入反馈内容", lastToast());

            ((EditText) suggest.findViewById(R.id.suggest_content)).setText("字体太小");
            RecyclerView grid = suggest.findViewById(R.id.rcv_pic);
            // The picture grid fills asynchronously; its first child is clicked before any picture
            // exists.
            assertTrue(idleUntil(10000, () -> grid.getChildCount() > 0));
            grid.getChildAt(0).performClick();
            Intent toPicker = shadowOf(suggest).getNextStartedActivityForResult().intent;
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
            Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
            File shot = new File(tmp.getRoot(), "shot.png");
            ImageIO.write(new BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", shot);
            // The first picture comes back as a file Uri, the second below as a Bitmap in the data
            // extra, covering both result forms.
            shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
            shadowOf(suggest).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // a photo taken with the camera joins the screenshot
            settle();
            // After a picture joins, the grid's last child is clicked to add the next one.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            toPicker = shadowOf(suggest).getNextStartedActivityForResult().intent;
            picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
            chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
            shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)));
            shadowOf(suggest).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            suggest.findViewById(R.id.suggest_submit).performClick();
            assertTrue(idleUntil(10000, suggest::isFinishing));
            // Both pictures go in one upload request: splitting the body on the images[] part name
            // gives 3 pieces for 2 occurrences.
            assertEquals(3, api.requestsTo("/Report/uploadImage").get(0).body().split("name=\"images\\[]\"").length);
            assertEquals("字体太小", param(api, "/Feedback/tijiao", "content"));
            assertEquals("7", param(api, "/Feedback/tijiao", "uid"));
            // The images parameter must carry the URL returned by the upload.
            assertTrue(param(api, "/Feedback/tijiao", "images").contains("http://static.news.example/up/s1.jpg"));
        }
    }

    // ---- P12 ----

    @Test
    public void aboutAgreementPrivacyDisclaimerHelp() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = mineTab();
            main.findViewById(R.id.mine_about_us).performClick();
            AboutActivity about = startNextActivity();
            // Only the prefix is fixed; the version query that follows may vary.
            assertTrue(loadedUrl(root(about)).startsWith("http://static.news.example/files/app/news/html/News/202112/11/99325.html?version="));

            // The agreement and privacy links sit on the mine tab itself, each opening the shared
            // web screen with a title and URL extra.
            main.findViewById(R.id.tv_control).performClick();
            settle();
            Intent agreement = shadowOf(app()).getNextStartedActivity();
            assertEquals(FuwuWebviewActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals("用户协议", agreement.getStringExtra("title"));
            assertTrue(agreement.getStringExtra("url").contains("/99411.html"));
            main.findViewById(R.id.tv_yinsi).performClick();
            Intent privacy = shadowOf(app()).getNextStartedActivity();
            assertEquals("隐私政策", privacy.getStringExtra("title"));
            assertTrue(privacy.getStringExtra("url").contains("/99324.html"));

            // Settings: the disclaimer page and the help centre
            main.findViewById(R.id.mine_system_set).performClick();
            SystemSetActivity settings = startNextActivity();
            settings.findViewById(R.id.mianze_set_activity).performClick();
            MianZeActivity disclaimer = startNextActivity();
            // The disclaimer screen loads the same page path as the privacy intent.
            assertTrue(loadedUrl(root(disclaimer)).contains("/99324.html"));
            settings.findViewById(R.id.help_set_activity).performClick();
            Intent help = shadowOf(app()).getNextStartedActivity();
            assertEquals(FuwuWebviewActivity.class.getName(), help.getComponent().getClassName());
            assertEquals("帮助中心", help.getStringExtra("title"));
        }
    }

    // ---- helpers ----

    private void answer(String hostPath, String json) throws Exception {
        // Stores the JSON under the key in the temporary folder for the app to read.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /**
     * Builds the main screen over the temporary folder, opens the mine tab and settles.
     */
    private MainActivity mineTab() throws Exception {
        MainActivity main = mainActivity(tmp.getRoot());
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        return main;
    }

    /** Opens a screen from the mine tab's menu grid. */
    private <T extends Activity> T openFromMenu(String item) throws Exception {
        // The returned type is inferred from the caller's variable; if another screen opened, the
        // cast fails at that assignment.
        MainActivity main = mineTab();
        tap(root(main), item, 0);
        return startNextActivity();
    }

    /** After the article check ({@code isExistPath}) answers, the class of the screen the app opened. */
    private static String nextOpened(ApiStandIn api, String isExistPath) {
        // Waits until the queued next activity is the article screen, peeking so it stays queued;
        // then checks the existence request's nid and consumes the intent.
        assertTrue(idleUntil(10000, () -> shadowOf(app()).peekNextStartedActivity() != null
                && NewsDetailActivity.class.getName().equals(shadowOf(app()).peekNextStartedActivity().getComponent().getClassName())));
        assertEquals("2001", param(api, isExistPath, "nid"));
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads from the latest request to the path, so repeated calls see the newest values; with no
     * request recorded, get(-1) throws.
     */
    private static String param(ApiStandIn api, String path, String name) {
        List<ApiStandIn.Request> rs = api.requestsTo(path);
        return rs.get(rs.size() - 1).params().get(name);
    }
}
