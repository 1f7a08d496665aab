/*
 * Collects a feedback text of up to 300 characters and up to nine images, then sends them to the
 * server. With images selected, commit compresses them with Luban and uploads them as multipart
 * parts. The URLs the server returns then go to submitSuggest, which posts the text, the URLs and
 * the uid. With no images, commit calls submitSuggest directly. mSelected holds the chosen paths
 * in grid order, the adapter shows one bean per path plus a trailing placeholder bean (isShow
 * false) that opens the selector, and one progress dialog is shared across all stages.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.shortvideo.ShortUrlEntity;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectAdapter;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈
 */
public class UserSuggestActivity extends ToolBarActivity_primarytop {

    /**
     * Grid of chosen images; set from R.id.rcv_pic by UserSuggestActivity_ViewBinding and nulled
     * again by its unbind.
     */
    RecyclerView rcvImages;

    EditText suggest_content;

    TextView suggest_length;

    private ImageSelectAdapter mAdapter;
    /**
     * Matched in onActivityResult to recognise the image selector's result.
     */
    private static final int REQUEST_CODE = 322;
    /**
     * True while nine images are shown and the trailing placeholder has been removed;
     * delImagePosition uses it to add the placeholder back.
     */
    private boolean isReset = false;
    /**
     * Paths of the chosen images, index-aligned with the adapter items before the placeholder;
     * passed to the selector as the preselection and to Luban for compression.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Shared by the compression, upload and submission stages; a later stage dismisses the earlier
     * dialog before showing its own, and onDestroy dismisses whatever is left.
     */
    private ProgressDialog mProgressDialog;



    @Override
    public int setMyContentView() {
        return R.layout.activity_user_suggest;
    }

    @Override
    public void initView() {
        setTvTitle("意见反馈");
        suggest_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows current length over the cap, e.g. 312 characters gives "312/300" in the
                // warning colour; typing past 300 is not blocked here, commit rejects it.
                suggest_length.setText(suggest_content.getText().toString().length() + "/300");
                if(suggest_content.getText().toString().length() > 300){
                    suggest_length.setTextColor(Color.parseColor("#CF1010"));
                }else{
                    suggest_length.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        rcvImages.setAdapter(mAdapter = new ImageSelectAdapter());

        // Child-view clicks remove the image at that position from both the adapter and mSelected.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> delImagePosition(position));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without storage read permission, an explanation dialog is shown first and its
                // next button goes on to the selector; cancel only closes the dialog.
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //   申请权限
                    PermisionDialog permisionDialog = new PermisionDialog(mContext, R.style.ChangeCitydialog);
                    permisionDialog.show();
                    permisionDialog.setContent("我们将获取您的相机和相册权限，用于上传照片和视频。");
                    permisionDialog.setOnClickKnowListener(new PermisionDialog.OnClickKnowListener() {
                        @Override
                        public void onCancelClick() {
                            permisionDialog.dismiss();
                        }

                        @Override
                        public void onNextClick() {
                            selectImageItemClick(position);
                        }
                    });
                } else {
                    selectImageItemClick(position);
                }
            }
        });


    }

    @Override
    public void initData() {
        // Seeds the grid with one empty bean, the placeholder tile that opens the selector.
        mAdapter.addData(new ImageSelectBean());
    }


    public void commit(View view){
        // Checks run in order, empty content then length over 300; each shows a toast and stops
        // before any network call.
        if(TextUtils.isEmpty(suggest_content.getText().toString())){
            TUtils.toast("请输入反馈内容");
            return;
        }

        if(suggest_content.getText().toString().length() > 300){
            TUtils.toast("字数超限，请删除部分后后重试");
            return;
        }

        // Images take the compress, upload, submit path; otherwise submitSuggest gets null and
        // sends only the text.
        if (!mSelected.isEmpty()){
            //有选中的图片
            compressImages();
        } else {
            //提交
            submitSuggest(null);
        }

    }

    /**
     * 压缩图片
     */
    private void compressImages() {
        if (mSelected == null || mSelected.isEmpty())
            return;

        // Filled across asynchronous compression callbacks; its final size must equal
        // mSelected.size() for the upload to start.
        final List<MultipartBody.Part> parts = new ArrayList<>(mSelected.size());

        // onSuccess fires once per compressed file and the upload starts only when the part count
        // reaches mSelected.size(). For example, with three images the third onSuccess triggers
        // doUploadImage. If a file fails, onError dismisses the dialog, the count never reaches
        // the target and nothing is uploaded.
        Luban.with(this).load(mSelected).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                if (!isFinishing()) {
                    // The isFinishing check keeps a dialog from being shown on an activity that is
                    // closing.
                    mProgressDialog = ProgressDialog.show(activity, "", "提交中");
                }
            }

            @Override
            public void onSuccess(File file) {
                // Each compressed file is sent as image/png under the form field "images[]" with
                // its own file name.
                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", file.getName(), image);
                parts.add(part);
                if (parts.size() == mSelected.size()) {
                    doUploadImage(parts);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                Log.d("Luban", e.getMessage());
            }
        }).launch();

    }


    /**
     * 上传图片
     */
    private void doUploadImage(List<MultipartBody.Part> parts) {
        Map<String, String> map = new HashMap<>();
        // Runs on the io scheduler and delivers on the main thread, so both callbacks can touch
        // the dialog and show toasts.
        Factory.provideHttpService()
                .uploadUserSuggestPics(parts, ParamUtils.getRequestParamFormData(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> uploadPicSuccess(entity), e -> {
                        TUtils.toast("网络异常，请重试");
                        if (!isFinishing())
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        LogUtils.e("异常-->" + e.toString());
                });
    }

    private void uploadPicSuccess(ShortUrlEntity entity) {
        // On "200" the returned data, the image URLs, goes on to submitSuggest. On "209" the
        // dialog is only dismissed. Any other code dismisses the dialog and shows the server's
        // message.
        if ("209".equals(entity.code)) {
            mProgressDialog.dismiss();

        } else if ("200".equals(entity.code)) {
            //提交
            submitSuggest(entity.data);
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            TUtils.toast(entity.message);
        }
    }




    /**
     * 提交意见反馈
     */
    private void submitSuggest(List<String> images_url) {
        // Dismisses the compression-stage dialog before showing a new one, so only one is on
        // screen.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = ProgressDialog.show(activity,"", "提交中");
        Map<String, String> map = new HashMap<>();
        map.put("content", suggest_content.getText().toString());

        if(images_url != null && images_url.size() > 0){
            // The URL list is sent as a single JSON string field and left out when null or empty.
            map.put("images", GsonUtils.GsonString(images_url));
        }

        // The uid is added only when a user is stored, so anonymous feedback omits it.
        if(null != spu.getUser() ){
            map.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService()
                .mineSuggest(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    if (!isFinishing())
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // The server message is shown for every response, but the activity closes only
                    // on code "200", leaving the text in place for a retry otherwise.
                    if("200".equals(entity.code))   finish();
                }, e -> {
                    if (!isFinishing())
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    TUtils.toast("网络异常，请重试");
                    LogUtils.e("call: " + e.getMessage());

                });

    }


    /**
     * Removes the same index from the adapter and mSelected, which relies on both staying aligned.
     * For example, with nine images and the placeholder gone, deleting one leaves eight, clears
     * isReset and appends a new placeholder.
     */
    private void delImagePosition(int p) {
        mAdapter.remove(p);
        mSelected.remove(p);
        if (mSelected.size() < 9 && isReset) {
            isReset = false;
            mAdapter.addData(new ImageSelectBean());
        }
    }

    private void selectImageItemClick(int p) {
        // Tapping the placeholder rebuilds mSelected from the shown beans, so the selector
        // preselects exactly what the grid shows; tapping an existing image keeps mSelected as it
        // is.
        if (!mAdapter.getItem(p).isShow() && mAdapter.getData().size() > 0) {
            mSelected.clear();
            for (ImageSelectBean bean : mAdapter.getData()) {
                if (bean.isShow()){
                    mSelected.add(bean.getPath());
                }
            }
        }

        // Allows multiple choices and the camera, with at most nine images in total including the
        // preselected ones.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选,true img只能选择一张 false 可多选
                .setMaxSelectCount(9)
                .setSelected(mSelected) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Null data means the selector closed without a result, so the grid stays
                // unchanged.
                if (data == null) {
                    return;
                }
                //获取选择器返回的数据
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
                List<ImageSelectBean> beans = new ArrayList<>();
                // A camera result adds one new path to the current selection; an album result
                // carries the whole selection and replaces mSelected.
                if (isCameraImage){
                    //拍照
                    mSelected.add(result.get(0));
                } else {
                    //相册
                    mSelected = result;
                }
                for (String path : mSelected)
                    beans.add(new ImageSelectBean(path, true));

                // The grid is rebuilt from mSelected so adapter positions match list indices
                // again.
                mAdapter.replaceData(beans);

                // At nine images no placeholder is shown and isReset is set so a later delete
                // restores it; below nine a placeholder is appended after the images.
                if (mSelected.size() == 9) {
                    isReset = true;
                    if (!mAdapter.getData().isEmpty() && !mAdapter.getItem(mAdapter.getData().size() - 1).isShow())
                        mAdapter.remove(mAdapter.getData().size() - 1);
                } else {
                    beans.clear();
                    mAdapter.addData(new ImageSelectBean());
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog's window from outliving the activity when it is
        // destroyed mid-request.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }
}
