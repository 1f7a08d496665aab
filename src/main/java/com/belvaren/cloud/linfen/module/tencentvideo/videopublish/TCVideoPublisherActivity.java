/*
 * Publishes an edited video as a review post. It reads the video and cover paths from the
 * launching intent and shows the cover, then asks for text and for a topic picked in
 * VideoTopicActivity. The publish button runs a chain where each step starts the next:
 * fetchSignature, then videoSignResult, then tencentPublishUploadVideo, then the upload listener,
 * then uploadReview, then publishComplete. Fields carry data between the steps: mContent,
 * mTopicID, mCosSignature and the two paths. onDestroy cancels any upload and unregisters the
 * network receiver, and when the "nocache" extra is true it deletes the video and cover files.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.videopublish;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoResultBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoSignBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SoftKeyboardUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TCVideoPublisherActivity extends ToolBarActivity_primarytop {

    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    /**
     * Shows the upload percentage, and replaces it with a failure message when the network drops
     * or the upload fails.
     */
    @BindView(R.id.tv_progress)
    TextView mTextProgress;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    //==============view================
    private int mTopicID = -1;
    private String mCoverPath;
    private String mVideoPath;
    /**
     * Set only when the signature request returns code "200", and read by the upload step that
     * follows.
     */
    private String mCosSignature;
    /**
     * Matched in onActivityResult so that only the topic picker's result updates the topic.
     */
    private static final int REQ_TOPIC_CODE = 10023;
    /**
     * The trimmed text captured in fetchSignature and sent later as "words" by uploadReview, so
     * later edits to the field are not sent.
     */
    private String mContent;

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_publisher;
    }

    @Override
    public void initView() {
        setTvTitle("发布视频");
        // Returning here leaves the publish, topic and close buttons without listeners and leaves
        // both paths null.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.toastShortMessage("无网络连接");
            return;
        }
        llTopic.setOnClickListener(view -> toActionTopicPage());
        tvPublish.setOnClickListener(view -> fetchSignature());
        ivClose.setOnClickListener(view -> toActionGoback());
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        mCoverPath = getIntent().getStringExtra("coverpath");
        // Decides whether deleteVideoCache removes the video and cover files when the page is
        // destroyed.
        mDisableCache = getIntent().getBooleanExtra("nocache", false);
    }


    @Override
    protected void onDestroy() {
        // Drops a pending upload start so it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoPublish != null) {
            // The listener is cleared before cancelling so that no completion callback reaches
            // views that are being torn down.
            mVideoPublish.setListener(null);
            mVideoPublish.canclePublish();
        }
        super.onDestroy();
        release();
    }

    private void release() {
        NetworkUtil.getInstance(UGCKit.getAppContext())
                .unregisterNetChangeReceiver();
        deleteVideoCache();
    }

    @Override
    public void initData() {
        // The disk cache is disabled, so a cover rewritten at the same path is read fresh from the
        // file.
        if (mCoverPath != null) {
            Glide.with(ivPhoto).load(mCoverPath)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivPhoto);
        }
        // The shared NetworkUtil instance shows the disconnect message; the receiver registered
        // here is unregistered in release.
        NetworkUtil.getInstance(UGCKit.getAppContext())
                .setNetchangeListener(() -> mTextProgress.setText("网络连接断开，视频上传失败"));
        NetworkUtil.getInstance(UGCKit.getAppContext())
                .registerNetChangeReceiver();
    }

    private void toActionGoback() {
        // The dialog cannot be dismissed by tapping outside it: the positive button cancels the
        // upload and leaves the page, and the negative button only closes the dialog.
        AlertDialog di = new AlertDialog.Builder(this).setTitle("取消上传")
                .setMessage("视频即将上传完成，真的要取消上传吗")
                .setCancelable(false)
                .setPositiveButton(R.string.ugckit_cancel_publish_title,
                        (dialog, which) -> toCancelPush(dialog))
                .setNegativeButton("点错了", (dialog, which) -> dialog.dismiss())
                .create();
        di.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a topic result with RESULT_OK. A missing id extra gives -1, which
        // fetchSignature still rejects.
        if (resultCode == RESULT_OK && requestCode == REQ_TOPIC_CODE) {
            mTopicID = data.getIntExtra(VideoTopicActivity.TOPIC_ID, -1);
            tvTopic.setText(data.getStringExtra(VideoTopicActivity.TOPIC_TITLE));
        }
    }

    private void toCancelPush(DialogInterface dialog) {
        if (mVideoPublish != null)
            mVideoPublish.canclePublish();
        dialog.dismiss();
        // onBackPressed cancels the upload again before finishing, so a second cancel call here is
        // expected.
        onBackPressed();
    }

    /**
     * 签名获取结果，成功后开始上传视频
     *
     * @param response 签名接口返回的数据
     */
    private void videoSignResult(VideoSignBean response) {
        // Only code "200" starts the upload; any other code shows a failure toast and nothing is
        // uploaded.
        if ("200".equals(response.code)) {
            mCosSignature = response.data.getSignature();
            tencentPublishUploadVideo();
        } else {
            ToastUtil.toastShortMessage("发布失败");
        }
    }

    /**
     * 1.获取腾讯云视频签名
     */
    private void fetchSignature() {
        // Content is checked before the topic. Because the text is trimmed, input of only spaces
        // counts as empty and is rejected.
        mContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtil.toastShortMessage("请填写内容");
            return;
        }
        if (mTopicID == -1) {
            ToastUtil.toastShortMessage("请选择关联话题");
            return;
        }
        SoftKeyboardUtil.hideSoftKeyboard(this);
        Map<String, String> map = new HashMap<>();
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Errors are only logged, so the user sees no message.
        Factory.provideHttpService().getVideoSign(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> videoSignResult(response),
                        throwable -> LogUtils.e(throwable.getMessage())
                );
    }

    /**
     * 2.开始上传视频
     */
    private TXUGCPublish mVideoPublish = null;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void tencentPublishUploadVideo() {
        // Runs on the main thread. The publisher is created once and reused on later attempts, and
        // the listener is attached again each time because onDestroy clears it.
        mHandler.post(() -> {
            if (mVideoPublish == null) {
                mVideoPublish = new TXUGCPublish(UGCKit.getAppContext(),
                        spu.getUser().getUid());
            }
            mVideoPublish.setListener(mITXVideoPublishListener);
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mCosSignature;
            param.videoPath = mVideoPath;
            param.coverPath = mCoverPath;
            mVideoPublish.publishVideo(param);
        });

    }

    /**
     * 3.腾讯云视频上传监听
     */
    private TXUGCPublishTypeDef.ITXVideoPublishListener mITXVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
            // The multiplication happens before the division to keep precision: 3,000,000 of
            // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            int progress = (int) (uploadBytes * 100 / totalBytes);
            // The null check skips UI updates once the views have been unbound.
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
                mTextProgress.setText("正在上传" + progress + "%");
            }
        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            // On success the close button is hidden so the upload cannot be cancelled while the
            // review is posted; uploadReview shows it again if that request fails.
            if (result.retCode == 0) {
                ivClose.setVisibility(View.GONE);
                uploadReview(result.videoId, result.videoURL, result.coverURL);

            } else {
                // Host and connect failures show the same text as the network listener; any other
                // failure shows the SDK's message unchanged.
                if ((result.descMsg.contains("java.net.UnknownHostException") ||
                        result.descMsg.contains("java.net.ConnectException"))) {
                    mTextProgress.setText("网络连接断开，视频上传失败");
                } else {
                    mTextProgress.setText(result.descMsg);
                }
            }
        }
    };

    /**
     * 4.上传结果
     */
    private void uploadReview(String videoId, String url, String cover) {
        Map<String, String> map = new HashMap<>();
        // lng, lat and addr are sent empty, and tid carries the chosen topic id as a string.
        map.put("uid", spu.getUser().getUid());
        map.put("words", mContent);
        map.put("poster", cover);
        map.put("video", url);
        map.put("lng", "");
        map.put("lat", "");
        map.put("addr", "");
        map.put("tid", String.valueOf(mTopicID));
        Factory.provideHttpService().publishReview(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->
                        publishComplete(bean), throwable -> {
                            LogUtils.e(throwable.getMessage());
                            ToastUtil.toastShortMessage("发布失败");
                            if (ivClose != null) {
                                ivClose.setVisibility(View.VISIBLE);
                            }
                        }
                );
    }

    /**
     * 仅供发布使用
     */
    private void publishComplete(VideoResultBean bean) {
        // Only code "200" posts the integer 1 on the default EventBus, shows a toast and opens
        // MainActivity. The page closes whatever the code.
        if ("200".equals(bean.code)) {
            EventBus.getDefault().post(1);
            ToastUtil.toastShortMessage("发布成功,待审核");
            startActivity(new Intent(this, MainActivity.class));
        }
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // Any back navigation also cancels an upload that is still running.
        if (mVideoPublish != null) {
            mVideoPublish.canclePublish();
        }
        super.onBackPressed();
    }

    /**
     * 跳转话题列表
     */
    private void toActionTopicPage() {
        Intent intent = new Intent(this, VideoTopicActivity.class);
        startActivityForResult(intent, REQ_TOPIC_CODE);
    }

    private boolean mDisableCache;

    /**
     * 禁用缓存时，退出页面后删除视频和封面文件
     */
    private void deleteVideoCache() {
        // Runs only when the "nocache" extra was true. It deletes the video file, then the cover
        // if a path was given, then broadcasts a media scan of the video path so the media index
        // picks up the deleted file.
        if (mDisableCache) {
            File file = new File(mVideoPath);
            if (file.exists()) {
                file.delete();
            }
            if (!TextUtils.isEmpty(mCoverPath)) {
                file = new File(mCoverPath);
                if (file.exists())
                    file.delete();
            }
            if (mVideoPath != null) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(mVideoPath));
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }
    }
}
