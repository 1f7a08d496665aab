/*
 * Exercises the short-video screens: the feed tabs inside MainActivity, VideoPlayerActivity,
 * VideoPaikeActivity, the creator profile, topic picking and publishing. videoData copies the
 * sample data into a temporary folder and overlays short-video answers on it. put can add or
 * replace answers before or during a test, and some are keyed to one request's parameters with
 * "@". Tests then tap views, wait with idleUntil, and check the parameters each ApiStandIn request
 * carried, the player's source and play state, and the intents started. After each test,
 * drainMainLooper runs whatever the main looper still holds.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoPaikeActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoPlayerActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.VideoUserActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.videopublish.TCVideoPublisherActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.videopublish.VideoTopicActivity;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

/**
 * V1–V8: the short-video tab. The LiteAV player decodes nothing here, so the tests stop at what the
 * app hands it: the source it starts and its play state.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * Host and path prefix of the jhxt API. Every answer key below is this prefix joined to an API
     * path.
     */
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void drainMainLooper() {
        // Runs tasks still queued on the main looper, so work posted during a test finishes inside
        // that test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void put(String hostPath, String json) throws Exception {
        // Writes into tmp's root, the folder each ApiStandIn here reads its answers from.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    private static String video(int id, int uid, String nick, String words) {
        // The id drives both the video URL and the item; for example, id 301 gives .../v/301.mp4,
        // the source v1 expects. pnums 4 is the like count before v4's like answer sets it to 5,
        // and the topic text is what v1 finds in the feed.
        return "{\"id\":" + id + ",\"uid\":" + uid + ",\"words\":\"" + words + "\",\"video\":\"http://static.news.example/v/" + id
                + ".mp4\",\"poster\":\"http://static.news.example/img/n1.png\",\"praised\":-1,\"pnums\":4,\"cnums\":1,"
                + "\"user\":{\"uid\":" + uid + ",\"nickname\":\"" + nick + "\"},\"topic\":{\"content\":\"美食\"}}";
    }

    private static String page(String... videos) {
        // Wraps the items as a code "200" answer with data.lists, the shape every feed request
        // reads.
        return "{\"code\":\"200\",\"data\":{\"lists\":[" + String.join(",", videos) + "]}}";
    }

    private void videoData() throws Exception {
        Path from = new File("stubs/sample-data").toPath();
        // Files.copy refuses an existing target and createDirectories makes the parent folders. So
        // videoData has to run first in each test, and the puts that follow overwrite what it
        // copied.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (!Files.isRegularFile(p)) continue;
                Path to = tmp.getRoot().toPath().resolve(from.relativize(p).toString());
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }
        put(JHXT + "ShortVideo/lists", "{\"code\":\"209\"}");
        // The keyed answers follow the parameters the tests assert: stick=0 is the recommended
        // feed, focus=1 the followed feed and tid=8 topic 8's videos.
        put(JHXT + "ShortVideo/lists@stick=0&page=1", page(video(301, 5, "小刘", "家乡的刀削面")));
        put(JHXT + "ShortVideo/lists@focus=1&page=1", page(video(302, 6, "老周", "汾河晨练")));
        put(JHXT + "ShortVideo/lists@tid=8&page=1", page(video(303, 7, "小美", "尧庙花灯"), video(304, 7, "小美", "鼓楼夜景")));
        // Its single topic, id 8, is the one v3 lists and v8 publishes under.
        put(JHXT + "Clan/topicLists", "{\"code\":\"200\",\"data\":{\"lists\":[{\"id\":8,\"content\":\"美食\"}]}}");
    }

    /** Signs in as LoginActivityNew does with a login answer's user. */
    private static void signIn() {
        // uid 77 is the value the tests expect as uid, or as source when following.
        SPUtil.getInstance().setUser(new Gson().fromJson("{\"uid\":\"77\",\"token\":\"tk\",\"nickname\":\"老李\"}", UserBean.class));
    }

    private static Map<String, String> firstWith(ApiStandIn api, String path, String key) {
        // Returns the first recorded request to path that carries key. fail throws, so the return
        // after it is only there to satisfy the compiler.
        for (ApiStandIn.Request r : api.requestsTo(path)) if (r.params().containsKey(key)) return r.params();
        fail("no request to " + path + " with " + key);
        return null;
    }

    private static Intent nextStarted() {
        // Consumes the intent it returns, so a second call sees the next start or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** W → M → T2, signed in: the short-video tab as a user opens it. */
    private MainActivity openVideoTab(ApiStandIn api) throws Exception {
        signIn();
        return openVideoTabAsIs();
    }

    private MainActivity openVideoTabAsIs() throws Exception {
        // InitService runs first, just as in the settings push test. The wait ends once the
        // recommended feed shows the first video's creator.
        app().startService(new Intent(app(), InitService.class));
        runStartedServices();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_video).performClick();
        idleUntil(10000, () -> withText(root(main), "@小刘") != null);
        return main;
    }

    /** The visible page of the recommended feed. */
    private static RecyclerView feed(Activity a) {
        // Several tab pages hold a RecyclerView, and the predicate picks the shown one that
        // contains the recommended first video.
        return find(root(a), RecyclerView.class, v -> withText(v, "@小刘") != null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<View> ok) {
        // Depth-first and pre-order, so an outer view that passes wins over its children. Hidden
        // subtrees are still walked, but isShown rejects every view inside them.
        if (type.isInstance(root) && root.isShown() && ok.test(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = find(g.getChildAt(i), type, ok);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static VideoBean item(RecyclerView rv, int i) {
        // i is an adapter position, not a child index, so it also works for rows that are not laid
        // out.
        return (VideoBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(i);
    }

    /** The source the app handed to the stand-in player (it keeps no getter for it). */
    private static String source(TXVodPlayer p) throws Exception {
        // Reads the private field by name, because TXVodPlayer has no getter for the source it was
        // given.
        Field f = TXVodPlayer.class.getDeclaredField("source");
        f.setAccessible(true);
        return (String) f.get(p);
    }

    private static int resId(ImageView v) {
        // The drawable's resource id, compared with mipmap ids to check icon state.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void v1_recommendedFeedPlaysTheFirstVideo() throws Exception {
        videoData();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            // The recommended feed starts at page 1 with offset 20 and sends the signed-in uid.
            Map<String, String> p = firstWith(api, "ShortVideo/lists", "stick");
            assertEquals("1", p.get("page"));
            assertEquals("20", p.get("offset"));
            assertEquals("77", p.get("uid"));
            RecyclerView rv = feed(main);
            assertNotNull(withText(rv, "美食"));
            TXVodPlayer player = item(rv, 0).mTXVodPlayer;
            // Playback starts asynchronously, so the source is only read once the first item's
            // player reports that it is playing.
            idleUntil(10000, player::isPlaying);
            assertEquals("http://static.news.example/v/301.mp4", source(player));
            assertTrue(player.isPlaying());
        }
    }

    @Test
    public void v1_failedLoadMoreRetriesTheSamePage() throws Exception {
        videoData();
        put(JHXT + "ShortVideo/lists@stick=0&page=1", page(video(301, 5, "小刘", "家乡的刀削面"),
                video(306, 8, "阿芳", "平阳古街"), video(307, 8, "阿芳", "铁佛寺")));
        // Page 2 answers with HTML, so the load-more cannot parse it and leaves the retry footer.
        put(JHXT + "ShortVideo/lists@stick=0&page=2", "<html>502 Bad Gateway</html>");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            RecyclerView rv = feed(main);
            settle();
            rv.scrollBy(0, 100000);
            // The failed page leaves a retry footer, and the retry asks for that page again.
            assertTrue(idleUntil(10000, () -> withText(rv, "加载失败，请点我重试") != null));
            withText(rv, "加载失败，请点我重试").performClick();
            // Joins the page parameters of the recommended-feed requests in order. "122" means
            // page 1, the failed page 2, then page 2 again after the tap, and no page 3.
            java.util.function.Supplier<String> pages = () -> api.requestsTo("ShortVideo/lists").stream()
                    .filter(r -> r.params().containsKey("stick")).map(r -> r.params().get("page")).reduce("", String::concat);
            idleUntil(10000, () -> pages.get().length() == 3);
            assertEquals("122", pages.get());
        }
    }

    @Test
    public void v2_followedCreatorsFeed() throws Exception {
        videoData();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            withText(root(main), "关注").performClick();
            // The followed creator's view may exist before its tab is visible, so the wait also
            // requires isShown.
            idleUntil(10000, () -> withText(root(main), "@老周") != null && withText(root(main), "@老周").isShown());
            assertTrue(withText(root(main), "@老周").isShown());
            // The followed feed is asked for with focus=1 and the signed-in uid, and its first
            // item plays video 302.
            Map<String, String> p = firstWith(api, "ShortVideo/lists", "focus");
            assertEquals("1", p.get("focus"));
            assertEquals("77", p.get("uid"));
            TXVodPlayer player = item(find(root(main), RecyclerView.class, v -> withText(v, "@老周") != null), 0).mTXVodPlayer;
            idleUntil(10000, player::isPlaying);
            assertEquals("http://static.news.example/v/302.mp4", source(player));
            assertTrue(player.isPlaying());
        }
    }

    @Test
    public void v3_topicTabOpensThePlayerAtTheTappedVideo() throws Exception {
        videoData();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            withText(root(main), "全部").performClick();
            idleUntil(10000, () -> withText(root(main), "鼓楼夜景") != null);
            // The topic list is asked for with type 4, and the tapped topic's videos with tid 8.
            assertEquals("4", firstWith(api, "Clan/topicLists", "type").get("type"));
            assertEquals("8", firstWith(api, "ShortVideo/lists", "tid").get("tid"));
            View cell = withText(root(main), "鼓楼夜景");
            while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
            cell.performClick();
            Intent open = nextStarted();
            assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(8, open.getIntExtra("video_channel", -1));
            // The second video of topic 8 was tapped, so the intent carries channel 8 and position
            // 1, and the player must then play 304 from row 1.
            assertEquals(1, open.getIntExtra("video_position", -1));

            VideoPlayerActivity player = start(VideoPlayerActivity.class, open);
            idleUntil(10000, () -> withText(root(player), "鼓楼夜景") != null);
            RecyclerView rv = find(root(player), RecyclerView.class, v -> true);
            TXVodPlayer p = item(rv, 1).mTXVodPlayer;
            idleUntil(10000, p::isPlaying);
            assertEquals("http://static.news.example/v/304.mp4", source(p));
        }
    }

    @Test
    public void v3_playersOfferARetryWhenTheNextPageFails() throws Exception {
        videoData();
        // Page 2 fails for both sources: tid=8 for VideoPlayerActivity on channel 8, and stick=1
        // for VideoPaikeActivity. Page 1 of each holds the same two videos.
        put(JHXT + "ShortVideo/lists@tid=8&page=2", "<html>502 Bad Gateway</html>");
        put(JHXT + "ShortVideo/lists@stick=1&page=1", page(video(303, 7, "小美", "尧庙花灯"), video(304, 7, "小美", "鼓楼夜景")));
        put(JHXT + "ShortVideo/lists@stick=1&page=2", "<html>502 Bad Gateway</html>");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            retryTheFailedPage(api, start(VideoPlayerActivity.class, new Intent().putExtra("video_channel", 8).putExtra("video_position", 1)));
            retryTheFailedPage(api, start(VideoPaikeActivity.class, new Intent().putExtra("video_position", 1)));
        }
    }

    /** Scrolls to the end of the player's feed, whose next page fails, and taps the retry footer. */
    private static void retryTheFailedPage(ApiStandIn api, Activity player) {
        idleUntil(10000, () -> withText(root(player), "鼓楼夜景") != null);
        RecyclerView rv = find(root(player), RecyclerView.class, v -> true);
        // Position 2 is past the two loaded videos, which brings the load-more into view.
        row(rv, 2);
        idleUntil(10000, () -> withText(rv, "加载失败，请点我重试") != null);
        // Counting before the tap makes the wait below look for a new request, not for the one
        // that failed.
        int asked = api.requestsTo("ShortVideo/lists").size();
        withText(rv, "加载失败，请点我重试").performClick();
        idleUntil(10000, () -> api.requestsTo("ShortVideo/lists").size() > asked);
        assertEquals("2", lastParams(api, "ShortVideo/lists").get("page"));
    }

    @Test
    public void v4_likeAndCollectAVideo() throws Exception {
        videoData();
        // The like answer's nums, 5, replaces the shown count of 4, and its flag 1 becomes the
        // item's praised value.
        put(JHXT + "JhParise/dot", "{\"code\":\"200\",\"data\":{\"flag\":1,\"nums\":5}}");
        put(JHXT + "JhCollect/dot", "{\"code\":\"200\",\"message\":\"收藏成功\",\"data\":{\"flag\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            RecyclerView rv = feed(main);
            View page = rv.getChildAt(0);
            page.findViewById(R.id.rlLike).performClick();
            idleUntil(10000, () -> "5".equals(((TextView) page.findViewById(R.id.tvLikeCount)).getText().toString()));
            Map<String, String> p = lastParams(api, "JhParise/dot");
            assertEquals("301", p.get("tid"));
            // Videos are liked and collected as type 3, with the video id as tid.
            assertEquals("3", p.get("type"));
            assertEquals("77", p.get("uid"));
            assertEquals(1, item(rv, 0).getPraised());

            page.findViewById(R.id.ll_collect).performClick();
            // The collect answer sends flag as the string "1", yet the item's collected value must
            // read 1 and the icon switch to ic_video_pre.
            idleUntil(10000, () -> item(rv, 0).getCollected() == 1);
            assertEquals("301", lastParams(api, "JhCollect/dot").get("tid"));
            assertEquals("3", lastParams(api, "JhCollect/dot").get("type"));
            assertEquals(R.mipmap.ic_video_pre, resId(page.findViewById(R.id.ivCollect)));
        }
    }

    @Test
    public void v5_followTheCreatorFromThePlayer() throws Exception {
        videoData();
        put(JHXT + "JhFocus/dot", "{\"code\":\"200\",\"data\":{\"flag\":1,\"nums\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            RecyclerView rv = feed(main);
            View page = rv.getChildAt(0);
            page.findViewById(R.id.ivFocus).performClick();
            idleUntil(10000, () -> item(rv, 0).getFocused() == 1);
            Map<String, String> p = lastParams(api, "JhFocus/dot");
            // Following sends the signed-in user as source, the video's creator uid, 5, as target,
            // and type 21.
            assertEquals("77", p.get("source"));
            assertEquals("5", p.get("target"));
            assertEquals("21", p.get("type"));
            assertEquals(R.mipmap.ic_focus_pre, resId(page.findViewById(R.id.ivFocus)));
        }
    }

    @Test
    public void v6_commentOnAVideo() throws Exception {
        videoData();
        // The comment sheet shows this list once it loads, and the wait below looks for its single
        // comment.
        put(JHXT + "JhComment/lists", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":\"c9\",\"content\":\"看饿了\",\"nickname\":\"阿强\",\"r_total\":\"0\"}]}}");
        put(JHXT + "JhComment/submit", "{\"code\":\"200\",\"message\":\"评论成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            feed(main).getChildAt(0).findViewById(R.id.ivComment).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            idleUntil(10000, () -> withText(root(sheet), "看饿了") != null);
            Map<String, String> p = lastParams(api, "JhComment/lists");
            assertEquals("301", p.get("tid"));
            assertEquals("3", p.get("type"));

            root(sheet).findViewById(R.id.popcommment_ll).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) root(input).findViewById(R.id.et_reply)).setText("馋了");
            root(input).findViewById(R.id.tv_send).performClick();
            // A second comment-list request shows that the list was loaded again after the comment
            // was sent.
            idleUntil(10000, () -> api.requestsTo("JhComment/lists").size() > 1);
            p = lastParams(api, "JhComment/submit");
            assertEquals("301", p.get("tid"));
            assertEquals("3", p.get("type"));
            // A comment on the video itself goes out with pid "0", the video id as tid and type 3.
            assertEquals("0", p.get("pid"));
            assertEquals("馋了", p.get("content"));
            assertEquals("77", p.get("uid"));
        }
    }

    @Test
    public void v7_creatorProfileFollowReturnsToTheFeed() throws Exception {
        videoData();
        put(JHXT + "JhFocus/dot", "{\"code\":\"200\",\"data\":{\"flag\":1,\"nums\":1}}");
        put(JHXT + "ShortVideo/myPub", page(video(305, 5, "小刘", "壶口瀑布")));
        put(JHXT + "Tipoffs/myLists", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":51,\"title\":\"桥下积水\","
                + "\"images\":[\"http://static.news.example/img/n1.png\"],\"user\":{\"nickname\":\"小刘\"}}]}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            feed(main).getChildAt(0).findViewById(R.id.ivHead).performClick();
            // The profile is started for a result; the follow state comes back to the feed through
            // that result.
            Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(VideoUserActivity.class.getName(), open.getComponent().getClassName());

            // The profile is built by hand from the recorded intent, so it receives the same
            // video_user extra.
            ActivityController<VideoUserActivity> c = Robolectric.buildActivity(VideoUserActivity.class, open).setup();
            VideoUserActivity user = c.get();
            idleUntil(10000, () -> withText(root(user), "壶口瀑布") != null);
            assertEquals("小刘", ((TextView) user.findViewById(R.id.tvName)).getText().toString());
            assertEquals("5", lastParams(api, "ShortVideo/myPub").get("uid"));

            user.findViewById(R.id.tvAddFocus).performClick();
            // Following on the profile sets RESULT_OK at once, with isFocus 1 in the result
            // intent.
            idleUntil(10000, () -> shadowOf(user).getResultCode() == Activity.RESULT_OK);
            assertEquals("5", lastParams(api, "JhFocus/dot").get("target"));
            Intent result = shadowOf(user).getResultIntent();
            assertEquals(1, result.getIntExtra("isFocus", -1));

            // The 报料 tab: a tip with a photo opens its detail.
            withText(root(user), "报料").performClick();
            idleUntil(10000, () -> withText(root(user), "桥下积水") != null);
            View tip = withText(root(user), "桥下积水");
            while (tip.getId() != R.id.item_baoliao_root) tip = (View) tip.getParent();
            tip.performClick();
            Intent detail = nextStarted();
            assertEquals(BaoliaoDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail screen gets the whole tip as a Serializable "bean" extra, here with id
            // 51.
            assertEquals(51, ((BaoliaoBean) detail.getSerializableExtra("bean")).getId());

            // Back on the feed, the row shows the creator as followed.
            shadowOf(main).receiveResult(open, Activity.RESULT_OK, result);
            settle();
            assertEquals(1, item(feed(main), 0).getFocused());
        }
    }

    @Test
    public void v7_creatorProfileOfAVideoWithoutItsUser() throws Exception {
        videoData();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // This video JSON has no user object, only a top-level uid, and the profile must still
            // ask for uid 5's videos.
            start(VideoUserActivity.class, new Intent().putExtra("video_user", "{\"id\":306,\"uid\":5}"));
            idleUntil(10000, () -> !api.requestsTo("ShortVideo/myPub").isEmpty());
            assertEquals("5", lastParams(api, "ShortVideo/myPub").get("uid"));
        }
    }

    @Test
    public void v7_profileTabsAskAgainForAPageThatFailed() throws Exception {
        videoData();
        put(JHXT + "ShortVideo/myPub", page(video(305, 5, "小刘", "壶口瀑布")));
        put(JHXT + "Shoot/lists@page=1", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":21,\"words\":\"尧庙的雪\",\"detail_url\":\"http://static.news.example/shoot/21.html\","
                + "\"images\":[{\"path\":\"http://static.news.example/img/n1.png\"}],\"user\":{\"nickname\":\"小刘\"},\"count\":{\"pnums\":1}}]}}");
        put(JHXT + "Shoot/lists@page=2", "<html>502 Bad Gateway</html>");
        put(JHXT + "Tipoffs/myLists@page=1", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":51,\"title\":\"桥下积水\",\"user\":{\"nickname\":\"小刘\"}}]}}");
        // Tips page 1 has an answer, and page 3 has the code "209" answer. Page 2 gets its answer
        // only later in the test.
        put(JHXT + "Tipoffs/myLists@page=3", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            VideoUserActivity user = start(VideoUserActivity.class, new Intent().putExtra("video_user", video(301, 5, "小刘", "家乡的刀削面")));
            // Photos: the failed page leaves a retry footer, and the retry asks for that page again.
            withText(root(user), "晒照").performClick();
            assertTrue(idleUntil(10000, () -> withText(root(user), "加载失败，请点我重试") != null));
            withText(root(user), "加载失败，请点我重试").performClick();
            // Three photo requests: page 1, the failed page 2, and page 2 again after the tap.
            idleUntil(10000, () -> api.requestsTo("Shoot/lists").size() == 3);
            assertEquals("2", lastParams(api, "Shoot/lists").get("page"));
            // Tips: page 2 has no answer yet, so its load-more fails; once it has one, it is shown.
            withText(root(user), "报料").performClick();
            idleUntil(10000, () -> api.requestsTo("Tipoffs/myLists").stream().anyMatch(r -> "2".equals(r.params().get("page"))));
            // The answer for page 2 is only added after the tab has asked for it. Its item
            // appearing shows that the tab asked again without any tap.
            put(JHXT + "Tipoffs/myLists@page=2", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":52,\"title\":\"路灯不亮\",\"user\":{\"nickname\":\"小刘\"}}]}}");
            assertTrue(idleUntil(10000, () -> withText(root(user), "路灯不亮") != null));
        }
    }

    @Test
    public void v8_publishAVideoWithATopic() throws Exception {
        videoData();
        put(JHXT + "ShortVideo/signature", "{\"code\":\"200\",\"data\":{\"signature\":\"sig-1\"}}");
        put(JHXT + "ShortVideo/publish", "{\"code\":\"200\",\"message\":\"已提交审核\"}");
        File clip = tmp.newFile("clip.mp4");
        // 200000 zero bytes; the test only needs a file whose URI the app can hand on.
        Files.write(clip.toPath(), new byte[200_000]);
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openVideoTab(api);
            // The second tap on the tab opens the publish menu.
            main.findViewById(R.id.ll_video).performClick();
            settle();
            Dialog menu = ShadowDialog.getLatestDialog();
            withText(root(menu), "上传视频").performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The pick result is delivered by hand. The file URI then opens
            // TCVideoPublisherActivity with the clip's absolute path.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
            settle();
            Intent publish = nextStarted();
            assertEquals(TCVideoPublisherActivity.class.getName(), publish.getComponent().getClassName());
            assertEquals(clip.getAbsolutePath(), publish.getStringExtra("key_video_editer_path"));

            TCVideoPublisherActivity pub = start(TCVideoPublisherActivity.class, publish);
            pub.findViewById(R.id.ll_topic).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult topicAsk = shadowOf(pub).getNextStartedActivityForResult();
            VideoTopicActivity topics = start(VideoTopicActivity.class, topicAsk.intent);
            idleUntil(10000, () -> withText(root(topics), "美食") != null);
            View row = withText(root(topics), "美食");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performClick();
            // The topic screen's result is passed back to the publisher by hand, because
            // Robolectric does not route it between these activities.
            shadowOf(pub).receiveResult(topicAsk.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
            assertEquals("美食", ((TextView) pub.findViewById(R.id.tv_topic)).getText().toString());

            ((EditText) pub.findViewById(R.id.et_content)).setText("临汾的早晨");
            pub.findViewById(R.id.tv_publish).performClick();
            idleUntil(10000, () -> !api.requestsTo("ShortVideo/publish").isEmpty());
            // The signature request has to happen before publish can go out.
            assertFalse(api.requestsTo("ShortVideo/signature").isEmpty());
            Map<String, String> p = lastParams(api, "ShortVideo/publish");
            assertEquals("77", p.get("uid"));
            assertEquals("临汾的早晨", p.get("words"));
            assertEquals("8", p.get("tid"));
            // The video parameter is the clip's file URI string, along with the words, topic 8 and
            // uid.
            assertEquals(Uri.fromFile(clip).toString(), p.get("video"));
            // peekNextStartedActivity waits without consuming, so nextStarted below still returns
            // the MainActivity intent.
            idleUntil(10000, () -> shadowOf(app()).peekNextStartedActivity() != null
                    && MainActivity.class.getName().equals(shadowOf(app()).peekNextStartedActivity().getComponent().getClassName()));
            Intent back = nextStarted();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        }
    }

    @Test
    public void v8_topicListRetriesAFailedPageAndStopsAtTheLast() throws Exception {
        videoData();
        StringBuilder lists = new StringBuilder();
        // Twenty topics fill page 1, so reaching row 20, the footer, asks for page 2.
        for (int i = 1; i <= 20; i++) lists.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"content\":\"话题").append(i).append("\"}");
        put(JHXT + "Clan/topicLists@page=1", "{\"code\":\"200\",\"data\":{\"lists\":[" + lists + "]}}");
        put(JHXT + "Clan/topicLists@page=2", "{\"code\":\"500\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            VideoTopicActivity topics = start(VideoTopicActivity.class, new Intent());
            row(topics.findViewById(R.id.mRecyclerView), 20);
            // A failed page offers a retry instead of asking again at once.
            assertTrue(idleUntil(10000, () -> withText(root(topics), "加载失败，请点我重试") != null));
            settle();
            // Still two requests after settling, so the failed page is not asked for again until
            // the retry is tapped.
            assertEquals(2, api.requestsTo("Clan/topicLists").size());
            put(JHXT + "Clan/topicLists@page=2", "{\"code\":\"209\"}");
            withText(root(topics), "加载失败，请点我重试").performClick();
            idleUntil(10000, () -> api.requestsTo("Clan/topicLists").size() > 2);
            settle();
            assertEquals(3, api.requestsTo("Clan/topicLists").size());
            // After the retry gets the code "209" answer, no loading footer remains and no further
            // page is asked for.
            assertNull(withText(root(topics), "正在加载中..."));
        }
    }

    @Test
    public void signedOutVideoActionsAskForLogin() throws Exception {
        videoData();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            SPUtil.getInstance().setUser(null);
            MainActivity main = openVideoTabAsIs();
            // Signed out, the recommended feed is asked for without a uid.
            assertNull(firstWith(api, "ShortVideo/lists", "stick").get("uid"));
            // The owner tab asks nothing without a user.
            assertTrue(api.requestsTo("ShortVideo/lists").stream().noneMatch(r -> r.params().containsKey("tid")));

            View page = feed(main).getChildAt(0);
            page.findViewById(R.id.ivFocus).performClick();
            // Follow, collect and the creator's head each open the login screen, and none of them
            // sends a request.
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
            page.findViewById(R.id.ll_collect).performClick();
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
            page.findViewById(R.id.ivHead).performClick();
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
            settle();
            assertTrue(api.requestsTo("JhFocus/dot").isEmpty());
            assertTrue(api.requestsTo("JhCollect/dot").isEmpty());

            // A second tap on the tab opens login instead of the publish menu.
            main.findViewById(R.id.ll_video).performClick();
            settle();
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
        }
    }
}
