package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity_DYH;
import com.belvaren.cloud.linfen.module.official.OfficialDetailActivity;
import com.belvaren.cloud.linfen.module.official.OfficialTypeActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** O1–O5: the official (临汾号) and subscription accounts. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountsTest {
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void put(String hostPath, String json) throws Exception {
        File f = new File(tmp.getRoot(), hostPath);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Signs in as LoginActivityNew does with a login answer's user. */
    private static void signIn() {
        SPUtil.getInstance().setUser(new Gson().fromJson("{\"uid\":\"77\",\"token\":\"tk\",\"nickname\":\"老李\"}", UserBean.class));
    }

    private static void signOut() {
        SPUtil.getInstance().setUser(null);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
        settle();
        return a;
    }

    /** The row of {@code rv} that shows {@code text}. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    private static Map<String, String> last(ApiStandIn api, String path) {
        java.util.List<ApiStandIn.Request> r = api.requestsTo(path);
        assertFalse("no request to " + path, r.isEmpty());
        return r.get(r.size() - 1).params();
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void o1_browseAccountsByTypeAndFollow() throws Exception {
        put(JHXT + "Celebrity/cates", "{\"code\":\"200\",\"data\":[{\"id\":5,\"name\":\"政务号\"},{\"id\":6,\"name\":\"媒体号\"}]}");
        put(JHXT + "Celebrity/lists@id=5", "{\"code\":\"200\",\"data\":[{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}]}");
        put(JHXT + "Celebrity/lists@id=6", "{\"code\":\"200\",\"data\":[{\"id\":\"61\",\"name\":\"临汾日报\",\"isFocus\":\"0\"}]}");
        put(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"data\":{\"is_focus\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            OfficialTypeActivity a = start(OfficialTypeActivity.class, new Intent());
            idleUntil(5000, () -> withText(root(a), "临汾发布") != null);
            assertNotNull(withText(root(a), "政务号"));
            assertNotNull(withText(root(a), "临汾发布"));
            Map<String, String> p = last(api, "Celebrity/lists");
            assertEquals("5", p.get("id"));
            assertEquals("1", p.get("page"));
            assertEquals("77", p.get("uid"));

            // A second category shows its own accounts.
            row(a.findViewById(R.id.rcv_type), "媒体号").performClick();
            idleUntil(5000, () -> withText(root(a), "临汾日报") != null);
            assertEquals("6", last(api, "Celebrity/lists").get("id"));

            // Follow from the list: the row's button follows the server's answer.
            RecyclerView list = a.findViewById(R.id.rcv_official);
            row(list, "临汾日报").findViewById(R.id.tv_focus).performClick();
            idleUntil(5000, () -> withText(root(a), "已关注") != null);
            p = last(api, "Celebrity/focus");
            assertEquals("61", p.get("id"));
            assertEquals("77", p.get("uid"));
            assertNotNull(withText(row(list, "临汾日报"), "已关注"));

            // A row opens the account's page.
            row(list, "临汾日报").performClick();
            Intent open = nextStarted();
            assertEquals(OfficialDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("61", open.getStringExtra("official_id"));
        }
    }

    @Test
    public void o2_accountPageShowsHeaderNewsAndSubscribes() throws Exception {
        put(JHXT + "Celebrity/detail", "{\"code\":\"200\",\"data\":{\"id\":\"61\",\"name\":\"临汾日报\",\"introduction\":\"本地权威媒体\",\"isFocus\":\"0\"}}");
        put(JHXT + "Celebrity/newsLists@page=2", "{\"code\":\"209\"}");
        put(JHXT + "Celebrity/newsLists@page=1", "{\"code\":\"200\",\"data\":[{\"nid\":\"901\",\"type\":\"1\",\"title\":\"汾河春讯\",\"copyfrom\":\"临汾日报\"}]}");
        put(JHXT + "Celebrity/focus", "{\"code\":\"200\",\"data\":{\"is_focus\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            OfficialDetailActivity a = start(OfficialDetailActivity.class,
                    new Intent().putExtra("official_id", "61").putExtra("position", 0));
            idleUntil(5000, () -> withText(root(a), "汾河春讯") != null);
            assertEquals("临汾日报", ((android.widget.TextView) a.findViewById(R.id.tv_name)).getText().toString());
            assertNotNull(withText(root(a), "本地权威媒体"));
            assertEquals("+订阅", ((android.widget.TextView) a.findViewById(R.id.tv_focus)).getText().toString());
            assertEquals("61", last(api, "Celebrity/detail").get("id"));
            Map<String, String> p = api.requestsTo("Celebrity/newsLists").get(0).params();
            assertEquals("61", p.get("cid"));
            assertEquals("1", p.get("page"));

            a.findViewById(R.id.tv_focus).performClick();
            idleUntil(5000, () -> withText(root(a), "已订阅") != null);
            assertEquals("61", last(api, "Celebrity/focus").get("id"));
            assertEquals("77", last(api, "Celebrity/focus").get("uid"));

            // A news row opens the account article.
            RecyclerView news = a.findViewById(R.id.rcv_news);
            row(news, "汾河春讯").findViewById(R.id.newsItem_root).performClick();
            Intent open = nextStarted();
            assertEquals(NewsDetailActivity_DYH.class.getName(), open.getComponent().getClassName());
            assertEquals("901", ((NewsBean) open.getSerializableExtra("newbean")).getNid());
        }
    }

    @Test
    public void followingAnAccountNeedsSignIn() throws Exception {
        put(JHXT + "Celebrity/cates", "{\"code\":\"200\",\"data\":[{\"id\":5,\"name\":\"政务号\"}]}");
        put(JHXT + "Celebrity/lists", "{\"code\":\"200\",\"data\":[{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}]}");
        put(JHXT + "Celebrity/detail", "{\"code\":\"200\",\"data\":{\"id\":\"51\",\"name\":\"临汾发布\",\"isFocus\":\"0\"}}");
        put(JHXT + "Celebrity/newsLists", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signOut();
            OfficialTypeActivity list = start(OfficialTypeActivity.class, new Intent());
            idleUntil(5000, () -> withText(root(list), "临汾发布") != null);
            assertNull(last(api, "Celebrity/lists").get("uid"));
            withText(root(list), "关注+").performClick();
            assertEquals("com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew",
                    nextStarted().getComponent().getClassName());

            OfficialDetailActivity page = start(OfficialDetailActivity.class, new Intent().putExtra("official_id", "51"));
            idleUntil(5000, () -> withText(root(page), "+订阅") != null);
            page.findViewById(R.id.tv_focus).performClick();
            settle();
            assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivityNew"));
            assertTrue(api.requestsTo("Celebrity/focus").isEmpty());
        }
    }
}
