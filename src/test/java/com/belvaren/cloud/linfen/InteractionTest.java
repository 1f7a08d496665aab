/*
 * Tests the interaction tab's photo shares and tips against answer files in a temporary folder.
 * @Before resets SPUtil and click debouncing. Each test then writes its answers, opens an
 * ApiStandIn and drives MainActivity or a detail screen. It checks the parameters of the last
 * request to each path and the texts the screens show. The helpers at the end build the main
 * screen after an InitService run, sign in with a token that expires later, start image picks and
 * walk the view tree. SHOW and TIP are format templates for one post and one tip, and several
 * answers are built from them by string replacement.
 */
package com.belvaren.cloud.linfen;

import static com.belvaren.cloud.linfen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoFabuActivity;
import com.belvaren.cloud.linfen.module.faxian.NewPicMoreActivity;
import com.belvaren.cloud.linfen.module.faxian.ShaizaoDetailActivity;
import com.belvaren.cloud.linfen.module.faxian.TopicTypesActivity;
import com.belvaren.cloud.linfen.module.faxian.bean.JuBaoActivity;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoDetailActivity;
import com.belvaren.cloud.linfen.module.jhxt.BaoliaoPreviewActivity;
import com.belvaren.cloud.linfen.module.mine.MineBaoliaoActivity;
import com.belvaren.cloud.linfen.module.personal.MineBlackListActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.UserPublishActivity;
import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** H1–H8: the interaction tab's photo shares (晒照) and tips (报料). */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    /**
     * A fresh data folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String JHXT = "app.news-portal.example/jhxtapi/jhxt/";
    /**
     * Three format slots: the id, the words, then the id again inside detail_url. So format(SHOW,
     * 21, words, 21) gives post 21, whose page address ends in 21. Its only '}}' is the final
     * close after topic, which detailAnswers replaces to append the flags.
     */
    private static final String SHOW = "{\"id\":%d,\"words\":\"%s\",\"detail_url\":\"http://static.news.example/shoot/%d.html\","
            + "\"images\":[{\"path\":\"http://static.news.example/img/n1.png\",\"width\":100,\"height\":80}],"
            + "\"user\":{\"uid\":9,\"nickname\":\"汾河摄影\"},\"count\":{\"pnums\":3},\"topic\":{\"content\":\"汾河晨景\"}}";
    /**
     * Two slots, the id and the title. Its only '}}' closes user and the whole tip. Replacing
     * "images" with "x" renames that key, which gives a tip without pictures.
     */
    private static final String TIP = "{\"id\":%d,\"title\":\"%s\",\"content\":\"路灯不亮\",\"createtime\":\"2026-12-15\","
            + "\"images\":[\"http://static.news.example/img/n1.png\"],\"user\":{\"nickname\":\"热心市民\"}}";

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test, because SPUtil and the debounce flag survive from one test to
        // the next in this process.
        freshApp();
    }

    // ---- H1 ----

    @Test
    public void browsePhotoShares() throws Exception {
        // One topic with id 11. Its id later comes back as tid in the topic feed request.
        answer(JHXT + "Clan/topicLists@type=2", "{\"code\":\"200\",\"data\":{\"lists\":[{\"id\":11,\"content\":\"汾河晨景\",\"jnums\":\"5\",\"pnums\":\"8\"}]}}");
        // The featured and the latest requests get different posts, 21 and 22, so the text in each
        // section shows which answer it used.
        answer(JHXT + "Shoot/lists@stick=1", "{\"code\":\"200\",\"data\":{\"list\":[" + String.format(SHOW, 21, "精选的尧庙", 21) + "]}}");
        answer(JHXT + "Shoot/lists", "{\"code\":\"200\",\"data\":{\"list\":[" + String.format(SHOW, 22, "最新的鼓楼", 22) + "]}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = interactTab();
            // Waits for the latest section, since that answer arrives last.
            idleUntil(10000, () -> texts(root(main)).contains("最新的鼓楼"));
            List<String> shown = texts(root(main));
            assertTrue(shown.toString(), shown.containsAll(List.of("话题分类", "汾河晨景", "精选推荐", "精选的尧庙", "最新晒照", "最新的鼓楼", "汾河摄影")));
            // The first Shoot/lists request is the featured one with stick 1; the second has no
            // stick at all.
            assertEquals("1", api.requestsTo("/Shoot/lists").get(0).params().get("stick"));
            assertNull(api.requestsTo("/Shoot/lists").get(1).params().get("stick"));

            // a topic opens its own feed
            tap(root(main), "汾河晨景", R.id.list_topic_item_root);
            // peek leaves the intent queued, so startNextActivity can still consume it.
            Intent topic = shadowOf(app()).peekNextStartedActivity();
            assertEquals(NewPicMoreActivity.class.getName(), topic.getComponent().getClassName());
            assertEquals("3", topic.getStringExtra("type"));
            NewPicMoreActivity feed = startNextActivity();
            // The topic feed makes the third Shoot/lists request, and it carries the topic's id 11
            // as tid.
            idleUntil(10000, () -> api.requestsTo("/Shoot/lists").size() >= 3);
            assertEquals("11", api.requestsTo("/Shoot/lists").get(2).params().get("tid"));
            idleUntil(10000, () -> texts(root(feed)).contains("最新的鼓楼"));
            assertTrue(texts(root(feed)).contains("汾河晨景"));
            // a post in it opens the detail
            tap(root(feed), "最新的鼓楼", R.id.list_shaizhao_item_root);
            // The feed's post opens the detail with its id 22 and type 4.
            Intent detail = shadowOf(app()).getNextStartedActivity();
            assertEquals(ShaizaoDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("22", detail.getStringExtra("tid"));
            assertEquals("4", detail.getStringExtra("type"));

            // "more" on the topic section lists all topics
            ((View) withText(root(main), "话题分类").getParent()).findViewById(R.id.goto_all).performClick();
            TopicTypesActivity topics = startNextActivity();
            idleUntil(10000, () -> texts(root(topics)).contains("# 汾河晨景"));
            // The all-topics screen makes the second topicLists request and sends offset 15.
            assertEquals("15", api.requestsTo("/Clan/topicLists").get(1).params().get("offset"));
            // "more" on the latest section opens the latest feed
            ((View) withText(root(main), "最新晒照").getParent()).findViewById(R.id.goto_all).performClick();
            // get consumes this start, so later checks don't see it again.
            Intent latest = shadowOf(app()).getNextStartedActivity();
            assertEquals(NewPicMoreActivity.class.getName(), latest.getComponent().getClassName());
            assertEquals("2", latest.getStringExtra("type"));
        }
    }

    // ---- H2 ----

    @Test
    public void viewPhotoShareAndPraiseCollectCommentShare() throws Exception {
        // Detail answers plus one answer for each of the four actions. The praise answer reports 4
        // as the new count.
        detailAnswers();
        answer(JHXT + "JhParise/dot", "{\"code\":\"200\",\"message\":\"点赞成功\",\"data\":{\"flag\":\"1\",\"nums\":\"4\"}}");
        answer(JHXT + "JhCollect/dot", "{\"code\":\"200\",\"message\":\"收藏成功\",\"data\":{\"flag\":\"1\"}}");
        answer(JHXT + "JhComment/submit", "{\"code\":\"200\",\"message\":\"评论成功\"}");
        answer(JHXT + "JhShare/record", "{\"code\":\"200\",\"data\":{\"nums\":\"2\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            ShaizaoDetailActivity detail = openDetail(api);
            // Shoot/detail receives the post id as sid, and the signed-in uid 7.
            assertEquals("21", api.requestsTo("/Shoot/detail").get(0).params().get("sid"));
            assertEquals("7", api.requestsTo("/Shoot/detail").get(0).params().get("uid"));
            // The detail page loads the webUrl extra from the intent that opened it.
            assertEquals("http://static.news.example/shoot/21.html", loadedUrl(root(detail)));

            detail.findViewById(R.id.iv_praise).performClick();
            // Success is read from the toast. idleUntil's result is asserted, so a timeout fails
            // here rather than at a later check.
            assertTrue(idleUntil(10000, () -> "点赞成功".equals(lastToast())));
            // params reads the named values, in the order given, from the last request to the
            // path, so this list means tid 21, type 4 and uid 7.
            assertEquals(List.of("21", "4", "7"), params(api, "/JhParise/dot", "tid", "type", "uid"));
            // The icon is compared by the resource it was created from, which tells the pressed
            // image apart from the normal one.
            assertEquals(R.mipmap.ic_sz_praise_pre, drawableRes(detail, R.id.iv_praise));

            detail.findViewById(R.id.iv_collect).performClick();
            assertTrue(idleUntil(10000, () -> "收藏成功".equals(lastToast())));
            assertEquals(List.of("21", "4", "7"), params(api, "/JhCollect/dot", "tid", "type", "uid"));
            assertEquals(R.mipmap.ic_sz_collect_pre, drawableRes(detail, R.id.iv_collect));

            detail.findViewById(R.id.ll_comment).performClick();
            // The comment box is the newest dialog, and its first EditText takes the text.
            Dialog box = ShadowDialog.getLatestDialog();
            ((EditText) find(root(box), EditText.class)).setText("拍得真好");
            withText(root(box), "发表").performClick();
            idleUntil(10000, () -> !box.isShowing());
            // The comment goes out with pid 0 alongside the text and uid.
            assertEquals(List.of("21", "4", "0", "拍得真好", "7"), params(api, "/JhComment/submit", "tid", "type", "pid", "content", "uid"));

            detail.findViewById(R.id.iv_share).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            withText(root(sheet), "微信").performClick();
            // Picking a share target sends one JhShare/record request. The title check reads the
            // newest entry in ShareSDK.SHARES.
            idleUntil(10000, () -> api.requestsTo("/JhShare/record").size() == 1);
            assertEquals(List.of("21", "4", "7"), params(api, "/JhShare/record", "tid", "type", "uid"));
            assertEquals("汾河摄影发布的晒照", cn.sharesdk.framework.ShareSDK.SHARES.get(cn.sharesdk.framework.ShareSDK.SHARES.size() - 1).title);
        }
    }

    @Test
    public void photoShareActionsNeedSignIn() throws Exception {
        detailAnswers();
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            ShaizaoDetailActivity detail = openDetail(api);
            // Signed out, the detail request is made without uid.
            assertNull(api.requestsTo("/Shoot/detail").get(0).params().get("uid"));
            for (int id : new int[]{R.id.iv_praise, R.id.iv_collect, R.id.iv_share}) {
                detail.findViewById(id).performClick();
                // Each of the three actions starts LoginActivityNew, and each pass consumes one
                // start, so a missing start fails on that icon.
                assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            }
            // settle lets any stray request land before the test checks that none went out.
            settle();
            assertTrue(api.requestsTo("/JhParise/dot").isEmpty());
            assertTrue(api.requestsTo("/JhCollect/dot").isEmpty());
        }
    }

    // ---- H3 ----

    @Test
    public void reportPostBlockAuthorAndManageBlacklist() throws Exception {
        detailAnswers();
        answer(JHXT + "JhReport/dot", "{\"code\":\"200\",\"message\":\"举报成功\"}");
        answer(JHXT + "JhBlock/dot", "{\"code\":\"200\",\"message\":\"操作成功\"}");
        // The blacklist answer has no code field, only the list with uids 9 and 12.
        answer(JHXT + "JhBlock/lists", "{\"list\":[{\"uid\":9,\"username\":\"汾河摄影\"},{\"uid\":12,\"username\":\"尧都老王\"}]}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            ShaizaoDetailActivity detail = openDetail(api);

            // report
            detail.findViewById(R.id.iv_more).performClick();
            // The more button shows a PopupWindow, and Robolectric keeps track of the latest one
            // shown.
            PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
            menu.getContentView().findViewById(R.id.tv_jubao).performClick();
            // Choosing report closes the menu before the report screen starts.
            assertFalse(menu.isShowing());
            JuBaoActivity report = startNextActivity();
            ((EditText) report.findViewById(R.id.et_content)).setText("广告内容");
            report.findViewById(R.id.tv_submit).performClick();
            idleUntil(10000, report::isFinishing);
            // The report sends type 2 with the post id, the text and uid 7.
            assertEquals(List.of("21", "2", "广告内容", "7"), params(api, "/JhReport/dot", "tid", "type", "content", "uid"));

            // block the author: the confirmation, then the post closes
            detail.findViewById(R.id.iv_more).performClick();
            shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_lahei).performClick();
            // Blocking asks for confirmation in a dialog first.
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(texts(root(confirm)).contains("是否拉黑对方"));
            root(confirm).findViewById(R.id.tv_submit).performClick();
            idleUntil(10000, detail::isFinishing);
            // The block request sends the author's uid 9 as tid, and then the detail finishes.
            assertEquals(List.of("9", "7"), params(api, "/JhBlock/dot", "tid", "uid"));

            // the blacklist, as Settings "黑名单" opens it; removing one unblocks that user
            MineBlackListActivity list = Robolectric.buildActivity(MineBlackListActivity.class,
                    new Intent(app(), MineBlackListActivity.class)).setup().get();
            idleUntil(10000, () -> texts(root(list)).contains("尧都老王"));
            // The blacklist request carries the signed-in uid 7.
            assertEquals("7", api.requestsTo("/JhBlock/lists").get(0).params().get("uid"));
            ((View) withText(root(list), "尧都老王").getParent()).findViewById(R.id.iv_del).performClick();
            Dialog unblock = ShadowDialog.getLatestDialog();
            // The 不再拉黑 button in the dialog confirms the unblock.
            withText(root(unblock), "不再拉黑").performClick();
            idleUntil(10000, () -> !texts(root(list)).contains("尧都老王"));
            // Index 1 is the second JhBlock/dot request; the first was the block above. It carries
            // uid 12 of the removed entry as tid.
            assertEquals("12", api.requestsTo("/JhBlock/dot").get(1).params().get("tid"));
            // Only the removed entry leaves the list; the other blocked user stays.
            assertTrue(texts(root(list)).contains("汾河摄影"));
        }
    }

    // ---- H4 ----

    @Test
    public void postPhotoShareWithTopicAndPhotos() throws Exception {
        answer(JHXT + "Clan/topicLists@type=2", "{\"code\":\"200\",\"data\":{\"lists\":[{\"id\":11,\"content\":\"汾河晨景\"},{\"id\":12,\"content\":\"古城夜色\"}]}}");
        answer(JHXT + "Shoot/cates", "{\"code\":\"200\",\"data\":{\"lists\":[{\"id\":\"1\",\"name\":\"风景\"}]}}");
        answer(JHXT + "Shoot/uploadImage", "{\"code\":\"200\",\"data\":[{\"path\":\"http://static.news.example/up/a.jpg\",\"width\":64,\"height\":48}]}");
        answer(JHXT + "Shoot/publish", "{\"code\":\"200\",\"message\":\"发布成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // Storage permission is granted up front so the image picker opens without a prompt.
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = interactTab();
            main.findViewById(R.id.iv_fabu).performClick();
            UserPublishActivity publish = startNextActivity();
            // Waits for the categories, and for at least two topic requests counting the one the
            // tab itself made.
            idleUntil(10000, () -> api.requestsTo("/Shoot/cates").size() == 1 && api.requestsTo("/Clan/topicLists").size() >= 2);
            // The topic picker opens only once the topics' answer is handled.
            idleUntil(10000, () -> field(publish, "channelBean") != null);
            settle();

            ((EditText) publish.findViewById(R.id.suggest_content)).setText("清晨的汾河");
            // The counter shows the length of the typed text against a 300 limit: five characters
            // give 5/300.
            assertEquals("5/300", ((android.widget.TextView) publish.findViewById(R.id.suggest_length)).getText().toString());
            // without a topic the post is refused
            publish.findViewById(R.id.suggest_submit).performClick();
            settle();
            // Without a topic the submit stops with this toast.
            assertEquals("请选择关联话题", lastToast());

            publish.findViewById(R.id.ll_publish_topic_root).performClick();
            Dialog topics = ShadowDialog.getLatestDialog();
            // Picks the second topic, id 12, which the publish request must send as tid.
            withText(root(topics), "古城夜色").performClick();
            withText(root(topics), "确定").performClick();
            assertEquals("古城夜色", ((android.widget.TextView) publish.findViewById(R.id.tv_topic)).getText().toString());

            // The first photo comes from the picker's chooser, as a real PNG file.
            pickImage(publish, R.id.rcv_pic);
            // a photo taken with the camera is shown beside the picked one and sent with it
            RecyclerView grid = publish.findViewById(R.id.rcv_pic);
            // The last child is the add slot, so tapping it again opens the picker a second time.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            Intent toPicker = shadowOf(publish).getNextStartedActivityForResult().intent;
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
            // The picker's own camera start is answered with a Bitmap under data. The picker's
            // result is then handed back to the publish screen, as in pickImage.
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)));
            shadowOf(publish).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            settle();
            // Three children: the two photos plus the add slot.
            assertEquals(3, grid.getChildCount());
            publish.findViewById(R.id.suggest_submit).performClick();
            idleUntil(10000, publish::isFinishing);

            ApiStandIn.Request upload = api.requestsTo("/Shoot/uploadImage").get(0);
            // Splitting on the part name gives one more piece than there are occurrences, so 3
            // pieces means two images parts went up in one request.
            assertEquals(3, upload.body().split("name=\"images\\[]\"").length);
            assertEquals(List.of("清晨的汾河", "12", "7"), params(api, "/Shoot/publish", "words", "tid", "uid"));
            // The images parameter must contain the address from the upload answer.
            assertTrue(params(api, "/Shoot/publish", "images").get(0).contains("http://static.news.example/up/a.jpg"));
        }
    }

    // ---- H5 ----

    @Test
    public void browseTipsPlaza() throws Exception {
        // The second tip has its images key renamed, so the list holds one tip with a picture and
        // one without.
        answer(JHXT + "Tipoffs/lists@page=1", "{\"code\":\"200\",\"data\":{\"list\":[" + String.format(TIP, 31, "井盖丢失") + ","
                + String.format(TIP, 32, "护栏损坏").replace("images", "x") + "]}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            MainActivity main = interactTab();
            withText(root(main), "报料").performClick();
            settle();
            // Tapping the 报料 tab moves HudongMainFragment's pager to page 1.
            assertEquals(1, hudongPager(main).getCurrentItem());
            idleUntil(10000, () -> texts(root(main)).contains("井盖丢失"));
            assertTrue(texts(root(main)).containsAll(List.of("路灯不亮", "热心市民", "2026-12-15")));
            // The first plaza request asks for page 1.
            assertEquals("1", api.requestsTo("/Tipoffs/lists").get(0).params().get("page"));

            tap(root(main), "井盖丢失", R.id.item_baoliao_root);
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(BaoliaoDetailActivity.class.getName(), open.getComponent().getClassName());
            // The tapped row passes its whole bean as a Serializable extra, and its id identifies
            // the tip.
            assertEquals(31, ((BaoliaoBean) open.getSerializableExtra("bean")).getId());
            // a tip without photos opens too
            tap(root(main), "护栏损坏", R.id.item_baoliao_root);
            // The tip without pictures opens the same way, with id 32.
            assertEquals(32, ((BaoliaoBean) shadowOf(app()).getNextStartedActivity().getSerializableExtra("bean")).getId());

            // publishing a tip needs a signed-in user
            main.findViewById(R.id.baoliao_fabu_bu).performClick();
            settle();
            // Signed out, publishing shows this toast and starts the login screen instead of the
            // form.
            assertEquals("请先登录", lastToast());
            assertEquals(LoginActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- H6 ----

    @Test
    public void viewTipAndPraiseCollectCommentShareAndImages() throws Exception {
        // a tip without photos
        String tip = String.format(TIP, 31, "井盖丢失").replace("images", "x");
        // The detail answer is the picture-less tip with parised 0 and collected 1 appended, so
        // collect starts pressed and the first tap removes it.
        answer(JHXT + "Tipoffs/details", "{\"code\":\"200\",\"data\":" + tip.replace("}}", "},\"parised\":0,\"collected\":1}") + "}");
        answer(JHXT + "JhParise/dot", "{\"code\":\"200\",\"message\":\"点赞成功\",\"data\":{\"flag\":\"1\",\"nums\":\"1\"}}");
        answer(JHXT + "JhCollect/dot", "{\"code\":\"200\",\"message\":\"取消收藏\",\"data\":{\"flag\":\"0\"}}");
        answer(JHXT + "JhComment/submit", "{\"code\":\"200\",\"message\":\"评论成功\"}");
        answer(JHXT + "JhShare/record", "{\"code\":\"200\",\"data\":{\"nums\":\"1\"}}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            // The bean is built from the same JSON the list would hold and is passed as the bean
            // extra, as a tapped row does.
            BaoliaoBean bean = new Gson().fromJson(tip, BaoliaoBean.class);
            BaoliaoDetailActivity detail = Robolectric.buildActivity(BaoliaoDetailActivity.class,
                    new Intent(app(), BaoliaoDetailActivity.class).putExtra("bean", bean)).setup().get();
            // The detail answer is seen to arrive when the collect icon turns pressed.
            idleUntil(10000, () -> drawableRes(detail, R.id.iv_collect) == R.mipmap.ic_sz_collect_pre);
            // The page address is the BaoliaoDetail prefix followed by the tip id, 31.
            assertEquals(InterfaceJsonfile.BaoliaoDetail + 31, loadedUrl(root(detail)));
            // The detail request sends the tip id and uid 7.
            assertEquals(List.of("31", "7"), params(api, "/Tipoffs/details", "id", "uid"));

            detail.findViewById(R.id.iv_praise).performClick();
            idleUntil(10000, () -> drawableRes(detail, R.id.iv_praise) == R.mipmap.ic_sz_praise_pre);
            // Tips send type 5 where posts send 4; tid is the tip id.
            assertEquals(List.of("31", "5", "7"), params(api, "/JhParise/dot", "tid", "type", "uid"));
            detail.findViewById(R.id.iv_collect).performClick();
            // The answer's flag 0 turns the icon back to normal.
            idleUntil(10000, () -> drawableRes(detail, R.id.iv_collect) == R.mipmap.ic_sz_collect_nor);
            // Only tid and type are compared for collect and share here.
            assertEquals(List.of("31", "5"), params(api, "/JhCollect/dot", "tid", "type"));

            detail.findViewById(R.id.ll_comment).performClick();
            Dialog box = ShadowDialog.getLatestDialog();
            ((EditText) find(root(box), EditText.class)).setText("已反映给物业");
            withText(root(box), "发表").performClick();
            // The box closes once the comment is answered, so its closing is the wait condition.
            idleUntil(10000, () -> !box.isShowing());
            assertEquals(List.of("31", "5", "已反映给物业"), params(api, "/JhComment/submit", "tid", "type", "content"));

            detail.findViewById(R.id.iv_share).performClick();
            withText(root(ShadowDialog.getLatestDialog()), "QQ").performClick();
            // Picking QQ in the share sheet sends one record request.
            idleUntil(10000, () -> api.requestsTo("/JhShare/record").size() == 1);
            assertEquals(List.of("31", "5"), params(api, "/JhShare/record", "tid", "type"));
            assertEquals("", cn.sharesdk.framework.ShareSDK.SHARES.get(cn.sharesdk.framework.ShareSDK.SHARES.size() - 1).imageUrl);

            // the page's script opens its images
            detail.openImage(1, new String[]{"http://static.news.example/img/n1.png", "http://static.news.example/img/n2.png"});
            // openImage is called directly, as the page's script would. Index 1 and both addresses
            // reach the preview.
            Intent preview = shadowOf(app()).getNextStartedActivity();
            assertEquals(BaoliaoPreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(1, preview.getIntExtra("position", 0));
            assertEquals(2, preview.getStringArrayListExtra("imgs").size());
        }
    }

    // ---- H7 ----

    @Test
    public void submitTipWithPhoto() throws Exception {
        // An empty plaza list. Counting these requests shows the refresh after submitting.
        answer(JHXT + "Tipoffs/lists", "{\"code\":\"200\",\"data\":{\"list\":[]}}");
        // Two categories. The second one's text is the sign that the form has loaded.
        answer(JHXT + "Tipoffs/cates", "{\"code\":\"200\",\"data\":[{\"name\":\"城市管理\"},{\"name\":\"交通出行\"}]}");
        answer(JHXT + "Tipoffs/uploadImage", "{\"code\":\"200\",\"data\":[\"http://static.news.example/up/t1.jpg\"]}");
        answer(JHXT + "Tipoffs/submit", "{\"code\":\"200\",\"message\":\"提交成功\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = interactTab();
            // Waits for the plaza's first list request, so the refresh after submitting is the
            // second.
            idleUntil(10000, () -> api.requestsTo("/Tipoffs/lists").size() == 1);
            main.findViewById(R.id.baoliao_fabu_bu).performClick();
            BaoliaoFabuActivity fabu = startNextActivity();
            assertTrue(idleUntil(10000, () -> texts(root(fabu)).contains("交通出行")));
            // the public switch starts on, as the first submit sends
            assertTrue(((android.widget.ToggleButton) fabu.findViewById(R.id.togglebtn)).isChecked());

            ((EditText) fabu.findViewById(R.id.title_edit)).setText("井盖丢失");
            ((EditText) fabu.findViewById(R.id.content_edit)).setText("解放路口井盖丢失");
            ((EditText) fabu.findViewById(R.id.name_edit)).setText("王明");
            ((EditText) fabu.findViewById(R.id.phone_edit)).setText("13800000000");
            // The first picture is a PNG file picked through the chooser.
            pickImage(fabu, R.id.rcv_pic);
            // a photo taken with the picker's camera joins the picked one
            RecyclerView grid = fabu.findViewById(R.id.rcv_pic);
            // The last child is the add slot again; this time the picker's camera result adds a
            // Bitmap.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            Intent toPicker = shadowOf(fabu).getNextStartedActivityForResult().intent;
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)));
            // The picker's result is handed back to the form as its own onActivityResult would get
            // it.
            shadowOf(fabu).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            settle();
            fabu.findViewById(R.id.submit_baoliao).performClick();
            // Submitting uploads the pictures, sends the tip, and then finishes the form.
            idleUntil(10000, fabu::isFinishing);

            assertTrue(api.requestsTo("/Tipoffs/uploadImage").get(0).body().contains("name=\"images[]\""));
            // With limit -1, split keeps trailing pieces, so pieces minus one is exactly the
            // number of images parts: 2, the picked file and the camera bitmap.
            assertEquals(2, api.requestsTo("/Tipoffs/uploadImage").get(0).body().split("name=\"images\\[]\"", -1).length - 1);
            // ispublic goes out as 1 from the switch left on, and images is the address from the
            // upload answer.
            assertEquals(List.of("7", "井盖丢失", "解放路口井盖丢失", "王明", "13800000000", "1", "http://static.news.example/up/t1.jpg"),
                    params(api, "/Tipoffs/submit", "uid", "title", "content", "name", "contact", "ispublic", "images"));
            // FabuSuccessEvent refreshes the plaza
            idleUntil(10000, () -> api.requestsTo("/Tipoffs/lists").size() == 2);
        }
    }

    // ---- H8 ----

    @Test
    public void myTipsListOnlyMine() throws Exception {
        // The two tips are keyed on page 1 and uid 7. A separate myLists file without those
        // parameters answers with code 209.
        answer(JHXT + "Tipoffs/myLists@page=1&uid=7", "{\"code\":\"200\",\"data\":{\"list\":[" + String.format(TIP, 41, "我的报料一") + "," + String.format(TIP, 42, "我的报料二") + "]}}");
        answer(JHXT + "Tipoffs/myLists", "{\"code\":\"209\",\"message\":\"no data\"}");
        try (ApiStandIn api = new ApiStandIn(tmp.getRoot())) {
            signIn();
            MainActivity main = mainActivity(tmp.getRoot());
            // ll_mine opens the personal tab, which holds the 报料 entry.
            main.findViewById(R.id.ll_mine).performClick();
            settle();
            // itemId 0 makes tap climb to the row directly under the RecyclerView.
            tap(root(main), "报料", 0);
            MineBaoliaoActivity mine = startNextActivity();
            idleUntil(10000, () -> texts(root(mine)).contains("我的报料二"));
            assertTrue(texts(root(mine)).containsAll(List.of("我的报料", "我的报料一")));
            // The list request must carry the signed-in uid 7.
            assertEquals("7", api.requestsTo("/Tipoffs/myLists").get(0).params().get("uid"));
            // On this list of the user's own tips, the publish button is hidden.
            assertEquals(View.GONE, mine.findViewById(R.id.baoliao_fabu_bu).getVisibility());
        }
    }

    // ---- helpers ----

    private void answer(String hostPath, String json) throws Exception {
        // Writes under the test's temporary root; a second write to the same path replaces the
        // first.
        AppDriver.put(tmp.getRoot(), hostPath, json);
    }

    /**
     * The main screen after an earlier launch: InitService, which WelcomeActivity starts, has
     * stored the news channels (one here) that the home tab reads.
     */
    static MainActivity mainActivity(File data) throws Exception {
        // This channel cache path must be written before InitService runs. Files.write replaces
        // any earlier file, so calling this twice in one test is harmless.
        File channels = new File(data, "javaapi.news-portal.example/type/getTypeListCache");
        channels.getParentFile().mkdirs();
        Files.write(channels.toPath(), "{\"code\":\"200\",\"data\":[{\"tid\":\"2\",\"cnname\":\"要闻\",\"type\":\"3\",\"ischoice\":\"1\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        app().startService(new Intent(app(), com.belvaren.cloud.linfen.services.InitService.class));
        // InitService runs to completion before MainActivity is built, so the home tab finds the
        // stored channel.
        runStartedServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        // settle lets the home tab's first requests and layout run before tests tap anything.
        settle();
        return main;
    }

    /** Signs in the way LoginActivityNew does with a login answer. */
    static void signIn() {
        // expire is now in epoch seconds plus 3 × 3600 + 60 = 10860: at 1,000,000 seconds it would
        // be 1,010,860, so the token stays valid through any test. uid 7 is the value the tests
        // expect in requests.
        UserEntity login = new Gson().fromJson("{\"code\":\"200\",\"data\":{\"uid\":\"7\",\"token\":\"tk7\",\"refresh_token\":\"rt7\","
                + "\"expire\":" + (System.currentTimeMillis() / 1000 + 3 * 3600 + 60) + ",\"nickname\":\"林小汾\",\"mobile\":\"13900000000\"}}", UserEntity.class);
        SPUtil.getInstance().setUser(login.data);
        // The broadcast goes out only after the user is stored, so any receiver reads the
        // signed-in state.
        app().sendBroadcast(new Intent("com.belvaren.cms.user"));
    }

    private MainActivity interactTab() throws Exception {
        MainActivity main = mainActivity(tmp.getRoot());
        // ll_interact opens the interaction tab, and settle lets its sections request their lists.
        main.findViewById(R.id.ll_interact).performClick();
        settle();
        return main;
    }

    private void detailAnswers() throws Exception {
        // The post 21 answer with parised 0 and collected 0 appended, so both icons start in the
        // normal state.
        answer(JHXT + "Shoot/detail", "{\"code\":\"200\",\"data\":" + String.format(SHOW, 21, "尧庙的雪", 21).replace("}}", "},\"parised\":0,\"collected\":0}") + "}");
    }

    /**
     * The intent carries the extras the feed's item puts in: tid 21, type 4 and the page address.
     */
    private ShaizaoDetailActivity openDetail(ApiStandIn api) {
        // as the feed's item opens it
        Intent intent = new Intent(app(), ShaizaoDetailActivity.class).putExtra("tid", "21").putExtra("type", "4")
                .putExtra("webUrl", "http://static.news.example/shoot/21.html");
        ShaizaoDetailActivity detail = Robolectric.buildActivity(ShaizaoDetailActivity.class, intent).setup().get();
        // The detail counts as open once its WebView has loaded a URL; that URL is read back by
        // the callers.
        idleUntil(10000, () -> loadedUrl(root(detail)) != null);
        return detail;
    }

    /** Taps the grid's add slot, lets the picker return one photo, and hands its result back. */
    private void pickImage(Activity screen, int gridId) throws Exception {
        RecyclerView grid = screen.findViewById(gridId);
        // Waits until the grid has its first child, the add slot, before tapping the last child.
        idleUntil(10000, () -> grid.getChildCount() > 0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Robolectric records the startActivityForResult call, and its intent is later used to
        // route the picker's result back.
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
        // The picker immediately starts its own chooser, which this test answers in the next
        // steps.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // TemporaryFolder.newFile throws when the file already exists, so pickImage can run only
        // once per test.
        File photo = tmp.newFile("photo.png");
        // A real 64 by 48 PNG is written, so the app can decode the picked file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The chooser's answer carries a file Uri as its data, the form a picked file takes.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker finishes as soon as it has the file, before its result is passed on.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static ViewPager hudongPager(MainActivity main) {
        // Returns the pager from HudongMainFragment, or null when that fragment was never added.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belvaren.cloud.linfen.module.hudong_SJZ.HudongMainFragment) return f.getView().findViewById(R.id.news_pager);
        }
        return null;
    }

    /** Clicks the list item (the ancestor with {@code itemId}, or with 0 the row itself) that shows {@code text}. */
    static void tap(View root, String text, int itemId) {
        View v = withText(root, text);
        // With the text as the message, a failure names the entry that was not found.
        assertNotNull(text, v);
        while (itemId == 0 ? !(v.getParent() instanceof RecyclerView) : v.getId() != itemId) v = (View) v.getParent();
        v.performClick();
    }

    /** The text of the app's last toast (TUtils shows its own toast view). */
    static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Reads the message TextView in the toast's custom view. Returns null when no toast has
        // been shown.
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    private static List<String> params(ApiStandIn api, String path, String... names) {
        // The last request to the path. With none, get(-1) throws IndexOutOfBoundsException. Names
        // that were not sent give null entries in the list.
        ApiStandIn.Request r = api.requestsTo(path).get(api.requestsTo(path).size() - 1);
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(r.params().get(n));
        return out;
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field declared in a
            // superclass is not found.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int drawableRes(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Returns 0 when the view has no drawable; otherwise the resource id the drawable was
        // created from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static View find(View root, Class<?> type) {
        // Depth-first; the first view of the type wins, including subclasses, since isInstance is
        // used.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The URL the page's X5 view (backed by the system WebView here) last loaded. */
    static String loadedUrl(View root) {
        // find matches subclasses, so a WebView subclass that the page uses is found as well.
        android.webkit.WebView wv = (android.webkit.WebView) find(root, android.webkit.WebView.class);
        return wv == null ? null : shadowOf(wv).getLastLoadedUrl();
    }
}
