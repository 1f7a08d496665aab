/*
 * Shows a single short-video post with swipe-to-close and an uploader avatar, and has no comment
 * pager. onCreate sets up the swipe-back helper, inflates the layout, binds the views through
 * ButterKnife, then runs initView and initData in that order, because initData needs the player
 * controller that initView creates. initData fills in the texts, loads the avatar and the first
 * resource's video and poster, and reports the visit to the server. The back and share buttons go
 * through doclick. The player is released on stop and the view bindings are cleared on destroy.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaikeVideoActivityNew extends AppCompatActivity implements SwipeBackActivityBase {
    NiceVideoPlayer mVideoPlayer;
    LinearLayout top_root;
    ImageView back_iv;
    ImageView share_iv;
    TextView paike_detail_viewcount;
    TextView paike_detail_time;
    TextView paike_item_desc;
    CircleImageView paike_detail_userpic;

    private CustomControllerForNiceVideo controller;

    private Unbinder unbinder;


    private SwipeBackActivityHelper mHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is set up before the content view is inflated. onPostCreate completes its
        // setup later, and the findViewById override below falls back to it.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        setContentView(R.layout.layout_paike_video_temp);
        // Binding must follow setContentView, since every bound view is required to exist in the
        // inflated layout. The returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected ImmersionBar mImmersionBar;

    public void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)
                .init();
        mImmersionBar.init();

        ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Same 750:1080 ratio as the other video screen: a 720-pixel-wide screen gives
        // 720*1080/750 = 1036.
        layoutParams.height = DensityUtils.getScreenWidth(this) * 1080 / 750;
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        controller = new CustomControllerForNiceVideo(this);

        mVideoPlayer.setController(controller);
    }


    private PaikeItemBean bean;

    @SuppressLint("CheckResult")
    public void initData() {
        bean = (PaikeItemBean) getIntent().getSerializableExtra("bean");
        // A missing bean leaves the texts and the player empty and skips the visit report.
        if (bean == null) return;
        paike_detail_viewcount.setText(bean.getV_num() + "浏览");
        paike_detail_time.setText(bean.getCtime());
        paike_item_desc.setText(bean.getNickname() + "：" + bean.getTitle());
        addVisitCount();
        // The default avatar is shown while the image loads, and dontAnimate turns off Glide's
        // transition animation.
        Glide.with(this)
                .load(bean.getAvatar_path())
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.default_avatar))
                .into(paike_detail_userpic);
        if (bean.getResource() != null && bean.getResource().size() > 0) {

            if (!TextUtils.isEmpty(bean.getResource().get(0).getUrl()))
                mVideoPlayer.setUp(bean.getResource().get(0).getUrl(), null);
            if (!TextUtils.isEmpty(bean.getResource().get(0).getPoster()))
                Glide.with(this)
                        .load(bean.getResource().get(0).getPoster())
                        .into(controller.imageView());
        }

        controller.setTitle("");

    }

    @SuppressLint("CheckResult")
    private void addVisitCount(){
        LogUtils.i("init","addvisit");
        Map<String, String> params = new HashMap<>();
        // The user id is sent only when a user is stored. The post id is always sent, so the
        // request still goes out for a viewer who is not logged in.
        if (SPUtil.getInstance().getUser() != null) {
            params.put("uid", SPUtil.getInstance().getUser().getUid());
        }
        params.put("id", bean.getId());
        // The request runs on the IO scheduler and its result arrives on the main thread. Success
        // and failure are only logged, so a failed report does not change the screen.
        Factory.provideHttpService()
                .addVisitCount(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            LogUtils.e(bean.getId() + "添加浏览量成功");
                        },
                        e -> {
                            LogUtils.i(bean.getId() + "添加浏览量异常-->" + e.toString());
                        });
    }

    public void scrollPercent(float percent) {
        LogUtils.e("scrollpercent:" + percent);
        // Uses the same mapping as the other video screen, where half the scroll range already
        // gives full opacity: a percent of 0.3 gives alpha 153.
        int alpha = (int) (percent * 2 * 255);
        LogUtils.e("alpha:" + alpha);
        if (alpha >= 255) {
            mImmersionBar.statusBarDarkFont(true)
                    .init();
            back_iv.setImageResource(R.drawable.back_black);
            share_iv.setImageResource(R.drawable.share_black);
            top_root.getBackground().mutate().setAlpha(255);
        } else {
            mImmersionBar.statusBarDarkFont(false)
                    .init();
            back_iv.setImageResource(R.drawable.back_white);
            share_iv.setImageResource(R.drawable.share_white);
            top_root.getBackground().mutate().setAlpha(alpha);
        }

    }

    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.share_iv:
                // Sharing needs a bean with at least one resource, because the first resource's
                // poster becomes the share image.
                if (bean==null) return;
                if (bean.getResource() == null || bean.getResource().size() <= 0)
                    return;
                new ComMonShareDialog.Builder(PaikeVideoActivityNew.this)
                        .setTitle(bean.getTitle())
                        .setLink(bean.getShare_url())
                        .setImgUrl(bean.getResource().get(0).getPoster())
                        .create()
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and click listener. A second call would throw.
        unbinder.unbind();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by the manager's shared instance whenever the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }


    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The activity is made translucent first so the activity underneath can be seen while this
        // page slides off.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the helper's setup once the content view exists.
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Falls back to the swipe-back helper's lookup when the activity's own hierarchy has no
        // match. The null check covers lookups made before onCreate assigns mHelper.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }
}
