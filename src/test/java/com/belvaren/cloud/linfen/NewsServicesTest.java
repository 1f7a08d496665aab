/*
 * Drives the app's news-side screens under Robolectric and checks what they show, which intents
 * and services they start, and which parameters their HTTP requests carry. Each test first
 * registers JSON bodies keyed by host path with answer, then opens an ApiStandIn on the same
 * temporary folder and reads its recorded requests through requestsTo and lastParams. Screens are
 * started through AppDriver helpers or an ActivityController, and the looper is idled until the
 * expected text appears. Sign-in state is the shared SPUtil user, set before the screen reads it.
 * Services, dialogs, toasts and permissions are observed through Robolectric shadows.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvaren.cloud.linfen.model.radio.MediaService;
import com.belvaren.cloud.linfen.model.radio.NewsRadioActivity;
import com.belvaren.cloud.linfen.model.radio.NewsRadioSelectActivity;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import com.belvaren.cloud.linfen.module.newspaper.NewsPaperActivity;
import com.belvaren.cloud.linfen.module.newspaper.PaperSelectActivity;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import org.robolectric.android.controller.ActivityController;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;

import android.support.v4.view.ViewPager;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.services.InitService;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import android.Manifest;
import android.app.Dialog;
import com.belvaren.cloud.linfen.module.news.dialog.ZhengwuPhoneDialog;
import org.robolectric.shadows.ShadowDialog;

import com.MyScan.MyScanActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.module.live.activity.LiveDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** News jobs N22–N28: radio, e-paper, channel pages, sub-columns, hotline, QR gift, live room. */
@RunWith(RobolectricTestRunner.class)
public class NewsServicesTest {

    /**
     * Host-path prefixes for the two API bases: S serves the broadcast, paper, live and stat
     * endpoints, J the news-list and channel-type endpoints. Keys built from them carry, after an
     * @, the parameter pairs an answer is registered for.
     */
    static final String S = "app.news-portal.example/jhxtapi/";
    static final String J = "javaapi.news-portal.example/";

    /**
     * JUnit gives each test a new folder, so answers registered in one test are not seen by
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stores one JSON body under the folder for a host path. Every test that registers answers
     * does so before opening api(), so they are in place when the first screen starts.
     */
    private void answer(String hostPath, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /**
     * Opens on the same folder answer writes to. Each test holds it in try-with-resources, so it
     * is closed when the test ends, even on a failed assertion.
     */
    private ApiStandIn api() throws Exception {
        return new ApiStandIn(tmp.getRoot());
    }

    /** A signed-in user, stored as LoginActivityNew stores the login answer. */
    private static void signIn(String uid, String mobile) {
        // Only uid and mobile are set. The tests later read them back: uid "77" as the comment's
        // uid parameter, and the mobile as the gift claim's phone field.
        UserBean u = new UserBean();
        u.setUid(uid);
        u.setMobile(mobile);
        SPUtil.getInstance().setUser(u);
    }

    /**
     * With a null user, the scan button and the live room's collect button open LoginActivityNew
     * instead of acting.
     */
    private static void signOut() {
        SPUtil.getInstance().setUser(null);
    }

    /** The titles of a MagicIndicator's clip title views (drawn, not TextViews). */
    private static List<String> clipTitles(View v) {
        // Walks the tree depth first, parent before children and in child order. The returned
        // titles therefore keep their on-screen order and can be compared with an ordered list.
        List<String> out = new ArrayList<>();
        if (v instanceof ClipPagerTitleView) out.add(((ClipPagerTitleView) v).getText());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(clipTitles(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * containsAll ignores order and extra text, so a view passes as long as every wanted string
     * appears somewhere in it. The failure message lists everything that was shown.
     */
    private static void assertShows(View root, String... wanted) {
        List<String> shown = texts(root);
        assertTrue("shown: " + shown, shown.containsAll(List.of(wanted)));
    }

    /** The services the app asked for since the last call. */
    private static List<Intent> startedServices() {
        // Each getNextStartedService call consumes one entry, so the loop empties the queue. A
        // later call sees only services started after this one, which is why callers can take
        // get(0) after a single tap.
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedService()) != null) out.add(i);
        return out;
    }

    // N22: the radio screen plays the first featured station through MediaService; tapping it stops it;
    // the station picker lists stations by category and plays the one tapped.
    @Test
    public void listenToRadio() throws Exception {
        answer(S + "jhxt/Broadcast/getBroads@top=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"title\":\"临汾新闻广播\",\"link\":\"http://static.news.example/fm/news.m3u8\"},"
                + "{\"title\":\"临汾交通广播\",\"link\":\"http://static.news.example/fm/traffic.m3u8\"}]}");
        answer(S + "jhxt/Broadcast/types", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[{\"id\":3,\"name\":\"县区台\"}]}");
        answer(S + "jhxt/Broadcast/getBroads@top=0&tid=3", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"title\":\"洪洞人民广播\",\"link\":\"http://static.news.example/fm/hongtong.m3u8\"}]}");
        signOut();
        try (ApiStandIn api = api()) {
            ActivityController<NewsRadioActivity> c = Robolectric.buildActivity(NewsRadioActivity.class, new Intent(app(), NewsRadioActivity.class)).setup();
            NewsRadioActivity radio = c.get();
            idleUntil(10000, () -> texts(root(radio)).contains("临汾交通广播"));
            // The radio screen's first station request asks with tid "0", the featured list.
            assertEquals("0", api.requestsTo("getBroads").get(0).params().get("tid"));
            // Draining right after setup returns every start since the screen opened. The last one
            // is the play command for the first featured station.
            List<Intent> started = startedServices();
            Intent play = started.get(started.size() - 1);
            assertEquals(MediaService.class.getName(), play.getComponent().getClassName());
            assertEquals("play", play.getAction());
            assertEquals("http://static.news.example/fm/news.m3u8", play.getStringExtra("play_uri"));

            // The service, as Android runs it: created once, then given each command.
            MediaService service = Robolectric.buildService(MediaService.class).create().get();
            for (Intent i : started) service.onStartCommand(i, 0, 1);
            settle();
            assertNotNull(shadowOf(service).getLastForegroundNotification());

            // The playing station heads the "recent" row; tapping it stops playback.
            RecyclerView recent = ((RecyclerView) radio.findViewById(R.id.rcv_news_tv)).findViewById(R.id.rcv_zuijin);
            View first = row(recent, 0);
            assertShows(first, "临汾新闻广播");
            first.findViewById(R.id.newsitem_playing).performClick();
            // startedServices() was drained above, so get(0) is the command sent by this tap
            // alone.
            assertEquals("stop", startedServices().get(0).getAction());

            radio.findViewById(R.id.tv_select).performClick();
            NewsRadioSelectActivity select = startNextActivity();
            RecyclerView types = select.findViewById(R.id.rcv_fm);
            // The first row(types, 1) call is made only for its effect; its result is discarded
            // before the titles are read.
            row(types, 1);
            // The picker lists a leading entry that is not in the types answer, followed by the
            // one fetched type with id 3.
            assertEquals(List.of("全部", "县区台"), texts(types));
            row(types, 1).performClick();
            RecyclerView stations = select.findViewById(R.id.rcv_radios);
            idleUntil(10000, () -> texts(stations).contains("洪洞人民广播"));
            // lastParams gives the parameters of the latest getBroads request, the one sent after
            // the category tap: tid 3 from the chosen type, top 0.
            Map<String, String> asked = lastParams(api, "getBroads");
            assertEquals("3", asked.get("tid"));
            assertEquals("0", asked.get("top"));
            row(stations, 0).performClick();
            // The station tap's play command carries that station's link as play_uri.
            Intent pick = startedServices().get(0);
            assertEquals("play", pick.getAction());
            assertEquals("http://static.news.example/fm/hongtong.m3u8", pick.getStringExtra("play_uri"));

            // Reopened, the radio plays its first station again, which the recent row lists once.
            c.pause().stop().destroy();
            NewsRadioActivity again = start(NewsRadioActivity.class, new Intent());
            idleUntil(10000, () -> texts(root(again)).contains("临汾交通广播"));
            View recent2 = ((RecyclerView) again.findViewById(R.id.rcv_news_tv)).findViewById(R.id.rcv_zuijin);
            // The reopened screen plays its first station again. Counting occurrences, rather than
            // checking presence, shows that the replayed station is not added to the recent row a
            // second time.
            assertEquals(1, java.util.Collections.frequency(texts(recent2), "临汾新闻广播"));
        }
    }

    // N23: the e-paper list (catid 595) opens an issue and keeps it among the recent papers, also after the
    // screen is reopened (no duplicate when it is opened again); the picker lists papers by category.
    @Test
    public void readEPaper() throws Exception {
        answer(S + "jhxt/PaperApi/getPaperList@catid=595&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"catid\":601,\"title\":\"临汾日报12月15日\",\"link\":\"http://static.news.example/paper/601.html\"},"
                + "{\"catid\":602,\"title\":\"临汾晚报12月15日\",\"link\":\"http://static.news.example/paper/602.html\"}]}");
        answer(S + "jhxt/PaperApi/getPaperTypeList", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"catid\":601,\"name\":\"日报\"},{\"catid\":602,\"name\":\"晚报\"}]}");
        answer(S + "jhxt/PaperApi/getPaperList@catid=602&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"catid\":602,\"title\":\"晚报第1版\",\"link\":\"http://static.news.example/paper/602-1.html\"}]}");
        // The stored recent-papers value is reset before the screen reads it, so the row counts
        // below only reflect taps made in this test.
        SPUtil.getInstance().setPapers("");
        try (ApiStandIn api = api()) {
            ActivityController<NewsPaperActivity> c = Robolectric.buildActivity(NewsPaperActivity.class,
                    new Intent(app(), NewsPaperActivity.class)).setup();
            NewsPaperActivity paper = c.get();
            // Row 1 shows the first paper of the answer, so row 0 of this list does not hold an
            // issue; the channel tests rely on the same offset.
            View issue = row(paper.findViewById(R.id.rcv_news_paper), 1);
            assertShows(issue, "临汾日报12月15日");
            issue.performClick();
            // The issue tap opens FuwuWebviewActivity with the paper's link as the url extra.
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(FuwuWebviewActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("http://static.news.example/paper/601.html", open.getStringExtra("url"));
            RecyclerView recent = paper.findViewById(R.id.rcv_zuijin);
            // The recent row is updated after the tap rather than within it, so the test waits for
            // exactly one entry.
            idleUntil(10000, () -> texts(recent).size() == 1);
            assertEquals(List.of("临汾日报12月15日"), texts(recent));
            c.pause().stop().destroy();

            NewsPaperActivity again = start(NewsPaperActivity.class, new Intent());
            RecyclerView recent2 = again.findViewById(R.id.rcv_zuijin);
            idleUntil(10000, () -> texts(recent2).size() == 1);
            // The entry is still there after the screen is destroyed and reopened, so it is read
            // back from storage.
            assertEquals(List.of("临汾日报12月15日"), texts(recent2));
            row(again.findViewById(R.id.rcv_news_paper), 1).performClick();
            settle();
            // Opening the same issue again keeps a single entry instead of adding a duplicate.
            assertEquals(List.of("临汾日报12月15日"), texts(recent2));

            again.findViewById(R.id.select_paper).performClick();
            PaperSelectActivity select = startNextActivity();
            RecyclerView types = select.findViewById(R.id.rcv_fm);
            row(types, 1).performClick();
            RecyclerView papers = select.findViewById(R.id.rcv_radios);
            idleUntil(10000, () -> texts(papers).contains("晚报第1版"));
            // Filtering out the main list's catid 595 leaves the picker's own loads. Its first
            // load asks for catid 601, the first type, before the tap on row 1 switches it to 602.
            assertEquals("601", api.requestsTo("getPaperList").stream().filter(r -> !"595".equals(r.params().get("catid")))
                    .findFirst().get().params().get("catid"));
            row(papers, 0).performClick();
            // Tapping a paper in the picker opens the same web screen with that paper's link.
            open = shadowOf(app()).getNextStartedActivity();
            assertEquals("http://static.news.example/paper/602-1.html", open.getStringExtra("url"));
        }
    }

    // N24: a named channel page: type 1 is one list of the channel (item -> detail); type 2 has a tab per child channel.
    @Test
    public void namedChannelPage() throws Exception {
        answer(J + "news/getNewsListCache@tid=75&reqPagenum=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"7501\",\"tid\":\"75\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"早知道：今日天气晴\",\"imgs\":[]}]}");
        answer(J + "type/getTypeChilds@tid=289", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"290\",\"cnname\":\"人民日报\"},{\"tid\":\"291\",\"cnname\":\"新华社\"}]}");
        answer(J + "news/getNewsListCache@tid=290&reqPagenum=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"2901\",\"tid\":\"290\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"人民日报关注临汾\",\"imgs\":[]}]}");
        try (ApiStandIn api = api()) {
            // The extras choose the page: newsTitle is shown as the heading, newsTid selects the
            // channel, and type "1" asks for a single list of that channel.
            NewsChannelActivity one = start(NewsChannelActivity.class, new Intent()
                    .putExtra("newsTitle", "早知道").putExtra("newsTid", "75").putExtra("type", "1"));
            View item = row(one.findViewById(R.id.rcv_news), 1);
            assertShows(root(one), "早知道");
            assertShows(item, "早知道：今日天气晴");
            // The click goes to the item's inner root view, which carries the listener, not to the
            // row itself.
            item.findViewById(R.id.newsItem_root).performClick();
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
            // The detail screen receives the whole tapped NewsBean as the serializable "newbean"
            // extra, not only its id.
            assertEquals("7501", ((NewsBean) open.getSerializableExtra("newbean")).getNid());

            // Type "2" fetches the children of tid 289 and makes a tab per child; the first tab
            // loads the list of tid 290.
            NewsChannelActivity tabs = start(NewsChannelActivity.class, new Intent()
                    .putExtra("newsTitle", "央媒看临汾").putExtra("newsTid", "289").putExtra("type", "2"));
            idleUntil(10000, () -> texts(root(tabs)).contains("新华社"));
            assertShows(root(tabs), "央媒看临汾", "人民日报", "新华社");
            View first = row(tabs.findViewById(R.id.rcv_news), 1);
            assertShows(first, "人民日报关注临汾");
        }
    }

    // N25: a type-4 channel shows a second tab row of its sub-columns with their news; a type-5 channel shows a
    // grid of sub-columns, and a tapped one opens its news list over the main screen.
    @Test
    public void subColumnChannels() throws Exception {
        answer(J + "type/getTypeListCache", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"40\",\"cnname\":\"县区\",\"type\":\"4\"},{\"tid\":\"50\",\"cnname\":\"部门\",\"type\":\"5\"}]}");
        answer(J + "type/getTypeChilds@tid=40", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"41\",\"cnname\":\"尧都\",\"type\":\"3\"},{\"tid\":\"42\",\"cnname\":\"侯马\",\"type\":\"3\"}]}");
        answer(J + "news/getNewsListCache@tid=41&reqPagenum=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"4101\",\"tid\":\"41\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"尧都区新闻一则\"}]}");
        answer(J + "news/getNewsListCache@tid=41", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[]}"); // later pages
        answer(J + "news/getNewsListCache@tid=51", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[]}");
        answer(J + "type/getTypeChilds@tid=50", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"51\",\"cnname\":\"发改委\",\"type\":\"3\"}]}");
        answer(J + "news/getNewsListCache@tid=51&reqPagenum=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"5101\",\"tid\":\"51\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"发改委发布通知\"}]}");
        try (ApiStandIn api = api()) {
            // The main-screen tests run InitService to completion before MainActivity starts, so
            // the screen begins with what the service has already done.
            app().startService(new Intent(app(), InitService.class)); // as WelcomeActivity does
            runStartedServices();
            MainActivity main = start(MainActivity.class, new Intent());
            idleUntil(10000, () -> texts(root(main)).contains("尧都区新闻一则"));
            // The first channel is type 4, so its sub-columns appear as a second tab row in
            // fetched order. Their titles are drawn rather than held in TextViews, which is why
            // clipTitles reads them.
            assertEquals(List.of("尧都", "侯马"), clipTitles(main.findViewById(R.id.myindicator)));
            assertShows(root(main), "尧都区新闻一则");
            assertTrue(api.requestsTo("type/getTypeChilds").stream().anyMatch(r -> "40".equals(r.params().get("tid"))));

            ((ViewPager) main.findViewById(R.id.news_pager)).setCurrentItem(1);
            RecyclerView grid = main.findViewById(R.id.recyclerview_highrise);
            View cell = row(grid, 0);
            assertShows(cell, "发改委");
            cell.findViewById(R.id.item_root).performClick();
            idleUntil(10000, () -> texts(root(main)).contains("发改委发布通知"));
            // The tapped sub-column's list opens inside flContainer over the main screen, and the
            // assertion is scoped to that container.
            assertShows(main.findViewById(R.id.flContainer), "发改委", "发改委发布通知");
        }
    }

    // N26: the hotline channel (tid 141) lists hotline news; its phone button opens the call dialog, which asks
    // for the phone permission first and, once granted, calls 0357-12345.
    @Test
    public void callHotline() throws Exception {
        answer(J + "type/getTypeListCache", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"141\",\"cnname\":\"热线\",\"type\":\"3\"}]}");
        answer(J + "news/getNewsListCache@tid=141", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"14101\",\"tid\":\"141\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"12345热线本周办结工单\"}]}");
        try (ApiStandIn api = api()) {
            app().startService(new Intent(app(), InitService.class));
            runStartedServices();
            MainActivity main = start(MainActivity.class, new Intent());
            idleUntil(10000, () -> texts(root(main)).contains("12345热线本周办结工单"));
            assertShows(root(main), "热线", "12345热线本周办结工单");
            // Hotline is the only channel in the answer, so the first news-list request targets
            // its tid 141.
            assertEquals("141", api.requestsTo("getNewsListCache").get(0).params().get("tid"));

            main.findViewById(R.id.iv_phone).performClick();
            settle();
            Dialog phone = ShadowDialog.getLatestDialog();
            assertTrue(phone instanceof ZhengwuPhoneDialog);
            // Without CALL_PHONE, the tap shows an explanation dialog and no activity starts;
            // assertNull confirms nothing was launched.
            phone.findViewById(R.id.tv_phone).performClick();
            settle();
            assertShows(root(ShadowDialog.getLatestDialog()), "我们将获取您的电话权限，用于拨打12345热线一键拨号功能。");
            assertNull(shadowOf(app()).getNextStartedActivity());

            // After the grant, the same tap starts ACTION_CALL straight away with the hotline
            // number as a tel: URI.
            shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
            phone.findViewById(R.id.tv_phone).performClick();
            Intent call = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:035712345", call.getDataString());
        }
    }

    // N27: the scan button needs a login; a scanned partner link (deviceid=...) claims the gift with the user's phone,
    // shows the partner's message and, on success, reports the device; other scanned text is ignored.
    @Test
    public void scanToClaimGift() throws Exception {
        answer(J + "type/getTypeListCache", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"2\",\"cnname\":\"要闻\",\"type\":\"3\"}]}");
        // The partner's service answers a JSON string holding the JSON result.
        answer("api.partner-link.example/DeviceOpera.svc/ReceiveGift", "\"{\\\"result\\\":\\\"1\\\",\\\"err_msg\\\":\\\"领取成功\\\"}\"");
        answer(S + "app/MaskStat/setMaskNum", "{\"code\":\"200\",\"message\":\"ok\"}");
        try (ApiStandIn api = api()) {
            app().startService(new Intent(app(), InitService.class));
            runStartedServices();
            // The user is cleared after InitService has run, so the main screen starts signed out.
            signOut();
            MainActivity main = start(MainActivity.class, new Intent());
            main.findViewById(R.id.iv_hot).performClick();
            assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

            signIn("77", "13800000000");
            // The first scanned text lacks the partner host and must be ignored; the second
            // carries deviceid DEV123 and must be claimed.
            for (String scanned : new String[]{"http://other.example/page?deviceid=X", "http://view.mplink.cn/Pay/Index?deviceid=DEV123"}) {
                main.findViewById(R.id.iv_hot).performClick();
                // Each scan tap starts the scanner for a result with request code 100. scannedText
                // is set before the scanner is built, so it returns that text, and receiveResult
                // hands the result back to the main screen.
                ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
                assertEquals(100, asked.requestCode);
                MyScanActivity.scannedText = scanned;
                MyScanActivity scan = Robolectric.buildActivity(MyScanActivity.class, asked.intent).setup().get();
                shadowOf(main).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
                idleUntil(3000, () -> !api.requestsTo("setMaskNum").isEmpty());
            }
            // scannedText is static, so it is cleared here to keep a later scan from reusing it.
            MyScanActivity.scannedText = null;
            idleUntil(10000, () -> !api.requestsTo("setMaskNum").isEmpty() && "领取成功".equals(ShadowToast.getTextOfLatestToast()));
            // A single ReceiveGift request shows that the non-partner text sent nothing.
            assertEquals(1, api.requestsTo("ReceiveGift").size());
            // The claim body is JSON: device_id comes from the link's deviceid parameter, phone
            // from the signed-in user's mobile.
            org.json.JSONObject body = new org.json.JSONObject(api.requestsTo("ReceiveGift").get(0).body());
            assertEquals("DEV123", body.getString("device_id"));
            assertEquals("13800000000", body.getString("phone"));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
            // After the partner's success answer, the device is reported with the same id as
            // device_code.
            assertEquals("DEV123", lastParams(api, "setMaskNum").get("device_code"));
        }
    }

    // N28: a live item (rtype 7, tid 947) opens the live room: its page and counts load, a visit is counted;
    // praise needs no login, collecting does; a signed-in user comments through the reply box.
    @Test
    public void openLiveStream() throws Exception {
        // The answer marks the item as collected but not praised, and gives counts of 5 comments,
        // 12 praises and 3 collections.
        answer(S + "app/Lives/liveInfo@liveId=v88", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"id\":\"9470\",\"videoid\":\"v88\","
                + "\"title\":\"直播：新春联欢\",\"newsurl\":\"http://static.news.example/live/9470.html\",\"comcount\":\"5\",\"praisecount\":\"12\",\"favoritecount\":\"3\",\"ispraise\":\"0\",\"isfavorite\":\"1\"}}");
        answer(S + "app/Lives/dolivepraise", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"praisecount\":\"13\"}}");
        answer(S + "app/Lives/setLiveComment", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"comcount\":\"6\"}}");
        signOut();
        try (ApiStandIn api = api()) {
            LiveDetailActivity live = openLiveRoom();
            TextView praises = live.findViewById(R.id.praise_number_tx);
            // Waits for both the loaded praise count and the view-count request, since they arrive
            // separately.
            idleUntil(10000, () -> "12".contentEquals(praises.getText()) && !api.requestsTo("Stat/setView").isEmpty());
            assertEquals("5", ((TextView) live.findViewById(R.id.comment_number_tx)).getText().toString());
            assertEquals("3", ((TextView) live.findViewById(R.id.collection_number_tx)).getText().toString());
            // The item is collected but not praised, and each icon shows its own state.
            assertEquals(R.drawable.tabbar_collect_light, shadowOf(((ImageView) live.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
            assertEquals(R.drawable.tabbar_like, shadowOf(((ImageView) live.findViewById(R.id.img_praise)).getDrawable()).getCreatedFromResId());
            assertEquals("http://static.news.example/live/9470.html", ((com.tencent.smtt.sdk.WebView) live.findViewById(R.id.webview_id)).getUrl());
            // The view is counted under the item id 9470. The comment request further down uses
            // the video id v88 as its lid, and the praise request uses 9470.
            assertEquals("9470", lastParams(api, "Stat/setView").get("nid"));

            live.findViewById(R.id.ll_newdetail_praise).performClick();
            // The praise count shown comes from the praise answer, 13, not from adding one
            // locally.
            idleUntil(10000, () -> "13".contentEquals(praises.getText()));
            assertEquals("9470", lastParams(api, "dolivepraise").get("lid"));

            // Collecting while signed out opens login and sends no favorite request.
            live.findViewById(R.id.ll_newdetail_collection).performClick();
            assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(api.requestsTo("setLiveFavorite").isEmpty());
            settle();

            signIn("77", "13800000000");
            // Signing in first lets the comments button open the reply dialog; sending it posts
            // the text with uid 77.
            live.findViewById(R.id.ll_newdetail_comments).performClick();
            settle();
            Dialog reply = ShadowDialog.getLatestDialog();
            ((EditText) reply.findViewById(R.id.et_reply)).setText("节目很精彩");
            reply.findViewById(R.id.tv_send).performClick();
            TextView comments = live.findViewById(R.id.comment_number_tx);
            idleUntil(10000, () -> "6".contentEquals(comments.getText()));
            Map<String, String> sent = lastParams(api, "setLiveComment");
            assertEquals("v88", sent.get("lid"));
            assertEquals("77", sent.get("uid"));
            assertEquals("节目很精彩", sent.get("content"));
        }
    }

    // N28: when the live room's detail fails to load, tapping praise does nothing instead of crashing.
    @Test
    public void liveStreamPraiseWithoutItsDetail() throws Exception {
        // No answers are registered here, so the liveInfo request gets no detail back.
        signOut();
        try (ApiStandIn api = api()) {
            LiveDetailActivity live = openLiveRoom();
            // Waits until the detail request has been made and settled before tapping praise, so
            // the tap meets a screen whose detail never loaded.
            idleUntil(10000, () -> !api.requestsTo("liveInfo").isEmpty());
            settle();
            live.findViewById(R.id.ll_newdetail_praise).performClick();
            settle();
            // No praise request is sent when the detail is missing.
            assertTrue(api.requestsTo("dolivepraise").isEmpty());
        }
    }

    // Opens live room v88 from a news list row, as the list's router does.
    private static LiveDetailActivity openLiveRoom() {
        // A plain, already set-up Activity serves as the list screen that the router starts from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NewsBean item = new NewsBean();
        item.setNid("9470");
        item.setTid("947");
        item.setRtype("7");
        item.setVideoid("v88");
        // Rtype 7 makes the router open the live room; videoid v88 becomes the liveId the room
        // asks about.
        ActMgr.pushActivity(list, item, "newsitem");
        return startNextActivity();
    }
}

