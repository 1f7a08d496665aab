/*
 * Exercises each news detail screen under Robolectric. Every test first writes JSON answers into
 * the temporary folder, then opens an ApiStandIn over that folder, which answers the app's
 * requests from those files and records them. It opens a NewsBean through ActMgr the way a list
 * click does. open checks that ActMgr chose the expected screen for the bean's rtype before
 * starting it. The assertions then read three things: the recorded request parameters, the texts
 * on screen, and the address the screen's web view last loaded.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** N3-N6: a news item opened from a list (through ActMgr, by its rtype) shows its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {
    /**
     * Its root folder holds the answer files for one test, and JUnit deletes it after the test, so
     * answers never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Answer keys begin with one of these hosts, followed by the path and optionally "@" plus the
     * query parameters the answer is meant for.
     */
    private static final String JAVA = "javaapi.news-portal.example";
    private static final String PHP = "app.news-portal.example/jhxtapi";

    @Before
    public void freshSettings() throws Exception {
        freshApp();
    }

    /**
     * Binds AppDriver.put to this test's folder, so tests pass only host, path and JSON.
     */
    private void put(String path, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), path, json);
    }

    /**
     * The nid and rtype decide which screen ActMgr opens; the tests below show rtype 1 as the
     * article, 2 as the gallery, 6 as the video and 7 as the web page. rvalue carries the
     * gallery's pid or the video's vid. newsurl is derived from nid (5001 gives .../5001.html), so
     * it matches the address the article answers return.
     */
    private static NewsBean item(String nid, String rtype, String rvalue) {
        NewsBean b = new NewsBean();
        b.setNid(nid);
        b.setRtype(rtype);
        b.setRvalue(rvalue);
        b.setTid("2");
        b.setTitle("列表标题" + nid);
        b.setNewsurl("http://pages.news.example/" + nid + ".html");
        return b;
    }

    /** Opens the item as a list click does, and starts the screen ActMgr asked for. */
    private static <T extends Activity> T open(NewsBean bean, Class<T> expected, int... type) {
        // Only the first value of type is used; when one is given, the four-argument pushActivity
        // is called, which the area test uses with 1133.
        if (type.length > 0) ActMgr.pushActivity(app(), bean, "newsitem", type[0]);
        else ActMgr.pushActivity(app(), bean, "newsitem");
        // peek leaves the intent queued, so startNextActivity below still starts the same screen
        // after the class check.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return startNextActivity();
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The address the screen's web view last loaded, or null before it has one. */
    private static String loaded(Activity a) {
        WebView w = webView(root(a));
        // Null both when the screen has no WebView and when that view has loaded nothing yet, so
        // waits can poll this safely.
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    /** The list row (its newsItem_root, which the adapter makes clickable) holding {@code v}. */
    private static View rowOf(View v) {
        while (v.getId() != R.id.newsItem_root) v = (View) v.getParent();
        return v;
    }

    private static List<String> shown(Activity a) {
        // Lets pending work finish before the texts are read, so the list reflects what has
        // already arrived.
        settle();
        return texts(root(a));
    }

    @Test
    public void textArticleShowsPageCountsAndComments() throws Exception {
        // The article answer supplies comcount 3 and praisecount 17; both counts must later appear
        // as texts on the screen.
        put(JAVA + "/news/newsinfo@nid=5001", "{\"code\":\"200\",\"data\":{\"nid\":\"5001\",\"rtype\":\"1\",\"title\":\"文章标题\","
                + "\"content\":\"正文\",\"newsurl\":\"http://pages.news.example/5001.html\",\"comcount\":\"3\",\"praisecount\":\"17\","
                + "\"ispraise\":\"0\",\"isfavorite\":\"1\",\"comflag\":\"1\"}}");
        // Page 1 of the comment list for nid 5001; a request for any other page has no answer
        // written here.
        put(PHP + "/app/Comment/lists@nid=5001&page=1", "{\"code\":\"200\",\"data\":[{\"cid\":\"71\",\"content\":\"写得真好\",\"nickname\":\"读者甲\",\"ispraise\":\"0\"}]}");
        // try-with-resources closes the ApiStandIn at the end of the test, even when an assertion
        // fails.
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            NewsDetailActivity a = open(item("5001", "1", null), NewsDetailActivity.class);
            // Polls up to the 10000 limit until the comment list and the view count have both been
            // requested and the counts and the comment are shown, because these requests finish at
            // different times.
            idleUntil(10000, () -> !api.requestsTo("/app/Comment/lists").isEmpty() && !api.requestsTo("/app/Stat/setView").isEmpty()
                    && texts(root(a)).containsAll(List.of("17", "3", "写得真好")));
            List<String> t = shown(a);
            show("n3-detail", root(a));
            // get(0) reads the first recorded request to that path, which is the one the detail
            // screen made on opening.
            assertEquals("5001", api.requestsTo("/news/newsinfo").get(0).params().get("nid"));
            assertEquals("5001", api.requestsTo("/app/Stat/setView").get(0).params().get("nid"));
            assertEquals("1", api.requestsTo("/app/Comment/lists").get(0).params().get("page"));
            assertTrue(t.toString(), t.contains("17"));
            assertTrue(t.toString(), t.contains("3"));
            // Counting instead of using contains also fails if the single comment from the answer
            // is listed twice.
            assertEquals(1, t.stream().filter("写得真好"::equals).count());
            // The web view shows the article's newsurl from the answer, not a page built from the
            // content field.
            assertEquals("http://pages.news.example/5001.html", shadowOf(webView(root(a))).getLastLoadedUrl());

            // A link into the article (ACTION_VIEW) names it in its path.
            NewsDetailActivity linked = start(NewsDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lfnews://detail/5001")));
            // The link carries no extras, so the nid 5001 can reach the request only from the last
            // path segment of the data URI.
            idleUntil(10000, () -> "http://pages.news.example/5001.html".equals(loaded(linked)));
            // lastParams is used because the first newsinfo request belongs to the screen opened
            // earlier in this test.
            assertEquals("5001", lastParams(api, "/news/newsinfo").get("nid"));
            assertEquals("http://pages.news.example/5001.html", loaded(linked));
        }
    }

    @Test
    public void photoGalleryPagesThroughImagesWithCaptions() throws Exception {
        // The album answer has two subphoto entries, so the page counter reads "1/2" on opening
        // and "2/2" after one swipe.
        put(PHP + "/app/Album/getAlbumInfo@pid=77", "{\"code\":\"200\",\"data\":{\"title\":\"图集标题\",\"creator\":\"摄影部\",\"create_time\":\"2026-12-01\","
                + "\"comcount\":\"4\",\"subphoto\":[{\"subdesc\":\"第一张说明\",\"subphoto\":\"http://static.news.example/img/p1.png\"},"
                + "{\"subdesc\":\"第二张说明\",\"subphoto\":\"http://static.news.example/img/p2.png\"}]}}");
        // The gallery takes its praise count (9) from the newsinfo answer for nid 5002, not from
        // the album answer.
        put(JAVA + "/news/newsinfo@nid=5002", "{\"code\":\"200\",\"data\":{\"nid\":\"5002\",\"rtype\":\"2\",\"title\":\"图集标题\",\"comcount\":\"4\",\"praisecount\":\"9\",\"ispraise\":\"0\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // The bean's rvalue 77 becomes the pid of the album request, as the assertion below on
            // getAlbumInfo checks.
            NewsAlbum_Activity a = open(item("5002", "2", "77"), NewsAlbum_Activity.class);
            idleUntil(10000, () -> !api.requestsTo("/app/Stat/setView").isEmpty()
                    && texts(root(a)).containsAll(List.of("1/2", "第一张说明", "摄影部", "9")));
            List<String> t = shown(a);
            show("n4-album", root(a));
            assertEquals("77", api.requestsTo("/app/Album/getAlbumInfo").get(0).params().get("pid"));
            assertTrue(t.toString(), t.contains("1/2") && t.contains("第一张说明") && t.contains("摄影部") && t.contains("9"));
            ViewPager pager = a.findViewById(R.id.img_detail_test_pager);
            // Switching the pager to index 1 must update both the counter and the caption to the
            // second photo.
            pager.setCurrentItem(1);
            t = shown(a);
            assertTrue(t.toString(), t.contains("2/2") && t.contains("第二张说明"));

            // Praise tapped while the gallery's detail has not come (no answer for 5003) leaves the screen up.
            NewsAlbum_Activity noDetail = open(item("5003", "2", "77"), NewsAlbum_Activity.class);
            // nid 5003 has no newsinfo answer, but the album for pid 77 does, so the photos still
            // arrive and the wait ends on the first caption.
            idleUntil(10000, () -> texts(root(noDetail)).contains("第一张说明"));
            // Praise is tapped while the newsinfo detail for this gallery has never arrived.
            noDetail.findViewById(R.id.ll_newdetail_praise).performClick();
            // The caption still being read shows the screen stayed up after the tap.
            assertTrue(shown(noDetail).contains("第一张说明"));
        }
    }

    @Test
    public void videoArticlePlaysInItsPageAndListsRelatedNews() throws Exception {
        // The video detail is keyed by vid v9, the bean's rvalue, rather than by its nid.
        put(PHP + "/app/Video/getVideoInfo@vid=v9", "{\"code\":\"200\",\"data\":{\"vid\":\"v9\",\"title\":\"视频标题\",\"newsurl\":\"http://pages.news.example/v9.html\","
                + "\"comcount\":\"2\",\"praisecount\":\"5\",\"ispraise\":\"0\",\"isfavorite\":\"0\",\"shareurl\":\"http://pages.news.example/s/v9\"}}");
        // Related news is keyed by the bean's nid 5003; its one entry has rtype 6 and rvalue v10,
        // so tapping it opens another video.
        put(JAVA + "/news/getRelateNews@nid=5003", "{\"code\":\"200\",\"data\":{\"list\":[{\"nid\":\"5010\",\"rtype\":\"6\",\"rvalue\":\"v10\",\"type\":\"1\",\"title\":\"相关视频一\"}]}}");
        // Keyed by the path alone with no parameters, unlike the other answers here.
        put(PHP + "/app/Favorite/setFavoriteAlone", "{\"code\":\"200\",\"data\":{\"status\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            NewsVideoActivity_H5 a = open(item("5003", "6", "v9"), NewsVideoActivity_H5.class);
            idleUntil(10000, () -> !api.requestsTo("/news/getRelateNews").isEmpty() && !api.requestsTo("/app/Stat/setView").isEmpty()
                    && texts(root(a)).containsAll(List.of("相关视频一", "5", "2"))
                    && "http://pages.news.example/v9.html".equals(loaded(a)));
            List<String> t = shown(a);
            show("n5-video", root(a));

            WebView player = webView(root(a));
            assertEquals("http://pages.news.example/v9.html", shadowOf(player).getLastLoadedUrl());
            // The page's web view must have a JavaScript interface registered under the name
            // MediaList.
            assertNotNull(shadowOf(player).getJavascriptInterface("MediaList"));
            assertTrue(t.toString(), t.contains("相关视频一") && t.contains("5") && t.contains("2"));
            // The view count for a video is sent with the vid v9 as nid, not with the list nid
            // 5003.
            assertEquals("v9", api.requestsTo("/app/Stat/setView").get(0).params().get("nid"));
            rowOf(withText(root(a), "相关视频一")).performClick();
            // get, unlike peek, removes the intent, so the next check in this test starts from an
            // empty queue.
            Intent next = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsVideoActivity_H5.class.getName(), next.getComponent().getClassName());
            // The related item's rvalue travels as the "rvalue" extra, giving the new video screen
            // its vid.
            assertEquals("v10", next.getStringExtra("rvalue"));

            // Signed in, collecting the video reaches the favourite service.
            UserBean u = new UserBean();
            u.setUid("u1");
            u.setToken("t1");
            // The user is stored only now, after the screen has opened, and just before collect is
            // tapped.
            SPUtil.getInstance().setUser(u);
            a.findViewById(R.id.video_collect_ll).performClick();
            // idleUntil's boolean result is asserted, so a favourite request that never arrives
            // fails here instead of at the parameter read.
            assertTrue(idleUntil(10000, () -> !api.requestsTo("/app/Favorite/setFavoriteAlone").isEmpty()));
            // The favourite request names the video by its vid in typeid.
            assertEquals("v9", lastParams(api, "/app/Favorite/setFavoriteAlone").get("typeid"));
        }
    }

    @Test
    public void videoShareBeforeItsDetailArrivedKeepsThePageOpen() throws Exception {
        // The video's detail request fails (no answer), and a signed-in user taps share.
        UserBean user = new UserBean();
        user.setUid("42");
        // This user has a uid but no token, unlike the user in the previous test.
        SPUtil.getInstance().setUser(user);
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            NewsVideoActivity_H5 a = open(item("5004", "6", "v11"), NewsVideoActivity_H5.class);
            // No answer is written for getVideoInfo, so the wait only ensures the request was made
            // before share is tapped.
            idleUntil(10000, () -> !api.requestsTo("/app/Video/getVideoInfo").isEmpty());
            settle();
            a.findViewById(R.id.ll_newdetail_share).performClick();
            settle();
            // A screen that closed itself after the tap would report isFinishing as true.
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void linkArticleLoadsItsPageAndAreaNewsComesFromTheAreaService() throws Exception {
        // An rtype 7 answer with comment, praise and favourite counts of 6, 8 and 2, all three of
        // which must be shown.
        put(JAVA + "/news/newsinfo@nid=5004", "{\"code\":\"200\",\"data\":{\"nid\":\"5004\",\"rtype\":\"7\",\"title\":\"外链\",\"newsurl\":\"http://pages.news.example/5004.html\","
                + "\"comcount\":\"6\",\"praisecount\":\"8\",\"favoritecount\":\"2\"}}");
        // The area answer is keyed by nid 6001 on the PHP host, gives its address in url rather
        // than newsurl, and nests its counts under count.
        put(PHP + "/jhxt/Fenduan/newsDetail@nid=6001", "{\"code\":\"200\",\"data\":{\"nid\":\"6001\",\"title\":\"分端\",\"url\":\"http://area.news.example/6001.html\","
                + "\"count\":{\"cnums\":\"1\",\"pnums\":\"2\",\"onums\":\"3\"}}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            NewsHtmlActivity a = open(item("5004", "7", null), NewsHtmlActivity.class);
            idleUntil(10000, () -> !api.requestsTo("/news/newsinfo").isEmpty() && texts(root(a)).containsAll(List.of("6", "8", "2"))
                    && "http://pages.news.example/5004.html".equals(loaded(a)));
            List<String> t = shown(a);
            show("n6-html", root(a));
            assertEquals("http://pages.news.example/5004.html", shadowOf(webView(root(a))).getLastLoadedUrl());
            assertTrue(t.toString(), t.contains("6") && t.contains("8") && t.contains("2"));
            // Opened without a type, the screen shows its bottom bar.
            assertEquals(View.VISIBLE, a.findViewById(R.id.news_detail_ll_bottom1).getVisibility());

            // Opening with type 1133 switches the same screen to the area service.
            NewsHtmlActivity area = open(item("6001", "7", null), NewsHtmlActivity.class, 1133);
            idleUntil(10000, () -> !api.requestsTo("/jhxt/Fenduan/newsDetail").isEmpty()
                    && "http://area.news.example/6001.html".equals(loaded(area)));
            settle();
            assertEquals("http://area.news.example/6001.html", shadowOf(webView(root(area))).getLastLoadedUrl());
            // In that mode the bottom bar is hidden.
            assertEquals(View.GONE, area.findViewById(R.id.news_detail_ll_bottom1).getVisibility());
            // Still exactly one newsinfo request, the one from the first screen, so the area
            // screen never called it.
            assertEquals(1, api.requestsTo("/news/newsinfo").size());
        }
    }
}
