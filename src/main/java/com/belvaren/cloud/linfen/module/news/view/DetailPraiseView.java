/*
 * Builds the praise button block for a detail screen and handles taps on it. getView must be
 * called first: it sets the count, news id and praised look and returns the inflated view; until
 * then nid is empty and taps do nothing. A tap sends logged-out users to the login screen.
 * Otherwise it either calls the praise endpoint directly or, when built with isdyh true, goes
 * through JHXTStatusUtils.addPraise_JHXT with the type given at construction. Both paths update
 * the icon and count and post a PraiseEvent on the default EventBus carrying the nid and new
 * count.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailPraiseView implements View.OnClickListener {
    private View rootView;
    private RelativeLayout detail_praise_root;
    private Context context;
    private ImageView praise_iv;
    private TextView praise_num;
    private TextView praise_tips;
    /**
     * The singleton is queried at tap time, so a login that happens after this view was built is
     * still seen.
     */
    private SPUtil spu;
    private String nid;
    private String status;

    /**
     * Passed only to addPraise_JHXT; it stays null when the one-argument constructor is used.
     */
    private String type;
    private boolean isdyh = false;

    public DetailPraiseView(Context context) {
        this.context = context;
        spu = SPUtil.getInstance();
        initView();
    }


    public DetailPraiseView(Context context, boolean isdyh, String type) {
        this.context = context;
        this.isdyh = isdyh;
        this.type = type;
        spu = SPUtil.getInstance();
        initView();
    }


    public void initView() {
        // Inflated without a parent, so the caller's container supplies layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_detail_praise, null);
        detail_praise_root = rootView.findViewById(R.id.detail_praise_root);
        praise_iv = rootView.findViewById(R.id.detail_praise_iv);
        praise_num = rootView.findViewById(R.id.detail_praise_num);
        praise_tips = rootView.findViewById(R.id.thanks_tv);
        detail_praise_root.setOnClickListener(this);
    }


    /**
     * Status "1" shows the praised look: highlighted icon, praised count background and tip colour
     * #CF1010. Any other value, null included, shows the grey unpraised look; "1".equals avoids a
     * null check.
     */
    public View getView(String praisecount, String status, String nid) {
        praise_num.setText(praisecount);
        this.nid = nid;
        this.status = status;
        if ("1".equals(status)) {
            praise_iv.setImageResource(R.drawable.tabbar_like_light);
            praise_num.setBackgroundResource(R.drawable.bg_detail_praise_num);
            praise_tips.setTextColor(Color.parseColor("#CF1010"));
        } else {
            praise_iv.setImageResource(R.drawable.praise_black);
            praise_num.setBackgroundResource(R.drawable.bg_detail_nopraise_num);
            praise_tips.setTextColor(Color.parseColor("#AAAAAA"));
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Until getView has supplied a nid, a tap is ignored.
        if (!TextUtils.isEmpty(nid)) {
            if (spu.getUser() != null) {
                if (!isdyh) {
                    praiseContent();
                } else {
                    // The callback returns the praised flag and new count, and the view is redrawn
                    // from them, so on this path it can switch back to the unpraised look.
                    JHXTStatusUtils.addPraise_JHXT(nid,type,(isPraise, num) -> {
                        if ("1".equals(isPraise)) {
                            praise_iv.setImageResource(R.drawable.tabbar_like_light);
                            praise_num.setBackgroundResource(R.drawable.bg_detail_praise_num);
                            praise_tips.setTextColor(Color.parseColor("#CF1010"));
                        } else {
                            praise_iv.setImageResource(R.drawable.praise_black);
                            praise_num.setBackgroundResource(R.drawable.bg_detail_nopraise_num);
                            praise_tips.setTextColor(Color.parseColor("#AAAAAA"));
                        }
                        praise_num.setText(num);
                        PraiseEvent pe = new PraiseEvent();
                        pe.setNid(nid);
                        pe.setPraisecount(num);
                        EventBus.getDefault().post(pe);
                    });
                }
            } else {
                Intent intent = new Intent(context, LoginActivityNew.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The uid is added only when a user exists; onClick has already checked this. On code "200"
     * the icon, count and background switch to the praised state using the server's count and an
     * event is posted. Any other code shows the server message, and errors are only logged.
     */
    private void praiseContent() {
        Map<String, String> params = new HashMap<>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        params.put("nid", nid);
        Factory.provideHttpService().praiseContent(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value) -> {
                    LogUtils.i("praise-->" + value.message);
                    if ("200".equals(value.code)) {
                        praise_iv.setImageResource(R.drawable.tabbar_like_light);
                        praise_num.setText(value.data.getPraisecount());
                        praise_num.setBackgroundResource(R.drawable.bg_detail_praise_num);
                        PraiseEvent pe = new PraiseEvent();
                        pe.setNid(nid);
                        pe.setPraisecount(value.data.getPraisecount());
                        EventBus.getDefault().post(pe);
                    } else
                        TUtils.toast(value.message);
                }, (throwable -> {
                    LogUtils.i("praise-->" + throwable);
                }));
    }

}
