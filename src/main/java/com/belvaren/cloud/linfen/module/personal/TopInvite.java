/*
 * Builds a standalone invite header whose parts are shown or hidden by login state, and routes its
 * three buttons to image saving, the login screen or a web page. The constructor inflates the
 * layout, chooses the starting visibility from SPUtil's stored user and registers this object as
 * the click listener. Callers then take the view from getView. Later they may switch state with
 * showLoginStatus or showNoLoginStatus and fill in counts with setinvitnum and setDownLoadnum.
 */
package com.belvaren.cloud.linfen.module.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.utils.ImageUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class TopInvite implements View.OnClickListener {

    private TextView mycode;
    private Button goinvite;
    private View rootView;
    private Button gologin;
    private Activity mActivity;
    private Button gopaihang;
    private TextView myinvitecount, downloadcount;
    /**
     * Read once, in initView, to choose which views start visible.
     */
    private SPUtil spUtil = SPUtil.getInstance();
    private String code;
    private LinearLayout invitecodell;
    private RelativeLayout invitecountrl, rl_download;

    /**
     * initView must run before initEvent, because initEvent sets listeners on buttons that
     * initView looks up.
     */
    public TopInvite(Activity mActivity) {
        this.mActivity = mActivity;
        initView(mActivity);
        initEvent();
    }

    public static TopInvite instance(Activity mActivity) {

        return new TopInvite(mActivity);

    }

    private void initEvent() {
        goinvite.setOnClickListener(this);
        gopaihang.setOnClickListener(this);

        gologin.setOnClickListener(this);

    }

    public View getView() {
        return rootView;
    }


    /**
     * Inflates header_invite without a parent, so the root gets layout params only when the caller
     * adds it. It then picks one of two visibility sets: signed in shows the counts, code row and
     * invite button and hides login, and signed out does the reverse.
     */
    private void initView(Activity rootActivity) {
        //初始化view

        rootView = LayoutInflater.from(rootActivity).inflate(R.layout.header_invite, null);
        mycode = (TextView) rootView.findViewById(R.id.mycode);
        goinvite = (Button) rootView.findViewById(R.id.goinvite);
        gopaihang = (Button) rootView.findViewById(R.id.gopaihang);
        gologin = (Button) rootView.findViewById(R.id.gologin);
        invitecodell = (LinearLayout) rootView.findViewById(R.id.invite_code_ll);
        myinvitecount = (TextView) rootView.findViewById(R.id.myinvitecount);
        downloadcount = (TextView) rootView.findViewById(R.id.downloadcount);
        invitecountrl = (RelativeLayout) rootView.findViewById(R.id.invitecountrl);
        rl_download = (RelativeLayout) rootView.findViewById(R.id.rl_download);

        if (spUtil.getUser() != null) {
            invitecountrl.setVisibility(View.VISIBLE);
            rl_download.setVisibility(View.VISIBLE);
            invitecodell.setVisibility(View.VISIBLE);
            goinvite.setVisibility(View.VISIBLE);
            gologin.setVisibility(View.GONE);
        } else {
            invitecountrl.setVisibility(View.GONE);
            rl_download.setVisibility(View.GONE);
            invitecodell.setVisibility(View.GONE);
            goinvite.setVisibility(View.GONE);
            gologin.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 已经登录
     */
    public void showLoginStatus(String code) {

        // Only these containers and buttons change here; the myinvitecount and downloadcount text
        // views keep whatever visibility they already have.
        this.code = code;
        invitecodell.setVisibility(View.VISIBLE);
        invitecountrl.setVisibility(View.VISIBLE);
        rl_download.setVisibility(View.VISIBLE);
        goinvite.setVisibility(View.VISIBLE);

        gologin.setVisibility(View.GONE);

        mycode.setText(code);
    }

    /**
     * 没有登录
     */
    public void showNoLoginStatus() {
        // Stores and displays a fixed six-zero code, and hides the count text views while leaving
        // their containers invitecountrl and rl_download at their current visibility.
        this.code = "000000";
        invitecodell.setVisibility(View.GONE);
        goinvite.setVisibility(View.GONE);
        gologin.setVisibility(View.VISIBLE);
        myinvitecount.setVisibility(View.GONE);
        downloadcount.setVisibility(View.GONE);

        mycode.setText(code);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click on any id not listed does nothing.
        switch (v.getId()) {
            case R.id.goinvite:
                // Saves the share_code drawable as a JPEG named shareapklogo through ImageUtils,
                // using the activity as context; nothing is shared or launched here.
                ImageUtils.saveDrawableById(R.drawable.share_code, "shareapklogo", Bitmap.CompressFormat.JPEG, mActivity);
                break;
            case R.id.gologin:
                Intent loginintent = new Intent(mActivity, LoginActivityNew.class);
                mActivity.startActivity(loginintent);
                break;
            case R.id.gopaihang:
                // The web screen is started without extras.
                Intent paihangintent = new Intent(mActivity, FuwuWebviewActivity.class);
                mActivity.startActivity(paihangintent);
                break;
        }
    }


    /**
     * Only sets the text; visibility is left to the two status methods.
     */
    public void setinvitnum(String num) {
        myinvitecount.setText(num);
    }

    public void setDownLoadnum(String num) {
        downloadcount.setText(num);
    }


}
