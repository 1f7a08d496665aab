/*
 * Opens article 5001 in NewsDetailActivity and checks each reader action against the requests it
 * sends and what the screen then shows. The actions covered are read-aloud with timer and speed,
 * sharing from the bar and from the page's script bridge, favourite, praise, report and comments.
 * Each test writes answers with article and put, opens an ApiStandIn on the temporary folder and
 * stores it in the api field before calling openArticle; openArticle polls that field, so the
 * order matters. Actions that need an account are tried once signed out, expecting
 * LoginActivityNew, then again after signIn stores a user in SPUtil.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** N8-N14: what a reader does on an open text article (NewsDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewsActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Host prefixes of the two servers; paths given to put are one of these plus the endpoint,
     * with query parameters after @.
     */
    private static final String JAVA = "javaapi.news-portal.example";
    private static final String PHP = "app.news-portal.example/jhxtapi";

    /**
     * Set by each test inside its try block before openArticle, which polls it; after the block it
     * refers to a closed ApiStandIn.
     */
    private ApiStandIn api;

    @Before
    public void freshSettings() throws Exception {
        freshApp();
        // ShareSDK.SHARES is a static list of share calls, so it is cleared before each test; the
        // share test's index 0 and size 2 count from this test only.
        ShareSDK.SHARES.clear();
    }

    /**
     * Writes under this test's temporary folder, so each test's answers stay its own.
     */
    private void put(String path, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), path, json);
    }

    /** The article 5001 as the server gives it; comflag "0" closes it to comments. */
    private void article(String comflag) throws Exception {
        // Also fixes the values the tests start from: comcount 3, praisecount 17, not praised and
        // not favourited.
        put(JAVA + "/news/newsinfo@nid=5001", "{\"code\":\"200\",\"data\":{\"nid\":\"5001\",\"rtype\":\"1\",\"title\":\"文章标题\",\"content\":\"临汾新闻\","
                + "\"outline\":\"摘要\",\"imgs\":[\"http://static.news.example/img/a.png\"],\"shareUrl\":\"http://pages.news.example/s/5001\","
                + "\"newsurl\":\"http://pages.news.example/5001.html\",\"comcount\":\"3\",\"praisecount\":\"17\",\"ispraise\":\"0\",\"isfavorite\":\"0\","
                + "\"comflag\":\"" + comflag + "\"}}");
        // An empty first comment page; openArticle waits for this request, so it must be
        // answerable.
        put(PHP + "/app/Comment/lists@nid=5001&page=1", "{\"code\":\"200\",\"data\":[]}");
    }

    /** Signs in the way LoginActivityNew does with a login answer. */
    private static void signIn() {
        UserBean u = new UserBean();
        u.setUid("u1");
        u.setToken("t1");
        u.setNickname("读者甲");
        SPUtil.getInstance().setUser(u);
    }

    /** Opens article 5001 from a list item, through ActMgr, and waits for its detail. */
    private NewsDetailActivity openArticle() {
        // Only the list-item fields ActMgr reads are set; rtype 1 matches the article answer, and
        // the next started activity must be a NewsDetailActivity for the assignment below.
        NewsBean b = new NewsBean();
        b.setNid("5001");
        b.setRtype("1");
        b.setTid("2");
        b.setNewsurl("http://pages.news.example/5001.html");
        ActMgr.pushActivity(app(), b, "newsitem");
        NewsDetailActivity a = startNextActivity();
        // The comment list is requested once the detail has loaded, so its first request marks the
        // screen as filled in; the wait's result is not checked, so a timeout only shows in later
        // asserts.
        idleUntil(10000, () -> !api.requestsTo("/app/Comment/lists").isEmpty());
        settle();
        return a;
    }

    private static void click(View v) {
        v.performClick();
        settle();
    }

    private static String text(NewsDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes one started intent and returns its class name, or null when nothing was
     * started.
     */
    private static String nextActivity() {
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Depth-first search for the first WebView in the view tree, used to reach the page's script
     * interface.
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

    @Test
    public void readAloudWithSpeedAndSleepTimer() throws Exception {
        article("1");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            NewsDetailActivity a = openArticle();
            // Opening the player shows the bottom bar titled with the article's title.
            click(a.findViewById(R.id.ll_play));
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom_id).getVisibility());
            assertEquals("文章标题", text(a, R.id.tv_title_id));

            click(a.findViewById(R.id.tv_time_id));
            // Entry 0 of the timer list sets a five-minute timer, shown as 5'.
            pick(0);
            settle();
            assertEquals("5'", text(a, R.id.tv_time_id));
            // The timer counts minutes: seconds later it still reads 5'.
            assertFalse(idleUntil(6000, () -> !"5'".equals(text(a, R.id.tv_time_id))));
            click(a.findViewById(R.id.tv_time_id));
            // Entry 3 clears the timer and the label returns to its default text.
            pick(3);
            settle();
            assertEquals("定时", text(a, R.id.tv_time_id));

            click(a.findViewById(R.id.tv_double_id));
            // Entry 3 of the speed list is shown as 2X and stores speed 100 in SPUtil.
            pick(3);
            settle();
            assertEquals("2X", text(a, R.id.tv_double_id));
            assertEquals("100", SPUtil.getInstance().getSpeed());
            // The article's text is read to its end, which closes the player bar.
            assertTrue(idleUntil(10000, () -> a.findViewById(R.id.ll_bottom_id).getVisibility() == View.GONE));
        }
    }

    @Test
    public void shareFromTheBarAndFromThePage() throws Exception {
        article("1");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            NewsDetailActivity a = openArticle();
            click(a.findViewById(R.id.ll_newdetail_share));
            // The share sheet is the latest dialog; tapping its moments entry records one share
            // built from the article answer: title, outline as text, shareUrl and the first image.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            click(withText(root(sheet), "朋友圈"));
            Platform.ShareParams s = ShareSDK.SHARES.get(0);
            assertEquals(WechatMoments.NAME, s.platform);
            assertEquals("文章标题", s.title);
            assertEquals("摘要", s.text);
            assertEquals("http://pages.news.example/s/5001", s.url);
            assertEquals("http://static.news.example/img/a.png", s.imageUrl);
            // A share also reports to the stat endpoint with the article's nid.
            idleUntil(10000, () -> !api.requestsTo("/app/Stat/setShare").isEmpty());
            assertEquals("5001", lastParams(api, "/app/Stat/setShare").get("nid"));

            // The page's own share button calls the H5Listener bridge with a platform name.
            MyH5Listener bridge = (MyH5Listener) shadowOf(webView(root(a))).getJavascriptInterface("H5Listener");
            bridge.shareTo("wechat");
            settle();
            // The second share goes to Wechat with the same shareUrl, so SHARES now holds two
            // entries.
            assertEquals(2, ShareSDK.SHARES.size());
            assertEquals(Wechat.NAME, ShareSDK.SHARES.get(1).platform);
            assertEquals("http://pages.news.example/s/5001", ShareSDK.SHARES.get(1).url);
        }
    }

    @Test
    public void collectNeedsSignInThenTogglesTheFavourite() throws Exception {
        article("1");
        put(PHP + "/app/Favorite/setFavorite", "{\"code\":\"200\",\"data\":{\"status\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            NewsDetailActivity a = openArticle();
            click(a.findViewById(R.id.ll_newdetail_collect_bottom));
            // Signed out, the tap starts LoginActivityNew and sends no favourite request.
            assertEquals(LoginActivityNew.class.getName(), nextActivity());
            assertTrue(api.requestsTo("/app/Favorite/setFavorite").isEmpty());

            signIn();
            click(a.findViewById(R.id.ll_newdetail_collect_bottom));
            // Waits for both the request and the toast, since the assertions below need each of
            // them.
            idleUntil(10000, () -> !api.requestsTo("/app/Favorite/setFavorite").isEmpty() && "收藏成功".equals(toastText()));
            Map<String, String> p = lastParams(api, "/app/Favorite/setFavorite");
            // The favourite request carries the article id as typeid and the signed-in uid.
            assertEquals("5001", p.get("typeid"));
            assertEquals("u1", p.get("uid"));
            assertEquals("收藏成功", toastText());
        }
    }

    @Test
    public void praiseFromTheArticleHeaderShowsTheNewCount() throws Exception {
        article("1");
        put(PHP + "/app/Praise/praiseOnContent", "{\"code\":\"200\",\"data\":{\"praisecount\":\"18\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            signIn();
            NewsDetailActivity a = openArticle();
            // 17 comes from praisecount in the article answer and shows in both the bottom bar and
            // the header.
            assertEquals("17", text(a, R.id.praise_number_tx));
            // The praise button in the article's praise header.
            View header = root(a).findViewById(R.id.detail_praise_root);
            assertEquals("17", ((TextView) root(a).findViewById(R.id.detail_praise_num)).getText().toString());
            click(header);
            // Both counters must reach 18, the praisecount in the first praise answer.
            idleUntil(10000, () -> !api.requestsTo("/app/Praise/praiseOnContent").isEmpty() && "18".equals(text(a, R.id.praise_number_tx))
                    && "18".contentEquals(((TextView) root(a).findViewById(R.id.detail_praise_num)).getText()));
            assertEquals("5001", lastParams(api, "/app/Praise/praiseOnContent").get("nid"));
            assertEquals("u1", lastParams(api, "/app/Praise/praiseOnContent").get("uid"));
            assertEquals("18", text(a, R.id.praise_number_tx));
            assertEquals("18", ((TextView) root(a).findViewById(R.id.detail_praise_num)).getText().toString());
            // The bottom bar's praise.
            put(PHP + "/app/Praise/praiseOnContent", "{\"code\":\"200\",\"data\":{\"praisecount\":\"19\"}}");
            click(a.findViewById(R.id.ll_newdetail_praise));
            assertTrue(idleUntil(10000, () -> "19".equals(text(a, R.id.praise_number_tx))));
        }
    }

    @Test
    public void reportPicksReasonsAndSubmitsThem() throws Exception {
        article("1");
        put(PHP + "/jhxt/Report/items", "{\"code\":\"200\",\"data\":[{\"id\":\"3\",\"item\":\"低俗色情\"},{\"id\":\"5\",\"item\":\"广告\"},{\"id\":\"7\",\"item\":\"谣言\"}]}");
        put(PHP + "/jhxt/Report/submit", "{\"code\":\"200\",\"message\":\"举报成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            NewsDetailActivity a = openArticle();
            click(a.findViewById(R.id.ll_report));
            // Signed out, the report tap shows a sign-in toast and starts LoginActivityNew.
            assertEquals("请先登录", toastText());
            assertEquals(LoginActivityNew.class.getName(), nextActivity());

            signIn();
            click(a.findViewById(R.id.ll_report));
            // Reasons are fetched after the tap, so the wait lasts until the latest dialog lists
            // the last of them.
            idleUntil(10000, () -> ShadowDialog.getLatestDialog() != null && withText(root(ShadowDialog.getLatestDialog()), "谣言") != null);
            Dialog d = ShadowDialog.getLatestDialog();
            // Rows are clicked rather than their texts, through rowOf; reasons 3 and 7 are picked
            // and 5 is left out.
            click(rowOf(withText(root(d), "低俗色情")));
            click(rowOf(withText(root(d), "谣言")));
            click(d.findViewById(R.id.news_report_dialog_commit_tv));
            idleUntil(10000, () -> !api.requestsTo("/jhxt/Report/submit").isEmpty() && "举报成功".equals(toastText()));
            Map<String, String> p = lastParams(api, "/jhxt/Report/submit");
            assertEquals("5001", p.get("tid"));
            assertEquals("2", p.get("type"));
            // Picked ids are joined with &, in the order picked: 3 then 7 gives 3&7.
            assertEquals("3&7", p.get("iid"));
            assertEquals("u1", p.get("uid"));
            assertEquals("举报成功", toastText());
        }
    }

    @Test
    public void commentIsPostedAndTheListReloads() throws Exception {
        article("1");
        put(PHP + "/app/Comment/submit", "{\"code\":\"200\",\"message\":\"评论成功\",\"data\":{\"comcount\":\"4\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            signIn();
            NewsDetailActivity a = openArticle();
            click(a.findViewById(R.id.ll_comment));
            // The comment input is read from the activity's private inputPop field by reflection.
            InputPop pop = inputPop(a);
            assertTrue(pop.isShowing());
            ((EditText) pop.getContentView().findViewById(R.id.zq_reply_et_content)).setText("支持家乡建设");
            click(pop.getContentView().findViewById(R.id.zq_reply_tv_send));
            // A second comment-list request shows that the list reloaded after posting.
            idleUntil(10000, () -> api.requestsTo("/app/Comment/lists").size() > 1);
            settle();
            Map<String, String> p = lastParams(api, "/app/Comment/submit");
            assertEquals("5001", p.get("nid"));
            assertEquals("u1", p.get("uid"));
            assertEquals("支持家乡建设", p.get("content"));
            // The comment count takes 4 from the submit answer, replacing the article's 3.
            assertEquals("4", text(a, R.id.comment_number_tx));
            // The input closes after a successful post.
            assertFalse(pop.isShowing());
        }
    }

    @Test
    public void commentsClosedByTheArticleAreRefused() throws Exception {
        article("0");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            this.api = api;
            signIn();
            NewsDetailActivity a = openArticle();
            click(a.findViewById(R.id.ll_comment));
            // With comflag 0 the tap shows a toast and the input stays closed, even for a
            // signed-in reader.
            assertEquals("此新闻暂不支持评论", toastText());
            assertFalse(inputPop(a).isShowing());
        }
    }

    /** Picks entry {@code which} of the open list dialog (support AlertDialog). */
    private static void pick(int which) {
        // Casts the latest dialog to the support AlertDialog; the cast throws if the open dialog
        // is another kind.
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the adapter for that position;
        // the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    /** The text of the last toast (TUtils shows its own toast view). */
    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Reads the message TextView from the toast's own view; returns null when no toast has
        // been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    private static InputPop inputPop(NewsDetailActivity a) throws Exception {
        // Reflection reaches the private field by name; if the field is renamed, these tests throw
        // NoSuchFieldException.
        Field f = NewsDetailActivity.class.getDeclaredField("inputPop");
        f.setAccessible(true);
        return (InputPop) f.get(a);
    }

    /** The list row (the RecyclerView's child) holding {@code v}. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop above stops at the view whose parent is the RecyclerView, so that row is
        // returned; a view outside any RecyclerView fails once its parents run out.
        return v;
    }
}
