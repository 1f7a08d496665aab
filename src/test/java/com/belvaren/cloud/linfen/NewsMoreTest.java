/*
 * Exercises the rest of the news module through its screens: comments and replies, search with
 * stored history, channel reordering, local editions, pinned and hot news with the day calendar,
 * the media hub and live TV. Each test writes JSON answers under the temporary folder with answer,
 * opens an ApiStandIn on it in try-with-resources, and starts an activity. It then checks what is
 * shown, the parameters of the requests sent, and the intents started. Sign-in state is set
 * through SPUtil before a screen starts, because the requests it sends carry the stored uid.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.news.activity.CommentActivity;
import com.belvaren.cloud.linfen.module.news.activity.CommentDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.SearchActivity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.SearchHisBean;
import org.litepal.crud.DataSupport;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.model.newstv.NewsTvActivity;
import com.belvaren.cloud.linfen.model.radio.NewsRadioActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsPartActivity;
import com.belvaren.cloud.linfen.module.newspaper.NewsPaperActivity;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import android.widget.RadioButton;
import com.belvaren.cloud.linfen.module.news.activity.HotNewsActivity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsCalenderAdapter;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsTopListActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivity;
import com.belvaren.cloud.linfen.module.news.area.NewsCityAreaActivity;
import com.belvaren.cloud.linfen.module.news.area.NewsCityTabActivity;
import com.belvaren.cloud.linfen.module.news.area.NewsCityWebActivity;
import org.robolectric.shadows.ShadowDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.news.view.NewsChannelDialog;
import com.belvaren.cloud.linfen.services.InitService;
import android.view.inputmethod.EditorInfo;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** News jobs N15–N21: comments, search, channel editing, local editions, pinned/hot news, media hub, live TV. */
@RunWith(RobolectricTestRunner.class)
public class NewsMoreTest {

    /**
     * Both prefixes end in a slash, so paths are appended as is. A path under S does not answer
     * the same path under J.
     */
    static final String S = "app.news-portal.example/jhxtapi/";
    static final String J = "javaapi.news-portal.example/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes an answer file for host/path (the stand-in's layout: path[@param=value&...]). */
    private void answer(String hostPath, String json) throws Exception {
        // Keys are host plus path, optionally followed by "@" and parameters. The more specific
        // key wins, so a key without parameters acts as the answer for everything else on that
        // path.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    private ApiStandIn api() throws Exception {
        // Each call opens a new instance on the same folder. Each test closes it through
        // try-with-resources.
        return new ApiStandIn(tmp.getRoot());
    }

    /** A signed-in user, stored as LoginActivityNew stores the login answer. */
    private static void signIn(String uid) {
        // The uid is what requests carry as uid. The nickname is filled so the screens have a name
        // to show.
        UserBean u = new UserBean();
        u.setUid(uid);
        u.setNickname("tester");
        SPUtil.getInstance().setUser(u);
    }

    /** Signed out, as SystemSetActivity's logout leaves it. */
    private static void signOut() {
        // A null user stands for signed out.
        SPUtil.getInstance().setUser(null);
    }

    private static void assertShows(View root, String... wanted) {
        List<String> shown = texts(root);
        // containsAll ignores order and extra texts. The message lists everything shown, so a
        // failure says what was on screen instead.
        assertTrue("shown: " + shown, shown.containsAll(List.of(wanted)));
    }

    // N15: the comment list of an article -> a comment's detail with its replies -> praise it and reply to it.
    @Test
    public void readCommentsPraiseAndReply() throws Exception {
        // Two answers share the path. The bare nid key serves the article's list, and the key with
        // cid=9 serves the reply list that the detail screen requests for comment 9.
        answer(S + "app/Comment/lists@nid=501", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"cid\":\"9\",\"nickname\":\"老王\",\"content\":\"写得好\",\"praise\":\"3\",\"ispraise\":\"0\",\"count\":\"1\",\"create_time\":\"1小时前\"}]}");
        answer(S + "app/Comment/lists@nid=501&cid=9", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"cid\":\"10\",\"fid\":\"9\",\"top_id\":\"9\",\"nickname\":\"小李\",\"content\":\"同意\"}]}");
        // The answer's praisenum 4 replaces the shown count of 3, which is the change the test
        // waits for.
        answer(S + "app/Praise/praiseOnComment", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"praisenum\":\"4\"}}");
        answer(S + "app/Comment/submit", "{\"code\":\"200\",\"message\":\"评论成功\",\"data\":{}}");
        signIn("77");
        try (ApiStandIn api = api()) {
            CommentActivity list = start(CommentActivity.class, new Intent().putExtra("nid", "501"));
            idleUntil(10000, () -> texts(root(list)).contains("写得好"));
            // "回复(1)" is built from the comment's count of 1.
            assertShows(root(list), "老王", "写得好", "回复(1)");
            assertEquals("501", lastParams(api, "app/Comment/lists").get("nid"));

            row(list.findViewById(R.id.ptrlistview_activity_collection), 0).findViewById(R.id.item_comm).performClick();
            // startNextActivity launches the intent the tap queued, so the detail screen gets the
            // comment as the list passed it.
            CommentDetailActivity detail = startNextActivity();
            // A reply is shown as nickname and content joined by a colon.
            idleUntil(10000, () -> texts(root(detail)).contains("小李:同意"));
            assertTrue(api.requestsTo("app/Comment/lists").stream().anyMatch(r -> "9".equals(r.params().get("cid"))));
            assertShows(root(detail), "老王", "写得好", "3");

            detail.findViewById(R.id.ll_dianzan).performClick();
            TextView count = detail.findViewById(R.id.tv_dianzan_comm);
            // The count changes only after the praise answer arrives, so the check waits for the
            // text rather than reading it at once.
            idleUntil(10000, () -> "4".contentEquals(count.getText()));
            assertEquals("4", count.getText().toString());
            assertEquals("9", lastParams(api, "praiseOnComment").get("cid"));
            assertEquals("77", lastParams(api, "praiseOnComment").get("uid"));

            // A tapped reply becomes the target of the next reply.
            row(detail.findViewById(R.id.reply_list), 0).findViewById(R.id.reply_root).performClick();
            ((EditText) detail.findViewById(R.id.fabu_edit)).setText("说得对");
            // The reply targets cid 10, the tapped reply, not comment 9. The tap at the reply row
            // is what switches the target.
            detail.findViewById(R.id.fabu_bu).performClick();
            idleUntil(10000, () -> !api.requestsTo("app/Comment/submit").isEmpty());
            Map<String, String> sent = lastParams(api, "app/Comment/submit");
            assertEquals("501", sent.get("nid"));
            assertEquals("10", sent.get("cid"));
            assertEquals("说得对", sent.get("content"));
            assertEquals("77", sent.get("uid"));
        }
    }

    // N15: scrolling to the end of a full page of comments adds the next page below the first.
    @Test
    public void moreCommentsAddTheNextPageBelowTheFirst() throws Exception {
        StringBuilder page1 = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            page1.append(i > 1 ? "," : "").append("{\"cid\":\"").append(i).append("\",\"nickname\":\"读者").append(i)
                    .append("\",\"content\":\"评论").append(i).append("\",\"praise\":\"0\",\"ispraise\":\"0\",\"count\":\"0\",\"create_time\":\"1小时前\"}");
        }
        // Page 1 holds exactly fifteen comments, and page 2 holds one more, 评论16.
        answer(S + "app/Comment/lists@nid=502&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[" + page1 + "]}");
        answer(S + "app/Comment/lists@nid=502&page=2", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"cid\":\"16\",\"nickname\":\"读者16\",\"content\":\"评论16\",\"praise\":\"0\",\"ispraise\":\"0\",\"count\":\"0\",\"create_time\":\"1小时前\"}]}");
        try (ApiStandIn api = api()) {
            CommentActivity list = start(CommentActivity.class, new Intent().putExtra("nid", "502"));
            RecyclerView comments = list.findViewById(R.id.ptrlistview_activity_collection);
            idleUntil(10000, () -> texts(root(list)).contains("评论1"));
            // A large scroll reaches the list's end and triggers the page 2 request.
            comments.scrollBy(0, 100000);
            // 16 rows means the single page 2 comment was added to the fifteen from page 1.
            idleUntil(10000, () -> api.requestsTo("app/Comment/lists").size() > 1 && comments.getAdapter().getItemCount() == 16);
            assertEquals("2", lastParams(api, "app/Comment/lists").get("page"));
            assertEquals(16, comments.getAdapter().getItemCount());
            // Row 15, the last row, holds the new comment, and row 0 still holds the first: the
            // new page is appended, not swapped in.
            assertTrue(texts(row(comments, 15)).contains("评论16"));
            assertTrue(texts(row(comments, 0)).contains("评论1"));
        }
    }

    // N16: search news by typed text, open a result, see the saved history, rerun it from history and clear it.
    @Test
    public void searchNewsAndHistory() throws Exception {
        // The key matches content and page 1, so only the first search for 供暖 is answered with a
        // result.
        answer(S + "app/Search/getSearch@content=供暖&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"3001\",\"tid\":\"2\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"冬季供暖保障工作推进\"}]}");
        // Code 404 with empty data is the no-result answer. Without a page in the key, it answers
        // any page of 无此词.
        answer(S + "app/Search/getSearch@content=无此词", "{\"code\":\"404\",\"message\":\"无\",\"data\":[]}");
        signOut();
        try (ApiStandIn api = api()) {
            SearchActivity search = start(SearchActivity.class, new Intent());
            EditText box = search.findViewById(R.id.search_edittext_id);
            box.setText("供暖");
            // The keyboard's search action on the box starts the search. No button is pressed.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idleUntil(10000, () -> texts(root(search)).contains("冬季供暖保障工作推进"));
            Map<String, String> sent = api.requestsTo("getSearch").get(0).params();
            assertEquals("供暖", sent.get("content"));
            assertEquals("1", sent.get("page"));
            // The request asks for 15 items per page.
            assertEquals("15", sent.get("pageSize"));
            // A successful search stores its text once in the history table.
            assertEquals(1, DataSupport.where("content=?", "供暖").find(SearchHisBean.class).size());

            row(search.findViewById(R.id.recycler_newslist_id), 0).findViewById(R.id.newsItem_root).performClick();
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
            // The started intent carries the whole NewsBean under "newbean", not just the nid.
            assertEquals("3001", ((NewsBean) open.getSerializableExtra("newbean")).getNid());

            // No result: the "nothing found" label shows and the list is emptied.
            box.setText("无此词");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idleUntil(10000, () -> search.findViewById(R.id.search_none_tv).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, search.findViewById(R.id.search_none_tv).getVisibility());
            assertFalse(texts(root(search)).contains("冬季供暖保障工作推进"));
        }
        // A second ApiStandIn and a new SearchActivity start a fresh visit that reads the stored
        // history.
        try (ApiStandIn api = api()) {
            // A new visit lists the history, newest first; a history row searches again; the bin clears it.
            SearchActivity search = start(SearchActivity.class, new Intent());
            RecyclerView history = search.findViewById(R.id.recy_history_id);
            idleUntil(10000, () -> history.getChildCount() == 2);
            // Newest first: 无此词 was searched after 供暖, so it is row 0.
            assertEquals(List.of("无此词", "供暖"), texts(history));
            // Row 1 is 供暖. Tapping it reruns that search, which the lastParams check confirms.
            row(history, 1).findViewById(R.id.ll_hisItem_id).performClick();
            idleUntil(10000, () -> texts(root(search)).contains("冬季供暖保障工作推进"));
            assertEquals("供暖", lastParams(api, "getSearch").get("content"));

            // The bin deletes every stored history row and hides the history block.
            search.findViewById(R.id.img_clear_id).performClick();
            settle();
            assertEquals(0, DataSupport.findAll(SearchHisBean.class).size());
            assertEquals(View.GONE, search.findViewById(R.id.ll_history_id).getVisibility());
        }
    }

    // N16: after the results paged on, a new text searched with the search button starts at page 1 and replaces them.
    @Test
    public void searchButtonStartsTheNewTextAtPageOne() throws Exception {
        answer(S + "app/Search/getSearch@content=供暖&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"3001\",\"tid\":\"2\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"冬季供暖保障工作推进\"}]}");
        answer(S + "app/Search/getSearch@content=暖气&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"3002\",\"tid\":\"2\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"暖气费减免公告\"}]}");
        // A parameterless key answers every other search request with code 209, including page 2
        // of 供暖.
        answer(S + "app/Search/getSearch", "{\"code\":\"209\",\"message\":\"没有更多\",\"data\":[]}");
        signOut();
        try (ApiStandIn api = api()) {
            SearchActivity search = start(SearchActivity.class, new Intent());
            EditText box = search.findViewById(R.id.search_edittext_id);
            box.setText("供暖");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Page 1 fills the list and load-more asks for page 2, which has no more.
            idleUntil(10000, () -> api.requestsTo("getSearch").size() == 2);
            settle();
            assertEquals("2", lastParams(api, "getSearch").get("page"));

            box.setText("暖气");
            // The search button starts the search here, not the keyboard action.
            search.findViewById(R.id.search_ll).performClick();
            RecyclerView results = search.findViewById(R.id.recycler_newslist_id);
            idleUntil(10000, () -> texts(results).contains("暖气费减免公告"));
            // The third request, index 2, is the new search. It must ask for 暖气 at page 1 and not
            // continue from page 2.
            Map<String, String> sent = api.requestsTo("getSearch").get(2).params();
            assertEquals("暖气", sent.get("content"));
            assertEquals("1", sent.get("page"));
            assertFalse(texts(results).contains("冬季供暖保障工作推进"));
        }
    }

    // N17: the channel editor: drag a channel to a new place and close; the order is stored and the tabs follow it.
    @Test
    public void reorderChannels() throws Exception {
        // Four channels, so the dialog's grid has positions 0 to 3 in this order.
        answer(J + "type/getTypeListCache", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"2\",\"cnname\":\"要闻\",\"type\":\"3\"},{\"tid\":\"3\",\"cnname\":\"本地\",\"type\":\"3\"},"
                + "{\"tid\":\"5\",\"cnname\":\"体育\",\"type\":\"3\"},{\"tid\":\"6\",\"cnname\":\"文化\",\"type\":\"3\"}]}");
        try (ApiStandIn api = api()) {
            // The channel list must be stored before MainActivity builds its tabs.
            app().startService(new Intent(app(), InitService.class)); // as WelcomeActivity does
            runStartedServices();
            MainActivity main = start(MainActivity.class, new Intent());
            View tabs = main.findViewById(R.id.magic_indicator);
            idleUntil(10000, () -> texts(tabs).size() == 4);
            assertEquals(List.of("要闻", "本地", "体育", "文化"), texts(tabs));

            // news_button opens the channel editor as a dialog, read back below as the latest
            // dialog.
            main.findViewById(R.id.news_button).performClick();
            settle();
            NewsChannelDialog dialog = (NewsChannelDialog) ShadowDialog.getLatestDialog();
            RecyclerView grid = dialog.findViewById(R.id.rcv_edit);
            row(grid, 3);
            assertEquals(List.of("要闻", "本地", "体育", "文化"), texts(grid));
            // The drag the touch helper reports: 文化 picked up and moved over 本地.
            BaseItemDraggableAdapter<?, ?> drag = (BaseItemDraggableAdapter<?, ?>) grid.getAdapter();
            // The drag is reported one swap at a time: position 3 over 2, then over 1. The moved
            // channel ends at index 1, giving 要闻, 文化, 本地, 体育.
            RecyclerView.ViewHolder from = grid.findViewHolderForAdapterPosition(3);
            drag.onItemDragStart(from);
            drag.onItemDragMoving(from, grid.findViewHolderForAdapterPosition(2));
            drag.onItemDragMoving(from, grid.findViewHolderForAdapterPosition(1));
            drag.onItemDragEnd(from);
            // Closing the dialog is what stores the new order. The tabs then follow it.
            dialog.findViewById(R.id.iv_close).performClick();
            settle();

            List<String> stored = new java.util.ArrayList<>();
            // Only chosen channels, in sortOrder, make up the stored order compared next.
            for (NewsChannelBean c : DataSupport.where("ischoice=?", "1").order("sortOrder").find(NewsChannelBean.class)) {
                stored.add(c.getCnname());
            }
            assertEquals(List.of("要闻", "文化", "本地", "体育"), stored);
            idleUntil(10000, () -> texts(tabs).equals(List.of("要闻", "文化", "本地", "体育")));
            assertEquals(List.of("要闻", "文化", "本地", "体育"), texts(tabs));
        }
    }

    // N18: pick a local edition: an area opens its channel tabs and its news list; an area that is a link opens the web page.
    @Test
    public void switchLocalEdition() throws Exception {
        // Area 7 is a plain area with a short name, and area 8 is a link (is_url 1) with its url.
        answer(S + "jhxt/Fenduan/areaList", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"id\":7,\"name\":\"尧都区\",\"area\":\"尧都\",\"is_url\":0},"
                + "{\"id\":8,\"name\":\"霍州市\",\"is_url\":1,\"url\":\"http://static.news.example/h5/huozhou.html\"}]}");
        answer(S + "jhxt/Fenduan/typeList@id=7", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"name\":\"尧都新闻\",\"style\":1,\"is_url\":-1}]}");
        // The news request is keyed on the area id as cid, the type id as tid, and page 1.
        answer(S + "jhxt/fenduan/newsLists@cid=7&tid=11&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"4001\",\"tid\":\"11\",\"type\":\"1\",\"rtype\":\"7\",\"title\":\"尧都区召开冬季安全会\",\"imgs\":[],"
                + "\"newsurl\":\"http://static.news.example/n/4001.html\"}]}");
        try (ApiStandIn api = api()) {
            // The main screen is kept so the news tab's area label can be read after an area is
            // picked.
            MainActivity main = InteractionTest.mainActivity(tmp.getRoot());
            NewsCityAreaActivity areas = start(NewsCityAreaActivity.class, new Intent().putExtra("local", "尧都区"));
            RecyclerView list = areas.findViewById(R.id.rcv_area);
            row(list, 1);
            assertEquals(List.of("尧都区", "霍州市"), texts(list));

            row(list, 0).performClick();
            Intent tabIntent = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsCityTabActivity.class.getName(), tabIntent.getComponent().getClassName());
            // The tab screen is started from the intent the tap queued, so it gets the area the
            // row passed.
            NewsCityTabActivity tabs = start(NewsCityTabActivity.class, tabIntent);
            idleUntil(10000, () -> !api.requestsTo("fenduan/newsLists").isEmpty()
                    && texts(root(tabs)).containsAll(List.of("尧都【切换分端】", "尧都新闻")));
            assertEquals("7", lastParams(api, "Fenduan/typeList").get("id"));
            assertShows(root(tabs), "尧都【切换分端】", "尧都新闻");
            // Map.of equality means the request carries exactly these three parameters and no
            // others.
            assertEquals(Map.of("cid", "7", "tid", "11", "page", "1"), api.requestsTo("fenduan/newsLists").get(0).params());

            // An area news item (after the list header) opens the web-page detail in area mode (1133).
            RecyclerView news = tabs.findViewById(R.id.rcv_news);
            View item = row(news, 1);
            assertShows(item, "尧都区召开冬季安全会");
            item.findViewById(R.id.newsItem_root).performClick();
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsHtmlActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(1133, open.getIntExtra("type", 0));
            assertEquals("4001", open.getStringExtra("nid"));

            // The link area opens NewsCityWebActivity with its url as given, instead of the tab
            // screen.
            row(list, 1).performClick();
            Intent web = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsCityWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://static.news.example/h5/huozhou.html", web.getStringExtra("url"));
            // The news tab now reads, and keeps, the area picked last.
            assertEquals("【切换分端】★ 霍州市", ((TextView) main.findViewById(R.id.tv_local)).getText().toString());
            assertEquals("霍州市", SPUtil.getInstance().getCityArea());
        }
    }

    // N19: the pinned list (tid 197) and the hot list by day: open an item, pick another day.
    @Test
    public void pinnedAndHotNews() throws Exception {
        // tid 197 feeds the pinned list. Its rtype 2 item is expected to open NewsAlbum_Activity.
        answer(J + "news/getNewsListCache@tid=197&reqPagenum=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"5001\",\"tid\":\"197\",\"type\":\"1\",\"rtype\":\"2\",\"title\":\"置顶：全市两会开幕\",\"imgs\":[]}]}");
        // The dates come from the current day, so the answer keys match the begin values the
        // screen sends whenever the test runs.
        String today = java.time.LocalDate.now().toString();
        String fourDaysAgo = java.time.LocalDate.now().minusDays(4).toString();
        String threeDaysAgo = java.time.LocalDate.now().minusDays(3).toString();
        StringBuilder ten = new StringBuilder();
        // Ten items, nid 521 to 5210, titled 今日热点1 to 今日热点10, make up today's first page.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append("{\"nid\":\"52").append(i).append("\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"今日热点").append(i).append("\"}");
        answer(S + "app/News/getNewsHotListNew@begin=" + today + "&page=1", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[" + ten + "]}");
        answer(S + "app/News/getNewsHotListNew@begin=" + today + "&page=2", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"5211\",\"type\":\"1\",\"rtype\":\"1\",\"title\":\"今日热点11\"}]}");
        // With no page in the key, any request for three days ago gets code 209, the empty day
        // used at the end.
        answer(S + "app/News/getNewsHotListNew@begin=" + threeDaysAgo, "{\"code\":\"209\",\"message\":\"没有数据\"}");
        answer(S + "app/News/getNewsHotListNew@begin=" + fourDaysAgo, "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"nid\":\"5101\",\"type\":\"1\",\"rtype\":\"6\",\"title\":\"四天前的热点\"}]}");
        signOut();
        try (ApiStandIn api = api()) {
            NewsTopListActivity top = start(NewsTopListActivity.class, new Intent());
            idleUntil(10000, () -> !api.requestsTo("getNewsListCache").isEmpty());
            assertEquals("197", api.requestsTo("getNewsListCache").get(0).params().get("tid"));
            View item = row(top.findViewById(R.id.rcv_news), 0);
            assertShows(item, "置顶：全市两会开幕");
            item.findViewById(R.id.newsItem_root).performClick();
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsAlbum_Activity.class.getName(), open.getComponent().getClassName());
            assertEquals("5001", open.getStringExtra("nid"));
            // Opening the pinned item records it as read, just as a feed item does.
            assertEquals(1, DataSupport.where("nid=?", "5001").find(NewBeanRead.class).size());

            HotNewsActivity hot = start(HotNewsActivity.class, new Intent());
            idleUntil(10000, () -> !api.requestsTo("getNewsHotListNew").isEmpty());
            Map<String, String> first = api.requestsTo("getNewsHotListNew").get(0).params();
            assertEquals(today, first.get("begin"));
            assertEquals("1", first.get("page"));
            // The next page is added below the first ten.
            RecyclerView hotList = hot.findViewById(R.id.rcv_hot_news);
            idleUntil(10000, () -> texts(hotList).contains("今日热点1"));
            // Scrolling to the end asks for page 2, whose one item brings the count to 11.
            hotList.scrollToPosition(hotList.getAdapter().getItemCount() - 1);
            idleUntil(10000, () -> ((BaseQuickAdapter<?, ?>) hotList.getAdapter()).getData().size() == 11);
            assertEquals(11, ((BaseQuickAdapter<?, ?>) hotList.getAdapter()).getData().size());
            ((RadioButton) hot.findViewById(R.id.rb_calc_1)).setChecked(true);
            idleUntil(10000, () -> texts(hotList).contains("四天前的热点"));
            assertEquals(fourDaysAgo, lastParams(api, "getNewsHotListNew").get("begin"));
            // That day's item has rtype 6 and opens NewsVideoActivity_H5.
            row(hotList, 0).performClick();
            open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsVideoActivity_H5.class.getName(), open.getComponent().getClassName());
            assertEquals("5101", open.getStringExtra("nid"));

            // The calendar shows the last days of a month that needs a sixth week.
            hot.findViewById(R.id.iv_calender).performClick();
            View calendar = shadowOf(app()).getLatestPopupWindow().getContentView();
            java.time.YearMonth shown = java.time.YearMonth.now();
            // getValue() % 7 maps Sunday to 0 and Saturday to 6, the number of leading cells
            // before the 1st. The loop steps back, clicking iv_left each time to stay in step,
            // until leading cells plus days exceed 35. For example, a 31-day month starting on
            // Friday gives 5 + 31 = 36, which needs a sixth row.
            while (shown.atDay(1).getDayOfWeek().getValue() % 7 + shown.lengthOfMonth() <= 35) {
                shown = shown.minusMonths(1);
                calendar.findViewById(R.id.iv_left).performClick();
            }
            RecyclerView dayList = calendar.findViewById(R.id.rcv_date);
            NewsCalenderAdapter days = (NewsCalenderAdapter) dayList.getAdapter();
            // firstCell holds the 1st and lastCell the month's last day. getItem returns the day
            // number, so the last cell must equal the month's length.
            int firstCell = shown.atDay(1).getDayOfWeek().getValue() % 7;
            int lastCell = firstCell + shown.lengthOfMonth() - 1;
            assertEquals(shown.lengthOfMonth(), days.getItem(lastCell));
            // Cell 0 holds a day of the month before: grey, and it can't be picked. Bound again to a
            // day of this month, as the scrolled list reuses it, the same cell is plain again.
            NewsCalenderAdapter.DateHolder cell = days.onCreateViewHolder(dayList, 0);
            days.onBindViewHolder(cell, 0);
            assertFalse(cell.tvDate.isEnabled());
            // If the 1st is fourDaysAgo, the day picked with rb_calc_1, the 2nd is checked
            // instead, so the cell tested is not the picked one.
            int plainDay = shown.atDay(1).toString().equals(fourDaysAgo) ? 2 : 1;
            days.onBindViewHolder(cell, firstCell + plainDay - 1);
            assertTrue(cell.tvDate.isEnabled());
            // rgb(204, 204, 204) is the grey that unpickable cells use.
            assertNotEquals(android.graphics.Color.rgb(204, 204, 204), cell.tvDate.getCurrentTextColor());
            // A picked 1st is ringed in this month only, not on the next month's 1st after it.
            days.setSelectCalenderDay(shown.atDay(1).toString());
            // lastCell + 1 is the next month's 1st. It stays grey although a 1st was picked.
            days.onBindViewHolder(cell, lastCell + 1);
            assertEquals(android.graphics.Color.rgb(204, 204, 204), cell.tvDate.getCurrentTextColor());
            // The picked 1st in this month gets white text.
            days.onBindViewHolder(cell, firstCell);
            assertEquals(app().getResources().getColor(R.color.white), cell.tvDate.getCurrentTextColor());
            shadowOf(app()).getLatestPopupWindow().dismiss();

            // Days after today can't be picked either.
            hot.findViewById(R.id.iv_calender).performClick();
            View later = shadowOf(app()).getLatestPopupWindow().getContentView();
            // Two steps right show the month after next. Cell 14 falls on day 9 to 15 of that
            // month, because firstCell is at most 6, so it is always after today.
            later.findViewById(R.id.iv_right).performClick();
            later.findViewById(R.id.iv_right).performClick();
            RecyclerView laterList = later.findViewById(R.id.rcv_date);
            NewsCalenderAdapter laterDays = (NewsCalenderAdapter) laterList.getAdapter();
            NewsCalenderAdapter.DateHolder future = laterDays.onCreateViewHolder(laterList, 0);
            laterDays.onBindViewHolder(future, 14);
            assertFalse(future.tvDate.isEnabled());
            shadowOf(app()).getLatestPopupWindow().dismiss();

            // Browsing the calendar to the month before and closing it unpicked leaves the day buttons on their dates.
            hot.findViewById(R.id.iv_calender).performClick();
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            // Stepping back a month and dismissing without a pick must not shift what the day
            // buttons send.
            popup.getContentView().findViewById(R.id.iv_left).performClick();
            popup.dismiss();
            // The count taken before the tap makes get(sent) the first request the tap sends.
            int sent = api.requestsTo("getNewsHotListNew").size();
            ((RadioButton) hot.findViewById(R.id.rb_calc_2)).setChecked(true);
            idleUntil(10000, () -> api.requestsTo("getNewsHotListNew").size() > sent);
            assertEquals(threeDaysAgo, api.requestsTo("getNewsHotListNew").get(sent).params().get("begin"));
            // That day has no hot news, so the list is emptied.
            idleUntil(10000, () -> ((BaseQuickAdapter<?, ?>) hotList.getAdapter()).getData().isEmpty());
            assertTrue(((BaseQuickAdapter<?, ?>) hotList.getAdapter()).getData().isEmpty());
        }
    }

    // N20: the media hub: its service strip (menu pid 18) opens paper, TV, radio, channel and web pages; its tabs are tid 144's children.
    @Test
    public void mediaHub() throws Exception {
        // Five services of types 5, 6, 7, 8 and 1, in the same order as the activities listed in
        // opens.
        answer(S + "jhxt/Service/getChild@pid=18", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[{\"name\":\"融媒\",\"service\":["
                + "{\"id\":1,\"name\":\"数字报\",\"type\":5},{\"id\":2,\"name\":\"看电视\",\"type\":6},"
                + "{\"id\":3,\"name\":\"听广播\",\"type\":7},{\"id\":4,\"name\":\"早知道\",\"type\":8,\"channel_id\":\"75\",\"channel_type\":\"1\"},"
                + "{\"id\":5,\"name\":\"网上展厅\",\"type\":1,\"link\":\"http://static.news.example/h5/expo.html\"}]}]}");
        // The hub's tabs come from the children of tid 144 on the J host.
        answer(J + "type/getTypeChilds@tid=144", "{\"code\":\"200\",\"message\":\"ok\",\"data\":["
                + "{\"tid\":\"145\",\"cnname\":\"临汾新闻\"},{\"tid\":\"146\",\"cnname\":\"临汾日报\"}]}");
        try (ApiStandIn api = api()) {
            NewsPartActivity hub = start(NewsPartActivity.class, new Intent());
            RecyclerView menu = hub.findViewById(R.id.rcv_menu);
            row(menu, 4);
            idleUntil(10000, () -> texts(root(hub)).containsAll(List.of("临汾新闻", "临汾日报")));
            assertEquals("18", api.requestsTo("Service/getChild").get(0).params().get("pid"));
            assertShows(root(hub), "临汾新闻", "临汾日报");

            String[] opens = {NewsPaperActivity.class.getName(), NewsTvActivity.class.getName(),
                    NewsRadioActivity.class.getName(), NewsChannelActivity.class.getName(), FuwuWebviewActivity.class.getName()};
            // Row i must start opens[i]. The channel row also passes its channel_id and name, and
            // the link row passes its link as url.
            for (int i = 0; i < opens.length; i++) {
                row(menu, i).performClick();
                Intent open = shadowOf(app()).getNextStartedActivity();
                assertEquals(opens[i], open.getComponent().getClassName());
                if (i == 3) {
                    assertEquals("75", open.getStringExtra("newsTid"));
                    assertEquals("早知道", open.getStringExtra("newsTitle"));
                }
                if (i == 4) assertEquals("http://static.news.example/h5/expo.html", open.getStringExtra("url"));
            }
        }
    }

    // N20: a failed service strip is asked for again after a pause, not at once and without end.
    @Test
    public void mediaHubAsksForItsMenuAgainAfterAPause() throws Exception {
        // No menu answer is written yet, so the hub's first menu request fails.
        try (ApiStandIn api = api()) {
            NewsPartActivity hub = start(NewsPartActivity.class, new Intent());
            // The condition is never true, so this idles the full second. Only one request may be
            // sent in that time.
            idleUntil(1000, () -> false);
            assertEquals(1, api.requestsTo("Service/getChild").size());
            // The answer is written only after the pause. The next request is then answered, and
            // the menu fills.
            answer(S + "jhxt/Service/getChild@pid=18", "{\"code\":\"200\",\"message\":\"ok\",\"data\":[{\"name\":\"融媒\",\"service\":["
                    + "{\"id\":1,\"name\":\"数字报\",\"type\":5}]}]}");
            RecyclerView menu = hub.findViewById(R.id.rcv_menu);
            assertTrue(idleUntil(10000, () -> menu.getAdapter().getItemCount() > 0));
            // Exactly two requests: the failed first one and the answered retry.
            assertEquals(2, api.requestsTo("Service/getChild").size());
        }
    }

    // N21: live TV is the H5 live page in the app's web view.
    @Test
    public void watchLiveTv() throws Exception {
        // No answers are written: the screen only loads a fixed web page.
        try (ApiStandIn api = api()) {
            NewsTvActivity tv = start(NewsTvActivity.class, new Intent());
            assertShows(root(tv), "看电视");
            com.tencent.smtt.sdk.WebView web = tv.findViewById(R.id.webview);
            // The web view is pointed at this fixed live page URL.
            assertEquals("http://static.example/files/jhxt/h5/tv/live.html", web.getUrl());
        }
    }
}
