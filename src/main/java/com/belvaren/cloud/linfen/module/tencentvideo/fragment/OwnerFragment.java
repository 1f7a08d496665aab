/*
 * Loads one page of video channels and uses it to fill both a ViewPager, through
 * OwnerPagerAdapter, and a MagicIndicator tab strip whose titles come from the same list. The
 * pager's scroll callbacks are forwarded to the indicator so the highlighted tab follows swipes,
 * and tapping a title selects its page. The network subscription is kept so onDestroy can cancel
 * it.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.OwnerPagerTitleView;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.OwnerPagerAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnerFragment extends BaseFragment {

    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;

    private OwnerPagerAdapter mAdapter;
    /**
     * Only page 1 with offset 20 is ever requested; neither value changes.
     */
    private int pageNum = 1;
    private int offset = 20;
    /**
     * Held so that onDestroy can cancel a request still in flight.
     */
    private Subscription mSubscription;

    public static OwnerFragment newInstance() {
        return new OwnerFragment();
    }

    @Override
    public void initView() {
        mAdapter = new OwnerPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Each pager callback is passed straight to the indicator, which keeps the tab position in
        // step with the pages.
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

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(4));
        params.put("page", String.valueOf(pageNum));
        params.put("offset", String.valueOf(offset));
        // Requests with type 4. The result is handled on the main thread, and errors are only
        // logged, leaving the pager and tabs empty.
        mSubscription = Factory.provideHttpService()
                .getVideoTopics(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showVideoData(bean), e -> LogUtils.e("throwable--" + e.getMessage()));
    }

    private void showVideoData(VideoChannelBean bean) {
        // Pages and tabs are built only for code "200"; other codes leave the screen empty.
        if ("200".equals(bean.code)) {
            List<VideoChannelBean.ChannelBean> channels = bean.data.getLists();
            // The offscreen limit equals the channel count, so every page stays alive. For
            // example, with 5 channels all 5 are kept rather than rebuilt on swipe.
            mViewPager.setOffscreenPageLimit(channels.size());
            mAdapter.addChannelBeans(channels);

            CommonNavigator commonNavigator = new CommonNavigator(activity);
            // The scroll pivot places the selected tab at 35% of the strip's width when the strip
            // scrolls.
            commonNavigator.setScrollPivotX(0.35f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The count comes from the same list as the adapter's channels, so tab index i
                    // matches page i.
                    return channels.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    OwnerPagerTitleView ownerPagerTitleView = new OwnerPagerTitleView(context);
                    ownerPagerTitleView.setText(channels.get(index).getContent());
                    // Titles are dark grey normally and white when selected, so selected text
                    // stands out on the filled indicator.
                    ownerPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    ownerPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                    // The captured index links this title to its page.
                    ownerPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                    return ownerPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // The wrap indicator fills a pink shape behind the selected title.
                    WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                    indicator.setFillColor(Color.parseColor("#FF8484"));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_owner;
    }

    @Override
    public void onDestroy() {
        // The request is cancelled before the fragment is torn down, so a late response cannot
        // call showVideoData on destroyed views.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
