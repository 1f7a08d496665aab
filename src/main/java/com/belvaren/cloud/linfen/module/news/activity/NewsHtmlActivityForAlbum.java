/*
 * Displays a news album. initData reads the NewsBean from the "newbean" extra and requests the
 * detail by nid. On a "200" reply the detail is stored in ndb, the praise, comment and favourite
 * views are filled, and the detail's newsurl is loaded into the WebView. The comment, praise and
 * collection buttons require a logged-in user, call the server, and on success update the views
 * and post EventBus events. ndb stays null until the detail arrives, so the comment and share
 * buttons do nothing before then. The chrome client moves a fullscreen video into flVideoContainer
 * and flips the screen orientation, and onConfigurationChanged sets the window fullscreen flags to
 * match the new orientation.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsDetailBean;
import com.belvaren.cloud.linfen.module.news.dialog.InputPop;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsHtmlActivityForAlbum extends ToolBarActivity {
    @BindView(R.id.ll_newdetail_collect_bottom)
    LinearLayout ll_newdetail_collect_bottom;
    @BindView(R.id.img_collect_bottom)
    ImageView img_collect_bottom;
    @BindView(R.id.txt_comment_num)
    TextView commentNumberTx;
    @BindView(R.id.album_top_praise_tv)
    TextView album_top_praise_tv;
    @BindView(R.id.album_top_praise_iv)
    ImageView album_top_praise_iv;
    @BindView(R.id.album_top_praise)
    LinearLayout album_top_praise;

    @BindView(R.id.root_ll)
    FrameLayout root_ll;

    //腾讯X5
    @BindView(R.id.webview_id)
    BaseWebview mywebview;

    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;//x5全屏播放需要的视频容器

    /**
     * Created on the first comment tap and reused after that, so it keeps its sendComment
     * callback.
     */
    private InputPop inputPop;
    private NewsBean nb;
    /**
     * Null until a detail request succeeds, and it stays null if the request fails or is rejected.
     */
    private NewsDetailBean ndb;

    @Override
    public int setMyContentView() {
        return R.layout.activity_newshtml_foralbum;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        ViewPaddingTopUtil.setViewPaddingTop(activity, root_ll);

        mImmersionBar.statusBarDarkFont(false).init();
        // Set here, before setNewsData calls loadUrl, so fullscreen video requests from the first
        // page reach this client.
        mywebview.setWebChromeClient(new MyWebChromeClient());
    }


    @Override
    public void initData() {
        // nb must be present: getNewsDetails and the praise and collection calls read nb.getNid()
        // without a null check.
        nb = (NewsBean) getIntent().getSerializableExtra("newbean");
        getNewsDetails();
    }

    @OnClick({R.id.ll_back, R.id.back_black_iv, R.id.ll_comment, R.id.ll_newdetail_comments, R.id.ll_newdetail_collection, R.id.ll_newdetail_share, R.id.ll_newdetail_praise, R.id.ll_newdetail_collect_bottom, R.id.album_top_praise,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.back_black_iv:
                // Back first steps through the WebView's history and closes the screen only when
                // there is no page to return to.
                if (mywebview != null && mywebview.canGoBack()) {
                    mywebview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ll_comment:
                if (ndb == null) {
                    return;
                }
                // A comflag of "0" turns comments off for this item and shows a toast instead of
                // the input popup.
                if ("0".equals(ndb.getComflag())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null) {
                    popCommentActivity();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_praise:
            case R.id.album_top_praise:
                // Praise needs only nb, so it works even before the detail has loaded.
                if (spu.getUser() != null) {
                    praiseContent();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;
            case R.id.ll_newdetail_comments:
                if (ndb == null) {
                    return;
                }
                if ("0".equals(ndb.getComflag())) {
                    TUtils.toast("此新闻暂不支持评论");
                    return;
                }
                if (spu.getUser() != null) {
                    PageCtrl.startCommActivity(activity, nb.getNid());
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }

                break;
            case R.id.ll_newdetail_collect_bottom:
            case R.id.ll_newdetail_collection:
                // Collecting is a toggle on the server, and the reply's status decides which icon
                // is shown.
                if (spu.getUser() != null) {
                    addCollection();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }


                break;
            case R.id.ll_newdetail_share:
                if (ndb == null) {
                    return;
                }
                // The first detail image becomes the share thumbnail; with no images an empty
                // string is passed.
                String imgurl = "";
                if (ndb.getImgs() != null && ndb.getImgs().size() > 0) {
                    imgurl = ndb.getImgs().get(0);
                }
                new ComMonShareDialog.Builder(this).setTitle(ndb.getTitle()).setText(ndb.getOutline()).setLink(ndb.getShareUrl()).setImgUrl(imgurl).create().show();
                // The share is counted as soon as the dialog opens, whether or not the user
                // actually shares.
                APPStatusUtils.addShare_APP(ndb.getNid(), null);
                break;
        }
    }

    private void getNewsDetails() {
        LogUtils.i("nid-->" + nb.getNid());
        Map<String, String> maps = new HashMap<>();
        // uid is optional, so anonymous users still get the detail; device is sent in every case.
        if (spu.getUser() != null) {
            maps.put("uid", spu.getUser().getUid());
        }
        maps.put("nid", nb.getNid());
        maps.put("siteId", "1");
        maps.put("device", DeviceUtils.getMyUUID(this));
        // The filter drops any reply whose code is not "200", so the success handler only ever
        // sees good data; a rejected reply is just logged and ndb stays null.
        Factory.provideHttpService_Java().newsDetail(ParamUtils.getRequestParam(maps)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(entity -> {
            LogUtils.i("detail-->" + entity.code);
            if ("200".equals(entity.code)) {
                LogUtils.i("200-->" + "成功");
                return true;
            } else {
                LogUtils.i("200" + "失败");
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            ndb = entity.data;
            setNewsData();
            // A view is counted only after the detail has loaded and been shown.
            addVisits();
            Log.e("entity.data:", entity.data.toString());
        }, e -> {
            LogUtils.i("detail-->throwable-->" + e);
        });
    }

    private void setNewsData() {
        if (ndb == null) {
            return;
        }
        album_top_praise_tv.setText(ndb.getPraisecount());
        commentNumberTx.setText(ndb.getComcount());
        // Only "1" marks the item as favourited; any other value, null included, shows the plain
        // icon.
        if ("1".equals(ndb.getIsfavorite())) {
            img_collect_bottom.setImageResource(R.drawable.tabbar_collect_light);
        } else {
            img_collect_bottom.setImageResource(R.drawable.tabbar_collect);
        }
        if ("1".equals(ndb.getIspraise())) {
            album_top_praise_iv.setImageResource(R.drawable.tabbar_like_light);
            album_top_praise.setBackgroundResource(R.drawable.bg_detail_album_praise);
            album_top_praise_tv.setTextColor(Color.parseColor("#CF1010"));
        } else {
            album_top_praise_iv.setImageResource(R.drawable.item_praise);
            album_top_praise.setBackgroundResource(R.drawable.bg_detail_album_nopraise);
            album_top_praise_tv.setTextColor(Color.parseColor("#AAAAAA"));
        }
        // The page URL comes from the detail reply, so the WebView stays empty until that request
        // succeeds.
        String url = ndb.getNewsurl();
        mywebview.loadUrl(url);
    }


    /**
     * 添加浏览次数
     */
    public void addVisits() {
        if (nb != null) {
            APPStatusUtils.addView_APP(nb.getNid());
        }
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        Map<String, String> maps = new HashMap<>();
        maps.put("typeid", nb.getNid());
        maps.put("uid", spu.getUser().getUid());
        // Replies other than "200" and network errors are both dropped without telling the user.
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(maps)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(entity -> {
            LogUtils.i("200-->" + entity.code);
            if ("200".equals(entity.code)) {
                return true;
            } else {
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if ("200".equals(entity.code)) {
                CollectCancelEvent event = new CollectCancelEvent();
                // The event is posted for both adding and cancelling, before the status is
                // checked.
                EventBus.getDefault().post(event);

                // Status "1" means the item is now collected; any other value means it was
                // removed.
                if ("1".equals(entity.data.getStatus())) {
                    TUtils.toast("收藏成功");
                    img_collect_bottom.setImageResource(R.drawable.tabbar_collect_light);
                } else {
                    img_collect_bottom.setImageResource(R.drawable.tabbar_collect);
                    TUtils.toast("收藏取消");
                }
            } else {
                TUtils.toast(entity.message);
            }
        }, e -> {
        });
    }

    private void popCommentActivity() {
        if (ndb == null) {
            return;
        }
        if (inputPop == null) {
            // InputPop passes the entered text to sendComment.
            inputPop = new InputPop(activity, this::sendComment);
        }
        inputPop.setFocusable(true);
        inputPop.showAtLocation(root_ll, Gravity.BOTTOM, 0, 0);

    }

    private void sendComment(String s) {
        Map<String, String> maps = new HashMap<>();
        // ndb is non-null here, because popCommentActivity returns early without it.
        maps.put("nid", ndb.getNid());
        maps.put("uid", spu.getUser().getUid());
        maps.put("content", s);
        Factory.provideHttpService().newsComment(ParamUtils.getRequestParam(maps)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(entity -> {
            LogUtils.i("200-->" + entity.code);
            if ("200".equals(entity.code)) {
                LogUtils.i("200-->" + "成功");
                return true;
            } else {
                LogUtils.i("200" + "失败");
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if ("200".equals(entity.code)) {
                TUtils.toast(entity.message);
                // The comment count shown comes from the server's reply rather than a local
                // increment.
                commentNumberTx.setText(entity.data.getComcount());
            } else {
                TUtils.toast(entity.message);
            }
        }, e -> {
            // Only a failed request shows this toast; a non-"200" reply has already been filtered
            // out silently.
            TUtils.toast("评论失败");
        });
    }

    private void praiseContent() {
        Map<String, String> maps = new HashMap<>();
        if (spu.getUser() != null) {
            maps.put("uid", spu.getUser().getUid());
        }
        maps.put("nid", nb.getNid());
        // No filter here, so a non-"200" reply reaches the handler and its message is shown as a
        // toast.
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(maps)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            LogUtils.i("praise-->" + entity.message);
            if ("200".equals(entity.code)) {

                // Success always shows the praised style; this method never switches back to the
                // unpraised look.
                album_top_praise.setBackgroundResource(R.drawable.bg_detail_album_praise);
                album_top_praise_iv.setImageResource(R.drawable.tabbar_like_light);
                album_top_praise_tv.setText(entity.data.getPraisecount());
                // The event carries the nid and the new count so other screens showing this item
                // can update their counts.
                PraiseEvent event = new PraiseEvent();
                event.setNid(nb.getNid());
                event.setPraisecount(entity.data.getPraisecount());
                EventBus.getDefault().post(event);
            } else {
                TUtils.toast(entity.message);
            }
        }, e -> {
            LogUtils.i("praise-->" + e);
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar with FLAG_FULLSCREEN and portrait brings it back;
        // clearing the opposite flag first stops the two from conflicting.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//恢复状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            default:
                break;
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            mywebview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        private IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // fullScreen flips the orientation again, so entering from portrait goes to landscape
            // and leaving returns to portrait.
            fullScreen();
            mywebview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Emptying the container means the next onShowCustomView starts with no leftover video
            // view.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

    }

    /**
     * Requests the opposite of the current orientation: portrait becomes landscape and anything
     * else becomes portrait. Show and hide both call it, so the orientation toggles on every call.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.e("ToVmp:横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.e("ToVmp:竖屏");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replacing the page after finish stops the album's scripts and any playing video.
        mywebview.loadUrl("about:blank");
    }
}
