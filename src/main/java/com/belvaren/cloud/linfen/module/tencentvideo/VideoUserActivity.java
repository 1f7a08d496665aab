/*
 * Shows a user's profile in the video module. The profile comes from a JSON intent extra and fills
 * the header views, while three tabs of per-user fragments sit in a ViewPager kept in step with a
 * MagicIndicator tab strip. initView decodes the extra into mAnchorBean and decides whether the
 * follow button or the edit button shows. initData needs those results; it builds the tabs and
 * fills the header. Tapping follow sends a request, and the reply redraws the button through
 * focusUser and hands the new flag back to the caller as the activity result.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_canback;
import com.belvaren.cloud.linfen.custorm.VideoPagerTitleView;
import com.belvaren.cloud.linfen.module.live.bean.AnchorBean;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoPageAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoEachBean;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.PatUserFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.ShowPicFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.TCUGUserBaoliaoFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.view.NumUtils;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频模块用户详情页面
 */

public class VideoUserActivity extends ToolBarActivity_canback {
    /**
     * Intent extra key whose value is an AnchorBean serialized as JSON; it is checked before
     * VIDEO_USER, so it wins when both are present.
     */
    public static final String MASTER_SHOW = "mater_show";
    /**
     * Intent extra key whose value is a VideoBean as JSON; its user, uid and focus flag are copied
     * into mAnchorBean.
     */
    public static final String VIDEO_USER = "video_user";

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvAddFocus)
    TextView tvAddFocus;
    @BindView(R.id.mTabLayout)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.user_pic)
    ImageView ivAvatar;
    @BindView(R.id.tv_edit)
    TextView tvUserEdit;

    /**
     * Tab titles; index i labels fragments.get(i), so this order must match the order in which
     * initData adds fragments, and the array length sets the tab count.
     */
    private String[] mTitle = {"短视频", "晒照", "报料"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Profile of the user being shown; set once in initView and read by each later step.
     */
    private AnchorBean mAnchorBean;
    private RequestOptions reqUserOptions;

    @Override
    public int setMyContentView() {
        return R.layout.activity_video_user;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mImmersionBar.statusBarColor(R.color.color_F9F9F9)
                .init();
        if (getIntent().hasExtra(MASTER_SHOW)) {
            // In this branch focusUser is not called, so the follow button keeps the look given by
            // the layout.
            mAnchorBean = GsonUtils.GsonToBean(getIntent().getStringExtra(MASTER_SHOW), AnchorBean.class);
        } else if (getIntent().hasExtra(VIDEO_USER)) {
            VideoBean bean = GsonUtils.GsonToBean(getIntent().getStringExtra(VIDEO_USER), VideoBean.class);
            // When the video carries no user object a blank AnchorBean is used, so the uid and
            // focus flag below still come from the VideoBean itself.
            mAnchorBean = bean.getUser() != null ? bean.getUser() : new AnchorBean();
            mAnchorBean.setUid(bean.getUid());
            mAnchorBean.setFocused(bean.getFocused());
            if (bean.getUser() != null) {
                mAnchorBean.setNickname(bean.getUser().getNickname());
                mAnchorBean.setAvatar_path(bean.getUser().getAvatar_path());
                mAnchorBean.setFans_num(bean.getUser().getFans_num());
                mAnchorBean.setFocus_num(bean.getUser().getFocus_num());
            }
            // Draws the button for the focus flag the video already carries, before any network
            // call.
            focusUser(mAnchorBean.getFocused());
        }

        // The logged-in uid is a String and the shown uid is turned into one, so the match is
        // textual; on a match the edit button replaces the follow button.
        boolean isSelf = spu.getUser().getUid().equals(String.valueOf(mAnchorBean.getUid()));
        tvAddFocus.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tvUserEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);

        tvAddFocus.setOnClickListener(v -> actionUserFocus());
        tvUserEdit.setOnClickListener(v -> PageCtrl.start2AccountSetActivity(this));

        //设置iv图片选项
        reqUserOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);
    }

    @Override
    public void initData() {
        setupIndicator();

        // Each tab fragment gets the shown user's uid; the order follows mTitle.
        fragments.add(PatUserFragment.newInstance(mAnchorBean.getUid()));
        fragments.add(ShowPicFragment.newInstance(mAnchorBean.getUid()));
        fragments.add(TCUGUserBaoliaoFragment.newInstance(mAnchorBean.getUid()));

        tvName.setText(mAnchorBean.getNickname());
        tvFans.setText(NumUtils.numberFilter(mAnchorBean.getFans_num()));
        tvFocus.setText(NumUtils.numberFilter(mAnchorBean.getFocus_num()));
        // The count line shows exp1 through NumUtils.numberFilter, the same formatter used for the
        // fans and follow counts.
        tvCount.setText(NumUtils.numberFilter(mAnchorBean.getExp1()));

        // reqUserOptions is set in initView, so initView must run before this; the default avatar
        // shows while loading and on failure.
        Glide.with(ivAvatar).load(mAnchorBean.getAvatar_path()).apply(reqUserOptions).into(ivAvatar);
    }

    /**
     * 触发关注用户事件
     */
    private void actionUserFocus() {
        // Mirrors the visibility rule in initView: no request is sent for one's own profile even
        // if the button is tapped.
        if (String.valueOf(mAnchorBean.getUid()).equals(spu.getUser().getUid())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("source", spu.getUser().getUid());
        map.put("target", String.valueOf(mAnchorBean.getUid()));
        map.put("type", String.valueOf(21));
        // The request runs on an IO thread and the reply is handled on the main thread, since
        // doFocusData touches views; a failure is only logged and the button stays as it was.
        Factory.provideHttpService().videoFocusEach(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> doFocusData(bean)
                        , e -> LogUtils.e(e.getMessage()));
    }

    private void doFocusData(VideoEachBean bean) {
        Intent intent = getIntent();
        // Only a code of "200" changes anything, and the server's flag, not a local toggle,
        // decides the new state. The flag is written into the launching intent and returned with
        // RESULT_OK, so the caller can read "isFocus" from the result.
        if ("200".equals(bean.code)) {
            focusUser(bean.data.getFlag());
            intent.putExtra("isFocus", bean.data.getFlag());
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 设置用户文字与按钮图标
     *
     * @param flag 是否关注
     */
    private void focusUser(int flag) {
        // A flag of 1 draws the followed state: flat grey, no icon, text 取消关注. Any other value,
        // such as 0, draws the red left-to-right gradient with the follow icon and text 关注.
        int[] colorsFocused = {Color.parseColor("#FF8484"), Color.parseColor("#F8696E"), Color.parseColor("#F04651")};
        int[] colorsNotFocused = {Color.parseColor("#B2B2B2"), Color.parseColor("#B2B2B2"), Color.parseColor("#B2B2B2")};
        //修改背景
        GradientDrawable background = (GradientDrawable) tvAddFocus.getBackground();
        if (flag == 1) {
            background.setColors(colorsNotFocused);
            tvAddFocus.setCompoundDrawables(null, null, null, null);
            tvAddFocus.setBackground(background);
        } else {
            // Orientation is set only here; the grey branch uses three equal colors, so its
            // direction makes no visible difference.
            background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            background.setColors(colorsFocused);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_user_focus);
            // setCompoundDrawables draws the drawable with the bounds it already has, so they are
            // set to its minimum size here or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddFocus.setCompoundDrawables(drawable, null, null, null);
        }
        //设置文本
        tvAddFocus.setText(flag == 1 ? "取消关注" : "关注");
    }

    private void setupIndicator() {
        // Not in adjust mode, so each title keeps its own width and the strip can scroll instead
        // of splitting the width equally.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VideoPagerTitleView pagerTitleView = new VideoPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Normal and selected colors are the same, so only the red underline marks the
                // selected tab.
                pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                pagerTitleView.setText(mTitle[index]);
                // Padding is in raw pixels, 37 on each side, not scaled by screen density.
                pagerTitleView.setPadding(37, 0, 37, 0);
                // Tapping a title moves the pager, and the pager listener below then moves the
                // indicator, so a tap and a swipe both keep the two in step.
                pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than matching
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x32));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x5));
                indicator.setColors(Color.parseColor("#F04651"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new VideoPageAdapter(getSupportFragmentManager(), fragments, mTitle));
        // Forwards every pager event to the indicator, which is otherwise not linked to the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
