/*
 * Runs the government and services tab and the question-to-government screens under Robolectric,
 * with an ApiStandIn serving JSON answers written under a fresh temporary folder. openServicesTab
 * follows the usual path into the services tab: it copies the news samples, adds the service menu,
 * runs InitService, starts MainActivity and switches tabs, then waits until the grid shows. Tests
 * tap entries through tap and read the started Intent with nextStarted, or start the target
 * activity themselves and drive its WebView or JavaScript bridge. The signed-in state lives in
 * SPUtil, which signIn and signOut set before each scenario.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.personalnew.MineRouteActivity;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.module.wenzheng.SelectBumenActivity;
import com.belvaren.cloud.linfen.module.zhengwu.activity.NWebViewActivity2;
import com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang.WenzhengActivity;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

/** G1–G6: the government and services tab and 问政. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {
    /**
     * Host and path prefix of the service API. A key such as Service/getChild@pid=26 ties an
     * answer to a request carrying those parameters, which openServicesTab then checks.
     */
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";
    /**
     * The question-to-government endpoint. Its requests differ by the a parameter, so g5 and g6
     * tell getList, send and getDepartmentList apart by that value.
     */
    private static final String WZ = "wz.news-portal.example/index.php";
    /**
     * Two groups and six services, one per way of opening. Type 1 opens link in
     * FuwuWebviewActivity, and type 2 opens h5_url there with type extra 0. Type 8 opens
     * NewsChannelActivity with channel_id 59, type 10 needs sign-in, type 11 opens mapFlag in
     * MineRouteActivity, and type 3 downloads android_download when its package is missing.
     */
    private static final String MENU = "{\"code\":\"200\",\"data\":[{\"name\":\"政务服务\",\"service\":["
            + "{\"id\":11,\"name\":\"社保查询\",\"type\":1,\"link\":\"http://gov.example/sb\"},"
            + "{\"id\":12,\"name\":\"商城\",\"type\":2,\"h5_url\":\"http://shop.example/h5\"},"
            + "{\"id\":13,\"name\":\"新闻频道\",\"type\":8,\"channel_id\":\"59\",\"channel_type\":\"3\"}]},"
            + "{\"name\":\"便民服务\",\"service\":["
            + "{\"id\":14,\"name\":\"办事大厅\",\"type\":10,\"link\":\"bsdt\"},"
            + "{\"id\":15,\"name\":\"公交路线\",\"type\":11,\"mapFlag\":\"http://map.example/bus.html\"},"
            + "{\"id\":16,\"name\":\"临汾通\",\"type\":3,\"android_app_url\":\"com.example.lftong\",\"android_download\":\"http://dl.example/lft.apk\"}]}]}";

    /**
     * A new folder per test holds the answers ApiStandIn serves, so no answer carries over between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs whatever the test left queued on the main looper before it ends, so posted callbacks do
     * not fire outside their own test.
     */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void put(String hostPath, String json) throws Exception {
        // Writes one answer under the temporary root. g2, g5 and g6 write before ApiStandIn is
        // opened, while g1 writes through openServicesTab afterwards.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /** The news tab's sample answers, so the main screen starts as in the start run. */
    private void copySampleData() throws Exception {
        // A relative File resolves against the working directory, so the tests must run from the
        // directory that holds stubs/sample-data.
        Path from = new File("stubs/sample-data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // Casting the method reference to Iterable lets a for-each loop walk the stream inside
            // the try-with-resources that closes it.
            for (Path p : (Iterable<Path>) files::iterator) {
                // Directories are skipped; each one is made below from a file's parent instead.
                if (!Files.isRegularFile(p)) continue;
                Path to = tmp.getRoot().toPath().resolve(from.relativize(p).toString());
                Files.createDirectories(to.getParent());
                // Files.copy without options fails when the target already exists, so this may run
                // only once per temporary root, as openServicesTab does once per test.
                Files.copy(p, to);
            }
        }
    }

    /** Signs in as LoginActivityNew does with a login answer's user. */
    private static void signIn() {
        // uid 77 and mobile 13900000000 come back later as the uid request parameter and as the
        // phone in the 办事大厅 address.
        SPUtil.getInstance().setUser(new Gson().fromJson(
                "{\"uid\":\"77\",\"token\":\"tk\",\"nickname\":\"老李\",\"mobile\":\"13900000000\"}", UserBean.class));
    }

    private static void signOut() {
        SPUtil.getInstance().setUser(null);
    }

    /**
     * Removes and returns the oldest activity Intent started since the last call, or null when
     * none was started, which g4 relies on.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The list row (child of a RecyclerView) that holds {@code v}: what a tap on the entry hits. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop above stops at the RecyclerView's direct child; v must lie inside a
        // RecyclerView, or the climb runs past the top of the view tree.
        return v;
    }

    /**
     * Climbs from v, itself included, to the first ancestor with the given id; g6 uses it to reach
     * the clickable R.id.item around a title.
     */
    private static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    /** W → M → T1: the services tab as a user opens it. */
    private MainActivity openServicesTab(ApiStandIn api) throws Exception {
        copySampleData();
        put(JHXT + "Service/getChild@pid=26", MENU);
        put(JHXT + "Service/setView", "{\"code\":\"200\"}");
        // WelcomeActivity's InitService seeds the news channels the first tab needs.
        app().startService(new Intent(app(), InitService.class));
        // Runs the started service now, so the channels it seeds are in place before MainActivity
        // is created.
        runStartedServices();
        MainActivity main = start(MainActivity.class, new Intent());
        // ll_live switches to the services tab, after which the menu request with pid 26 is
        // checked.
        main.findViewById(R.id.ll_live).performClick();
        // 临汾通 is the last entry of the second group, so waiting for its text waits on the whole
        // menu answer, not just the first group.
        idleUntil(10000, () -> withText(root(main), "临汾通") != null);
        assertEquals("26", lastParams(api, "Service/getChild").get("pid"));
        return main;
    }

    private void tap(Activity a, String name) {
        // Clicks the row rather than the text view, because the row is what a tap on the entry
        // hits; settle then runs what the click posted.
        rowOf(withText(root(a), name)).performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none;
     * the activities' web views are found this way instead of by id.
     */
    private static WebView systemWebView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = systemWebView(((ViewGroup) root).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void g1_serviceGridOpensEachServiceAndCountsUse() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = openServicesTab(api);
            assertNotNull(withText(root(main), "政务服务"));
            assertNotNull(withText(root(main), "便民服务"));

            // 社保查询 is type 1: its link and name go out as url and title, and a Service/setView
            // report follows with sid 11, the service id.
            tap(main, "社保查询");
            Intent web = nextStarted();
            assertEquals(FuwuWebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://gov.example/sb", web.getStringExtra("url"));
            assertEquals("社保查询", web.getStringExtra("title"));
            // setView is sent in the background, so the test waits for it before reading its
            // parameters.
            idleUntil(10000, () -> !api.requestsTo("Service/setView").isEmpty());
            assertEquals("11", lastParams(api, "Service/setView").get("sid"));

            // 商城 is type 2: its h5_url becomes the url and the type extra is 0.
            tap(main, "商城");
            Intent shop = nextStarted();
            assertEquals(FuwuWebviewActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals("http://shop.example/h5", shop.getStringExtra("url"));
            assertEquals(0, shop.getIntExtra("type", -1));

            // 新闻频道 is type 8: channel_id 59 becomes newsTid and the name becomes newsTitle.
            tap(main, "新闻频道");
            Intent channel = nextStarted();
            assertEquals(NewsChannelActivity.class.getName(), channel.getComponent().getClassName());
            assertEquals("59", channel.getStringExtra("newsTid"));
            assertEquals("新闻频道", channel.getStringExtra("newsTitle"));

            // The in-app browser loads the service's address.
            FuwuWebviewActivity page = start(FuwuWebviewActivity.class, web);
            assertEquals("http://gov.example/sb", shadowOf(systemWebView(root(page))).getLastLoadedUrl());

            // A pay link whose app is not installed keeps the service page as it was.
            shadowOf(app()).checkActivities(true);
            WebView view = systemWebView(root(page));
            // true means the WebViewClient handled the link itself, so the WebView does not load
            // it.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=20000067"));
            assertEquals("http://gov.example/sb", shadowOf(view).getLastLoadedUrl());

            // After a link inside the service, the toolbar back returns to the page before it.
            shadowOf(view).setCanGoBack(true);
            page.findViewById(R.id.ll_back).performClick();
            // Exactly one goBack call with the activity not finishing shows the back button did
            // not also close the page.
            assertEquals(1, shadowOf(view).getGoBackInvocations());
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void g2_realNameServiceNeedsLoginThenReportsTheAuthResult() throws Exception {
        // Written before ApiStandIn opens, unlike the menu answers that openServicesTab adds
        // afterwards.
        put("app.news-portal.example/jhxtapi/app/User/setRealAuth", "{\"code\":\"200\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signOut();
            // With no user and no kept auth id, the first tap must lead to sign-in.
            SPUtil.getInstance().cleanAuthId();
            MainActivity main = openServicesTab(api);
            tap(main, "办事大厅");
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));

            signIn();
            tap(main, "办事大厅");
            Intent auth = nextStarted();
            assertEquals(FuwuWebviewActivity.class.getName(), auth.getComponent().getClassName());
            // 办事大厅 is type 10, which reaches the page only when signed in.
            assertEquals(10, auth.getIntExtra("type", 0));
            FuwuWebviewActivity page = start(FuwuWebviewActivity.class, auth);
            WebView web = systemWebView(root(page));
            // The address ends with the link value bsdt and the signed-in mobile, since no auth
            // app id is kept yet.
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("dtdl.jsp?type=bsdt&phone=13900000000"));

            // The page reports a successful real-name check through the bridge.
            MyH5Listener bridge = (MyH5Listener) shadowOf(web).getJavascriptInterface(page.getString(R.string.weblistener));
            // flg true with a userappid is a passed check: setRealAuth goes out with that id and
            // uid 77, and SPUtil keeps the id.
            bridge.getStatus("{\"data\":{\"flg\":true,\"userappid\":\"APP-88\"}}");
            idleUntil(10000, () -> !api.requestsTo("User/setRealAuth").isEmpty());
            Map<String, String> p = lastParams(api, "User/setRealAuth");
            assertEquals("APP-88", p.get("userappid"));
            assertEquals("77", p.get("uid"));
            assertEquals("APP-88", SPUtil.getInstance().getAuthAppId());
            // Saving the page's images is not taken for another auth result.
            bridge.downloImgs("[]");
            settle();
            // Still one setRealAuth request and the same kept id after downloImgs.
            assertEquals(1, api.requestsTo("User/setRealAuth").size());
            assertEquals("APP-88", SPUtil.getInstance().getAuthAppId());

            // The next visit opens the page with the kept app id.
            FuwuWebviewActivity again = start(FuwuWebviewActivity.class, new Intent(auth));
            // The kept id APP-88 now takes the place of the phone in the address.
            assertTrue(shadowOf(systemWebView(root(again))).getLastLoadedUrl().endsWith("type=bsdt&userappid=APP-88"));
            // Clears the id this test stored, leaving SPUtil as the test found it.
            SPUtil.getInstance().cleanAuthId();
        }
    }

    @Test
    public void g3_routeMapPageGetsTheLocation() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = openServicesTab(api);
            // 公交路线 is type 11: its mapFlag becomes the url of MineRouteActivity.
            tap(main, "公交路线");
            Intent route = nextStarted();
            assertEquals(MineRouteActivity.class.getName(), route.getComponent().getClassName());
            assertEquals("http://map.example/bus.html", route.getStringExtra("url"));

            MineRouteActivity page = start(MineRouteActivity.class, route);
            WebView web = systemWebView(root(page));
            assertEquals("http://map.example/bus.html", shadowOf(web).getLastLoadedUrl());
            MyH5Listener bridge = (MyH5Listener) shadowOf(web).getJavascriptInterface(page.getString(R.string.weblistener));

            // Without permission the page gets nothing yet and the app asks for location. The page
            // calls in on the web view's own bridge thread.
            String[] answered = new String[1];
            // The one-element array lets the lambda hand its result back, and join makes sure the
            // result is set before the assert.
            Thread bridgeThread = new Thread(() -> answered[0] = bridge.getLonAndLat());
            bridgeThread.start();
            bridgeThread.join();
            // Without permission the bridge answers with an empty string.
            assertEquals("", answered[0]);
            settle();
            // The app's own dialog comes first; confirming it with tv_queding_id makes the
            // activity request location with request code 2.
            View ask = root(org.robolectric.shadows.ShadowDialog.getLatestDialog());
            ask.findViewById(R.id.tv_queding_id).performClick();
            assertEquals(2, shadowOf(page).getLastRequestedPermission().requestCode);

            // Grants both permissions, enables GPS and posts a fix of 111.52, 36.08, so the next
            // bridge call has a location.
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLongitude(111.52);
            here.setLatitude(36.08);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(lm).simulateLocation(here);
            // The answer is matched as exact JSON text with both numbers quoted as strings, so any
            // change in spacing or quoting breaks this check.
            assertEquals("{\"longitude\": \"111.52\",\"latitude\":\"36.08\"}", bridge.getLonAndLat());
        }
    }

    @Test
    public void g4_partnerAppNotInstalledIsDownloaded() throws Exception {
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = openServicesTab(api);
            // 临汾通 is type 3 and its package com.example.lftong is not installed, so no activity
            // starts.
            tap(main, "临汾通");
            assertNull(nextStarted());
            DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
            // Exactly one DownloadManager request is queued instead, for android_download under
            // the service name.
            assertEquals(1, shadowOf(dm).getRequestCount());
            try (android.database.Cursor c = dm.query(new DownloadManager.Query())) {
                assertTrue(c.moveToFirst());
                assertEquals("http://dl.example/lft.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
                assertEquals("临汾通", c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE)));
            }
        }
    }

    @Test
    public void g5_askTheGovernmentWithADepartment() throws Exception {
        // Two departments in list order, so position 1 is 市教育局 with id 4.
        put(WZ + "@a=getDepartmentList", "{\"code\":\"200\",\"data\":[{\"id\":\"3\",\"name\":\"市交通局\"},{\"id\":\"4\",\"name\":\"市教育局\"}]}");
        put(WZ + "@a=send", "{\"code\":\"200\",\"message\":\"提交成功\"}");
        // A non-200 answer for the question list; this test only needs the department list and the
        // send.
        put(WZ + "@a=getList", "{\"code\":\"201\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            WenzhengActivity wz = start(WenzhengActivity.class, new Intent());
            // goto_select_bumen opens the picker as its own activity, whose Intent the test starts
            // below.
            wz.findViewById(R.id.goto_select_bumen).performClick();
            Intent pick = nextStarted();
            assertEquals(SelectBumenActivity.class.getName(), pick.getComponent().getClassName());
            SelectBumenActivity select = start(SelectBumenActivity.class, pick);
            idleUntil(10000, () -> withText(root(select), "市教育局") != null);
            // The department list request carries siteid 1.
            assertEquals("1", lastParams(api, "index.php").get("siteid"));
            android.widget.AbsListView list = select.findViewById(R.id.bumen_listview);
            // An item click at position 1 selects 市教育局; select_bumen_bu then confirms, closes the
            // picker and shows the name on the form.
            list.performItemClick(list.getChildAt(1), 1, 1);
            settle();
            select.findViewById(R.id.select_bumen_bu).performClick();
            settle();
            assertTrue(select.isFinishing());
            assertEquals("市教育局", ((TextView) wz.findViewById(R.id.selected_bumen_tv)).getText().toString());

            ((EditText) wz.findViewById(R.id.et_title_id)).setText("公交线路");
            ((EditText) wz.findViewById(R.id.et_content_id)).setText("建议增开夜班车");
            wz.findViewById(R.id.btn_commit).performClick();
            // The list request and the send both go to index.php, so only a request whose a is
            // send ends the wait.
            idleUntil(10000, () -> !api.requestsTo("index.php").stream().filter(r -> "send".equals(r.params().get("a"))).findAny().isEmpty());
            // lastParams reads the newest index.php request, which here is the send.
            Map<String, String> p = lastParams(api, "index.php");
            assertEquals("send", p.get("a"));
            assertEquals("公交线路", p.get("title"));
            assertEquals("建议增开夜班车", p.get("content"));
            // department_id 4 is the id of the department picked at position 1.
            assertEquals("4", p.get("department_id"));
            assertEquals("1", p.get("siteid"));
            assertEquals("77", p.get("uid"));
            EditText title = wz.findViewById(R.id.et_title_id);
            // The form is emptied only after the send's answer arrives, so the test waits for the
            // title to clear.
            idleUntil(10000, () -> title.getText().length() == 0);
            assertEquals("", title.getText().toString());
            // The emptied picture grid keeps its slot for adding pictures to the next question.
            assertEquals(1, ((RecyclerView) wz.findViewById(R.id.rcv_pic)).getAdapter().getItemCount());
        }
    }

    @Test
    public void g5_questionFormRules() throws Exception {
        put(WZ + "@a=getList", "{\"code\":\"201\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            WenzhengActivity wz = start(WenzhengActivity.class, new Intent());
            // No department picked: nothing is sent.
            ((EditText) wz.findViewById(R.id.et_title_id)).setText("公交线路");
            wz.findViewById(R.id.btn_commit).performClick();
            settle();
            // The toast text is read from its view, giving the one-element list [请选择部门].
            assertEquals("[请选择部门]", texts(ShadowToast.getLatestToast().getView()).toString());
            // No index.php request with a=send was made.
            assertTrue(api.requestsTo("index.php").stream().noneMatch(r -> "send".equals(r.params().get("a"))));
        }
    }

    @Test
    public void g6_repliedQuestionsListAndOpenOne() throws Exception {
        // Two list answers keyed by is_finish: 1 gives replied questions with one entry, and 0
        // gives open ones with none.
        put(WZ + "@a=getList&is_finish=1", "{\"code\":\"200\",\"data\":[{\"id\":\"501\",\"title\":\"路灯不亮\",\"content\":\"解放路路灯\",\"newsurl\":\"http://wz.example/501.html\",\"status\":\"2\"}]}");
        put(WZ + "@a=getList&is_finish=0", "{\"code\":\"201\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // Signed out, the page opens on the replied tab.
            signOut();
            WenzhengActivity wz = start(WenzhengActivity.class, new Intent());
            idleUntil(10000, () -> withText(root(wz), "路灯不亮") != null);
            assertTrue(api.requestsTo("index.php").stream().anyMatch(r -> "1".equals(r.params().get("is_finish"))));
            // Signed out, the list request carries no uid.
            assertNull(lastParams(api, "index.php").get("uid"));
            // The click goes to the enclosing R.id.item view, found by climbing up from the title.
            up(withText(root(wz), "路灯不亮"), R.id.item).performClick();
            Intent open = nextStarted();
            assertEquals(NWebViewActivity2.class.getName(), open.getComponent().getClassName());
            assertEquals("http://wz.example/501.html", open.getStringExtra("url"));
            // The entry's newsurl becomes url and its id 501 becomes nid.
            assertEquals("501", open.getStringExtra("nid"));
        }
    }
}
