/*
 * Shows a single short-video post from a PaikeItemBean passed in the launching intent. The screen
 * has a player sized to the screen width, a view count, a time and a caption, with a one-page
 * pager below that holds a comment fragment. initView sizes and configures the player and its
 * controller, and initData then gives the first resource's URL and poster to that player and
 * controller. As the sticky layout scrolls, scrollPercent fades in a white top bar and switches
 * its icons and the status-bar text between light and dark. The player is released on stop, and
 * back presses go to the player manager first.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gxz.library.StickyNavLayout;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CustomControllerForNiceVideo;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class PaikeVideoActivity extends ToolBarActivity implements StickyNavLayout.onStickStateChangeListener {

    /**
     * These view fields are package-visible so the binding class in the same package can assign
     * them.
     */
    ViewPager id_stickynavlayout_viewpager;
    StickyNavLayout id_stick;
    NiceVideoPlayer mVideoPlayer;
    LinearLayout top_root;
    ImageView back_iv;
    ImageView praise_iv;
    ImageView collection_iv;
    ImageView share_iv;

    TextView paike_detail_viewcount;
    TextView paike_detail_time;
    TextView paike_item_desc;


    private FragmentPagerAdapter adapter;
    private PaikeCommentFragment commentFragment;

    private CustomControllerForNiceVideo controller;

    @Override
    public int setMyContentView() {
        return R.layout.layout_paikevideo_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);

        ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Keeps a 750:1080 width-to-height ratio. Multiplying before dividing keeps integer
        // precision: a 1080-pixel-wide screen gives 1080*1080/750 = 1555.
        layoutParams.height = DensityUtils.getScreenWidth(activity) * 1080 / 750;

        id_stick.setOnStickStateChangeListener(this);
        mImmersionBar.statusBarDarkFont(false)
                .init();
        top_root.setBackgroundColor(Color.WHITE);
        // The bar starts fully transparent. mutate gives this view its own drawable state, so the
        // alpha change does not spread to other users of the same drawable.
        top_root.getBackground().mutate().setAlpha(0);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);

        controller = new CustomControllerForNiceVideo(activity);

        mVideoPlayer.setController(controller);
    }


    private PaikeItemBean bean;

    @Override
    public void initData() {
        super.initData();
        bean = (PaikeItemBean) getIntent().getSerializableExtra("bean");

        // Without a bean, the texts, the video source and the pager adapter are all left unset.
        if (bean == null) {
            return;
        }

        paike_detail_viewcount.setText(bean.getV_num() + "浏览");
        paike_detail_time.setText(bean.getCtime());
        paike_item_desc.setText(bean.getNickname()+"："+bean.getTitle());

        if (bean.getResource() != null && bean.getResource().size() > 0) {

            // Only the first resource is used. An empty URL or poster just skips that step.
            if (!TextUtils.isEmpty(bean.getResource().get(0).getUrl()))
                mVideoPlayer.setUp(bean.getResource().get(0).getUrl(), null);
            if (!TextUtils.isEmpty(bean.getResource().get(0).getPoster()))
                Glide.with(activity)
                        .load(bean.getResource().get(0).getPoster())
                        .into(controller.imageView());
        }

        controller.setTitle("");

        commentFragment = PaikeCommentFragment.newInstance();

        // The adapter returns the same fragment instance for its one page.
        adapter = new FragmentPagerAdapter(fm) {

            @Override
            public Fragment getItem(int position) {
                return commentFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        id_stickynavlayout_viewpager.setAdapter(adapter);


    }

    @Override
    public void isStick(boolean stickState) {

    }

    @Override
    public void scrollPercent(float percent) {
        LogUtils.e("scrollpercent:" + percent);
        // Full opacity is reached at half the scroll range. A percent of 0.25 gives alpha 127 and
        // 0.5 gives 255. Any higher value takes the branch below, which fixes the alpha at 255.
        int alpha = (int) (percent * 2 * 255);
        LogUtils.e("alpha:" + alpha);
        if (alpha >= 255) {
            mImmersionBar.statusBarDarkFont(true)
                    .init();
            back_iv.setImageResource(R.drawable.back_black);
            praise_iv.setImageResource(R.drawable.praise_black);
            collection_iv.setImageResource(R.drawable.collection_black);
            share_iv.setImageResource(R.drawable.share_black);
            top_root.getBackground().mutate().setAlpha(255);
        } else {
            mImmersionBar.statusBarDarkFont(false)
                    .init();
            back_iv.setImageResource(R.drawable.back_white);
            praise_iv.setImageResource(R.drawable.praise_white);
            collection_iv.setImageResource(R.drawable.collection_white);
            share_iv.setImageResource(R.drawable.share_white);
            top_root.getBackground().mutate().setAlpha(alpha);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the first chance to consume the back press. The activity handles
        // it only when the manager declines.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

}
