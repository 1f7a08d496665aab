/*
 * Shows the detail of one report. A web view loads the report page from
 * `InterfaceJsonfile.BaoliaoDetail` plus the report id. At the same time, an HTTP call fetches the
 * report data to set the praise and collect icons and the avatar. The bottom bar's praise,
 * collect, comment and share actions go through `JHXTStatusUtils` with the report id and type code
 * "5". Praise, collect and share first send a logged-out user to the login page. Page script can
 * call `openImage` through the "H5Listener" bridge to open `BaoliaoPreviewActivity`. `initData`
 * reads `baoliaoBean`, which `initView` sets from the Intent, and the server reply later replaces
 * it.
 */
package com.belvaren.cloud.linfen.module.jhxt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.api.InterfaceJsonfile;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;
import com.belvaren.cloud.linfen.module.faxian.bean.BaoliaoEntity;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonCommentDialog;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaoliaoDetailActivity extends ToolBarActivity_primarytop {

    /**
     * These views have no access modifier so the binding class in this package can assign them,
     * and its `unbind` sets them back to null.
     */
    BaseWebview myWebView;
    LinearLayout llBottomBar;
    GifImageView gifImageView;
    RoundedImageView ivAvatar;

    LinearLayout llComment;
    ImageView ivCollect;
    ImageView ivPraise;
    ImageView ivShare;

    private ComMonShareDialog shareDialog;
    private ComMonCommentDialog commentDialog;

    /**
     * Holds the report on screen. It starts as the Intent's "bean" extra and is replaced by
     * `entity.data` once `loadBaoLiaoData` answers. Each bottom-bar action returns early while it
     * is null.
     */
    private BaoliaoBean baoliaoBean;
    /**
     * Both avatar loads share these Glide options: no memory cache, and the default avatar as both
     * placeholder and error image.
     */
    private RequestOptions requestOptions;

    @Override
    public void initView() {
        super.initView();
        setTvTitle("报料详情");

        baoliaoBean = (BaoliaoBean) getIntent().getSerializableExtra("bean");

        ivCollect.setOnClickListener(view -> toCollect());
        ivPraise.setOnClickListener(view -> toPraise());
        llComment.setOnClickListener(view -> toComment());
        ivShare.setOnClickListener(view -> showShaizhaoDialog());

        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
    }

    @Override
    public void initData() {
        myWebView.setWebChromeClient(new MyWebChromeClient());
        myWebView.setWebViewClient(new MyWebViewClient());
        // Exposes this activity's `@JavascriptInterface` methods, here only `openImage`, to page
        // script under the name "H5Listener".
        myWebView.addJavascriptInterface(this, "H5Listener");
        // The page URL is the base constant with the report id appended; the share dialog builds
        // the same link.
        myWebView.loadUrl(InterfaceJsonfile.BaoliaoDetail + baoliaoBean.getId());

        // Until the server answers, the avatar shows the logged-in user's own picture, or the
        // default when no one is logged in.
        if (spu.getUser() == null) {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            Glide.with(ivAvatar).load(spu.getUser().getAvatar_path()).apply(requestOptions).into(ivAvatar);
        }

        loadBaoLiaoData();
    }


    /**
     * Sends the report id and, when logged in, the user's uid, so the reply can carry this user's
     * praised and collected state. The request runs on the io scheduler and the result is handled
     * on the main thread; a failure is only logged.
     */
    private void loadBaoLiaoData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(baoliaoBean.getId()));
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().loadBaoLiao(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showResultBaoliaoData(entity), e -> LogUtils.i(e.getMessage()));
    }

    /**
     * A flag value of 1 picks the highlighted "pre" icon; any other value picks "nor". When a user
     * is logged in, the avatar now comes from the report's own user info rather than from the
     * logged-in user.
     */
    private void showResultBaoliaoData(BaoliaoEntity entity) {
        baoliaoBean = entity.data;
        ivPraise.setImageResource(baoliaoBean.getParised() == 1 ? R.mipmap.ic_sz_praise_pre : R.mipmap.ic_sz_praise_nor);
        ivCollect.setImageResource(baoliaoBean.getCollected() == 1 ? R.mipmap.ic_sz_collect_pre : R.mipmap.ic_sz_collect_nor);
        if (spu.getUser() == null) {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            BaoliaoBean.BaoliaoUserInfo userInfo = baoliaoBean.getUser();
            Glide.with(ivAvatar).load(userInfo.getAvatar_path()).apply(requestOptions).into(ivAvatar);
        }
    }

    private void toComment() {
        if (baoliaoBean == null) {
            return;
        }
        // A new dialog is built on each tap and stored in the field, so `toActionComment`
        // dismisses the latest one.
        commentDialog = new ComMonCommentDialog(this);
        commentDialog.setComMonListener(new ComMonCommentDialog.ComMonListener() {
            @Override
            public void onCommentSubmit(String content, EditText editText) {
                toActionComment(content);
            }

            @Override
            public void onCommentCancel() {
                AppUtil.hideKeyboard(mContext);
            }
        });
        if (!commentDialog.isShowing()) {
            commentDialog.show();
        }
    }

    private void toPraise() {
        if (baoliaoBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        // The callback's `flag` is stored on the bean and drives the icon the same way as
        // `showResultBaoliaoData`: 1 means praised.
        JHXTStatusUtils.addPraise_JHXT(String.valueOf(baoliaoBean.getId()), "5", (flag, data) -> {
            // 设置点赞状态
            baoliaoBean.setParised(flag);
            ivPraise.setImageResource(flag == 1 ? R.mipmap.ic_sz_praise_pre : R.mipmap.ic_sz_praise_nor);
        });
    }

    private void toCollect() {
        if (baoliaoBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        // Here the flag arrives as text and is parsed to an int before it is stored and compared
        // with 1.
        JHXTStatusUtils.addCollect_JHXT(String.valueOf(baoliaoBean.getId()), "5", flag -> {
            // 设置收藏状态
            baoliaoBean.setCollected(Integer.parseInt(flag));
            ivCollect.setImageResource(Integer.parseInt(flag) == 1 ? R.mipmap.ic_sz_collect_pre : R.mipmap.ic_sz_collect_nor);
        });
    }


    /**
     * 预览图片
     */
    @JavascriptInterface
    public void openImage(int pos, String[] img) {
        // Page script passes the tapped index and all image URLs. The array is wrapped in an
        // `ArrayList` because the preview reads "imgs" with `getStringArrayListExtra`.
        Intent intent = new Intent(this, BaoliaoPreviewActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("imgs", new ArrayList<>(Arrays.asList(img)));
        startActivity(intent);
    }

    /**
     * Adds nothing, so the web view gets the SDK's default chrome behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {

    }

    /**
     * Shows the GIF loading indicator when a page starts and hides it when the page finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            gifImageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // `unbind` in the binding class sets `gifImageView` to null, so a finish callback that
            // arrives afterwards is ignored.
            if (gifImageView != null)
                gifImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the keyboard, then posts the text against the report id with type "5" and parent "0".
     * The dialog closes only in the success callback.
     */
    private void toActionComment(String content) {
        AppUtil.hideKeyboard(mContext);
        JHXTStatusUtils.addComment_JHXT(String.valueOf(baoliaoBean.getId()), "5", "0", content, status -> commentDialog.dismiss());
    }

    private void showShaizhaoDialog() {
        if (baoliaoBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }

        // The share link is the same URL the web view loads, and the share image is the report's
        // first image, or none when it has no image.
        shareDialog = new ComMonShareDialog.Builder(this)
                .setTitle(baoliaoBean.getTitle())
                .setText(baoliaoBean.getContent())
                .setLink(InterfaceJsonfile.BaoliaoDetail
                        + baoliaoBean.getId())
                .setImgUrl(baoliaoBean.getImages() != null && !baoliaoBean.getImages().isEmpty() ? baoliaoBean.getImages().get(0) : "")
                .create();
        // When the share dialog reports a share, it is recorded on the server through
        // `toActionShare`.
        shareDialog.setShareCallBack(() -> toActionShare());
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void toActionShare() {
        // The returned status is ignored; nothing on screen changes after a share.
        JHXTStatusUtils.addShare_JHXT(String.valueOf(baoliaoBean.getId()), "5", status -> {

        });
    }


    @Override
    public int setMyContentView() {
        return R.layout.layout_baoliao_detail;
    }
}
