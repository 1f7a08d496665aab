/*
 * Opens the app's screens through static helpers. Each helper builds an explicit Intent for one
 * activity class, copies its arguments into extras under fixed string keys, and starts that screen
 * from the Activity or Context it is given. Most helpers that take an Activity call
 * AAnim.ActivityStartAnimation on that same Activity right after startActivity. Every
 * Context-based helper, and a few others, launch without that call. Two helpers use
 * startActivityForResult, so the request code a caller passes comes back to that caller's
 * onActivityResult. No state is kept between calls; the shared contract is the set of extra keys,
 * which each receiving screen must read with the same spelling and the same value type.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.MyScan.MyScanActivity;
import com.belvaren.cloud.linfen.model.active.ActiveListBean;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBean;
import com.belvaren.cloud.linfen.model.live.LiveItemBean;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.HighRiseBean;
import com.belvaren.cloud.linfen.model.radio.NewsRadioSelectActivity;
import com.belvaren.cloud.linfen.model.service.FuwuItem;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.actives.activity.HuodongDetailActivity;
import com.belvaren.cloud.linfen.module.actives.activity.HuodongMainActivity;
import com.belvaren.cloud.linfen.module.actives.activity.MyHuodongActivity;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoActivity;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoFabuActivity;
import com.belvaren.cloud.linfen.module.hudong.activity.NewspagerActivity;
import com.belvaren.cloud.linfen.module.hudong_wenda.WendaDetailActivity;
import com.belvaren.cloud.linfen.module.jifen.JifenDetailActivity;
import com.belvaren.cloud.linfen.module.jifen.JifenShopActivity;
import com.belvaren.cloud.linfen.module.jifen.MyGoodsActivity;
import com.belvaren.cloud.linfen.module.juzhen.JuZhenItemMainActivity;
import com.belvaren.cloud.linfen.module.juzhen.JuzhenDetailActivity;
import com.belvaren.cloud.linfen.module.live.LivePlayerActivity;
import com.belvaren.cloud.linfen.module.live.activity.LiveDetailActivity;
import com.belvaren.cloud.linfen.module.live.activity.LiveMoreActivity;
import com.belvaren.cloud.linfen.module.live.activity.VideoLivingActivity;
import com.belvaren.cloud.linfen.module.live.activity.ZhuboMoreActivity;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.module.maps.MapPoiActivity;
import com.belvaren.cloud.linfen.module.nanning.activity.FuWuActivity;
import com.belvaren.cloud.linfen.module.news.activity.AllZhengActivity;
import com.belvaren.cloud.linfen.module.news.activity.AskZhengActivity;
import com.belvaren.cloud.linfen.module.news.activity.CommentActivity;
import com.belvaren.cloud.linfen.module.news.activity.FuWuMainActivity;
import com.belvaren.cloud.linfen.module.news.activity.HighriseDetialActivity;
import com.belvaren.cloud.linfen.module.news.activity.MyGoverActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsPagerWebActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsSzbDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.news.activity.SearchActivity;
import com.belvaren.cloud.linfen.module.news.activity.WenZhengDetialActivity;
import com.belvaren.cloud.linfen.module.news.activity.WinDowActivity;
import com.belvaren.cloud.linfen.module.news.area.NewsCityWebActivity;
import com.belvaren.cloud.linfen.module.newspaper.NewsPaperTabWebActivity;
import com.belvaren.cloud.linfen.module.paike.MyZuopinActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.AboutActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.AccountSetActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.BindMobileActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.CollectionActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.CommentActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.HistoryActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.HtmlSaoActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LevelActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.personal.acticity.MessageActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.MyActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.SystemSetActivity;
import com.belvaren.cloud.linfen.module.personal.acticity.UserSuggestActivity;
import com.belvaren.cloud.linfen.module.personalnew.signin.SignInActivity;
import com.belvaren.cloud.linfen.module.service.activity.ActivitiesActivity;
import com.belvaren.cloud.linfen.module.service.activity.ChengjiActivity;
import com.belvaren.cloud.linfen.module.service.activity.ChengjiChaxun;
import com.belvaren.cloud.linfen.module.service.activity.FuwuMoreActivity;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.module.service.activity.NewsListActivityNew;
import com.belvaren.cloud.linfen.module.shiting.BRTypeDetailActivity;
import com.belvaren.cloud.linfen.module.shiting.MyFocusChannelActivity;
import com.belvaren.cloud.linfen.module.shiting.TVListMoreActivity;
import com.belvaren.cloud.linfen.module.shiting.TVTypeDetailActivity;
import com.belvaren.cloud.linfen.module.vote.VoteMainActivity;
import com.belvaren.cloud.linfen.module.wenjuan.WenjuanMainActivity;
import com.belvaren.cloud.linfen.module.wenzheng.WenzhengMainActivity;
import com.belvaren.cloud.linfen.module.zhengwu.activity.FabuHuodongActivity;
import com.belvaren.cloud.linfen.module.zhengwu.activity.NWebViewActivity2;
import com.belvaren.cloud.linfen.module.zhengwu.activity.SearchWzActivity;
import com.belvaren.cloud.linfen.module.zhengwu.activity.ZhengListActivity;
import com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang.ZhubohaoMoreActivity;
import com.belvaren.cloud.linfen.module.zhengwu_taiyuan.WeixinActivity;
import com.belvaren.cloud.linfen.module.zhibo.LiveDetailActivity_TY;
import com.belvaren.cloud.linfen.module.zhoukouhao.MoreDYHActivity;
import com.belvaren.cloud.linfen.module.zhoukouhao.MyFocusActivityNew;
import com.belvaren.cloud.linfen.module.zhuanti.ZhuantiMoreActivity;
import com.belvaren.cloud.linfen.shortvideo.activity.AddPicActivity;
import com.belvaren.cloud.linfen.shortvideo.activity.VideoEditActivity;
import com.belvaren.cloud.linfen.shortvideo.activity.VideoPlayActivity;
import com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.Serializable;
import java.util.List;

/**
 * 控制各Activity的页面跳转.
 *
 */
public class PageCtrl {


    /**
     * Attaches no extras. As in every animated helper here, AAnim.ActivityStartAnimation runs on
     * the caller Activity only after startActivity has returned.
     */
    public static void start2BaoliaoFabuActivity(Activity activity) {
        Intent intent = new Intent(activity, BaoliaoFabuActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Sets no extras and no Intent flags, so MainActivity is started with a plain explicit Intent
     * from the caller.
     */
    public static void start2MainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * bindId is stored under the all-lowercase key "bindid". A null bindId is stored as a null
     * String extra, so getStringExtra("bindid") then returns null.
     */
    public static void start2BindMobileActivity(String bindId, Activity activity) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        intent.putExtra("bindid", bindId);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens SystemSetActivity with the same steps as start2SetActivity, so either helper gives the
     * same result.
     */
    public static void start2SystemSetActivity(Activity activity) {
        Intent intent = new Intent(activity, SystemSetActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyWebViewActivity(Activity activity, String url, String tid) {
    }

    /**
     * Attaches no extras before starting AboutActivity and running the transition.
     */
    public static void startAboutActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2UserSuggestActivity(Activity activity) {
        Intent intent = new Intent(activity, UserSuggestActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * MessageActivity is started with no extras, then the transition runs.
     */
    public static void start2MessageActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }


    public static void start2HomeMyActivity(Activity activity) {
        Intent intent = new Intent(activity, MyActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * Opens SearchActivity with no query or other extras.
     */
    public static void start2SearchActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * code is handed to startActivityForResult, so a caller passing 100 gets onActivityResult(100,
     * resultCode, data) once the scan screen finishes. Under the Android contract, a negative code
     * launches the screen without delivering any result.
     */
    public static void start2MyScanActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, MyScanActivity.class);
        activity.startActivityForResult(intent, code);

        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * Opens SearchWzActivity, a different class from the SearchActivity that start2SearchActivity
     * opens.
     */
    public static void start2SeachWZActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchWzActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Same target and steps as start2SystemSetActivity.
     */
    public static void start2SetActivity(Activity activity) {
        Intent intent = new Intent(activity, SystemSetActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens ChengjiChaxun with no extras. start2ChengjiDetailActivity below is the helper that
     * carries a ChengjiBean.
     */
    public static void start2ChaxunChengjiActivity(Activity activity) {
        Intent intent = new Intent(activity, ChengjiChaxun.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * This compiles only because ChengjiBean is Serializable or Parcelable, which picks the
     * matching putExtra overload. The receiver must read "bean" with the matching getter. The same
     * "bean" key carries a different bean type in several other helpers here.
     */
    public static void start2ChengjiDetailActivity(Activity activity, ChengjiBean bean) {
        Intent intent = new Intent(activity, ChengjiActivity.class);

        intent.putExtra("bean", bean);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Uses startActivity, not startActivityForResult, so the caller receives no result when the
     * login screen closes.
     */
    public static void start2LoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivityNew.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2JifenShopActivity(Activity activity) {
        Intent intent = new Intent(activity, JifenShopActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens CollectionActivityNew with no extras.
     */
    public static void start2CollectionActivity(Activity activity) {
        Intent intent = new Intent(activity, CollectionActivityNew.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * type is put as an int under "type", so the receiver must read it with getIntExtra. A
     * getStringExtra call would return null.
     */
    public static void start2BaoliaoActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, BaoliaoActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2HistoryActivity(Activity activity) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens CommentActivityNew with no "nid", unlike startCommActivity, which targets
     * CommentActivity.
     */
    public static void start2MyCommActivity(Activity activity) {
        Intent intent = new Intent(activity, CommentActivityNew.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * nid is stored as a String under "nid".
     */
    public static void startCommActivity(Activity activity, String nid) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("nid", nid);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * bean.getVid() is read three times, and that one value is stored under "rvalue", "nid" and
     * "tid". A vid of "42" therefore yields all three keys equal to "42". A null bean throws
     * NullPointerException here, before any screen starts.
     */
    public static void start2VideoPlayActivity(Activity activity, String from, VideoItemBean bean) {
        Intent intent = new Intent(activity, NewsVideoActivity_H5.class);
        intent.putExtra("rvalue", bean.getVid());
        intent.putExtra("nid", bean.getVid());
        intent.putExtra("tid", bean.getVid());
        // from is passed through unchanged as a String under "from".
        intent.putExtra("from", from);

        // The whole bean also travels under "videoItemBean", so the receiver can use either the
        // three id keys or the full object.
        intent.putExtra("videoItemBean", bean);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * This two-argument overload opens VideoPlayActivity, while the three-argument one opens
     * NewsVideoActivity_H5. Java picks between them by argument count alone.
     */
    public static void start2VideoPlayActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Unlike most helpers here, the bean comes first and the Activity second, so callers must pass
     * them in that order.
     */
    public static void start2HuodongDetailActivity(ActiveListBean activeListBean, Activity activity) {
        Intent intent = new Intent(activity, HuodongDetailActivity.class);
        intent.putExtra("bean", activeListBean);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens VideoLivingActivity with no extras.
     */
    public static void start2VideoLivingActivity(Activity activity) {
        Intent intent = new Intent(activity, VideoLivingActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2FabuHuodongActivity(Activity activity) {
        Intent intent = new Intent(activity, FabuHuodongActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2AccountSetActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountSetActivity.class);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * Opens NewsPagerWebActivity. The overload that takes a url opens NewspagerActivity, a
     * different class despite the same method name.
     */
    public static void start2NewsPagerActivity(Activity activity) {
        Intent intent = new Intent(activity, NewsPagerWebActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2WinDowActivity(Activity activity) {
        Intent intent = new Intent(activity, WinDowActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2AskZhengActivity(Activity activity) {
        Intent intent = new Intent(activity, AskZhengActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2FuwuActivity(Activity activity) {
        Intent intent = new Intent(activity, FuWuMainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyZuopinActivity(Activity activity) {
        Intent intent = new Intent(activity, MyZuopinActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2HuodongActivity(Activity activity) {
        Intent intent = new Intent(activity, HuodongMainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2WenjuanActivity(Activity activity) {
        Intent intent = new Intent(activity, WenjuanMainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2VoteActivity(Activity activity) {
        Intent intent = new Intent(activity, VoteMainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * The keys "SZBuRL" and "SZBTITLEE" are case-sensitive. NewsSzbDetailActivity must match them
     * character for character, or its lookups return null.
     */
    public static void start2NewsPagerDetailActivity(Activity activity, String URL, String Title) {
        Intent intent = new Intent(activity, NewsSzbDetailActivity.class);
        intent.putExtra("SZBuRL", URL);
        intent.putExtra("SZBTITLEE", Title);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * The HighRiseBean goes under the shared "bean" key, so it must be read back as that type.
     */
    public static void start2HighriseDetialActivity(Activity activity, HighRiseBean bean) {
        Intent intent = new Intent(activity, HighriseDetialActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * fuwuUrl is stored under "fuwuurl", not "url", so FuWuActivity reads a different key from the
     * webview helpers below.
     */
    public static void start2FuWuDetialActivity(Activity activity, String fuwuUrl) {
        Intent intent = new Intent(activity, FuWuActivity.class);
        intent.putExtra("fuwuurl", fuwuUrl);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * The url goes under "url" for NewspagerActivity.
     */
    public static void start2NewsPagerActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, NewspagerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Sends a LiveItemBean under "bean". start2PlayLiveActivity sends a different class,
     * SlLiveItemBean, under the same key to another screen.
     */
    public static void start2LiveDetailActivity(Activity activity, LiveItemBean bean) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * The url goes under "url" for HtmlSaoActivity.
     */
    public static void start2HtmlSaoActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, HtmlSaoActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    public static void start2ActivitiesActivity(Activity activity) {
        Intent intent = new Intent(activity, ActivitiesActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyHuodongActivity(Activity activity) {
        Intent intent = new Intent(activity, MyHuodongActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Takes a Context and adds no FLAG_ACTIVITY_NEW_TASK, so the Context should be an Activity. No
     * transition animation is run.
     */
    public static void start3WebviewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, NewsCityWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Sets url and title but no "type". FuwuWebviewActivity reading getIntExtra("type", d)
     * therefore gets its default d here, whereas the shop helpers always store an explicit type.
     */
    public static void start2WebviewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, FuwuWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Delegates with type 10, stored as an int extra.
     */
    public static void startShopWebviewAuth(Context context, String url, String title) {
        startShopWebviewActivity(context, url, title, 10);
    }

    /**
     * Stores type 0 explicitly, so getIntExtra("type", d) yields 0 whatever default d the receiver
     * uses.
     */
    public static void startShopWebview(Context context, String url, String title) {
        startShopWebviewActivity(context, url, title, 0);
    }

    /**
     * Both shop helpers end here. type is stored as an int and must be read with getIntExtra; like
     * the other Context helpers, this one runs no transition.
     */
    public static void startShopWebviewActivity(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, FuwuWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * The titile parameter is stored under the key "title", and jzId under "jzid".
     */
    public static void start2JuZhenListActivity(Activity activity, String jzId, String titile) {
        Intent intent = new Intent(activity, JuZhenItemMainActivity.class);

        intent.putExtra("jzid", jzId);
        intent.putExtra("title", titile);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * The bean goes under "juzhenbean" rather than the "bean" key most detail helpers use.
     */
    public static void start2JuZhenDetailActivity(Activity activity, JuZhenItemBean bean) {
        Intent intent = new Intent(activity, JuzhenDetailActivity.class);

        intent.putExtra("juzhenbean", bean);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens WenzhengMainActivity with no extras.
     */
    public static void start2WenZhengActivity(Activity activity) {
        Intent intent = new Intent(activity, WenzhengMainActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Passes no extras to WenZhengDetialActivity, so nothing identifies an item for that screen
     * through the Intent.
     */
    public static void start2WenZhengDetialActivity(Activity activity) {
        Intent intent = new Intent(activity, WenZhengDetialActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyGoverActivity(Activity activity) {
        Intent intent = new Intent(activity, MyGoverActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2AllZhengActivity(Activity activity) {
        Intent intent = new Intent(activity, AllZhengActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens ZhengListActivity with no extras.
     */
    public static void start2ZhengListActivity(Activity activity) {
        Intent intent = new Intent(activity, ZhengListActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * The url argument is stored under the "url" key. Nid goes under "nid".
     */
    public static void start2NWebViewActivity(Activity activity, String url, String title, String Nid) {
        // Targets the same FuwuWebviewActivity as start2WebviewActivity, adding "nid" but still
        // setting no "type".
        Intent intent = new Intent(activity, FuwuWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("nid", Nid);

        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * The WendaItemBean goes under "bean" for WendaDetailActivity.
     */
    public static void start2WendaDetailActivity(Activity activity, WendaItemBean bean) {
        Intent intent = new Intent(activity, WendaDetailActivity.class);
        intent.putExtra("bean", bean);

        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens NewsPaperTabWebActivity with no extras.
     */
    public static void start2NewsPaperNewActivity(Activity activity) {
        Intent intent = new Intent(activity, NewsPaperTabWebActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * Opens AddPicActivity with no extras.
     */
    public static void start2AddPicActivity(Activity activity) {
        Intent intent = new Intent(activity, AddPicActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2AddVideoActivity(Activity activity) {
        // This opens the gallery directly instead of starting an activity through an Intent, so no
        // AAnim transition is run. The picked video's original path is only shown in a toast and
        // is not passed anywhere else. The TYPE_VIDEO and 1 arguments are passed unchanged to
        // setType.
        RxGalleryFinalApi.getInstance(activity).setType(RxGalleryFinalApi.TYPE_VIDEO, 1).setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                // onEvent is declared to throw Exception, so anything thrown while reading the
                // result is left to RxBusResultDisposable instead of being caught here.
                TUtils.toast(imageRadioResultEvent.getResult().getOriginalPath());
            }
        }).open();
    }

    /**
     * The url goes under "url" for VideoEditActivity.
     */
    public static void start2VideoEditActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("url", url);

        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * The url argument goes under "url". isFocus is passed as a String while isMy is a boolean, so
     * the receiver must read them with getStringExtra and getBooleanExtra.
     */
    public static void start2NWebViewActivity2(Activity activity, String url, String title, String Nid, String typeImg, String isFocus, boolean isMy) {
        Intent intent = new Intent(activity, NWebViewActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("nid", Nid);
        // typeImg is stored under the short key "img" and Nid under "nid", so the parameter names
        // do not match the keys the receiver must use.
        intent.putExtra("img", typeImg);
        intent.putExtra("isfocus", isFocus);
        intent.putExtra("ismy", isMy);

        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * As in start2MyScanActivity, code returns to the caller's onActivityResult when
     * MapPoiActivity finishes. The transition still runs after the launch.
     */
    public static void start2MapPoiActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, MapPoiActivity.class);
        activity.startActivityForResult(intent, code);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens LevelActivity with no extras.
     */
    public static void start2JifenRolesActivity(Activity activity) {
        Intent intent = new Intent(activity, LevelActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens JifenDetailActivity with no extras.
     */
    public static void start2JifenScoreDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, JifenDetailActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyGoodsActivity(Activity activity) {
        Intent intent = new Intent(activity, MyGoodsActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2ZhuantiMoreActivity(Activity activity) {
        Intent intent = new Intent(activity, ZhuantiMoreActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens MoreDYHActivity with no extras.
     */
    public static void start2DYHMoreActivity(Activity activity) {
        Intent intent = new Intent(activity, MoreDYHActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }


    /**
     * Both values are stored as Strings under "typeid" and "typename".
     */
    public static void start2ZBHMoreActivity(Activity activity, String typeid, String typename) {
        Intent intent = new Intent(activity, ZhubohaoMoreActivity.class);
        intent.putExtra("typeid", typeid);
        intent.putExtra("typename", typename);
        activity.startActivity(intent);

        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * Opens MyFocusActivityNew, while the next helper opens the separate MyFocusChannelActivity;
     * neither passes extras.
     */
    public static void start2MyFocusActivity(Activity activity) {
        Intent intent = new Intent(activity, MyFocusActivityNew.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2MyFocusChannelActivity(Activity activity) {
        Intent intent = new Intent(activity, MyFocusChannelActivity.class);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    /**
     * tid is stored as a String under "tid".
     */
    public static void start2WeixinActivity(Activity activity, String tid) {
        Intent intent = new Intent(activity, WeixinActivity.class);
        intent.putExtra("tid", tid);
        activity.startActivity(intent);
        AAnim.ActivityStartAnimation(activity);
    }

    public static void start2TVDetailActivity(Context context, ChildsBean bean, boolean isbroadcast) {
        // The Intent starts without a target so that setClass can choose one from isbroadcast. A
        // true value goes to BRTypeDetailActivity, and a false value goes to TVTypeDetailActivity.
        Intent intent = new Intent();
        if (isbroadcast) {
            intent.setClass(context, BRTypeDetailActivity.class);
        } else {
            intent.setClass(context, TVTypeDetailActivity.class);
        }
        // Both targets get the same "bean" extra and the flag itself, so the opened screen can
        // still read which branch chose it.
        intent.putExtra("bean", bean);
        intent.putExtra("isbroadcast", isbroadcast);
        context.startActivity(intent);
    }

    /**
     * isdetail is a boolean extra, so the receiver must read it with getBooleanExtra and a
     * default.
     */
    public static void start2TVMoreActivity(Context context, ChildsBean bean, boolean isdetail) {
        Intent intent = new Intent(context, TVListMoreActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("isdetail", isdetail);
        context.startActivity(intent);
    }

    /**
     * Arguments are positional, with share last but stored under "shareurl". A caller who swaps
     * two String arguments still compiles and sends the wrong value under each key.
     */
    public static void start2LiveDetailActivity_TY(Context context, String url, String cover, String desc, String id, String title, String share) {
        Intent intent = new Intent(context, LiveDetailActivity_TY.class);

        intent.putExtra("url", url);
        intent.putExtra("shareurl", share);
        intent.putExtra("cover", cover);
        intent.putExtra("desc", desc);
        intent.putExtra("id", id);
        intent.putExtra("title", title);


        context.startActivity(intent);
    }

    /**
     * The cast selects putExtra(String, Serializable), so mlist's runtime class must implement
     * Serializable or the cast throws ClassCastException. Every FuwuItem must also be serializable
     * for the Intent to be written. A null list passes the cast and is stored as null.
     */
    public static void start2FuwuMoreActivity(Context context, String title, String tid, List<FuwuItem> mlist) {
        Intent intent = new Intent();
        intent.setClass(context, FuwuMoreActivity.class);
        intent.putExtra("data", (Serializable) mlist);
        intent.putExtra("tid", tid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity but, unlike most Activity helpers, runs no AAnim transition after
     * starting.
     */
    public static void start2NewsListActivity(Activity activity, String tid, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsListActivityNew.class);
        intent.putExtra("tid", tid);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * The SlLiveItemBean goes under "bean". No transition runs.
     */
    public static void start2PlayLiveActivity(Context context, SlLiveItemBean liveItemBean) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra("bean", liveItemBean);
        context.startActivity(intent);
    }

    /**
     * LIVE_STATUS is stored as a String under the lowercase key "live_status".
     */
    public static void start2LiveMoreActivity(Context context, String LIVE_STATUS) {
        Intent intent = new Intent(context, LiveMoreActivity.class);
        intent.putExtra("live_status", LIVE_STATUS);
        context.startActivity(intent);
    }

    /**
     * Opens ZhuboMoreActivity from a Context with no extras and no transition.
     */
    public static void start2ZhuboMoreActivity(Context context) {
        Intent intent = new Intent(context, ZhuboMoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens SignInActivity with no extras. Like every Context helper here, it does not call AAnim.
     */
    public static void startSignInActivity(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens NewsRadioSelectActivity with no extras and no transition.
     */
    public static void startFmListActivity(Context context){
        Intent intent = new Intent(context, NewsRadioSelectActivity.class);
        context.startActivity(intent);
    }
}
