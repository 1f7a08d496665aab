/*
 * Shows a live-stream page in a web view, loading the URL passed in the launching intent, with a
 * back icon and a share icon. initData reads six string extras into fields and loads the page. The
 * share dialog later reuses title, desc, shareurl and cover. JHXTStatusUtils is sent the id with
 * the fixed value "6" when the page opens and again on each share. Back steps through web history
 * before it closes the activity.
 */
package com.belvaren.cloud.linfen.module.zhibo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.news.view.BaseWebview;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

/**
 * 通用直播辅助详情界面
 */
public class LiveDetailActivity_TY extends ToolBarActivity {
    /**
     * Filled only in initData from intent extras; a missing extra stays null and is passed on as
     * is to the web view, the dialog and JHXTStatusUtils.
     */
    private String url, title, cover, desc, id, shareurl;
    @BindView(R.id.root_ll)
    RelativeLayout root_ll;
    @BindView(R.id.webview_id)
    BaseWebview webview_id;

    @Override
    public void initView() {
        super.initView();
        ViewPaddingTopUtil.setViewPaddingTop(activity, root_ll);
        mImmersionBar
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        cover = getIntent().getStringExtra("cover");
        desc = getIntent().getStringExtra("desc");
        id = getIntent().getStringExtra("id");
        shareurl = getIntent().getStringExtra("shareurl");

        // The handler's handleMessage only calls super, so messages the web view sends to it cause
        // no action here.
        webview_id.setHandler(handler);
        webview_id.loadUrl(url);

        // Recorded on every initData call, before the page has finished loading.
        JHXTStatusUtils.addView_JHXT(id, "6");
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void doclick(View view) {
        switch (view.getId()) {
            // Walks back through the web view's own history first and finishes the activity only
            // when there is nothing left to go back to.
            case R.id.back_black_iv:
                if (webview_id.canGoBack()) {
                    webview_id.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.share_iv:
                // All dialog content comes from the intent extras read in initData.
                ComMonShareDialog dialog = new ComMonShareDialog.Builder(mContext)
                        .setTitle(title)
                        .setText(desc)
                        .setLink(shareurl)
                        .setImgUrl(cover)
                        .create();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // Recorded as soon as the dialog is shown, whether or not the user completes a
                // share from it.
                JHXTStatusUtils.addShare_JHXT(id, "6", null);
                break;
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_live_detail_ty;
    }
}
