/*
 * Adds two toolbar actions, both driven by intent extras, to FuwuWebviewActivity's initView. The
 * share button builds a new ComMonShareDialog on each click. The follow button's selected state
 * mirrors the field focused. That field changes only after the server answers "200" to the follow
 * or unfollow call that its current value chooses, so a failed or rejected call leaves both the
 * icon and the state unchanged.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A wenzheng question's page ("url", "title"), shown like FuwuWebviewActivity, with a share button
 * (title, page, "img") and, for other users' questions ("ismy" false), a follow toggle for the
 * question "nid" that starts from "isfocus" ("1" followed).
 */
public class NWebViewActivity2 extends FuwuWebviewActivity {
    /**
     * Seeded from the isfocus extra; decides which endpoint the next tap calls and what the icon
     * shows.
     */
    private boolean focused;

    @Override
    public void initView() {
        // Runs first, so the fallback title set below replaces whatever the parent put in
        // title_toolbar.
        super.initView();
        String title = getIntent().getStringExtra("title");
        // A missing or empty title gets the default heading; the share dialog applies the same
        // fallback.
        if (TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title_toolbar)).setText("问政详情");
        }
        final String url = getIntent().getStringExtra("url");
        final String img = getIntent().getStringExtra("img");
        ImageView share = (ImageView) findViewById(R.id.share_tool_bar);
        share.setVisibility(View.VISIBLE);
        // url, img and title are read once here, but each click creates a new dialog from them.
        share.setOnClickListener(v -> new ComMonShareDialog.Builder(this)
                .setTitle(TextUtils.isEmpty(title) ? "问政详情" : title)
                .setText(getString(R.string.app_name))
                .setLink(url)
                .setImgUrl(img)
                .create().show());
        ImageView focus = (ImageView) findViewById(R.id.collection_tool_bar);
        // On the user's own question the follow button is hidden, and the method returns before a
        // click listener is attached.
        if (getIntent().getBooleanExtra("ismy", false)) {
            focus.setVisibility(View.GONE);
            return;
        }
        // Any value other than "1", including a missing extra, starts as not followed.
        focused = "1".equals(getIntent().getStringExtra("isfocus"));
        focus.setSelected(focused);
        focus.setVisibility(View.VISIBLE);
        focus.setOnClickListener(v -> toggleFocus(focus));
    }

    private void toggleFocus(ImageView focus) {
        // Without a signed-in user, the tap opens login and sends no request; the follow state is
        // untouched.
        if (spu.getUser() == null) {
            PageCtrl.start2LoginActivity(this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("nid"));
        params.put("uid", spu.getUser().getUid());
        // The current state picks the call: focused true calls cancelFocusWenzheng, and on success
        // the state becomes false and the toast reads "已取消关注".
        Observable<BaseEntity> call = focused
                ? Factory.provideHttpService4().cancelFocusWenzheng(ParamUtils.getRequestParam(params))
                : Factory.provideHttpService4().focusWenzheng(ParamUtils.getRequestParam(params));
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        // Flipped only on a 200 answer, so the icon always reflects what the
                        // server accepted.
                        focused = !focused;
                        focus.setSelected(focused);
                        TUtils.toast(focused ? "关注成功" : "已取消关注");
                    } else {
                        // A non-200 answer shows the server's message and keeps the current state.
                        TUtils.toast(entity.message);
                    }
                }, e -> TUtils.toast("网络异常"));
    }
}
