/*
 * Hosts three child fragments in a ViewPager under a MagicIndicator tab strip and switches the
 * screen between two looks. Pages 0 and 1 get a transparent background with white tab titles and
 * icon, and page 2 gets a white background with dark text. initView fills the fragment list, sets
 * the pager adapter and forwards pager events to the indicator, which only mirrors those
 * callbacks. initData builds the CommonNavigator and attaches it to the indicator. The
 * isChangeStyle flag is shared between updateTabStyle and the title adapter. updateTabStyle needs
 * mCommonNavigator, which only initData creates.
 */
package com.belvaren.cloud.linfen.module.tencentvideo;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.VideoPlayTitleView;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoPageAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.FollowFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.OwnerFragment;
import com.belvaren.cloud.linfen.module.tencentvideo.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TCUGCListFragment extends BaseFragment {

    RelativeLayout rlContainer;

    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    AppCompatImageView ivSearch;

    /**
     * True means the page 0/1 look (white titles, white search icon, transparent background).
     * getTitleView reads it whenever the navigator rebuilds its titles.
     */
    private boolean isChangeStyle = true;
    private CommonNavigator mCommonNavigator;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, in the same order as the fragments added in initView. Its length also sets how
     * many tabs the navigator creates.
     */
    private String[] mTitle = {"推荐", "关注", "全部"};

    public static TCUGCListFragment newInstance() {
        return new TCUGCListFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
        fragments.add(RecommendFragment.newInstance());
        fragments.add(FollowFragment.newInstance());
        fragments.add(OwnerFragment.newInstance());
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (3), so every page stays alive instead of only the
        // neighbours of the current one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new VideoPageAdapter(fm, fragments, mTitle));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator has no link to the pager of its own, so scroll, selection and
                // state events are all forwarded by hand.
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
                mMagicIndicator.onPageSelected(position);
                // Page 2 has a white background, so it gets dark status bar icons on white. The
                // other pages get light icons on a transparent bar.
                mImmersionBar
                        .statusBarDarkFont(position == 2)
                        .statusBarColor(position == 2 ? R.color.white : R.color.transparent).init();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView starts with the light-on-transparent status bar, so the page-2 style is set
        // again whenever the fragment resumes on that page.
        if (mViewPager != null && mViewPager.getCurrentItem() == 2)
            mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    /**
     * Example: position 2 gives false, so the icon is black, the background is white and the
     * titles are #333333. Position 0 or 1 gives true, so the icon is white, the background is
     * #00000000 (fully transparent ARGB) and the titles are white.
     */
    private void updateTabStyle(int position) {
        isChangeStyle = position != 2;
        ivSearch.setImageResource(isChangeStyle ? R.mipmap.ic_search_white : R.mipmap.ic_search_black);
        // This makes the navigator rebuild its title views so getTitleView applies the new
        // colours. It must run after the flag is set on the line above.
        mCommonNavigator.notifyDataSetChanged();
        rlContainer.setBackgroundColor(Color.parseColor(isChangeStyle ? "#00000000" : "#FFFFFF"));
    }

    @Override
    public void initData() {
        mCommonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each title keeps its own width and the strip can scroll, rather
        // than sharing the width equally.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VideoPlayTitleView simplePagerTitleView = new VideoPlayTitleView(context);
                // Normal and selected colours are the same, so only the red indicator line marks
                // the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor(isChangeStyle ? "#FFFFFF" : "#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor(isChangeStyle ? "#FFFFFF" : "#333333"));
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setPadding(48, 0, 48, 0);
                // A tap moves the pager, which fires onPageSelected and so restyles the screen the
                // same way a swipe does.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the width of
                // the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setPadding(0, getResources().getDimensionPixelSize(R.dimen.x3), 0, getResources().getDimensionPixelSize(R.dimen.x7));
                linePagerIndicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x36));
                linePagerIndicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x4));
                linePagerIndicator.setColors(Color.parseColor("#F04651"));
                linePagerIndicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x2));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Puts the indicator on the first tab directly, because no pager callback has fired yet.
        // The page change itself is not animated.
        mMagicIndicator.onPageSelected(0);
        mViewPager.setCurrentItem(0, false);
    }
}
