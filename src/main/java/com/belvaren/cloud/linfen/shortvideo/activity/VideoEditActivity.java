/*
 * Plays a local video whose path arrives in the intent, lets the user enter a title, and on send
 * uploads the file and then publishes it as a UGC entry. doClick routes the two bound views: one
 * closes the screen, and the other runs checkData, shows a progress dialog and starts uploadVideo.
 * uploadVideo posts the file as a multipart part and hands the returned URLs to publish. publish
 * sends them as JSON together with the title, user, device and type fields, and closes the screen
 * when the server reports code 200. Playback is released in onPause, and back presses go to the
 * player first.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.shortvideo.ShortUrlEntity;
import com.belvaren.cloud.linfen.model.shortvideo.VideoDataBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.FileSizeUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoEditActivity extends ToolBarActivity {

    /**
     * Bound views, package-private so the binding class can assign them.
     */
    JzvdStd jzvideoplayer;
    RelativeLayout rlVideoHead;
    EditText et_title;
    /**
     * Filled by checkData and read later by publish, so the title sent is the one present when
     * send was tapped.
     */
    private String title;


    /**
     * Local file path from the "url" extra; uploadVideo opens it as a File.
     */
    private String url;
    private String imgurl;
    /**
     * Created on first use by buildDialog and then reused; the upload callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        Intent i = getIntent();
        url = i.getStringExtra("url");
        imgurl = i.getStringExtra("imgurl");
        LogUtils.i("videosize-->" + FileSizeUtil.getAutoFileOrFilesSize(url));
        jzvideoplayer.setUp(url
                , "", 0);
        jzvideoplayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Playback starts right after setUp, so the preview plays as soon as the screen opens, and
        // the poster is stretched to fill its frame.
        jzvideoplayer.startVideo();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_videoedit;
    }


    @Override
    public void initData() {
        super.initData();
    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                finish();
                break;
            case R.id.tv_send:
                if (checkData()) {
                    // The dialog is built before the upload starts, so mProgressDialog exists by
                    // the time either upload callback runs.
                    buildDialog("正在上传").show();
                    uploadVideo();
                }
                break;
        }
    }

    /**
     * Stores the title in a field that publish sends later. An empty title or empty url blocks
     * the upload with a toast.
     */
    private boolean checkData() {
        title = et_title.getText().toString();
        if (StringUtils.isEmpty(title)) {
            TUtils.toast("请填写标题");
            return false;
        }
        if (StringUtils.isEmpty(url)) {
            TUtils.toast("视频格式有误");
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and click handlers through VideoEditActivity_ViewBinding, which routes
        // both clicks to doClick.
        ButterKnife.bind(this);
    }

    private void uploadVideo() {
        // create RequestBody instance from file
        File file = new File(url);

        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
        );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("files[]", file.getName(), requestFile);

        RequestBody fullName = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                "hello, 这是文件描述"
        );
        Map<String, String> value = new HashMap<>();
        Factory.provideHttpServiceFormData().requestUploadWork(ParamUtils.getRequestParamFormData(value), body).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ShortUrlEntity>() {
            @Override
            public void call(ShortUrlEntity ausEntity) {
                // On code 200 the returned URL list goes to publish. The dialog needs no null
                // check here because doClick built it before calling uploadVideo. Logging
                // data.get(0) expects at least one URL.
                if ("200".equals(ausEntity.code)) {
                    LogUtils.i("data-->" + ausEntity.data.size());
                    LogUtils.i("data-->" + ausEntity.data.get(0));
                    if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    publish(ausEntity.data);
                } else {
                    // Any other code only closes the dialog, so the user stays on the screen and
                    // can tap send again.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e("异常-->" + throwable.toString());
                if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Each returned URL becomes one resource entry with an empty description. For two URLs a and
     * b, the resource field is a JSON array of two objects, one carrying a and one carrying b.
     */
    private void publish(List<String> list) {
        List<VideoDataBean> data = new ArrayList<>();
        for (String s : list) {
            VideoDataBean vdb = new VideoDataBean();
            vdb.setUrl(s);
            vdb.setDesc("");
            data.add(vdb);
        }
        String jsonData = JSON.toJSONString(data);
        LogUtils.i("jsonData-->" + jsonData);
        Map<String, String> value = new HashMap<>();
        value.put("siteid", 1 + "");
        // uid is added only when a user is stored; the device id is sent in every case.
        if (spu.getUser() != null) {
            value.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        value.put("device", DeviceUtils.getMyUUID(activity));
        value.put("title", title);
        value.put("type", 3 + "");
        value.put("resource", jsonData);
        // The filter passes every response, so the subscriber checks the code. Success shows a
        // toast and closes the screen, while other codes and errors are only logged and leave the
        // screen open.
        Factory.provideHttpService().uploadUGC(ParamUtils.getRequestParam(value)).onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(new Func1<BaseEntity, Boolean>() {
            @Override
            public Boolean call(BaseEntity baseEntity) {
                Boolean b;
                if ("200".equals(baseEntity.code)) {
                    b = true;
                } else {
                    b = true;
                }
                return b;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity baseEntity) {
                if ("200".equals(baseEntity.code)) {
                    TUtils.toast("视频上传成功");
                    finish();
                } else {
                    LogUtils.i("失败-->" + baseEntity.message);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e("异常-->" + throwable.toString());
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    /**
     * On the first call, ProgressDialog.show both creates and displays the dialog. Later calls
     * reuse the same instance and only swap its message, so the caller's show() displays it again.
     */
    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(VideoEditActivity.this, "", msg);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

}
