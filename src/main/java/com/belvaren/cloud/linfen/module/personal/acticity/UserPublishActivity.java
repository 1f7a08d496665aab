/*
 * Runs a screen for composing a photo post: the user types text, picks a topic and a type from
 * lists fetched at startup, and chooses up to nine images through an image picker. The adapter
 * shows the chosen images with an add slot after them (an item whose isShow is false), and
 * mSelected mirrors the chosen paths. Submitting runs a chain: validation, Luban compression of
 * every path, one multipart upload of the compressed files, then a publish request with the text,
 * topic id, uploaded image data as JSON and user id. Each network result is handled on the main
 * thread.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.shortvideo.PubImageBean;
import com.belvaren.cloud.linfen.module.faxian.bean.TopicTypeBean;
import com.belvaren.cloud.linfen.module.faxian.bean.TopicTypeEntity;
import com.belvaren.cloud.linfen.module.faxian.bean.WQuestionBean;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectAdapter;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DialogUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserPublishActivity extends ToolBarActivity_primarytop {

    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.suggest_submit)
    TextView tvSubmit;
    @BindView(R.id.suggest_length)
    TextView tvLength;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPics;
    @BindView(R.id.suggest_content)
    EditText etContent;
    @BindView(R.id.ll_publish_root)
    LinearLayout llType;
    @BindView(R.id.ll_publish_topic_root)
    LinearLayout llTopic;

    /**
     * Holds ImageSelectBean items; real images have isShow true, while the add slot is a
     * default-constructed bean.
     */
    private ImageSelectAdapter mAdapter;

    /**
     * Passed to the picker and matched in onActivityResult to recognise its result.
     */
    public static final int REQUEST_CODE = 0x70;
    /**
     * Set when a pick reaches nine images and the add slot is removed; delImagePosition restores
     * one slot when the count drops below nine and clears the flag, so later deletions add no
     * second slot.
     */
    private boolean isReset = false;
    /**
     * The "-1" value means no topic chosen yet, and submitValid rejects it.
     */
    private String topicVal = "-1";
    private String typeVal;
    /**
     * Trimmed editor text, refreshed in afterTextChanged and read by submitValid.
     */
    private String contentVal;
    /**
     * Paths of the chosen images: handed to the picker as preselected, loaded into Luban, and its
     * size tells compressImages when every file is done.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Null until the type request returns code 200, so showTypeDialog does nothing before then.
     */
    private List<TopicTypeBean> typeBeans;
    /**
     * Null until the topic request returns code 200; showTopicDialog does nothing before then.
     */
    private VideoChannelBean.ChannelBean channelBean;
    private ProgressDialog mProgressDialog;

    @Override
    public void initView() {
        setTvTitle("发布晒照");
        rcvPics.setAdapter(mAdapter = new ImageSelectAdapter());
        // A click on a child view inside an item deletes that item.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> delImagePosition(position));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without storage read permission an explanatory dialog appears first; its next
                // button still proceeds to the picker.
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
        llTopic.setOnClickListener(view -> showTopicDialog());
        llType.setOnClickListener(view -> showTypeDialog());
        tvSubmit.setOnClickListener(view -> compressImages());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length while submitValid checks the trimmed
                // contentVal, so trailing spaces count here but not in validation.
                tvLength.setText(etContent.getText().toString().length() + "/300");
                if (etContent.getText().toString().length() > 300) {
                    tvLength.setTextColor(Color.parseColor("#CF1010"));
                } else {
                    tvLength.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentVal = etContent.getText().toString().trim();
            }
        });
    }

    @Override
    public void initData() {
        // Both requests run concurrently and fill typeBeans and channelBean whenever their
        // responses arrive.
        getTopic();
        getTypes();
        // Starts the list with a single add slot so there is something to tap.
        mAdapter.addData(new ImageSelectBean());
    }

    private void showTypeDialog() {
        if (null == typeBeans || typeBeans.isEmpty()) {
            return;
        }
        // The callback receives the chosen list index, stores that entry's id as typeVal and shows
        // its name.
        DialogUtils.showPublishDialog(typeBeans, this, index -> {
            typeVal = String.valueOf((typeBeans.get(index)).getId());
            tvType.setText(typeBeans.get(index).getName());
        });
    }

    private void showTopicDialog() {
        // Once channelBean is set, its list is expected to be non-null.
        if (null == channelBean || channelBean.getLists().isEmpty()) {
            return;
        }
        DialogUtils.showPublishTopicDialog(channelBean.getLists(), UserPublishActivity.this, index -> {
            topicVal = String.valueOf((channelBean.getLists().get(index)).getId());
            tvTopic.setText(channelBean.getLists().get(index).getContent());
        });
    }

    /**
     * Removes the item from the adapter and its path from mSelected.
     */
    private void delImagePosition(int position) {
        // The path is read before removal because the item is gone afterwards.
        String path = mAdapter.getItem(position).getPath();
        mAdapter.remove(position);
        mSelected.remove(path);
        // Example: nine images and no slot, isReset true; deleting one leaves eight, so a slot is
        // appended and isReset turns false.
        if (mSelected.size() < 9 && isReset) {
            isReset = false;
            mAdapter.addData(new ImageSelectBean());
        }
    }

    private void selectImageItemClick(int position) {
        // When the add slot is tapped, mSelected is rebuilt from the shown items so the picker
        // opens with the current images preselected.
        if (!mAdapter.getItem(position).isShow() && mAdapter.getData().size() > 0) {
            mSelected.clear();
            for (ImageSelectBean bean : mAdapter.getData()) {
                if (bean.isShow()) {
                    mSelected.add(bean.getPath());
                }
            }
        }
        // The picker's result comes back through onActivityResult with REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setSelected(mSelected) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    private void getTopic() {
        if (activity.isFinishing()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("page", String.valueOf(1));
        Factory.provideHttpService()
                .getVideoTopics(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showTopicResultData(bean),
                        e -> LogUtils.e(e.getMessage()));
    }

    private void showTopicResultData(VideoChannelBean bean) {
        // Any other code leaves channelBean unchanged, keeping the topic dialog disabled if it was
        // never loaded.
        if ("200".equals(bean.code)) {
            channelBean = bean.data;
        }
    }

    private void getTypes() {
        Map<String, String> map = new HashMap<>();
        Factory.provideHttpService()
                .getShowType(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showTypeResultData(entity),
                        e -> LogUtils.e(e.getMessage()));
    }

    private void showTypeResultData(TopicTypeEntity entity) {
        if ("200".equals(entity.code)) {
            typeBeans = entity.data.getLists();
        }
    }

    private void compressImages() {
        if (!submitValid()) {
            return;
        }

        // Filled by onSuccess, which Luban calls once per compressed file.
        List<MultipartBody.Part> parts = new ArrayList<>(mSelected.size());
        Luban.with(this).load(mSelected).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                mProgressDialog = ProgressDialog.show(activity, "", "提交中");
            }

            @Override
            public void onSuccess(File file) {
                // Every file is sent as image/png under the same form field, whatever its real
                // format.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", file.getName(), requestBody);
                parts.add(part);
                // Upload starts only after the last file: with three images, the third onSuccess
                // sees size 3 and calls doUploadImage; if any file fails, the count never reaches
                // the target and nothing is uploaded.
                if (parts.size() == mSelected.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    doUploadImage(parts);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Log.d("Luban", e.getMessage());
            }
        }).launch();
    }

    private void doUploadImage(List<MultipartBody.Part> files) {
        Map<String, String> map = new HashMap<>();
        Factory.provideHttpService()
                .uploadImage(files, ParamUtils.getRequestParamFormData(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showUploadResultData(bean),
                        e -> {
                            TUtils.toast("网络异常，请重试");
                            // The dialog is dismissed only while the activity is not finishing.
                            if (!isFinishing() && mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            LogUtils.e("异常-->" + e.toString());
                        });
    }

    private void showUploadResultData(PubImageBean bean) {
        if ("200".equals(bean.code)) {
            // The server's data for the uploaded images is passed on to submit for the publish
            // request.
            submit(bean.data);
        } else {
            TUtils.toast(bean.message);
            if (!isFinishing() && mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    private boolean submitValid() {
        if (TextUtils.isEmpty(contentVal)) {
            TUtils.toast("请输入反馈内容");
            return false;
        } else if ("-1".equals(topicVal) || TextUtils.isEmpty(topicVal)) {
            TUtils.toast("请选择关联话题");
            return false;
        } else if (contentVal.length() > 300) {
            TUtils.toast("字数超限，请删除部分后后重试");
            return false;
        } else if (mSelected.size() == 0) {
            TUtils.toast("请上传图片");
            return false;
        }
        return true;
    }

    private void submit(List<PubImageBean> data) {
        // Validation runs again because the text or topic may have changed while images were
        // uploading.
        if (submitValid()) {
            Map<String, String> map = new HashMap<>();
            map.put("words", etContent.getText().toString().trim());
            map.put("tid", topicVal);
            // The upload response list is serialised to a JSON string for the images field.
            map.put("images", GsonUtils.GsonString(data));
            // The uid field is added only when a user is stored.
            if (spu.getUser() != null) {
                map.put("uid", spu.getUser().getUid());
            }

            Factory.provideHttpService()
                    .publishImage(ParamUtils.getRequestParam(map))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> showSubmitResultData(bean),
                            e -> {
                                if (!isFinishing() && mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                TUtils.toast("网络异常，请重试");
                                LogUtils.e(e.getMessage());
                            });
        }
    }

    private void showSubmitResultData(WQuestionBean bean) {
        // The server message is shown for every response; only code 200 leaves the screen.
        TUtils.toast(bean.message);
        if (!isFinishing() && mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if ("200".equals(bean.code)) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // No data returned (for example, when the picker is cancelled) leaves the selection
            // untouched.
            if (null == data) {
                return;
            }
            // The picker's list replaces mSelected.
            mSelected = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            List<ImageSelectBean> list = new ArrayList<>();
            // For a camera shot, the first returned path is inserted before the last adapter item,
            // and mSelected is rebuilt from all shown items so earlier picks are kept.
            if (isCameraImage) {
                list.add(new ImageSelectBean(mSelected.get(0), true));
                mAdapter.addData(mAdapter.getData().size() - 1, list);
                mSelected.clear();
                for (ImageSelectBean bean : mAdapter.getData()) {
                    if (bean.isShow()) {
                        mSelected.add(bean.getPath());
                    }
                }
            } else {
                for (String path : mSelected) {
                    // Inserting at index 0 reverses order: picker paths A, B, C appear as C, B, A.
                    list.add(0, new ImageSelectBean(path, true));
                }
                mAdapter.replaceData(list);
                // At the maximum of 9, no add slot is kept so no more can be added.
                // Otherwise a fresh add slot is appended after the images.
                if (mSelected.size() == 9) {
                    // Marks that the add slot was dropped, so a later deletion can restore it.
                    isReset = true;
                    if (!mAdapter.getItem(mAdapter.getData().size() - 1).isShow()) {
                        mAdapter.remove(mAdapter.getData().size() - 1);
                    }
                } else {
                    list.clear();
                    mAdapter.addData(new ImageSelectBean());
                }
            }
        }
    }

    @Override
    public int setMyContentView() {
        // Layout resource inflated for this screen.
        return R.layout.activity_user_publish;
    }
}
