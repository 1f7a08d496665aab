/*
 * Starts the screen that matches a news item's rtype. The two pushActivity overloads differ only
 * in whether a "type" extra is sent, and both go through push. push fills one Intent with the
 * shared extras plus the ones the chosen screen reads, picks the target class, then starts it. The
 * DYH entry point skips the rtype routing and always opens the subscription detail screen.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvaren.cloud.linfen.model.live.LiveItemBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.live.activity.LiveDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity_DYH;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.zhuantiyueyang.ZhuantiActivity_Yueyang_New;
import com.belvaren.cloud.linfen.utils.AAnim;

/**
 * Opens the detail screen for a news item by its rtype, as ZhuantiOutListAdapter routes:
 * 1/other text, 2 album, 4 subject, 6 video, 7/3/11 web page (7 with tid 947 a live room).
 * The int form passes the link type to the screen as "type" (e.g. 1133 for area news).
 */
public class ActMgr {

    /**
     * Passes a null type, so push adds no "type" extra and the screen falls back to its own
     * default.
     */
    public static void pushActivity(Context context, NewsBean bean, String from) {
        push(context, bean, from, null);
    }

    /**
     * The int is boxed to a non-null Integer, so push always adds the "type" extra, e.g. 1133.
     */
    public static void pushActivity(Context context, NewsBean bean, String from, int type) {
        push(context, bean, from, type);
    }

    /** Subscription (DYH) items open in their own detail screen. */
    public static void pushActivityForDYH(Activity activity, NewsBean bean) {
        // A null activity or bean returns without starting anything, so a tap during teardown is
        // ignored.
        if (activity == null || bean == null) return;
        Intent intent = new Intent(activity, NewsDetailActivity_DYH.class);
        intent.putExtra("newbean", bean);
        activity.startActivity(intent);
        AAnim.startScreen(activity);
    }

    /**
     * Null context or bean returns silently. "from" and "newbean" go to every target; nid, rvalue,
     * tid and url are added only in the branches whose screens read them.
     */
    private static void push(Context context, NewsBean bean, String from, Integer type) {
        if (context == null || bean == null) return;
        // The Intent is built without a target class, and each rtype branch sets one with setClass
        // before it is started.
        Intent intent = new Intent();
        intent.putExtra("from", from);
        intent.putExtra("newbean", bean);
        if (type != null) intent.putExtra("type", type.intValue());
        // rtype is compared as a string with the literal first, so a null or unknown rtype never
        // throws and falls through to NewsDetailActivity.
        String rtype = bean.getRtype();
        if ("2".equals(rtype)) {
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.setClass(context, NewsAlbum_Activity.class);
        } else if ("4".equals(rtype)) {
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.setClass(context, ZhuantiActivity_Yueyang_New.class);
        } else if ("6".equals(rtype)) {
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("rvalue", bean.getRvalue());
            intent.putExtra("tid", bean.getTid());
            intent.setClass(context, NewsVideoActivity_H5.class);
        } else if ("7".equals(rtype) || "3".equals(rtype) || "11".equals(rtype)) {
            intent.putExtra("nid", bean.getNid());
            intent.putExtra("tid", bean.getTid());
            // Only rtype "7" together with tid "947" opens the live room, e.g. rtype "7" tid "947"
            // gives LiveDetailActivity with a LiveItemBean holding the nid as id and the videoid.
            // rtype "3" or "11" with tid "947" still opens the web page.
            if ("7".equals(rtype) && "947".equals(bean.getTid())) {
                LiveItemBean liveItemBean = new LiveItemBean();
                liveItemBean.setId(bean.getNid());
                liveItemBean.setVideoid(bean.getVideoid());
                intent.putExtra("bean", liveItemBean);
                intent.setClass(context, LiveDetailActivity.class);
            } else {
                intent.putExtra("url", bean.getNewsurl());
                intent.setClass(context, NewsHtmlActivity.class);
            }
        } else {
            intent.setClass(context, NewsDetailActivity.class);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application. The slide transition runs only when there is an
        // Activity to animate.
        if (context instanceof Activity) {
            context.startActivity(intent);
            AAnim.startScreen((Activity) context);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
