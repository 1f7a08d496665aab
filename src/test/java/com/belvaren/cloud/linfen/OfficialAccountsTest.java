/*
 * Robolectric UI tests for the official-account and subscription-account screens. Each test writes
 * JSON answers into a temporary folder, opens ApiStandIn over that folder, and signs in or out
 * through SPUtil. It then starts an activity and waits with idleUntil for the text it expects.
 * Checks cover both the screen and the request parameters ApiStandIn recorded, read through
 * lastParams and requestsTo. A tap that starts another screen is checked through nextStarted,
 * which reads the captured intent; where the next screen matters, the test starts it itself from
 * that intent.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.news.MyH5Listener;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity_DYH;
import com.belvaren.cloud.linfen.module.jhxt.activity.CommentActivity_JHXT;
import com.belvaren.cloud.linfen.module.jhxt.activity.CommentDetailActivity_JHXT;
import com.belvaren.cloud.linfen.module.official.OfficialDetailActivity;
import com.belvaren.cloud.linfen.module.zhoukouhao.DYHDetailActivity;
import com.belvaren.cloud.linfen.module.zhoukouhao.MoreDYHActivity;
import com.belvaren.cloud.linfen.module.official.OfficialTypeActivity;
import com.belvaren.cloud.linfen.services.InitService;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** O1–O5: the official (临汾号) and subscription accounts. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountsTest {
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";

    /**
     * A fresh folder per test holds the answers, so files put in one test never reach another, and
     * JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs what the last taps left queued: ButterKnife's click debouncer re-enables every click in
     * the JVM only through a posted runnable.
     */
    @After
    public void drainMainLooper() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Writes one answer under this test's temporary root. Most answers are put before ApiStandIn
     * opens, but o4 and o5 also put answers mid-test to change what later requests get.
     */
    private void put(String hostPath, String json) throws Exception {
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /** Signs in as LoginActivityNew does with a login answer's user. */
    private static void signIn() {
        // Stores a user with uid 77 and token tk; 77 is the uid the tests then expect in list,
        // focus, collect and comment submit parameters.
        SPUtil.getInstance().setUser(new Gson().fromJson("{\"uid\":\"77\",\"token\":\"tk\",\"nickname\":\"老李\"}", UserBean.class));
    }

    private static void signOut() {
        // With no stored user, followingAnAccountNeedsSignIn sees no uid in Celebrity/lists and a
        // login screen on follow.
        SPUtil.getInstance().setUser(null);
    }

    /** The row of {@code rv} that shows {@code text}. */
    private static View row(RecyclerView rv, String text) {
        // Only attached children are searched and the first match wins, so the row must be laid
        // out; otherwise null comes back.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        // Callers use the result directly, so a missing row ends the test with an exception rather
        // than an assertion message.
        return null;
    }

    /** {@code v} or the nearest parent with the id {@code id}: the view the user's tap lands on. */
    private static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        // v itself or one of its ancestors must carry id; otherwise the loop climbs off the top of
        // the hierarchy and throws.
        return v;
    }

    private static Intent nextStarted() {
        // Takes the oldest intent recorded by startActivity and removes it, so each tap's intent
        // is read once and in order; null when nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void o1_browseAccountsByTypeAndFollow() throws Exception {
        // Three categories; id 5, the first, is the one the screen loads on open, as the id check
        // below shows.
        put(JHXT + "Celebrity/cates", "{\"code\":\"200\",\"data\":[{\"id\":5,\"name\":\"政务号\"},{\"id\":6,\"name\":\"媒体号\"},{\"id\":8,\"name\":\"企业号\"}]}");
        // Category 8 answers code 209 with no data; the test expects its list to show none of
        // category 6's rows.
        put(JHXT + "Celebrity/lists@id=8", "{\"code\":\"209\"}");
        put(JHXT + "Celebrity/lists@id=5", "{\"code\":\"200\",\"data\":[{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}]}");
        put(JHXT + "Celebrity/lists@id=6", "{\"code\":\"200\",\"data\":[{\"id\":\"61\",\"name\":\"临汾日报\",\"isFocus\":\"0\"}]}");
        // The focus answer carries is_focus 1, which the row's button must turn into 已关注.
        put(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"data\":{\"is_focus\":1}}");
        // ApiStandIn reads answers from the same root the put calls wrote to and records every
        // request, which lastParams and requestsTo read back.
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            OfficialTypeActivity a = start(OfficialTypeActivity.class, new Intent());
            idleUntil(10000, () -> withText(root(a), "临汾发布") != null);
            assertNotNull(withText(root(a), "政务号"));
            assertNotNull(withText(root(a), "临汾发布"));
            // Parameters of the latest list request: category 5, page 1 and the signed-in uid 77.
            Map<String, String> p = lastParams(api, "Celebrity/lists");
            assertEquals("5", p.get("id"));
            assertEquals("1", p.get("page"));
            assertEquals("77", p.get("uid"));

            // A second category shows its own accounts.
            row(a.findViewById(R.id.rcv_type), "媒体号").performClick();
            idleUntil(10000, () -> withText(root(a), "临汾日报") != null);
            // The category tap issued a fresh list request, now for id 6.
            assertEquals("6", lastParams(api, "Celebrity/lists").get("id"));

            // Follow from the list: the row's button follows the server's answer.
            RecyclerView list = a.findViewById(R.id.rcv_official);
            // The tap hits tv_focus inside the row, not the row itself, so it follows the account
            // instead of opening its page.
            row(list, "临汾日报").findViewById(R.id.tv_focus).performClick();
            // This wait matches 已关注 anywhere in the activity; the check below pins it to the 临汾日报
            // row.
            idleUntil(10000, () -> withText(root(a), "已关注") != null);
            p = lastParams(api, "Celebrity/focus");
            assertEquals("61", p.get("id"));
            assertEquals("77", p.get("uid"));
            assertNotNull(withText(row(list, "临汾日报"), "已关注"));

            // A row opens the account's page.
            row(list, "临汾日报").performClick();
            // The row tap opens the detail screen with the account id as the official_id string
            // extra.
            Intent open = nextStarted();
            assertEquals(OfficialDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("61", open.getStringExtra("official_id"));

            // A category with no accounts shows none of the last one's.
            row(a.findViewById(R.id.rcv_type), "企业号").performClick();
            // Waits on absence: switching to category 8 must clear the earlier rows, not just add
            // nothing.
            idleUntil(10000, () -> withText(root(a), "临汾日报") == null);
            assertEquals("8", lastParams(api, "Celebrity/lists").get("id"));
            assertNull(withText(root(a), "临汾日报"));
        }
    }

    @Test
    public void o2_accountPageShowsHeaderNewsAndSubscribes() throws Exception {
        // isFocus 0 in the detail answer makes the header button start as +订阅.
        put(JHXT + "Celebrity/detail", "{\"code\":\"200\",\"data\":{\"id\":\"61\",\"name\":\"临汾日报\",\"introduction\":\"本地权威媒体\",\"isFocus\":\"0\"}}");
        // Page 2 answers code 209, so there is nothing past the single news row.
        put(JHXT + "Celebrity/newsLists@page=2", "{\"code\":\"209\"}");
        put(JHXT + "Celebrity/newsLists@page=1", "{\"code\":\"200\",\"data\":[{\"nid\":\"901\",\"type\":\"1\",\"title\":\"汾河春讯\",\"copyfrom\":\"临汾日报\"}]}");
        put(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"data\":{\"is_focus\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            OfficialDetailActivity a = start(OfficialDetailActivity.class,
                    new Intent().putExtra("official_id", "61").putExtra("position", 0));
            idleUntil(10000, () -> withText(root(a), "汾河春讯") != null);
            assertEquals("临汾日报", ((android.widget.TextView) a.findViewById(R.id.tv_name)).getText().toString());
            assertNotNull(withText(root(a), "本地权威媒体"));
            assertEquals("+订阅", ((android.widget.TextView) a.findViewById(R.id.tv_focus)).getText().toString());
            assertEquals("61", lastParams(api, "Celebrity/detail").get("id"));
            // get(0) is the first news list request, the one made on open, not any later page
            // request.
            Map<String, String> p = api.requestsTo("Celebrity/newsLists").get(0).params();
            // The news list names the account as cid, where Celebrity/detail uses id.
            assertEquals("61", p.get("cid"));
            assertEquals("1", p.get("page"));

            // The header follow sends the same Celebrity/focus request as the list screen, but the
            // label becomes 已订阅 rather than 已关注.
            a.findViewById(R.id.tv_focus).performClick();
            idleUntil(10000, () -> withText(root(a), "已订阅") != null);
            assertEquals("61", lastParams(api, "Celebrity/focus").get("id"));
            assertEquals("77", lastParams(api, "Celebrity/focus").get("uid"));

            // A news row opens the account article.
            RecyclerView news = a.findViewById(R.id.rcv_news);
            // The tap lands on newsItem_root inside the row, the view that carries the click.
            row(news, "汾河春讯").findViewById(R.id.newsItem_root).performClick();
            Intent open = nextStarted();
            assertEquals(NewsDetailActivity_DYH.class.getName(), open.getComponent().getClassName());
            // The whole NewsBean travels as the serializable newbean extra; its nid 901 comes from
            // the news answer.
            assertEquals("901", ((NewsBean) open.getSerializableExtra("newbean")).getNid());
        }
    }

    @Test
    public void o3_readAccountArticleAndPraiseCollect() throws Exception {
        // The article answer gives a page url, allows comments, is not a favourite and has cnums
        // 3, which fills the comment counter.
        put(JHXT + "Celebrity/newsDetail@nid=901", "{\"code\":\"200\",\"data\":{\"nid\":\"901\",\"title\":\"汾河春讯\",\"url\":\"http://static.news.example/dyh/901.html\",\"allow_comment\":\"1\",\"isFavorite\":\"0\",\"count\":{\"cnums\":\"3\"}}}");
        put(JHXT + "JhView/record", "{\"code\":\"200\"}");
        put(JHXT + "JhComment/lists", "{\"code\":\"209\"}");
        // Praise answers flag 1 and nums 8; 8 is the number the praise counter must show.
        put(JHXT + "JhParise/dot", "{\"code\":\"200\",\"message\":\"点赞成功\",\"data\":{\"flag\":\"1\",\"nums\":\"8\"}}");
        put(JHXT + "JhCollect/dot", "{\"code\":\"200\",\"message\":\"收藏成功\",\"data\":{\"flag\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // Only nid is set; the screen must fetch the rest through Celebrity/newsDetail.
            NewsBean nb = new NewsBean();
            nb.setNid("901");
            NewsDetailActivity_DYH a = start(NewsDetailActivity_DYH.class, new Intent().putExtra("newbean", nb));
            // Waits for the view record; the detail request's parameters and the comment count are
            // then read.
            idleUntil(10000, () -> !api.requestsTo("JhView/record").isEmpty());
            Map<String, String> p = lastParams(api, "Celebrity/newsDetail");
            assertEquals("901", p.get("nid"));
            assertEquals("1", p.get("siteId"));
            assertEquals("77", p.get("uid"));
            assertEquals("3", text(a, R.id.comment_number_tx));
            p = lastParams(api, "JhView/record");
            // The view record names the article as tid with type 4, and the praise request below
            // must send the same pair.
            assertEquals("901", p.get("tid"));
            assertEquals("4", p.get("type"));

            a.findViewById(R.id.ll_newdetail_praise).performClick();
            // 8 here comes from the praise answer's nums.
            idleUntil(10000, () -> "8".equals(text(a, R.id.praise_number_tx)));
            assertEquals("8", text(a, R.id.praise_number_tx));
            assertEquals("901", lastParams(api, "JhParise/dot").get("tid"));
            assertEquals("4", lastParams(api, "JhParise/dot").get("type"));

            a.findViewById(R.id.ll_newdetail_collection).performClick();
            idleUntil(10000, () -> !api.requestsTo("JhCollect/dot").isEmpty());
            assertEquals("901", lastParams(api, "JhCollect/dot").get("tid"));
            assertEquals("77", lastParams(api, "JhCollect/dot").get("uid"));
            // getCreatedFromResId tells which drawable resource the icon was built from, so this
            // wait sees the lit collect icon once flag 1 arrives.
            idleUntil(10000, () -> shadowOf(((android.widget.ImageView) a.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId() == R.drawable.tabbar_collect_light);
            assertEquals(R.drawable.tabbar_collect_light, shadowOf(((android.widget.ImageView) a.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());

            // The comment footer opens the account article's comment page.
            a.findViewById(R.id.ll_newdetail_comments).performClick();
            Intent open = nextStarted();
            assertEquals(CommentActivity_JHXT.class.getName(), open.getComponent().getClassName());
            // The comment screen gets the article id as a plain nid string, unlike the NewsBean
            // the article screen takes.
            assertEquals("901", open.getStringExtra("nid"));

            // Read aloud (the page's bridge) with the 5-minute sleep timer: seconds later it still reads 5'.
            ((MyH5Listener) shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webview_id)).getView())
                    .getJavascriptInterface("H5Listener")).playContent();
            // The bridge object is fetched from Robolectric's WebView shadow and playContent is
            // called as the page's script would call it; settle runs what that queued before the
            // timer is tapped.
            settle();
            a.findViewById(R.id.tv_time_id).performClick();
            // Item 0 of the timer dialog is the choice the label then shows as 5'.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            // assertFalse relies on idleUntil returning false when its condition never holds
            // within the limit, here 6000.
            assertFalse(idleUntil(6000, () -> !"5'".equals(text(a, R.id.tv_time_id))));

            // A link into the article (ACTION_VIEW) names it in its path.
            NewsDetailActivity_DYH linked = start(NewsDetailActivity_DYH.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lfnews://dyh/901")));
            assertTrue(idleUntil(10000, () -> "3".equals(text(linked, R.id.comment_number_tx))));
        }
    }

    @Test
    public void o4_commentOnAccountArticleAndReply() throws Exception {
        // is_praised 1 makes the row start praised, so the tap below takes the praise back.
        String comment = "{\"id\":\"c1\",\"content\":\"写得好\",\"nickname\":\"小王\",\"r_total\":\"0\",\"parise_num\":\"2\",\"is_praised\":\"1\"}";
        // topid 0 selects the article's top-level comments; topid c1 selects the replies to
        // comment c1.
        put(JHXT + "JhComment/lists@topid=0", "{\"code\":\"200\",\"data\":{\"list\":[" + comment + "]}}");
        put(JHXT + "JhComment/lists@topid=c1", "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":\"c2\",\"content\":\"同意\",\"nickname\":\"老张\",\"r_total\":\"0\"}]}}");
        put(JHXT + "JhComment/submit", "{\"code\":\"200\",\"message\":\"评论成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            CommentActivity_JHXT list = start(CommentActivity_JHXT.class, new Intent().putExtra("nid", "901"));
            idleUntil(10000, () -> withText(root(list), "写得好") != null);
            Map<String, String> p = lastParams(api, "JhComment/lists");
            // The comment list names the article as tid with type 4, the same pair the article
            // screen sends.
            assertEquals("901", p.get("tid"));
            assertEquals("0", p.get("topid"));
            assertEquals("4", p.get("type"));

            // Taking back a praise leaves the row unpraised, as the server answers.
            put(JHXT + "JhComment/praise", "{\"code\":\"200\",\"data\":{\"nums\":\"1\",\"flag\":\"0\"}}");
            // The praise answer was put only now, after the list loaded; it returns flag 0 and
            // nums 1.
            RecyclerView rv = list.findViewById(R.id.ptrlistview_activity_collection);
            row(rv, "写得好").findViewById(R.id.ll_dianzan).performClick();
            idleUntil(10000, () -> !api.requestsTo("JhComment/praise").isEmpty());
            settle();
            // The row must show item_praise after the answer's flag 0.
            assertEquals(R.drawable.item_praise, shadowOf(((android.widget.ImageView) row(rv, "写得好").findViewById(R.id.iv_dianzan)).getDrawable()).getCreatedFromResId());

            ((android.widget.EditText) list.findViewById(R.id.et_send)).setText(" 说得对 ");
            // Sending reloads the list, so a second JhComment/lists request marks the send as
            // done.
            list.findViewById(R.id.tv_send).performClick();
            idleUntil(10000, () -> api.requestsTo("JhComment/lists").size() > 1);
            p = lastParams(api, "JhComment/submit");
            assertEquals("901", p.get("tid"));
            // pid 0 marks a top-level comment, as topid 0 does for the list.
            assertEquals("0", p.get("pid"));
            // The surrounding spaces of " 说得对 " are trimmed before sending, and the box is emptied
            // afterwards.
            assertEquals("说得对", p.get("content"));
            assertEquals("77", p.get("uid"));
            assertEquals("", text(list, R.id.et_send));

            // A comment opens its replies; a reply goes to that comment.
            row(rv, "写得好").findViewById(R.id.item_comm).performClick();
            Intent open = nextStarted();
            assertEquals(CommentDetailActivity_JHXT.class.getName(), open.getComponent().getClassName());
            // The captured intent is started as-is, so the reply screen gets exactly the extras
            // the list screen put in it.
            CommentDetailActivity_JHXT detail = start(CommentDetailActivity_JHXT.class, open);
            // The first half keeps lastParams from reading an empty record; the wait ends on a
            // request for comment c1's replies.
            idleUntil(10000, () -> !api.requestsTo("JhComment/lists").isEmpty() && "c1".equals(lastParams(api, "JhComment/lists").get("topid")));
            assertEquals("c1", lastParams(api, "JhComment/lists").get("topid"));
            ((android.widget.EditText) detail.findViewById(R.id.fabu_edit)).setText("我也同意");
            detail.findViewById(R.id.fabu_bu).performClick();
            // More than one submit request means the reply went out after the earlier top-level
            // comment.
            idleUntil(10000, () -> api.requestsTo("JhComment/submit").size() > 1);
            p = lastParams(api, "JhComment/submit");
            assertEquals("c1", p.get("pid"));
            assertEquals("我也同意", p.get("content"));

            // The article's own comment box: the count shown after sending is the article's.
            put(JHXT + "Celebrity/newsDetail", "{\"code\":\"200\",\"data\":{\"nid\":\"901\",\"count\":{\"cnums\":\"3\"}}}");
            NewsBean nb = new NewsBean();
            nb.setNid("901");
            NewsDetailActivity_DYH a = start(NewsDetailActivity_DYH.class, new Intent().putExtra("newbean", nb));
            idleUntil(10000, () -> "3".equals(text(a, R.id.comment_number_tx)));
            // ll_comment opens a popup reply box, reached through the latest popup window
            // Robolectric recorded.
            a.findViewById(R.id.ll_comment).performClick();
            settle();
            View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
            ((android.widget.EditText) pop.findViewById(R.id.zq_reply_et_content)).setText("点赞家乡");
            // The detail answer is changed to cnums 4 before sending, and the counter must pick up
            // that 4 after the send.
            put(JHXT + "Celebrity/newsDetail", "{\"code\":\"200\",\"data\":{\"nid\":\"901\",\"count\":{\"cnums\":\"4\"}}}");
            pop.findViewById(R.id.zq_reply_tv_send).performClick();
            assertTrue(idleUntil(10000, () -> "4".equals(text(a, R.id.comment_number_tx))));
            assertEquals("点赞家乡", lastParams(api, "JhComment/submit").get("content"));
        }
    }

    /** A comment list answer with {@code n} comments whose texts start with {@code text}. */
    private static String comments(int n, String text) {
        // Ids run c1 to cn and each content is text plus its index; comments(2, "回复") lists c1
        // with 回复1 and c2 with 回复2, with commas only between items.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"content\":\"").append(text).append(i)
                    .append("\",\"nickname\":\"小王\",\"r_total\":\"0\"}");
        }
        return "{\"code\":\"200\",\"data\":{\"list\":[" + list + "]}}";
    }

    @Test
    public void o4_commentsAndRepliesLoadTheirNextPages() throws Exception {
        // Page 1 holds 15 comments and page 2 one more, so the list should grow from 15 to 16
        // rows.
        put(JHXT + "JhComment/lists@topid=0&page=1", comments(15, "评论"));
        put(JHXT + "JhComment/lists@topid=0&page=2", comments(1, "次页评论"));
        put(JHXT + "JhComment/lists@topid=c1&page=1", comments(15, "回复"));
        // Replies come as two pages of 15 and a short third page of 1, for 31 rows in all.
        put(JHXT + "JhComment/lists@topid=c1&page=2", comments(15, "二页回复"));
        put(JHXT + "JhComment/lists@topid=c1&page=3", comments(1, "末页回复"));
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // Pulling up past the first full page of comments adds the second page below it.
            CommentActivity_JHXT list = start(CommentActivity_JHXT.class, new Intent().putExtra("nid", "901"));
            // Nothing signs in here; paging does not depend on a user.
            RecyclerView rv = list.findViewById(R.id.ptrlistview_activity_collection);
            idleUntil(10000, () -> rv.getAdapter().getItemCount() == 15);
            // Scrolling far past the end pulls up and asks for the next page.
            rv.scrollBy(0, 100000);
            assertTrue(idleUntil(10000, () -> rv.getAdapter().getItemCount() == 16));
            assertEquals("2", lastParams(api, "JhComment/lists").get("page"));

            // The replies page on to their last, short page and stop there.
            AppDriver.row(rv, 0).findViewById(R.id.item_comm).performClick();
            // AppDriver.row(rv, 0) picks the first row by position, unlike the text-matching row
            // helper of this class.
            CommentDetailActivity_JHXT detail = start(CommentDetailActivity_JHXT.class, nextStarted());
            RecyclerView replies = detail.findViewById(R.id.reply_list);
            // Each pass waits for the count to exceed n: more than 15 means page 2 arrived (30
            // rows), more than 30 means page 3 arrived (31). More than 31 can only time out, since
            // the short page ends the paging.
            for (int n : new int[]{15, 30, 31}) {
                idleUntil(10000, () -> replies.getAdapter().getItemCount() > n);
                AppDriver.row(replies, replies.getAdapter().getItemCount() - 1);
            }
            settle();
            // Reply rows read nickname, colon, content, so the short page's first reply shows with
            // 末页回复1.
            assertTrue(texts(replies).contains("小王:末页回复1"));
            // The last request was for page 3, so no page 4 was asked for after the short page.
            assertEquals("3", lastParams(api, "JhComment/lists").get("page"));
        }
    }

    @Test
    public void o5_subscriptionCategoriesFollowAndAccountPage() throws Exception {
        // Categories come in groups with children; child id 31 is what the accounts list is asked
        // for as cateid.
        put(JHXT + "Celebrity/levelCates", "{\"code\":\"200\",\"data\":[{\"name\":\"政务\",\"children\":[{\"id\":\"31\",\"name\":\"市直部门\"}]}]}");
        // focusnum 12 must show as 12人关注 on the more screen.
        put(JHXT + "Celebrity/lists@page=1", "{\"code\":\"200\",\"data\":[{\"id\":\"71\",\"name\":\"临汾公安\",\"isFocus\":\"0\",\"focusnum\":\"12\"}]}");
        put(JHXT + "Celebrity/lists@page=2", "{\"code\":\"209\"}");
        // This focus answer has only a message and no data, unlike the is_focus answer in o1.
        put(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"message\":\"关注成功\"}");
        // The detail answer already reports the account as followed, with 5 articles; the page
        // must show these as 已关注 and 文章数量：5.
        put(JHXT + "Celebrity/detail", "{\"code\":\"200\",\"data\":{\"id\":\"71\",\"name\":\"临汾公安\",\"isFocus\":\"1\",\"articlenum\":\"5\",\"focusnum\":\"13\"}}");
        put(JHXT + "Celebrity/newsLists@page=1", "{\"code\":\"200\",\"data\":[{\"nid\":\"955\",\"type\":\"1\",\"title\":\"警情通报\"}]}");
        put(JHXT + "Celebrity/newsLists@page=2", "{\"code\":\"209\"}");
        put(JHXT + "Celebrity/recentlyNews", "{\"code\":\"209\"}");
        // A channel list from the java API host holding one channel, 订阅, for the main screen's
        // news tab.
        put("javaapi.news-portal.example/type/getTypeListCache", "{\"code\":\"200\",\"data\":[{\"tid\":\"40\",\"cnname\":\"订阅\",\"type\":\"6\",\"ischoice\":\"1\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // the subscription channel on the news tab: its account strip opens an account, "more" the categories
            app().startService(new Intent(app(), InitService.class));
            runStartedServices();
            MainActivity main = start(MainActivity.class, new Intent());
            idleUntil(10000, () -> withText(root(main), "临汾公安") != null);
            // The name's parent must be the strip item, so the tap below goes to the account strip
            // and not to other 临汾公安 text.
            View account = (View) withText(root(main), "临汾公安").getParent();
            assertEquals(R.id.item_news_scroll_picrl, account.getId());
            account.performClick();
            // The strip passes the account id as beanid, the same extra DYHDetailActivity is
            // opened with below.
            assertEquals("71", nextStarted().getStringExtra("beanid"));
            main.findViewById(R.id.viewmore_dyh).performClick();
            MoreDYHActivity more = startNextActivity();
            idleUntil(10000, () -> withText(root(more), "临汾公安") != null);
            assertNotNull(withText(root(more), "12人关注"));
            assertNotNull(withText(root(more), "市直部门"));
            Map<String, String> p = lastParams(api, "Celebrity/lists");
            // The list is asked for by the child category's id 31 and carries the signed-in uid.
            assertEquals("31", p.get("cateid"));
            assertEquals("77", p.get("uid"));

            withText(root(more), "+关注").performClick();
            idleUntil(10000, () -> withText(root(more), "已关注") != null);
            assertEquals("71", lastParams(api, "Celebrity/focus").get("id"));
            assertNotNull(withText(root(more), "已关注"));

            // up climbs from the name text to dyh_root, the row view that holds the click.
            up(withText(root(more), "临汾公安"), R.id.dyh_root).performClick();
            Intent open = nextStarted();
            assertEquals(DYHDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("71", open.getStringExtra("beanid"));

            DYHDetailActivity page = start(DYHDetailActivity.class, open);
            // The header count, the news row and the follow label come from two different answers,
            // so the wait covers all three.
            idleUntil(10000, () -> withText(root(page), "警情通报") != null && withText(root(page), "文章数量：5") != null
                    && "已关注".equals(text(page, R.id.ask_bu)));
            assertNotNull(withText(root(page), "文章数量：5"));
            assertEquals("已关注", text(page, R.id.ask_bu));
            p = api.requestsTo("Celebrity/newsLists").get(0).params();
            assertEquals("71", p.get("cid"));
            // The account page asks for its news with type -1 alongside cid 71.
            assertEquals("-1", p.get("type"));
            // The tap goes to newsItem_root, found by climbing from the title text.
            up(withText(root(page), "警情通报"), R.id.newsItem_root).performClick();
            open = nextStarted();
            assertEquals(NewsDetailActivity_DYH.class.getName(), open.getComponent().getClassName());
            assertEquals("955", ((NewsBean) open.getSerializableExtra("newbean")).getNid());
        }
    }

    @Test
    public void o5_failedAccountPageIsAskedForAgainOnRetry() throws Exception {
        put(JHXT + "Celebrity/levelCates", "{\"code\":\"200\",\"data\":[{\"name\":\"政务\",\"children\":[{\"id\":\"31\",\"name\":\"市直部门\"}]}]}");
        StringBuilder list = new StringBuilder();
        // Fifteen accounts with ids built as "7" plus the index and names 账号1 to 账号15; i = 12
        // gives id "712".
        for (int i = 1; i <= 15; i++) list.append(i > 1 ? "," : "").append("{\"id\":\"7").append(i).append("\",\"name\":\"账号").append(i).append("\"}");
        put(JHXT + "Celebrity/lists@page=1", "{\"code\":\"200\",\"data\":[" + list + "]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            // Page 2 is not there yet, so pulling up past page 1 fails and the footer offers a retry.
            MoreDYHActivity more = start(MoreDYHActivity.class, new Intent());
            idleUntil(10000, () -> withText(root(more), "账号1") != null);
            RecyclerView rv = more.findViewById(R.id.recycler_newslist_id);
            // Scrolling far past the last of the 15 rows asks for page 2.
            rv.scrollBy(0, 100000);
            // withText searches rv itself, where the footer row with the retry text lives.
            assertTrue(idleUntil(10000, () -> withText(rv, "加载失败，请点我重试") != null));

            // Page 2 is put only after the failure, so the retry tap is what fetches it.
            put(JHXT + "Celebrity/lists@page=2", "{\"code\":\"200\",\"data\":[{\"id\":\"99\",\"name\":\"次页账号\"}]}");
            withText(rv, "加载失败，请点我重试").performClick();
            assertTrue(idleUntil(10000, () -> withText(rv, "次页账号") != null));
            // The retried request asked for page 2 again.
            assertEquals("2", lastParams(api, "Celebrity/lists").get("page"));
        }
    }

    /**
     * Reads a TextView's text by id; the cast fails if id names a view of another type.
     */
    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followingAnAccountNeedsSignIn() throws Exception {
        put(JHXT + "Celebrity/cates", "{\"code\":\"200\",\"data\":[{\"id\":5,\"name\":\"政务号\"}]}");
        // A single answer for Celebrity/lists, with no @ part, serving the signed-out request.
        put(JHXT + "Celebrity/lists", "{\"code\":\"200\",\"data\":[{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}]}");
        put(JHXT + "Celebrity/detail", "{\"code\":\"200\",\"data\":{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}}");
        put(JHXT + "Celebrity/newsLists", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signOut();
            OfficialTypeActivity list = start(OfficialTypeActivity.class, new Intent());
            idleUntil(10000, () -> withText(root(list), "临汾发布") != null);
            // Signed out, the list request carries no uid value.
            assertNull(lastParams(api, "Celebrity/lists").get("uid"));
            // The list screen's follow button reads 关注+, where the account page reads +订阅.
            withText(root(list), "关注+").performClick();
            // LoginActivityNew is matched by its class name string.
            assertEquals("com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew",
                    nextStarted().getComponent().getClassName());

            // Unlike o2, no position extra is passed here.
            OfficialDetailActivity page = start(OfficialDetailActivity.class, new Intent().putExtra("official_id", "51"));
            idleUntil(10000, () -> withText(root(page), "+订阅") != null);
            page.findViewById(R.id.tv_focus).performClick();
            settle();
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
            // Neither screen sent a focus request; both taps only led to sign-in.
            assertTrue(api.requestsTo("Celebrity/focus").isEmpty());
        }
    }
}
