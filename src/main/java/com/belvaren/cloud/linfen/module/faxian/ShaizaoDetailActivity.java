/*
 * Shows one photo post, identified by the tid, type and webUrl extras on the launching Intent. It
 * loads the post through the HTTP service, keeps the response in fPicBean, loads its detail URL
 * into the web view and sets the praise, collect and avatar images. Praise, collect, comment,
 * share and the second "more" menu action do nothing until fPicBean is set. All of them except
 * comment send a logged-out user to login. Each hands the network call to JHXTStatusUtils with tid
 * and type and updates its icon from the callback. A web view client shows and hides the loading
 * GIF around page loads, and onDestroy cancels the pending load.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.faxian.bean.JuBaoActivity;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonCommentDialog;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShaizaoDetailActivity extends ToolBarActivity {

    /**
     * Taken from the Intent and used only as the share link; the web view loads the detail URL
     * from the response instead.
     */
    private String webUrl;
    /**
     * Sent as "sid" to load the post, and passed as the id to every JHXTStatusUtils call and to
     * JuBaoActivity.
     */
    private String tid;
    /**
     * Passed through unchanged to each JHXTStatusUtils call.
     */
    private String type;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.loading_img_id)
    GifImageView gifImageView;
    @BindView(R.id.webview)
    BaseWebview myWebView;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    private String titleStr;
    /**
     * Null until a successful load; each click handler that reads it returns first while it is
     * null.
     */
    private FeaturedPicBean fPicBean;  //晒照数据

    private ComMonShareDialog shareDialog;
    private SZPopwindow szPopwindow;
    private ComMonCommentDialog commentDialog;
    private Subscription shaizhaoSubscription;
    /**
     * Glide skips the memory cache for the author avatar, so every load goes through the slower
     * caches or the network, showing the default avatar while loading and on error.
     */
    private RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    /**
     * Main-looper handler with no overridden handling, handed to the web view in initView.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
    };

    /**
     * Wires each toolbar view to its handler; the popup is built once here and reused for every
     * "more" tap.
     */
    @Override
    public void initView() {
        myWebView.setHandler(mHandler);
        ivShare.setOnClickListener(view -> showShaizhaoDialog());
        ivLeft.setOnClickListener(view -> onBackPressed());
        ivCollect.setOnClickListener(view -> toCollect());
        ivPraise.setOnClickListener(view -> toPraise());
        llComment.setOnClickListener(view -> toComment());
        ivMore.setOnClickListener(view -> toMoreAction(view));
        szPopwindow = new SZPopwindow(this);
    }

    private void toMoreAction(View view) {
        // The callback is set again on every tap, replacing the previous one; the first item opens
        // JuBaoActivity and the second the confirmation dialog.
        szPopwindow.setItemCallback(new SZPopwindow.SZPopItemCallback() {
            @Override
            public void actionJbao() {
                toActionJubao();
            }

            @Override
            public void actionLhei() {
                showLheiDialog();
            }
        });
        szPopwindow.showAsDropDown(view);
    }

    /**
     * The web clients are installed before the load starts, so the detail page that the response
     * later loads already drives the loading GIF.
     */
    @Override
    public void initData() {
        webUrl = getIntent().getStringExtra("webUrl");
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");
        myWebView.setWebChromeClient(new MyWebChromeClient());
        myWebView.setWebViewClient(new MyWebViewClient());
        loadShaizhaoData();
    }

    private void toActionJubao() {
        // Needs only tid, so unlike the other actions it works before the post has loaded and
        // without a login check.
        startActivity(new Intent(this, JuBaoActivity.class).putExtra("tid", tid));
    }

    private void showLheiDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_common_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        View contentView = view.findViewById(R.id.tv_content);
        contentView.setVisibility(View.VISIBLE);
        TextView titleTv = view.findViewById(R.id.tv_title);
        // Shows a confirmation dialog; cancel only dismisses it, while submit runs toActionLhei
        // and then dismisses.
        titleTv.setText("是否拉黑对方");
        TextView contentTv = view.findViewById(R.id.tv_content);
        String exitStr = "拉黑对方将不会看到对方动态";
        contentTv.setText(exitStr);

        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(view1 -> {
            toActionLhei();
            dialog.dismiss();
        });
        int width = getResources().getDimensionPixelOffset(R.dimen.x565);
        // Background and size are applied after show(), once the dialog window exists, so they are
        // not replaced when it is shown; the width comes from the x565 dimension.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_exit);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void toActionLhei() {
        if (fPicBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        // Sends the post author's uid, and the callback closes this screen through onBackPressed.
        JHXTStatusUtils.addLaHeiJHXT(fPicBean.getUser().getUid(), () -> onBackPressed());
    }

    private void toPraise() {
        if (fPicBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        // The callback's key is the new praised state: 1 selects the pressed icon and any other
        // value the normal one; value is ignored.
        JHXTStatusUtils.addPraise_JHXT(tid, type, (key, value) -> {
            fPicBean.setParised(key);
            ivPraise.setImageResource(key == 1 ? R.mipmap.ic_sz_praise_pre : R.mipmap.ic_sz_praise_nor);
        });
    }

    private void toCollect() {
        if (fPicBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        // The callback gives the collected state as text, which must parse as an int: "1" selects
        // the pressed icon and "0" the normal one.
        JHXTStatusUtils.addCollect_JHXT(tid, type, message -> {
            fPicBean.setCollected(Integer.parseInt(message));
            ivCollect.setImageResource(Integer.parseInt(message) == 1 ? R.mipmap.ic_sz_collect_pre : R.mipmap.ic_sz_collect_nor);
        });
    }

    private void toComment() {  //点击评论Et进行评论
        if (fPicBean == null) {
            return;
        }
        // A new dialog is built on each tap and kept in commentDialog so toActionComment can
        // dismiss it from the request callback; there is no login check here.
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

    private void toActionComment(String content) {  //评论操作
        AppUtil.hideKeyboard(mContext);
        // The fourth argument "0" is passed as is, and the dialog is closed in the callback rather
        // than right after sending.
        JHXTStatusUtils.addComment_JHXT(tid, type, "0", content, s -> commentDialog.dismiss());
    }

    /**
     * The uid is added only for a logged-in user. The request runs on the io scheduler and its
     * result on the main thread, because the handler touches views. Errors are only logged, which
     * leaves fPicBean null and the actions inert.
     */
    private void loadShaizhaoData() {
        Map<String, String> params = new HashMap<>();
        params.put("sid", tid);
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        shaizhaoSubscription = Factory.provideHttpService().loadShaiZhao(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showResultShaizhaoData(bean), e -> LogUtils.i(e.getMessage()));
    }

    /**
     * Code "209" toasts the server message and leaves fPicBean unchanged; any other code is
     * treated as carrying data.
     */
    private void showResultShaizhaoData(FeaturedPicBean bean) {
        if ("209".equals(bean.code)) {
            TUtils.toast(bean.message);
            return;
        }
        fPicBean = bean.data;
        myWebView.loadUrl(fPicBean.getDetail_url());
        ivPraise.setImageResource(fPicBean.getParised() == 1 ? R.mipmap.ic_sz_praise_pre : R.mipmap.ic_sz_praise_nor);
        ivCollect.setImageResource(fPicBean.getCollected() == 1 ? R.mipmap.ic_sz_collect_pre : R.mipmap.ic_sz_collect_nor);
        // A logged-out user sees the default avatar even though the response names the author;
        // otherwise the author's avatar path is loaded with options.
        if (spu.getUser() == null) {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            FeaturedPicBean.FUserBean userBean = fPicBean.getUser();
            Glide.with(ivAvatar).load(userBean.getAvatar_path()).apply(options).into(ivAvatar);
        }

    }

    /**
     * The title is the author's nickname plus a suffix, the text is the post words, the link is
     * webUrl and the image is the path of the first image. toActionShare runs when the dialog
     * reports a share.
     */
    private void showShaizhaoDialog() {
        if (fPicBean == null) {
            return;
        }
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        shareDialog = new ComMonShareDialog.Builder(this)
                .setTitle(fPicBean.getUser().getNickname() + "发布的晒照")
                .setText(fPicBean.getWords())
                .setLink(webUrl)
                .setImgUrl(fPicBean.getImages().get(0).getPath())
                .create();
        shareDialog.setShareCallBack(() -> toActionShare());
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void toActionShare() {
        // The callback is empty, so the share result does not change this screen.
        JHXTStatusUtils.addShare_JHXT(tid, type, s -> {
        });
    }

    /**
     * Has no overrides, so the web view gets the default chrome behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {

    }

    /**
     * Shows the GIF when a page starts and hides it when it finishes. The null checks matter
     * because unbind clears gifImageView, and page callbacks can still arrive after that.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (gifImageView != null) {
                gifImageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (gifImageView != null) {
                gifImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unsubscribing keeps a late response from reaching showResultShaizhaoData and touching views
     * after destroy.
     */
    @Override
    protected void onDestroy() {
        if (shaizhaoSubscription != null && !shaizhaoSubscription.isUnsubscribed()) {
            shaizhaoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_shaizhao_detail;
    }
}
