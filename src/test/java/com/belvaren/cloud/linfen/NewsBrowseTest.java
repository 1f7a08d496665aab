/*
 * Drives the news tab and its topic screens under Robolectric. Each test writes JSON answers into
 * the temporary folder, opens an ApiStandIn on that folder, starts a screen, and then checks three
 * things: what is shown, which requests were sent with which parameters, and which activity a tap
 * starts. openNewsTab runs InitService before MainActivity is built, so the channels are stored
 * before the tab reads them. toChannel then moves the pager and waits for that channel's first
 * list request. The helper methods walk the view tree depth first to find a row, a view by id or a
 * list by adapter class.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsTopListActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsZhuanTiActivity;
import com.belvaren.cloud.linfen.module.zhuanti.ZhuantiListAdapter;
import com.belvaren.cloud.linfen.module.zhuanti.ZhuantiMoreActivity;
import com.belvaren.cloud.linfen.module.zhuantiyueyang.ZhuantiActivity_Yueyang_New;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** N1, N2, N7: the news tab's channels, the recommended feed and the topic channel. */
@RunWith(RobolectricTestRunner.class)
public class NewsBrowseTest {
    /**
     * A new folder for each test holds that test's answer files. Every ApiStandIn in the test is
     * opened on the same root, so answers written with put are the ones it serves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every answer key begins with one of these two host prefixes. The same path under the other
     * host needs its own answer.
     */
    private static final String JAVA = "javaapi.news-portal.example";
    private static final String PHP = "app.news-portal.example/jhxtapi";

    /**
     * Runs before each test, so each test starts from AppDriver.freshApp rather than from what an
     * earlier test stored.
     */
    @Before
    public void freshSettings() throws Exception {
        freshApp();
    }

    private void put(String path, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), path, json);
    }

    private void channels() throws Exception {
        // Three channels are stored in this order. toChannel relies on it: index 1 is 要闻 (tid 2)
        // and index 2 is 专题 (tid 972).
        put(JAVA + "/type/getTypeListCache", "{\"code\":\"200\",\"data\":["
                + "{\"tid\":\"31\",\"cnname\":\"推荐\",\"type\":\"3\"},"
                + "{\"tid\":\"2\",\"cnname\":\"要闻\",\"type\":\"3\"},"
                + "{\"tid\":\"972\",\"cnname\":\"专题\",\"type\":\"3\"}]}");
    }

    /** The start-up service stores the channels, then the main screen opens on the news tab. */
    private MainActivity openNewsTab(ApiStandIn api) {
        // The service must run before MainActivity is built. Otherwise there are no stored
        // channels for the news tab to turn into pages.
        app().startService(new Intent(app(), InitService.class));
        runStartedServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first request to the news list endpoint marks the tab as built. Waiting for it keeps
        // later lookups from running on an empty pager.
        idleUntil(10000, () -> !api.requestsTo("/news/getNewsListCache").isEmpty());
        settle();
        return main;
    }

    private static void toChannel(MainActivity main, ApiStandIn api, int index, String tid) {
        ((ViewPager) main.findViewById(R.id.news_pager)).setCurrentItem(index, false);
        // The wait matches on this channel's tid. A list request from another page, such as the
        // one the first page sends at start-up, does not end it.
        idleUntil(10000, () -> api.requestsTo("/news/getNewsListCache").stream().anyMatch(r -> tid.equals(r.params().get("tid"))));
        settle();
    }

    /** The list row (the RecyclerView's child) holding {@code v}. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The view returned is the RecyclerView's direct child, the row itself. Clicking it
        // reaches the row's item click, which a click on the inner text view might not.
        return v;
    }

    /**
     * Pre-order search: the view itself is checked before its children, and the first match wins.
     * Returns null when nothing under v has the id.
     */
    private static View withId(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list on screen whose adapter is of class {@code type}. */
    private static RecyclerView listOf(View v, Class<?> type) {
        // isInstance also accepts subclasses of type. A RecyclerView with no adapter fails the
        // check, so the search goes on past it.
        if (v instanceof RecyclerView && type.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView f = listOf(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String nextActivity() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees
        // the next one. It returns null when nothing was started since the last call.
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void channelsFromStartUpBecomeTabsAndEachListsItsNews() throws Exception {
        channels();
        // The second item has rtype 2 and rvalue 77. This is the row that is later tapped and must
        // open NewsAlbum_Activity with both values as extras.
        put(JAVA + "/news/getNewsListCache@tid=2&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"2001\",\"tid\":\"2\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"要闻一\"},"
                + "{\"nid\":\"2002\",\"tid\":\"2\",\"type\":\"1\",\"rtype\":\"2\",\"rvalue\":\"77\",\"title\":\"要闻图集\"}]}");
        // Page 2 answers code 209, so the 要闻 list stops after its two items.
        put(JAVA + "/news/getNewsListCache@tid=2&reqPagenum=2", "{\"code\":\"209\",\"message\":\"没有更多\"}");
        put(JAVA + "/flash/getFlashList@tid=2", "{\"code\":\"200\",\"data\":[{\"nid\":\"3001\",\"title\":\"要闻快讯\",\"rtype\":\"1\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openNewsTab(api);
            // Only chosen channels (ischoice=1) are read, in sortOrder. The count of 3 and 要闻 at
            // index 1 show the start-up list was stored in its given order.
            List<NewsChannelBean> stored = DataSupport.where("ischoice=?", "1").order("sortOrder").find(NewsChannelBean.class);
            assertEquals(3, stored.size());
            assertEquals("要闻", stored.get(1).getCnname());
            List<String> t = texts(root(main));
            assertTrue(t.toString(), t.indexOf("推荐") < t.indexOf("要闻") && t.indexOf("要闻") < t.indexOf("专题"));

            toChannel(main, api, 1, "2");
            // The flash and the two news rows arrive from separate requests, so the wait needs all
            // three texts before asserting.
            idleUntil(10000, () -> texts(root(main)).containsAll(List.of("要闻快讯", "要闻一", "要闻图集")));
            t = texts(root(main));
            show("n1-yaowen", root(main));
            assertTrue(t.toString(), t.contains("要闻快讯") && t.contains("要闻一") && t.contains("要闻图集"));
            // Picks the first list request sent for tid 2. It must ask for page 1 and carry siteId
            // 1.
            Map<String, String> p = api.requestsTo("/news/getNewsListCache").stream()
                    .filter(r -> "2".equals(r.params().get("tid"))).findFirst().get().params();
            assertEquals("1", p.get("reqPagenum"));
            assertEquals("1", p.get("siteId"));

            // withText finds the title view, and rowOf climbs to its row so the row's click
            // handler runs.
            rowOf(withText(root(main), "要闻图集")).performClick();
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsAlbum_Activity.class.getName(), open.getComponent().getClassName());
            assertEquals("2002", open.getStringExtra("nid"));
            assertEquals("77", open.getStringExtra("rvalue"));
            // Opening an item records it as read: exactly one NewBeanRead row with nid 2002.
            assertEquals(1, DataSupport.where("nid=?", "2002").find(NewBeanRead.class).size());
        }
    }

    @Test
    public void recommendedFeedShowsHotNewsItsNewsAndShortcuts() throws Exception {
        channels();
        // The 推荐 channel is stored with tid 31, but its feed asks for tid 17 news, tid 15 hot news
        // on the PHP host and tid 14 flash. The answers are keyed on those.
        put(JAVA + "/news/getNewsListCache@tid=17&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"1001\",\"tid\":\"17\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"推荐新闻一\"}]}");
        put(PHP + "/app/News/getNewsHotFixed@tid=15", "{\"code\":\"200\",\"data\":[{\"nid\":\"1501\",\"title\":\"热点新闻\",\"ovtitle\":\"\"}]}");
        put(JAVA + "/flash/getFlashList@tid=14", "{\"code\":\"200\",\"data\":[{\"nid\":\"1401\",\"title\":\"推荐快讯\",\"rtype\":\"1\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openNewsTab(api);
            // Three conditions must all hold. The hot-news text is matched by contains, so any
            // prefix or suffix the row adds to the title still counts.
            idleUntil(10000, () -> !api.requestsTo("/app/News/getNewsHotFixed").isEmpty()
                    && texts(root(main)).stream().anyMatch(s -> s.contains("热点新闻")) && texts(root(main)).contains("推荐快讯"));
            settle();
            List<String> t = texts(root(main));
            show("n2-feed", root(main));
            assertTrue(t.toString(), t.stream().anyMatch(s -> s.contains("热点新闻")));
            assertTrue(t.toString(), t.contains("推荐快讯"));
            assertEquals("1", api.requestsTo("/news/getNewsListCache").stream()
                    .filter(r -> "17".equals(r.params().get("tid"))).findFirst().get().params().get("reqPagenum"));

            // The list is searched for inside the pager. A list with the same id elsewhere on the
            // main screen is therefore not picked.
            RecyclerView feed = (RecyclerView) withId(withId(root(main), R.id.news_pager), R.id.recycler_newslist_id);
            // The feed's own news answer is handled apart from the hot news and the flash.
            idleUntil(10000, () -> ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().stream()
                    .anyMatch(b -> b instanceof NewsBean && "推荐新闻一".equals(((NewsBean) b).getTitle())));
            // Scrolling to the last position lays out the row holding 推荐新闻一, so texts(feed) can
            // read it from a bound view.
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            settle();
            assertTrue(texts(feed).toString(), texts(feed).contains("推荐新闻一"));

            // Back at the top, the ll_news_top header is laid out again before it is looked up and
            // clicked.
            feed.scrollToPosition(0);
            settle();
            root(main).findViewById(R.id.ll_news_top).performClick();
            assertEquals(NewsTopListActivity.class.getName(), nextActivity());
        }
    }

    @Test
    public void recommendedFeedStopsPagingWhenNoMorePagesAreLeft() throws Exception {
        channels();
        put(JAVA + "/news/getNewsListCache@tid=17&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"1001\",\"tid\":\"17\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"推荐新闻一\"}]}");
        // With no reqPagenum in the key, this answers every tid 17 page except page 1. Page 2
        // therefore gets code 209.
        put(JAVA + "/news/getNewsListCache@tid=17", "{\"code\":\"209\",\"message\":\"没有更多\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openNewsTab(api);
            RecyclerView feed = (RecyclerView) withId(withId(root(main), R.id.news_pager), R.id.recycler_newslist_id);
            idleUntil(10000, () -> ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().stream()
                    .anyMatch(b -> b instanceof NewsBean && "推荐新闻一".equals(((NewsBean) b).getTitle())));
            // Reaching the last item triggers load-more, which is the page 2 request waited for
            // next.
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            idleUntil(10000, () -> api.requestsTo("/news/getNewsListCache").stream()
                    .anyMatch(r -> "17".equals(r.params().get("tid")) && "2".equals(r.params().get("reqPagenum"))));
            settle();
            // Page 2 answers "no more": no later page is asked for, and the feed keeps its news.
            assertTrue(api.requestsTo("/news/getNewsListCache").stream()
                    .noneMatch(r -> "17".equals(r.params().get("tid")) && "3".equals(r.params().get("reqPagenum"))));
            assertTrue(((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().stream()
                    .anyMatch(b -> b instanceof NewsBean && "推荐新闻一".equals(((NewsBean) b).getTitle())));
        }
    }

    // N7: the "推荐阅读" topic list offers a retry when a later page fails, and the retry asks for that page again.
    @Test
    public void recommendedReadingRetriesAFailedPage() throws Exception {
        // No channels are stored: NewsZhuanTiActivity is started directly and only needs the tid
        // and title extras.
        put(JAVA + "/news/getNewsListCache@tid=17&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"1001\",\"tid\":\"17\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"推荐新闻一\"}]}");
        // Page 2 returns an HTML error body instead of JSON. This is the failed page that must
        // bring up the retry row.
        put(JAVA + "/news/getNewsListCache@tid=17&reqPagenum=2", "<html>502 Bad Gateway</html>");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            Intent open = new Intent().putExtra("tid", 17).putExtra("title", "推荐阅读");
            RecyclerView list = start(NewsZhuanTiActivity.class, open).findViewById(R.id.recycler_newslist_id);
            // idleUntil returns whether the condition came true, so a missing retry row fails here
            // rather than as a null click.
            assertTrue(idleUntil(10000, () -> withText(list, "加载失败，请点我重试") != null));
            withText(list, "加载失败，请点我重试").performClick();
            // Concatenates reqPagenum in request order. "122" means page 1, the failed page 2,
            // then page 2 again after the tap, which is three requests, hence the length check.
            java.util.function.Supplier<String> pages = () -> api.requestsTo("/news/getNewsListCache").stream()
                    .map(r -> r.params().get("reqPagenum")).reduce("", String::concat);
            idleUntil(10000, () -> pages.get().length() == 3);
            assertEquals("122", pages.get());
        }
    }

    @Test
    public void topicChannelOpensATopicWithColumnsAndItsNews() throws Exception {
        channels();
        // Pinned rows come from page 1, the regular list from page 2; later pages are empty.
        put(JAVA + "/news/getNewsListCache@tid=972&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"8001\",\"tid\":\"972\",\"type\":\"1\",\"rtype\":\"4\",\"title\":\"专题一\"}]}");
        put(JAVA + "/news/getNewsListCache@tid=972", "{\"code\":\"209\",\"message\":\"没有更多\"}");
        // The subject request uses sid 8001, the nid of the rtype 4 topic row that is tapped.
        put(PHP + "/app/Subject/getSubjectTypes@sid=8001", "{\"code\":\"200\",\"data\":{\"title\":\"专题标题\",\"subjContent\":\"专题介绍\","
                + "\"columns\":[{\"cid\":\"c1\",\"cname\":\"栏目一\"},{\"cid\":\"c2\",\"cname\":\"栏目二\"}]}}");
        put(PHP + "/app/Subject/getColumnNewsPost@cid=c1", "{\"code\":\"200\",\"data\":[{\"nid\":\"8101\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"专题新闻一\"}]}");
        put(PHP + "/app/Favorite/setFavorite", "{\"code\":\"200\",\"data\":{\"status\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = openNewsTab(api);
            // Index 2 matches the third channel from channels(), tid 972.
            toChannel(main, api, 2, "972");
            // The page loads when it is made and again when it comes into view: both from page 1.
            idleUntil(10000, () -> api.requestsTo("/news/getNewsListCache").stream().filter(r -> "972".equals(r.params().get("tid")) && "1".equals(r.params().get("reqPagenum"))).count() == 2
                    && listOf(root(main), ZhuantiListAdapter.class) != null && withId(listOf(root(main), ZhuantiListAdapter.class), R.id.zhuanti_root) != null);
            settle();
            View topic = withId(listOf(root(main), ZhuantiListAdapter.class), R.id.zhuanti_root);
            assertNotNull(topic);
            topic.performClick();
            // peekNextStartedActivity leaves the intent queued, so startNextActivity below can
            // launch the same intent.
            Intent open = shadowOf(app()).peekNextStartedActivity();
            assertEquals(ZhuantiActivity_Yueyang_New.class.getName(), open.getComponent().getClassName());
            assertEquals("8001", open.getStringExtra("nid"));

            // The user is stored before the topic page starts. The favorite request must then
            // carry uid u1.
            UserBean u = new UserBean();
            u.setUid("u1");
            SPUtil.getInstance().setUser(u);
            ZhuantiActivity_Yueyang_New page = startNextActivity();
            idleUntil(10000, () -> !api.requestsTo("/app/Subject/getColumnNewsPost").isEmpty()
                    && texts(root(page)).containsAll(List.of("专题标题", "栏目一", "栏目二", "专题新闻一")));
            settle();
            List<String> t = texts(root(page));
            show("n7-topic", root(page));
            assertTrue(t.toString(), t.contains("专题标题") && t.contains("栏目一") && t.contains("栏目二") && t.contains("专题新闻一"));
            // The first column request goes to c1, the first column listed.
            assertEquals("c1", api.requestsTo("/app/Subject/getColumnNewsPost").get(0).params().get("cid"));

            page.findViewById(R.id.ll_newdetail_collection).performClick();
            idleUntil(10000, () -> !api.requestsTo("/app/Favorite/setFavorite").isEmpty());
            // The favorite names the topic by its nid 8001 with type 4 and the stored uid.
            Map<String, String> p = api.requestsTo("/app/Favorite/setFavorite").get(0).params();
            assertEquals("8001", p.get("typeid"));
            assertEquals("4", p.get("type"));
            assertEquals("u1", p.get("uid"));
        }
    }

    @Test
    public void topicColumnsKeepTheirNewsAtTheEndShowNoneWhenEmptyAndPageAgain() throws Exception {
        StringBuilder news = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            // Fifteen items, a full page that lets load-more ask for page 2. For example, i=1
            // gives nid "821" and title 栏目新闻1, and i=15 gives nid "8215".
            news.append(i > 1 ? "," : "").append("{\"nid\":\"82").append(i).append("\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"栏目新闻").append(i).append("\"}");
        }
        put(PHP + "/app/Subject/getSubjectTypes@sid=8001", "{\"code\":\"200\",\"data\":{\"title\":\"专题标题\","
                + "\"columns\":[{\"cid\":\"c1\",\"cname\":\"栏目一\"},{\"cid\":\"c2\",\"cname\":\"栏目二\"}]}}");
        put(PHP + "/app/Subject/getColumnNewsPost@cid=c1&Page=1", "{\"code\":\"200\",\"data\":[" + news + "]}");
        // With no parameters in the key, this answers c1's later pages and every page of c2 with
        // code 209.
        put(PHP + "/app/Subject/getColumnNewsPost", "{\"code\":\"209\",\"message\":\"没有更多\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // Started directly on topic 8001, so no channel setup is needed.
            ZhuantiActivity_Yueyang_New page = start(ZhuantiActivity_Yueyang_New.class, new Intent().putExtra("nid", "8001"));
            RecyclerView rv = page.findViewById(R.id.rv_id);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            idleUntil(10000, () -> adapter.getData().size() == 15);
            // Page 2 of the column answers "no more": the first page stays.
            rv.scrollBy(0, 100000);
            idleUntil(10000, () -> api.requestsTo("/app/Subject/getColumnNewsPost").size() == 2);
            settle();
            assertEquals("2", lastParams(api, "/app/Subject/getColumnNewsPost").get("Page"));
            assertEquals(15, adapter.getData().size());
            // The second column has no news, so none of the first column's stays listed.
            rv.scrollToPosition(0);
            settle();
            withText(root(page), "栏目二").performClick();
            // The third request comes from the tap on 栏目二. Its cid must be c2, and the list must
            // then be empty.
            idleUntil(10000, () -> api.requestsTo("/app/Subject/getColumnNewsPost").size() == 3);
            settle();
            assertEquals("c2", lastParams(api, "/app/Subject/getColumnNewsPost").get("cid"));
            assertTrue(adapter.getData().isEmpty());
            // Back on the first column, its second page can be asked for again.
            withText(root(page), "栏目一").performClick();
            // Switching back asks for c1's page 1 again (the fourth request). Scrolling to the end
            // then sends the fifth request, which asks for Page 2 again.
            idleUntil(10000, () -> adapter.getData().size() == 15);
            rv.scrollBy(0, 100000);
            idleUntil(10000, () -> api.requestsTo("/app/Subject/getColumnNewsPost").size() == 5);
            assertEquals("2", lastParams(api, "/app/Subject/getColumnNewsPost").get("Page"));
        }
    }

    @Test
    public void topicListStillOpensItsTopicsAfterAFailedRefresh() throws Exception {
        put(JAVA + "/news/getNewsListCache@tid=972&reqPagenum=1", "{\"code\":\"200\",\"data\":["
                + "{\"nid\":\"8001\",\"tid\":\"972\",\"type\":\"1\",\"rtype\":\"4\",\"title\":\"专题一\"}]}");
        put(JAVA + "/news/getNewsListCache@tid=972", "{\"code\":\"209\",\"message\":\"没有更多\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // An empty intent is enough: the list asks for tid 972 by itself, as the answers keyed
            // on it show.
            ZhuantiMoreActivity more = start(ZhuantiMoreActivity.class, new Intent());
            idleUntil(10000, () -> withId(root(more), R.id.zhuanti_root) != null);
            // The server answers the pull-to-refresh with an error page; the topic shown stays tappable.
            put(JAVA + "/news/getNewsListCache@tid=972&reqPagenum=1", "<html>502 Bad Gateway</html>");
            ((SmartRefreshLayout) more.findViewById(R.id.swipe_news_id)).autoRefresh();
            // The refresh's request is the third one counted for the list endpoint. Waiting for it
            // ensures the error has been handled before the tap.
            idleUntil(10000, () -> api.requestsTo("/news/getNewsListCache").size() == 3);
            settle();
            withId(root(more), R.id.zhuanti_root).performClick();
            assertEquals(ZhuantiActivity_Yueyang_New.class.getName(), nextActivity());
        }
    }
}
