/*
 * Shows one news item's web page in a WebView and lets the user collect or share it. initView sets
 * up the WebView, then initData reads the NewsBean from the "newbean" extra, loads its URL and,
 * for a stored user, asks the server whether the item is already collected. Tapping collect sends
 * a logged-out user to login with request code 112, and the result checks the status again. Each
 * server call builds its parameters with ParamUtils, runs on the IO scheduler and updates views on
 * the main thread. A successful collect briefly shows the growth points earned, then refreshes the
 * user's level through initlevel.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.model.news.IsCollectionEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.SubJectTypeBean;
import com.belvaren.cloud.linfen.model.usercenter.LevelEntity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhuantiActivityNew extends MToolBarActivity {
    /**
     * These view fields are filled in by ZhuantiActivityNew_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.zhuanti_name)
    TextView zhuantiname;
    @BindView(R.id.myztwebview)
    WebView mWebView;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_collection)
    ImageView img_collect;
    @BindView(R.id.ll_back_1)
    LinearLayout backll;

    @BindView(R.id.jifenrl)
    RelativeLayout jifenrl;

    @BindView(R.id.jifen_tv)
    TextView jifentv;

    /**
     * Set only in initData; the click handlers and request builders read it without a null check,
     * so they depend on initData having run.
     */
    private NewsBean newsBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zhuanti_new;
    }

    @Override
    public void initView() {
        // Read before setWebViewTextSize at the end of this method, which turns the stored size
        // into a text zoom.
        textsize = spu.getNewsDetailTextSize();

        WebSettings wbsets = mWebView.getSettings();
        wbsets.setJavaScriptEnabled(true);
        wbsets.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its own width and scales it to fit
        // the screen, while zoom stays disabled.
        wbsets.setUseWideViewPort(true);
        wbsets.setLoadWithOverviewMode(true);
        wbsets.setSupportZoom(false);
        wbsets.setDisplayZoomControls(false);
        wbsets.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbsets.setAllowFileAccess(true);
        wbsets.setLoadsImagesAutomatically(true);
        wbsets.setDefaultTextEncodingName("utf-8");
        wbsets.setPluginState(WebSettings.PluginState.OFF);
        wbsets.setDefaultFontSize(20);

        // Loading every link in this same view keeps navigation inside the WebView, which builds
        // the history that doclick and onKeyDown walk back through.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        setWebViewTextSize(textsize);

    }



    /**
     * Called by the binding class when ll_back_1 is clicked; it steps back through the page
     * history first and only closes the activity when no history is left.
     */
    public void doclick(){
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }


    }
    /**
     * Holds the preferred article size, expected to be 14, 16 or 18.
     */
    private int textsize;

    /**
     * Maps the stored size to a text zoom percent: 14 gives 80, 16 gives 100 and 18 gives 115, so
     * at 18 the default font of 20 shows at about 23. Any other value falls back to 100.
     */
    private void setWebViewTextSize(int size) {
        LogUtils.e("setWebViewTextSize 字体-->2" + size);
        WebSettings wvss = mWebView.getSettings();
        switch (size) {
            case 14:
                wvss.setTextZoom(80);
                break;
            case 16:
                wvss.setTextZoom(100);
                break;
            case 18:
                wvss.setTextZoom(115);
                break;
            default:
                wvss.setTextZoom(100);
                break;
        }
    }

    /**
     * Page script reaches this through the name imagelistner, as the script in
     * addImageClickListner shows. It opens ImgActivity with the clicked image URL under "imgurl"
     * and fades between the two screens.
     */
    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent();
        intent.putExtra("imgurl", img);
        intent.setClass(activity, ImgActivity.class);
        activity.startActivity(intent);


        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    /**
     * The injected script sets an onclick on every img element in the loaded page, passing that
     * image's src to openImage.
     */
    private void addImageClickListner() {
        // 这里为了设置全屏缩放图片，点击.放大。
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()" + "      {"
                + "          window.imagelistner.openImage(this.src);" + "      }  " + "}" + "})()");
    }


    public void setListData(List<NewsBean> list) {

    }

    @Override
    public void initData() {
        // The launching intent must carry a serializable NewsBean under "newbean", because its URL
        // is loaded right away.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newbean");
        mWebView.loadUrl(newsBean.getNewsurl());

        // Users who are not logged in skip the check and keep the default collect icon.
        if (spu.getUser() != null) {
            isCollection();
        }

    }

    /**
     * Asks whether this item (typeid) is collected for this user (uid). Only a "200" reply gets
     * through the filter, and the icon is switched to the highlighted one only when status is "1";
     * it is never switched back here.
     */
    private void isCollection() {
        Map<String, String> map = new HashMap<>();
        // This guard matters when the method runs after login returns with code 112 but the user
        // did not actually log in.
        if (spu.getUser() == null) {
            return;
        }
        map.put("typeid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());

        Factory.provideHttpService().newsIsCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsCollectionEntity, Boolean>() {
                    @Override
                    public Boolean call(IsCollectionEntity parseResponse) {
                        LogUtils.i("200-->" + parseResponse.code);
                        if ("200".equals(parseResponse.code)) {
                            LogUtils.i("200收藏-->成功");
                            return true;
                        } else {
                            LogUtils.i("200失败");
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsCollectionEntity>() {
                    @Override
                    public void call(IsCollectionEntity collectionEntity) {
                        if ("200".equals(collectionEntity.code)) {

                            if ("1".equals(collectionEntity.data.getStatus())) {
                                img_collect.setImageResource(R.drawable.tabbar_collect_light);
                            }
                        } else {
                            TUtils.toast(collectionEntity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Request failures end here with no effect, so the icon keeps its current
                    // state.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


    }

    /**
     * Both icons require a logged-in user. Collect starts login for a result so that the status is
     * checked again afterwards; share starts login through PageCtrl without asking for a result.
     */
    @OnClick({R.id.img_share, R.id.img_collection})
    public void shareorcollect(View view) {
        switch (view.getId()) {
            case R.id.img_collection:
                if (spu.getUser() != null) {
                    addCollection();
                } else {
                    Intent i = new Intent(this, LoginActivityNew.class);
                    activity.startActivityForResult(i, 112);
                }
                break;
            case R.id.img_share:
                if (spu.getUser() != null) {
                    // The first image of the item becomes the share picture; with no images, the
                    // image URL passed to the dialog stays null.
                    String imgUrl = null;

                    if (newsBean.getImgs() != null && newsBean.getImgs().size() > 0) {
                        imgUrl = newsBean.getImgs().get(0);
                    }
                    // Shares the page currently shown, which can differ from the item's own URL
                    // after the user follows links inside the page.
                    String url = mWebView.getUrl();

                    new ComMonShareDialog.Builder(activity)
                            .setTitle(newsBean.getTitle())
                            .setLink(url)
                            .setImgUrl(imgUrl)
                            .create().show();
                } else {
                    PageCtrl.start2LoginActivity(activity);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 112 the status check runs whatever the result code is; isCollection itself
        // returns early if there is still no user.
        switch (requestCode) {
            case 112:
                isCollection();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mWebView.canGoBack()){
                mWebView.goBack();
            }else{
                finish();
            }
            // Back is fully handled here, either going back in the page or finishing, so the
            // superclass never sees it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }




    /**
     * Only reached from shareorcollect after a user check. The reply's status shows the new state:
     * "1" means the item is now collected, and any other value means the collection was cancelled,
     * so the same call works as a toggle.
     */
    private void addCollection() {
        Map<String, String> map = new HashMap<>();
        map.put("typeid", newsBean.getNid());
        map.put("uid", spu.getUser().getUid());
        map.put("type", "1");
        map.put("siteid", "1");

        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsCollectionEntity, Boolean>() {
                    @Override
                    public Boolean call(IsCollectionEntity parseResponse) {
                        LogUtils.i("200-->" + parseResponse.code);
                        if ("200".equals(parseResponse.code)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsCollectionEntity>() {
                    @Override
                    public void call(IsCollectionEntity collectionEntity) {
                        if ("200".equals(collectionEntity.code)) {

                            if ("1".equals(collectionEntity.data.getStatus())) {

                                TUtils.toast("收藏成功");

                                // With points earned the overlay shows "+N" above the growth-value
                                // label; for example, N = 5 shows "+5". It hides again after 1000
                                // ms. With zero points it stays hidden.
                                if (collectionEntity.data.getNum() != 0) {
                                    jifentv.setText("+" + collectionEntity.data.getNum() + "\n成长值");
                                    jifenrl.setVisibility(View.VISIBLE);

                                    final TimerTask task = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // TimerTask runs on the Timer's own thread, so hiding
                                            // the overlay is posted to the view to run on the UI
                                            // thread.
                                            jifenrl.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    jifenrl.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    };
                                    new Timer().schedule(task, 1000);
                                } else {
                                    jifenrl.setVisibility(View.GONE);
                                }

                                // The level is refreshed only after a successful collect, because
                                // collecting can award growth points.
                                initlevel();

                                img_collect.setImageResource(R.drawable.tabbar_collect_light);
                            } else {
                                img_collect.setImageResource(R.drawable.tabbar_collect);
                                TUtils.toast("收藏取消");
                            }
                        } else {
                            TUtils.toast(collectionEntity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Fetches the user's current level. Its filter lets every reply through, so a reply other than
     * "200" reaches the toast with the server's message.
     */
    private void initlevel() {
        String uid = spu.getUser().getUid();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("siteid", "1");

        Factory.provideHttpService().MyLevel(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<LevelEntity, Boolean>() {
                    @Override
                    public Boolean call(LevelEntity levelEntity) {
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LevelEntity>() {
                    @Override
                    public void call(LevelEntity levelEntity) {
                        LogUtils.e("code--" + levelEntity.code);
                        if ("200".equals(levelEntity.code)) {


                            // Stores the level as "Lv" plus the number; for example, level 3
                            // becomes "Lv3". The broadcast then tells receivers of
                            // "com.belvaren.cms.user" that user data changed.
                            spu.getUser().setUlevel("Lv" + levelEntity.data.getUserinfo().getLevel());

                            Intent intent = new Intent();
                            intent.setAction("com.belvaren.cms.user");
                            activity.sendBroadcast(intent);

                        } else {
                            TUtils.toast(levelEntity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the stored level and the screen stay
                        // unchanged.
                        LogUtils.e("throwable------" + throwable.getMessage());
                    }
                });
    }

    private void getServerList(final SubJectTypeBean info) {

    }

}
