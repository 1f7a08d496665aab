/*
 * Shows the signed-in user's profile and lets them edit nickname, sex, avatar, real name and ID
 * number, or bind a new phone. Edits are only held in fields (userName, userSex, avatarPath,
 * realName, idcardnum) until Save is tapped. If a new avatar was picked, it is uploaded first, and
 * its server path replaces the local one before submitUserData posts the profile. Real-name
 * authentication reuses submitUserData with needIdAuth true and calls authIdcard only after that
 * save returns "200". Successful replies are cached through spu, keeping the session's token
 * fields, and announced with the "com.belvaren.cms.user" broadcast.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.event.ChangeLocationEvent;
import com.belvaren.cloud.linfen.model.event.ChangeNameEvent;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.model.usercenter.UserEntity;
import com.belvaren.cloud.linfen.module.personal.dialog.ChangeNameOrSignDialog;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * initView dereferences every view field below, so they must be bound before it runs.
 */
public class AccountSetActivity extends ToolBarActivity {
    Toolbar mToolBar;
    TextView tvSave;
    RoundedImageView ivAvatar;
    LinearLayout llName;
    TextView tvName;
    LinearLayout llSex;
    TextView tvSex;
    LinearLayout llPhone;
    TextView tvPhone;
    TextView tvAuth;
    TextView tvRealName;
    TextView tvIDCard;
    LinearLayout llAvatar;
    LinearLayout llAuth;
    LinearLayout llIDAuth;
    LinearLayout llRealName;

    /**
     * Order matters: index 0 is stored as sex code "1" and index 1 as "2" in
     * showChangUserSexResult, so reordering swaps the codes sent to the server.
     */
    private String[] items_sex = new String[]{"男", "女",};
    /**
     * Index 0 opens the gallery picker and any other index opens the camera, as decided in
     * showImageCameraPhotos.
     */
    private String[] items = new String[]{"选择本地图片", "拍照"};
    /**
     * The two request codes tell onActivityResult whether an image pick or a phone change
     * finished.
     */
    private static final int REQUEST_IMG_CODE = 3321;
    private static final int REQUEST_BIND_CODE = 3331;
    /**
     * One dialog is shared by the avatar upload and the profile submit; each call replaces it, so
     * the callbacks null-check before dismissing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * userName is set only by ChangeNameEvent, avatarPath holds a local file until the upload
     * swaps in the server path, and userSex uses the codes "1" or "2".
     */
    private String userName, avatarPath, userSex;
    private RequestOptions requestOptions;
    private String idcardnum; // 身份证号
    private String realName; // 真实姓名
    private String areaLocal; // 常驻地

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true).init();
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());
        tvSave.setOnClickListener(view -> doSubmitUserInfo());
        llAvatar.setOnClickListener(view -> showImageSelector());
        llName.setOnClickListener(view -> showChangeUserNickname(0));
        llSex.setOnClickListener(view -> showSexSelector());
        llRealName.setOnClickListener(view -> showUserRealNameAuth());
        llIDAuth.setOnClickListener(view -> showUserIDAuth());
        llAuth.setOnClickListener(view -> showUserInfoAuth());
        llPhone.setOnClickListener(view -> toBindUserPhone());
        // The same default avatar serves as placeholder and error image for both the cached URL
        // and a freshly picked local file.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
    }

    /**
     * With no new avatar the profile is posted at once; otherwise submitUserData runs later from
     * showUserAvatarResultData, after the upload succeeds.
     */
    private void doSubmitUserInfo() {
        if (TextUtils.isEmpty(avatarPath))
            submitUserData(false);
        else
            changeAvatar();
    }

    private void toBindUserPhone() {
        // A signed-in user is required; the result comes back under REQUEST_BIND_CODE and triggers
        // a fresh fetch of the user.
        if (spu.getUser() == null)
            TUtils.toast("请先登录");
        else
            startActivityForResult(new Intent(activity, ChangePhoneActivity.class), REQUEST_BIND_CODE);
    }

    private void showChangeUserNickname(int type) {
        // The new name does not come back through this call; this screen only picks it up in
        // onEventMainThread(ChangeNameEvent).
        new ChangeNameOrSignDialog(activity, R.style.ChangeNamedialog, type).show();
    }

    private void showUserRealNameAuth() {
        // Once realauth_status is "1", real name and ID number are locked, and both editors stop
        // here.
        if ("1".equals(spu.getUser().getRealauth_status())) {
            TUtils.toast("已完成实名认证，不可修改");
            return;
        }

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setPlaceholder("请输入真实姓名");
        builder.addAction(new QMUIDialogAction(activity, "确定", (dialog, which) -> {
            // Stored and shown locally only, untrimmed; submitUserData trims and encrypts the
            // TextView text when the form is sent.
            realName = builder.getEditText().getText().toString();
            tvRealName.setText(realName);
            dialog.dismiss();
        }));
        builder.addAction(new QMUIDialogAction(activity, "取消", (dialog, which) -> dialog.dismiss()));
        builder.show();
    }

    private void showUserIDAuth() {
        if ("1".equals(spu.getUser().getRealauth_status())) {
            TUtils.toast("已完成实名认证，不可修改");
            return;
        }

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setPlaceholder("请输入身份证号");
        // The dialog is prefilled with the current ID number, which may be the decrypted cached
        // value from showUserInfoData.
        builder.setDefaultText(TextUtils.isEmpty(idcardnum) ? "" : idcardnum);
        builder.addAction(new QMUIDialogAction(this, "确定", (dialog, which) -> {
            idcardnum = builder.getEditText().getText().toString().trim();
            tvIDCard.setText(idcardnum);
            dialog.dismiss();
        }));
        builder.addAction(new QMUIDialogAction(this, "取消", (dialog, which) -> dialog.dismiss()));
        builder.show();
    }

    private void showSexSelector() {
        new AlertDialog.Builder(activity)
                .setTitle("修改性别")
                .setItems(items_sex, (dialog, which) -> {
                    showChangUserSexResult(dialog, which);
                }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    private void showChangUserSexResult(DialogInterface dialog, int which) {
        tvSex.setText(which == 0 ? "男" : "女");
        // Maps the list index to the server code: 0 (男) becomes "1" and 1 (女) becomes "2".
        userSex = which == 0 ? "1" : "2";
        dialog.dismiss();
    }

    private void showImageSelector() {
        new AlertDialog.Builder(activity)
                .setTitle("设置头像")
                .setItems(items, (dialog, which) -> {
                    showImageCameraPhotos(which);
                }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Confirming runs checkUserAuth, which validates locally before anything is sent.
     */
    private void showUserInfoAuth() {
        new AlertDialog.Builder(activity)
                .setTitle("设置头像")
                .setMessage("确定进行实名认证")
                .setPositiveButton("确定", (dialog, which) -> {
                    checkUserAuth(dialog);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_account_set;
    }

    @Override
    public void initData() {
        // The cached user is drawn immediately, then a fresh copy is fetched and redrawn if the
        // server answers "200".
        showUserInfoData();
        updateUserInfo();
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeNameEvent nameEvent) {
        userName = nameEvent.getName();
        tvName.setText(userName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeLocationEvent locationEvent) {
        areaLocal = locationEvent.getLocation();
    }

    /**
     * Checks only that both values are non-empty; the ID format is checked later in
     * submitUserData.
     */
    private boolean checkAuthData() {
        if (TextUtils.isEmpty(realName)) {
            TUtils.toast("请输入真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(idcardnum)) {
            TUtils.toast("请输入身份证号");
            return false;
        }
        return true;
    }

    private void checkUserAuth(DialogInterface dialog) {
        // Dismissed first, so the dialog closes even when validation fails.
        dialog.dismiss();
        if (!checkAuthData())
            return;
        submitUserData(true);
    }

    private void showImageCameraPhotos(int which) {
        // Gallery: one image, no camera, cropped to a 1:1 square; otherwise camera only, also
        // cropped square. Both report under REQUEST_IMG_CODE.
        if (which == 0)
            ImageSelector.builder().useCamera(false).setCrop(true).setCropRatio(1)
                    .setSingle(true).canPreview(true).start(this, REQUEST_IMG_CODE);
        else
            ImageSelector.builder().setCrop(true).setCropRatio(1).onlyTakePhoto(true)
                    .start(this, REQUEST_IMG_CODE);
    }

    private void updateUserInfo() {
        Map<String, String> params = new HashMap<>();
        // When signed out no uid is added and the request is still sent with an empty map.
        if (spu.getUser() != null)
            params.put("uid", spu.getUser().getUid());

        Factory.provideHttpService()
                .getUserInfo(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showUserResultData(entity),
                        e -> LogUtils.e(e.getMessage()));
    }

    /**
     * Only code "200" counts as success. Then the returned user is cached (keeping the session's
     * token, expiry and refresh token where it lacks them), the views are redrawn from it and the
     * "com.belvaren.cms.user" broadcast lets other screens refresh.
     */
    private void showUserResultData(UserEntity entity) {
        if ("200".equals(entity.code)) {
            if (entity.data.getExpire() == null)
                entity.data.setExpire(spu.getUser().getExpire());
            if (entity.data.getToken() == null)
                entity.data.setToken(spu.getUser().getToken());
            if (entity.data.getRefresh_token() == null)
                entity.data.setRefresh_token(spu.getUser().getRefresh_token());
            spu.setUser(entity.data);
            // Redraws from spu, so the views show the merged user that was just cached.
            showUserInfoData();
            activity.sendBroadcast(new Intent("com.belvaren.cms.user"));
        } else
            LogUtils.e("用户信息更新失败");
    }

    /**
     * Reads every value from spu.getUser(), so a cached user must exist. It also overwrites
     * realName and idcardnum, replacing any unsaved dialog edits whenever the refetch succeeds.
     */
    private void showUserInfoData() {
        tvName.setText(spu.getUser().getNickname());
        tvPhone.setText(spu.getUser().getMobile());
        realName = spu.getUser().getRealname();
        tvRealName.setText(realName);
        tvAuth.setText("1".equals(spu.getUser().getRealauth_status()) ? "已认证" : "未认证");
        // The cached ID number is encrypted; the literal passed here must match the one
        // submitUserData encrypts with, or the round trip breaks.
        idcardnum = AESUtil.decrypt("AES_KEY_16_BYTES", spu.getUser().getIdcard());
        tvIDCard.setText(idcardnum);
        Glide.with(ivAvatar)
                .load(spu.getUser().getAvatar_path())
                .apply(requestOptions)
                .into(ivAvatar);
        // An empty sex leaves tvSex and userSex untouched; any code other than "1" or "2" is shown
        // as 保密.
        if (!TextUtils.isEmpty(spu.getUser().getSex())) {
            userSex = spu.getUser().getSex();
            if ("1".equals(spu.getUser().getSex())) // 1男 2女
                tvSex.setText("男");
            else if ("2".equals(spu.getUser().getSex()))
                tvSex.setText("女");
            else
                tvSex.setText("保密");
        }
    }

    private void changeAvatar() {
        // Shown before the upload and dismissed in both the success and error callbacks.
        mProgressDialog = ProgressDialog.show(this, "", "上传中");
        File file = new File(avatarPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        Factory.provideHttpService()
                .changeAvatar(part, ParamUtils.getRequestParamFormData(new HashMap<>()))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showUserAvatarResultData(entity),
                        e -> {
                            LogUtils.e(e.getMessage());
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                        });
    }

    private void showUserAvatarResultData(UserEntity entity) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if ("200".equals(entity.code)) {
            // The local path is replaced by the server path so submitUserData sends it as
            // "avatar"; a non-"200" reply ends silently with nothing submitted.
            avatarPath = entity.data.getPath();
            submitUserData(false);
        }
    }

    private void submitUserData(boolean needIdAuth) {
        // The dialog opens before validation, so the invalid-ID branch below must dismiss it
        // itself.
        mProgressDialog = ProgressDialog.show(this, "", "提交中");
        Map<String, String> params = new HashMap<>();
        params.put("nickname", userName);
        params.put("sex", userSex);
        params.put("uid", spu.getUser().getUid());
        if (!TextUtils.isEmpty(avatarPath))
            params.put("avatar", avatarPath);
        // An empty real name is sent as ""; otherwise the trimmed TextView text is encrypted,
        // which matches realName because both are always set together.
        if (TextUtils.isEmpty(realName))
            params.put("realname", "");
        else
            params.put("realname", AESUtil.encrypt("AES_KEY_16_BYTES", tvRealName.getText().toString().trim()));
        // An empty ID is sent as "" and skips the format check; a non-empty one must pass
        // StringUtils.isIDCard, or the submit stops before any request is made.
        if (TextUtils.isEmpty(idcardnum)) {
            params.put("idcard", "");
        } else if (!StringUtils.isIDCard(idcardnum)) {
            mProgressDialog.dismiss();
            TUtils.toast("请检查身份证号");
            return;
        } else {
            params.put("idcard", AESUtil.encrypt("AES_KEY_16_BYTES", tvIDCard.getText().toString().trim()));
        }
        Factory.provideHttpService()
                .changeUser(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showUserSubmitResultData(entity, needIdAuth),
                        e -> {
                            LogUtils.e(e.getMessage());
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                        });
    }

    private void showUserSubmitResultData(UserEntity entity, boolean needIdAuth) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if ("200".equals(entity.code)) {
            // On the authentication path the reply is not cached; the ID check follows, and only
            // its result can close the screen.
            if (needIdAuth) {
                userIDCardAuth();
            } else {
                TUtils.toast("修改成功");
                // As in showUserResultData, token, expiry and refresh token are kept from the
                // session when the reply lacks them.
                if (entity.data.getExpire() == null)
                    entity.data.setExpire(spu.getUser().getExpire());
                if (entity.data.getToken() == null)
                    entity.data.setToken(spu.getUser().getToken());
                if (entity.data.getRefresh_token() == null)
                    entity.data.setRefresh_token(spu.getUser().getRefresh_token());
                spu.setUser(entity.data);
                sendBroadcast(new Intent("com.belvaren.cms.user"));
                onBackPressed();
            }
        } else
            TUtils.toast(entity.message);
    }

    /**
     * Sends only the uid, and runs only after changeUser has returned "200" for the same real name
     * and ID.
     */
    private void userIDCardAuth() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", spu.getUser().getUid());
        Factory.provideHttpService()
                .authIdcard(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> userAuthSuccess(entity),
                        e -> {
                            // No progress dialog is used here, so a failure only shows a toast and
                            // logs.
                            TUtils.toast("网络异常，请重试");
                            LogUtils.e(e.getMessage());
                        });
    }

    private void userAuthSuccess(EmptyEntity entity) {
        // The server message is shown whatever the code; only "200" closes the screen.
        TUtils.toast(entity.message);
        if ("200".equals(entity.code))
            onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a phone change the user is fetched again so tvPhone shows the new number.
        if (requestCode == REQUEST_BIND_CODE) { // 修改电话
            updateUserInfo();
        } else if (requestCode == REQUEST_IMG_CODE) {
            // A cancelled picker gives null data; only the first selected path is used, and it is
            // previewed before any upload.
            if (data != null) {
                ArrayList<String> resultImages = data.getStringArrayListExtra("select_result");
                if (!resultImages.isEmpty()) {
                    avatarPath = resultImages.get(0);
                    Glide.with(ivAvatar)
                            .load(avatarPath)
                            .apply(requestOptions)
                            .into(ivAvatar);
                }
            }
        }
    }
}
