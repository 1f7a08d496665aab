/*
 * Screen for entering an invitation code. On setup it asks the server whether the current user or
 * device has already been invited, then shows either an input field with a submit button or a
 * panel with the inviter's avatar, name and time. dosubmit is wired to the submit button's click
 * and sends a non-blank code; a successful reply switches to the inviter panel. Both requests run
 * on the IO scheduler and deliver their results on the main thread, because the handlers change
 * view visibility and text.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.usercenter.IsInvitedBean;
import com.belvaren.cloud.linfen.model.usercenter.IsInvitedEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputCodeFragment extends BaseFragment {
    public static InputCodeFragment newInstance() {
        return new InputCodeFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_inputcode;
    }

    @Override
    public void initView() {
        // Starts the invite-state request; its handlers toggle the bound views below.
        getInviteState();
        mImmersionBar.statusBarDarkFont(false).init();
    }

    private void getInviteState() {
        Map<String, String> map = new HashMap<>();
        // uid is added only when a user is logged in; otherwise the request carries just device
        // and siteid.
        if (spu.getUser()!=null){
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID((activity)));
        map.put("siteid", "1");
        Factory.provideHttpService().isinvited(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsInvitedEntity, Boolean>() {
                    @Override
                    public Boolean call(IsInvitedEntity isInvitedEntity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsInvitedEntity>() {
                    @Override
                    public void call(IsInvitedEntity isInvitedEntity) {
                        LogUtils.e("code--" + isInvitedEntity.code);
                        // A 200 reply with flag "1" shows the inviter panel, and any other flag
                        // shows the input form. A 209 reply also shows the form. Any other code
                        // leaves the current visibility unchanged.
                        if ("200".equals(isInvitedEntity.code)) {
                            // Only the first entry of data is read, so a 200 reply is expected to
                            // carry at least one entry.
                            IsInvitedBean invitedBean = isInvitedEntity.data.get(0);
                            if (invitedBean.getFlag().equals("1")){
                                showInvitedStatus(invitedBean);
                            }else{
                                showNotInvitedStatus();
                            }

                        } else if ("209".equals(isInvitedEntity.code)) {
                            showNotInvitedStatus();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request falls back to the input form, so the user can still
                        // enter a code.
                        showNotInvitedStatus();
                        LogUtils.i("throwable--" + throwable.getMessage());
                    }
                });

    }

    @Override
    public void initData() {

    }

    /**
     * Shows the code field and submit button and hides both inviter views; the two states are
     * exact opposites.
     */
    private void showNotInvitedStatus(){
        inputcode.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);
        invitedrl.setVisibility(View.GONE);
        invited_user.setVisibility(View.GONE);
    }
    /**
     * Hides the input form and fills the inviter panel: the avatar is loaded by Glide into the
     * circular image, and the name and creation time are set as plain text.
     */
    private void showInvitedStatus(IsInvitedBean invitedBean){
        inputcode.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        invitedrl.setVisibility(View.VISIBLE);
        invited_user.setVisibility(View.VISIBLE);
        Glide.with(activity).load(invitedBean.getAvatar_path()).into(invited_img);
        invited_name.setText(invitedBean.getUsername());
        invited_time.setText(invitedBean.getCreate_time());
    }

    /**
     * The input is trimmed before the check, so "  " counts as empty. An empty input gets a toast
     * asking for a code, and no request is sent.
     */
    public  void dosubmit(){
        String s = inputcode.getText().toString().trim();
        if (s.equals("")){
            TUtils.toast("请输入邀请码再试");
        }else{
            getInvite(s);
        }

    }
    /**
     * Sends the same uid, device and siteid parameters as the state check, plus the entered code
     * as invitcode.
     */
    private void  getInvite(String s){
        Map<String, String> map = new HashMap<>();
        if (spu.getUser()!=null){
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID((activity)));
        map.put("invitcode", s);
        map.put("siteid", "1");
        Factory.provideHttpService().submitcode(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<IsInvitedEntity, Boolean>() {
                    @Override
                    public Boolean call(IsInvitedEntity isInvitedEntity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsInvitedEntity>() {
                    @Override
                    public void call(IsInvitedEntity isInvitedEntity) {
                        LogUtils.e("code--" + isInvitedEntity.code);
                        // Unlike the state check, a 200 reply here shows the inviter panel without
                        // looking at the flag. A 209 reply toasts that the code is invalid and
                        // restores the form.
                        if ("200".equals(isInvitedEntity.code)) {
                            IsInvitedBean invitedBean = isInvitedEntity.data.get(0);
                            showInvitedStatus(invitedBean);
                        } else if ("209".equals(isInvitedEntity.code)) {
                            TUtils.toast("邀请码失效");
                            showNotInvitedStatus();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors return to the input form, the same as in the state check.
                        showNotInvitedStatus();
                        LogUtils.i("throwable--" + throwable.getMessage());
                    }
                });


    }
    /**
     * Filled by InputCodeFragment_ViewBinding; the field names differ from their ids, for example
     * inputcode is bound to inputcodeet.
     */
    @BindView(R.id.inputcodeet)
    EditText inputcode;
    @BindView(R.id.inputsubmit)
    Button submit;

    /**
     * invitedrl and invited_user are always shown or hidden together.
     */
    @BindView(R.id.invitedrl)
    RelativeLayout invitedrl;
    @BindView(R.id.invited_rl)
    RelativeLayout invited_user;
    @BindView(R.id.invited_img)
    CircleImageView invited_img;
    @BindView(R.id.invited_name)
    TextView invited_name;
    @BindView(R.id.invited_time)
    TextView invited_time;
}
