/*
 * initView builds a three-column grid that holds one add slot, and every item tap opens the image
 * picker. onActivityResult updates mSelected and redraws the grid through showSelected. Send
 * checks the input and uploads every picked file in one multipart request. Only a "200" reply with
 * data leads on to publish, which posts the record and closes the screen on success.
 * mProgressDialog spans both requests and is dismissed on every path that ends the operation.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.shortvideo.VideoDataBean;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectAdapter;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.donkingliang.imageselector.utils.ImageSelector;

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

/**
 * Publishes a picture post: up to nine pictures and a title. Send uploads the files as "files[]",
 * then posts a UGC record of type 2 whose resource list holds the returned URLs.
 */
public class AddPicActivity extends ToolBarActivity {
    /**
     * Request code that ties the picker's answer back to onActivityResult; results with any other
     * code are ignored there.
     */
    private static final int REQUEST_CODE = 323;
    private EditText etTitle;
    private ImageSelectAdapter mAdapter;
    /**
     * Paths of the picked pictures in display order. It feeds the grid, the picker's preselection
     * and the upload. onActivityResult may replace it with a new list object.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private ProgressDialog mProgressDialog;

    @Override
    public int setMyContentView() {
        return R.layout.activity_add_pic;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        etTitle = (EditText) findViewById(R.id.et_title);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_pic);
        rcv.setLayoutManager(new GridLayoutManager(this, 3));
        rcv.setAdapter(mAdapter = new ImageSelectAdapter());
        // One empty bean, so the grid shows an add slot before anything is picked.
        mAdapter.addData(new ImageSelectBean());
        // Every item tap opens the picker, including taps on pictures already shown. The picker
        // receives mSelected, so existing picks stay ticked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> pickImages());
        // Child clicks remove a picture by its path value. With duplicate paths only the first
        // copy goes, and the grid is then rebuilt from mSelected.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelected.remove(mAdapter.getItem(position).getPath());
            showSelected();
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void pickImages() {
        ImageSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(9)
                .setSelected(mSelected).canPreview(true).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing data or a null result list, for example when the user backs out, leaves the
        // selection unchanged.
        if (requestCode == REQUEST_CODE && data != null && data.getStringArrayListExtra("select_result") != null) {
            // Camera results are appended to the current picks, while gallery results replace the
            // whole list.
            if (data.getBooleanExtra("is_camera_image", false)) {
                mSelected.addAll(data.getStringArrayListExtra("select_result"));
            } else {
                mSelected = data.getStringArrayListExtra("select_result");
            }
            showSelected();
        }
    }

    /**
     * The picked pictures, then an empty "add" slot while fewer than nine are picked.
     */
    private void showSelected() {
        List<ImageSelectBean> beans = new ArrayList<>();
        for (String path : mSelected) {
            beans.add(new ImageSelectBean(path, true));
        }
        // The add slot disappears at exactly nine pictures, the picker's maximum; with 3 picks the
        // grid shows 4 cells.
        if (mSelected.size() < 9) {
            beans.add(new ImageSelectBean());
        }
        mAdapter.replaceData(beans);
    }

    private void send() {
        // Trimmed, so a title made only of spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            TUtils.toast("请填写标题");
            return;
        }
        if (mSelected.isEmpty()) {
            TUtils.toast("请选择图片");
            return;
        }
        // The user is checked here because publish later reads spu.getUser().getUid().
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            return;
        }
        // Shown before the upload starts. Every success and failure branch of both requests closes
        // it again.
        mProgressDialog = ProgressDialog.show(this, "", "正在上传");
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : mSelected) {
            File file = new File(path);
            // Each file becomes one part under the same "files[]" field and keeps its own file
            // name; parts follow the order of mSelected.
            parts.add(MultipartBody.Part.createFormData("files[]", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the toasts and the dialog are touched.
        Factory.provideHttpServiceFormData().requestUploadWork2(parts, ParamUtils.getRequestParamFormData(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Success needs code "200" and a non-null URL list. The dialog stays open
                    // because publish carries on the same operation.
                    if ("200".equals(entity.code) && entity.data != null) {
                        publish(title, entity.data);
                    } else {
                        dismissProgress();
                        TUtils.toast("图片上传失败");
                    }
                }, e -> {
                    LogUtils.e("upload: " + e);
                    dismissProgress();
                    TUtils.toast("图片上传失败");
                });
    }

    private void publish(String title, List<String> urls) {
        // Each returned URL becomes one resource entry with an empty description, in the order the
        // server returned them.
        List<VideoDataBean> data = new ArrayList<>();
        for (String url : urls) {
            VideoDataBean bean = new VideoDataBean();
            bean.setUrl(url);
            bean.setDesc("");
            data.add(bean);
        }
        Map<String, String> value = new HashMap<>();
        value.put("siteid", "1");
        value.put("uid", spu.getUser().getUid());
        value.put("device", DeviceUtils.getMyUUID(activity));
        value.put("title", title);
        value.put("type", "2");
        // The resource field is the bean list as a JSON array string, so two URLs give an array of
        // two objects, each with url and desc.
        value.put("resource", JSON.toJSONString(data));
        Factory.provideHttpService().uploadUGC(ParamUtils.getRequestParam(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Dismissed first, so the dialog closes whether the server accepts or rejects
                    // the post.
                    dismissProgress();
                    if ("200".equals(entity.code)) {
                        TUtils.toast("发布成功");
                        finish();
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {
                    // A network error here only logs and closes the dialog, with no toast, and the
                    // screen stays open.
                    LogUtils.e("uploadUGC: " + e);
                    dismissProgress();
                });
    }

    /**
     * Ignores a null dialog or one already closed, so every exit path can call it.
     */
    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
