/*
 * Screen for writing and publishing a tip-off: a title and a body with live length counters, a tag
 * list loaded from the server, a grid of up to nine images with a trailing add tile, a public
 * toggle, and a name and contact field. On submit, selected images are compressed, uploaded as
 * multipart parts, and the returned paths are joined into picList before the form is sent. Without
 * images the form is sent directly. Validation runs only in sendBaoliao, so images are uploaded
 * before the form fields are checked. A successful publish posts FabuSuccessEvent and closes the
 * screen.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.huodong.RealEmptyEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.FabuSuccessEvent;
import com.belvaren.cloud.linfen.model.shortvideo.ShortUrlEntity;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectAdapter;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectBean;
import com.belvaren.cloud.linfen.net.Factory;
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

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 报料发表页面
 */
public class BaoliaoFabuActivity extends ToolBarActivity_primarytop {
    /**
     * Request code that marks the ImageSelector result in onActivityResult.
     */
    private static final int REQUEST_CODE = 331;

    @BindView(R.id.title_edit)
    EditText title_edit;
    @BindView(R.id.title_num)
    TextView title_num;

    @BindView(R.id.tags_list)
    RecyclerView tags_list;

    @BindView(R.id.content_edit)
    EditText content_edit;
    @BindView(R.id.content_num)
    TextView content_num;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;

    @BindView(R.id.togglebtn)
    ToggleButton togglebtn;
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private TagAdapter adapter;

    /**
     * True while the grid holds nine images and the add tile has been removed; delImagePosition
     * uses it to put the tile back.
     */
    private boolean isReset = false;
    /**
     * Comma-joined paths returned by the upload; it stays empty when no images were uploaded, and
     * then no images field is sent.
     */
    private String picList = "";
    private ImageSelectAdapter mAdapter;
    /**
     * Local paths of the chosen images. Its size decides when compression is complete, and a
     * gallery pick replaces it with the selector's list.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Starts as true and follows the toggle; it is sent as "1" when true and "2" when false.
     */
    private boolean ispublic = true;
    private boolean isuploading = false;
    private ProgressDialog mProgressDialog;


    @Override
    public void initView() {
        setTvTitle("发布报料");

        togglebtn.setOnCheckedChangeListener((buttonView, isChecked) -> ispublic = isChecked);
        title_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The counter only displays the length; the 40-character limit is enforced in
                // checkData. For example, 12 characters show "12/40".
                title_num.setText(title_edit.getText().toString().length() + "/40");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                content_num.setText(content_edit.getText().toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnSubmit.setOnClickListener(v->{
            doSubmit();
        });


        // Starts with no tags; getTypes fills it once the server answers.
        tags_list.setAdapter(adapter = new TagAdapter(null));
        rcvImages.setAdapter(mAdapter = new ImageSelectAdapter());
        // A child-view click removes the image at that position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            delImagePosition(position);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without read-storage permission, an explanation dialog is shown first, and its
                // next button opens the selector. With permission, the selector opens directly.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
        getTypes();

        // The empty bean added last acts as the add tile that selectImageItemClick treats as not
        // shown.
        mAdapter.addData(new ImageSelectBean());
    }

    //删除指定位置图片
    private void delImagePosition(int postion) {
        // Removes the path and then the tile. If the grid had been full, the add tile is restored:
        // nine images minus one leaves eight images plus the tile.
        mSelected.remove(mAdapter.getItem(postion).getPath());
        mAdapter.remove(postion);
        if (mSelected.size() < 9 && isReset) {
            isReset = false;
            mAdapter.addData(new ImageSelectBean());
        }
    }

    private void selectImageItemClick(int position) {
        ImageSelectBean item = mAdapter.getItem(position);
        // Tapping the add tile rebuilds mSelected from the shown tiles, so the selector opens with
        // the current images pre-checked. Tapping an image reuses mSelected as it is.
        if (!item.isShow()) {
            //点击加号，选择
            if (mAdapter.getData().size() > 0) {
                mSelected.clear();
                for (ImageSelectBean imageSelectBean : mAdapter.getData()) {
                    if (imageSelectBean.isShow()) {
                        mSelected.add(imageSelectBean.getPath());
                    }
                }
            }
        }
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setSelected(mSelected) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    private void getTypes() {
        HashMap<String, String> map = new HashMap<>();
        Factory.provideHttpService().getBaoliaoTypes(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The tag list changes only on code "200"; any other code is ignored, and
                    // request errors are only logged.
                    if ("200".equals(entity.code)) {
                        adapter.setNewData(entity.data);
                    }
                }, e -> {
                    LogUtils.e(e.toString());
                });
    }

    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    private void doSubmit() {
        // With images selected, the form is sent only after compression and upload succeed.
        // Otherwise it is sent right away.
        if (!mSelected.isEmpty()) {
            compressImages();
        } else {
            sendBaoliao();
        }
    }

    private void compressImages() {
        if (mSelected != null && !mSelected.isEmpty()) {
            // Luban calls onSuccess once per compressed file, and the upload starts when the part
            // count reaches mSelected.size(): with three images, after the third success. A file
            // that reaches onError adds no part, so the count never matches and no upload starts.
            List<MultipartBody.Part> parts = new ArrayList<>(mSelected.size());
            //压缩
            Luban.with(this)
                    .load(mSelected) //添加图片
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // onStart may run more than once, so a new dialog is created only when
                            // none is showing.
                            if (mProgressDialog == null || !mProgressDialog.isShowing())
                                mProgressDialog = ProgressDialog.show(activity, "", "提交中");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Every file is labelled image/png and sent under the repeated field
                            // name "images[]".
                            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("images[]", file.getName(), photoRequestBody);
                            parts.add(photo);

                            if (parts.size() == mSelected.size()) {
                                // The progress dialog closes before the upload request begins.
                                if (mProgressDialog != null)
                                    mProgressDialog.dismiss();

                                uploadPhotobyFormData(parts);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                            Log.d("Luban", e.getMessage());
                        }
                    })
                    .launch();
        }
    }

    private void uploadPhotobyFormData(List<MultipartBody.Part> files) {
        HashMap<String, String> map = new HashMap<>();
        Factory.provideHttpService().uploadBaoliaoFiles(files, ParamUtils.getRequestParamFormData(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Both outcomes are handled on the main thread. Success goes on to
                    // showUploadResultData, and failure shows a toast and closes the dialog if the
                    // screen is still open.
                    showUploadResultData(entity);
                }, e -> {
                    TUtils.toast("网络异常，请重试");
                    if (!BaoliaoFabuActivity.this.isFinishing() && mProgressDialog != null)
                        mProgressDialog.dismiss();
                    LogUtils.e(e.toString());
                });
    }

    private void showUploadResultData(ShortUrlEntity entity) {
        if ("200".equals(entity.code)) {
            // Joins the returned paths and cuts off the last comma: ["a.jpg","b.jpg"] becomes
            // "a.jpg,b.jpg". Empty or null data leaves picList unchanged before the form is sent.
            StringBuffer sb = new StringBuffer();
            if (entity.data != null && !entity.data.isEmpty()) {
                for (String p : entity.data) {
                    sb.append(p);
                    sb.append(",");
                }
                picList = sb.substring(0, sb.lastIndexOf(","));
            }
            sendBaoliao();
        } else {
            TUtils.toast(entity.message);
            if (!BaoliaoFabuActivity.this.isFinishing() && mProgressDialog != null)
                mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera shot adds one path and puts its tile first. When that makes nine, the last
        // tile, the add tile, is removed. A gallery pick replaces the whole list.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            List<ImageSelectBean> selectBeans = new ArrayList<>();
            if (isCameraImage) {
                mSelected.add(selectResult.get(0));
                selectBeans.add(new ImageSelectBean(selectResult.get(0), true));
                mAdapter.addData(0, selectBeans);
                if (mSelected.size() == 9) {
                    isReset = true;
                    mAdapter.remove(mAdapter.getData().size() - 1);
                }
            } else {
                mSelected = selectResult;
                //图片的回显
                for (String p : mSelected
                ) {
                    // Each bean is inserted at index 0, so the tiles appear in reverse order of
                    // the result: ["x","y"] gives tiles y, x.
                    selectBeans.add(0, new ImageSelectBean(p, true));
                }
                mAdapter.replaceData(selectBeans);

                // Below nine images the add tile is appended after the picked tiles. At exactly
                // nine it is left out and isReset records that.
                if (mSelected.size() == 9) {
                    isReset = true;
                } else {
                    isReset = false;
                    selectBeans.clear();
                    mAdapter.addData(new ImageSelectBean());
                }
            }
        }
    }

    /**
     * 检查数据完整性
     */
    private boolean checkData() {
        // Checks run in a fixed order, and the first failure shows its toast and returns false.
        // The length limits, 40 and 300, match the counters' denominators.
        if (TextUtils.isEmpty(title_edit.getText().toString())) {
            TUtils.toast("请输入内容标题");
            return false;
        } else if (title_edit.getText().toString().length() > 40) {
            TUtils.toast("标题长度超限");
            return false;
        } else if (TextUtils.isEmpty(content_edit.getText().toString())) {
            TUtils.toast("请输入详细内容信息");
            return false;
        } else if (content_edit.getText().toString().length() > 300) {
            TUtils.toast("内容长度超限");
            return false;
        } else if (TextUtils.isEmpty(name_edit.getText().toString())) {
            TUtils.toast("请输入你的真实姓名");
            return false;
        } else if (TextUtils.isEmpty(phone_edit.getText().toString())) {
            TUtils.toast("请输入联系方式");
            return false;
        } else {
            return true;
        }
    }

    private void sendBaoliao() {
        if (checkData()) {
            Map<String, String> bodyMap = new HashMap<>();
            // Reads the uid directly from spu.getUser(), so this step needs a logged-in user.
            bodyMap.put("uid", spu.getUser().getUid());
            bodyMap.put("title", title_edit.getText().toString());
            bodyMap.put("content", content_edit.getText().toString());
            bodyMap.put("name", name_edit.getText().toString());
            bodyMap.put("ispublic", ispublic ? "1" : "2");
            bodyMap.put("contact", phone_edit.getText().toString());
            // The images field is added only after an upload has filled picList.
            if (!TextUtils.isEmpty(picList)) {
                bodyMap.put("images", picList);
            }
            Factory.provideHttpService().sendBaoliao(ParamUtils.getRequestParam(bodyMap))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // Both the result and the error are handled on the main thread, where they
                        // update views and show toasts.
                        showBaoliaoResult(entity);
                    }, e -> {publishFail(e);});
        }
    }

    /**
     * Closes the dialog, resets isuploading and shows a generic network message; the error is only
     * logged.
     */
    private void publishFail(Throwable e) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        isuploading = false;
        TUtils.toast("网络异常，请重试");
        LogUtils.e("call: " + e.getMessage());
    }

    private void showBaoliaoResult(RealEmptyEntity entity) {
        isuploading = false;
        // The server message is shown whatever the code. Only "200" posts FabuSuccessEvent and
        // closes the screen, so the form stays open for another attempt.
        TUtils.toast(entity.message);
        if ("200".equals(entity.code)) {
            EventBus.getDefault().post(new FabuSuccessEvent());
            finish();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_baoliao_fabu;
    }
}
