/*
 * Drives the mine tab and the account screens end to end under Robolectric: each test registers
 * canned JSON answers with answer(), opens an ApiStandIn over the same temporary folder to record
 * the requests the app makes, signs in where needed, and then clicks through real activities.
 * Assertions read both the screen (texts, started intents, dialogs) and the recorded request
 * parameters. Started activities are checked through the application shadow's queue, where peek
 * leaves the intent in place and getNext consumes it. The tests expect signIn to leave uid 7,
 * token tk7 and refresh token rt7 stored.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static com.belvaren.cloud.linfen.InteractionTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.AccountSetActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.ChangePhoneActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.CollectionActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.MyCommActivity;
import com.belvaren.cloud.linfen.module.personalnew.MineSignActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;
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

/** P1–P6: the mine tab's profile, sign-in tasks, profile editing, phone change, comments and favourites. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * A fresh folder per test; its root is passed to answer(), ApiStandIn, mainActivity and
     * photo(), so answers, recorded requests and picked files for one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Prefixes for the answer keys; a key is host and path, optionally followed by "@" and the
     * query parameters it is limited to.
     */
    private static final String APP = "app.news-portal.example/jhxtapi/app/";
    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";
    /**
     * One article shared by P5 and P6; its nid 2001 is what the tests later expect in the isExist
     * request and in the opened NewsBean.
     */
    private static final String NEWS = "{\"nid\":\"2001\",\"tid\":\"2\",\"type\":\"2\",\"rtype\":\"1\",\"is_exist\":1,\"title\":\"市政府召开常务会议\",\"copyfrom\":\"临汾日报\"}";

    /**
     * Runs before every test, so no test depends on screens, users or answers left by an earlier
     * one.
     */
    @Before
    public void freshProcess() throws Exception {
        freshApp();
    }

    // ---- P1 ----

    @Test
    public void profileSummarySignedOutThenIn() throws Exception {
        // Both answers are limited to uid=7, the signed-in user, so a guest gets neither.
        answer(APP + "User/issign@uid=7", "{\"code\":\"200\",\"data\":{\"issign\":\"1\"}}");
        answer(APP + "User/myLevel@uid=7", "{\"code\":\"200\",\"data\":{\"userinfo\":{\"exp1\":\"120\"}}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity guest = mineTab();
            assertTrue(texts(root(guest)).containsAll(List.of("登录/注册", "积分任务")));
            // While signed out, the score row stays hidden.
            assertEquals(View.GONE, guest.findViewById(R.id.mine_user_integral_ll).getVisibility());
            guest.findViewById(R.id.fl_content).performClick();
            assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            // A guest never asks for the sign state: the issign request list is still empty after
            // the header click.
            assertTrue(api.requestsTo("/User/issign").isEmpty());

            // the login answer's broadcast updates the open screen
            signIn();
            // settle lets the broadcast sent on sign-in reach the already open guest screen, which
            // then shows the nickname without being rebuilt.
            settle();
            assertTrue(texts(root(guest)).contains("林小汾"));

            // signed in: sign state and score come from the server; the header opens the account
            MainActivity main = mineTab();
            // Score and sign state arrive asynchronously, so the test idles up to ten seconds for
            // each text instead of reading once.
            assertTrue(idleUntil(10000, () -> texts(root(main)).contains("120")));
            assertTrue(idleUntil(10000, () -> texts(root(main)).contains("已签到")));
            assertEquals(View.VISIBLE, main.findViewById(R.id.mine_user_integral_ll).getVisibility());
            // Lets pending work finish so the header click below opens the account screen rather
            // than acting on a stale state.
            settle();
            main.findViewById(R.id.fl_content).performClick();
            assertEquals(AccountSetActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- P2 ----

    @Test
    public void dailySignInOpensTaskCentreRefreshingAnExpiredToken() throws Exception {
        // Expiry in epoch seconds, two hours and one minute ahead; for example, a clock of 1000000
        // s gives 1007260.
        long inTwoHours = System.currentTimeMillis() / 1000 + 2 * 3600 + 60;
        answer(APP + "User/refreshToken@refresh_token=rt7", "{\"code\":\"200\",\"data\":{\"token\":\"tk8\",\"refresh_token\":\"rt8\",\"expire\":" + inTwoHours + "}}");
        answer(APP + "User/refreshToken@refresh_token=rt8", "{\"code\":\"200\",\"data\":{\"token\":\"tk9\",\"refresh_token\":\"rt9\",\"expire\":" + inTwoHours + "}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = mineTab();
            // The stored token becomes tk8 only after a refresh with rt7, so opening the tab has
            // already refreshed once; the wait's result is not asserted.
            idleUntil(10000, () -> "tk8".equals(SPUtil.getInstance().getUser().getToken()));
            // Baseline count; later refreshes are located by this index.
            int refreshes = api.requestsTo("/User/refreshToken").size();
            main.findViewById(R.id.mine_user_signIn).performClick();
            MineSignActivity sign = startNextActivity();
            assertTrue(loadedUrl(root(sign)).endsWith("/store/taskCenter.html"));
            // With a token still valid, opening the task centre sends no refresh: the count is
            // unchanged.
            assertEquals(refreshes, api.requestsTo("/User/refreshToken").size());

            // an expired token is refreshed first, then the task centre opens
            SPUtil.getInstance().getUser().setExpire(System.currentTimeMillis() / 1000 - 60);
            SPUtil.getInstance().setUser(SPUtil.getInstance().getUser());
            main.findViewById(R.id.mine_user_signIn).performClick();
            assertTrue(idleUntil(10000, () -> startedNext(MineSignActivity.class)));
            // The first refresh after the baseline uses rt8, the refresh token stored by the first
            // refresh, proving the chain rt7 → rt8 → rt9 persists each answer.
            assertEquals("rt8", api.requestsTo("/User/refreshToken").get(refreshes).params().get("refresh_token"));
            assertEquals(MineSignActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertEquals("tk9", SPUtil.getInstance().getUser().getToken());
        }
    }

    // ---- P3 ----

    @Test
    public void editProfileAvatarNicknameSex() throws Exception {
        // Profile fetched when the account screen opens; it has no token field, yet the token must
        // survive.
        answer(APP + "User/commonInfo", "{\"code\":\"200\",\"data\":{\"uid\":\"7\",\"nickname\":\"林小汾\",\"mobile\":\"13900000000\"}}");
        answer(APP + "User/uploadImg", "{\"code\":\"200\",\"data\":{\"path\":\"/up/avatar7.jpg\"}}");
        answer(APP + "User/cmsChangeUser", "{\"code\":\"200\",\"data\":{\"uid\":\"7\",\"nickname\":\"汾河小林\",\"sex\":\"2\",\"avatar_path\":\"http://static.news.example/up/avatar7.jpg\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = mineTab();
            main.findViewById(R.id.fl_content).performClick();
            // Snapshot of the user-changed broadcasts before the account screen starts, so the
            // wait below sees only the one caused by commonInfo.
            long userBroadcasts = userBroadcasts();
            AccountSetActivity account = startNextActivity();
            assertTrue(idleUntil(10000, () -> api.requestsTo("/User/commonInfo").size() > 0));
            // The answer redraws the screen from the stored user; it must land before the edits below.
            idleUntil(10000, () -> userBroadcasts() > userBroadcasts);
            assertEquals("7", api.requestsTo("/User/commonInfo").get(0).params().get("uid"));
            // The unverified label is expected beside name and mobile even though commonInfo
            // carries no such field.
            assertTrue(texts(root(account)).containsAll(List.of("林小汾", "13900000000", "未认证")));

            account.findViewById(R.id.ll_name).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) find(root(name), EditText.class)).setText("汾河小林");
            withText(root(name), "确定").performClick();
            settle();
            assertTrue(texts(root(account)).contains("汾河小林"));

            account.findViewById(R.id.ll_sex).performClick();
            android.support.v7.app.AlertDialog sex = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            // List position 1 is expected to send sex "2" in the change request asserted below.
            shadowOf(sex.getListView()).performItemClick(1);
            settle();

            account.findViewById(R.id.ll_avatar).performClick();
            android.support.v7.app.AlertDialog source = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            // Source item 0 leads to the image picker, which must be asked to crop.
            shadowOf(source.getListView()).performItemClick(0);
            Intent toPicker = shadowOf(account).getNextStartedActivityForResult().intent;
            assertTrue(toPicker.getBooleanExtra("crop", false));
            // The picker activity is built by hand from the captured intent, then its own chooser
            // request is answered with a file Uri; its result is forwarded to the account screen
            // as the real system would.
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
            Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
            shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
            shadowOf(account).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            // Save uploads the avatar first and uses the returned path in the profile change; the
            // screen finishes once both answers arrive.
            account.findViewById(R.id.tv_save).performClick();
            assertTrue(idleUntil(10000, account::isFinishing));
            // The upload is multipart with the file in a part named image.
            assertTrue(api.requestsTo("/User/uploadImg").get(0).body().contains("name=\"image\""));
            ApiStandIn.Request change = api.requestsTo("/User/cmsChangeUser").get(0);
            assertEquals("汾河小林", change.params().get("nickname"));
            assertEquals("2", change.params().get("sex"));
            // The avatar sent is the path from uploadImg, not the full URL from the change answer.
            assertEquals("/up/avatar7.jpg", change.params().get("avatar"));
            assertEquals("7", change.params().get("uid"));
            // the answer becomes the stored user, keeping the token
            assertEquals("汾河小林", SPUtil.getInstance().getUser().getNickname());
            // The change answer has no token, so the stored token stays tk7 only if the answer is
            // merged into the stored user rather than replacing it.
            assertEquals("tk7", SPUtil.getInstance().getUser().getToken());
        }
    }

    // ---- P4 ----

    @Test
    public void changeBoundPhoneWithSmsCode() throws Exception {
        answer(APP + "User/exchangeBindMobile", "{\"code\":\"200\",\"message\":\"修改成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // The account screen is built directly here, without going through the mine tab.
            AccountSetActivity account = Robolectric.buildActivity(AccountSetActivity.class, new Intent(app(), AccountSetActivity.class)).setup().get();
            settle();
            account.findViewById(R.id.ll_phone).performClick();
            Intent toChange = shadowOf(account).getNextStartedActivityForResult().intent;
            ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, toChange).setup().get();
            ((EditText) change.findViewById(R.id.account_et_register_fragment)).setText("13700000000");
            change.findViewById(R.id.code_tv_registre_fragment).performClick();
            settle();
            // The SMS code sent for a number is read back from CODES by that number; null would
            // mean no code was requested.
            String code = cn.smssdk.SMSSDK.CODES.get("13700000000");
            assertNotNull(code);
            ((EditText) change.findViewById(R.id.code_et_register_fragment)).setText(code);
            ((EditText) change.findViewById(R.id.pw_et_register_fragment)).setText("secret99");
            change.findViewById(R.id.btn_register_fragment).performClick();
            assertTrue(idleUntil(10000, change::isFinishing));
            ApiStandIn.Request r = api.requestsTo("/User/exchangeBindMobile").get(0);
            assertEquals("13700000000", r.params().get("mobile"));
            assertEquals("7", r.params().get("uid"));
            // The typed password must not appear unchanged in the request.
            assertNotEquals("secret99", r.params().get("password"));

            // back on the account screen the user is fetched again; the new number is stored and shown
            answer(APP + "User/commonInfo", "{\"code\":\"200\",\"data\":{\"uid\":\"7\",\"mobile\":\"13700000000\"}}");
            shadowOf(account).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            assertTrue(idleUntil(10000, () -> texts(root(account)).contains("13700000000")));
            // Two profile fetches: one when the screen opened, one after the phone screen
            // returned.
            assertEquals(2, api.requestsTo("/User/commonInfo").size());
            assertEquals("13700000000", SPUtil.getInstance().getUser().getMobile());
            // The stored refresh token stays rt7 although the answer lacks it.
            assertEquals("rt7", SPUtil.getInstance().getUser().getRefresh_token());
        }
    }

    // ---- P5 ----

    @Test
    public void myCommentsOpenTheirArticle() throws Exception {
        // The page=1 answer holds the single comment; the bare-path answer below covers the same
        // path with other parameters.
        answer(APP + "Comment/myLists@page=1", "{\"code\":\"200\",\"data\":[{\"content\":\"说得好\",\"create_time\":\"2026-12-15\","
                + "\"user\":{\"nickname\":\"林小汾\"},\"parent\":{\"content\":\"市政府召开常务会议\"},\"subject\":" + NEWS + "}]}");
        answer(APP + "Comment/myLists", "{\"code\":\"209\"}");
        answer(APP + "Comment/isExist", "{\"code\":\"200\",\"data\":{\"is_exist\":1}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = mineTab();
            tap(root(main), "评论", 0);
            MyCommActivity mine = startNextActivity();
            assertTrue(idleUntil(10000, () -> texts(root(mine)).contains("说得好")));
            assertEquals("7", api.requestsTo("/Comment/myLists").get(0).params().get("uid"));
            // The parent's content and the article title are the same text; the first view found
            // with it is clicked.
            withText(root(mine), "市政府召开常务会议").performClick();
            assertTrue(idleUntil(10000, () -> startedNext(NewsDetailActivity.class)));
            // The app checks the article with isExist before opening it, and the opened intent
            // carries the NewsBean under newbean.
            assertEquals("2001", api.requestsTo("/Comment/isExist").get(0).params().get("nid"));
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("2001", ((NewsBean) open.getSerializableExtra("newbean")).getNid());
        }
    }

    // ---- P6 ----

    @Test
    public void myFavouritesInFourTabs() throws Exception {
        String show = "{\"id\":21,\"words\":\"尧庙的雪\",\"detail_url\":\"http://static.news.example/shoot/21.html\","
                + "\"images\":[{\"path\":\"http://static.news.example/img/n1.png\"}],\"user\":{\"nickname\":\"汾河摄影\"},\"count\":{\"pnums\":1}}";
        String tip = "{\"id\":31,\"title\":\"井盖丢失\",\"content\":\"路灯不亮\",\"images\":[\"http://static.news.example/img/n1.png\"],\"user\":{\"nickname\":\"热心市民\"}}";
        // News favourites come from one path, the other tabs from JhCollect/myList with a type;
        // type 3 has no answer of its own and gets the bare-path one.
        answer(APP + "Favorite/getFavoriteList@page=1", "{\"code\":\"200\",\"data\":{\"list\":[" + NEWS + "]}}");
        answer(JHXT + "JhCollect/myList@page=1&type=4", "{\"code\":\"200\",\"data\":{\"lists\":[" + show + "]}}");
        answer(JHXT + "JhCollect/myList@page=1&type=5", "{\"code\":\"200\",\"data\":{\"lists\":[" + tip + "]}}");
        answer(JHXT + "JhCollect/myList", "{\"code\":\"209\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = mineTab();
            tap(root(main), "收藏", 0);
            CollectionActivity favourites = startNextActivity();
            assertTrue(idleUntil(10000, () -> texts(root(favourites)).contains("市政府召开常务会议")));
            // Tabs load lazily, so the test waits until types 3, 4 and 5 have all been requested;
            // the loop below checks each request's uid.
            idleUntil(10000, () -> api.requestsTo("/JhCollect/myList").stream().map(r -> r.params().get("type"))
                    .collect(java.util.stream.Collectors.toList()).containsAll(List.of("3", "4", "5")));
            assertTrue(texts(root(favourites)).containsAll(List.of("新闻", "晒照", "报料", "短视频")));
            assertEquals("7", api.requestsTo("/Favorite/getFavoriteList").get(0).params().get("uid"));
            List<String> types = new java.util.ArrayList<>();
            for (ApiStandIn.Request r : api.requestsTo("/JhCollect/myList")) {
                assertEquals("7", r.params().get("uid"));
                types.add(r.params().get("type"));
            }
            // The collected types go into the failure message.
            assertTrue(types.toString(), types.containsAll(List.of("3", "4", "5")));

            android.support.v4.view.ViewPager pager = favourites.findViewById(R.id.mViewPager);
            // Page 1 is the photo tab; false skips the scroll animation so the page changes at
            // once.
            pager.setCurrentItem(1, false);
            assertTrue(idleUntil(10000, () -> withText(root(favourites), "尧庙的雪") != null));
            tap(root(favourites), "尧庙的雪", R.id.list_shaizhao_item_root);
            Intent pic = shadowOf(app()).getNextStartedActivity();
            assertEquals(ShaizaoDetailActivity.class.getName(), pic.getComponent().getClassName());
            // The id 21, a number in the JSON, is passed as the string tid.
            assertEquals("21", pic.getStringExtra("tid"));

            pager.setCurrentItem(2, false);
            assertTrue(idleUntil(10000, () -> withText(root(favourites), "井盖丢失") != null));
            tap(root(favourites), "井盖丢失", R.id.item_baoliao_root);
            assertEquals(BaoliaoDetailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- helpers ----

    private void answer(String hostPath, String json) throws Exception {
        // Stores the JSON under the key in the temporary folder, where the app reads its answers.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /**
     * Builds the main screen over the temporary folder, switches to the mine tab and settles so
     * its content has loaded.
     */
    private MainActivity mineTab() throws Exception {
        MainActivity main = mainActivity(tmp.getRoot());
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        return main;
    }

    /** Whether the activity the app asked for last is {@code cls}. */
    private static boolean startedNext(Class<?> cls) {
        // Peeks, so the intent stays queued for a later getNextStartedActivity; an empty queue
        // gives false.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }

    /** How many times the app has told its screens that the user changed. */
    private static long userBroadcasts() {
        // Counts every sent broadcast with the user action; the shadow keeps all sent broadcasts,
        // so the count only grows during a test.
        return shadowOf(app()).getBroadcastIntents().stream().filter(i -> "com.belvaren.cms.user".equals(i.getAction())).count();
    }

    /**
     * A 64×64 all-black RGB PNG in the temporary folder, enough for the picker and upload to work
     * on a real file.
     */
    private File photo() throws Exception {
        File photo = new File(tmp.getRoot(), "avatar.png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }
}
