/*
 * Tabbed media centre that builds its pages from a server channel list. initView attaches a pager
 * adapter and forwards scroll events to the magic indicator. initData requests the child channels
 * of tid "17" on the IO scheduler and handles the reply on the main thread. On code "200",
 * showVideoData creates one fragment per channel through setFragments, builds the matching tab
 * strip and resets everything to page 0. onDestroyView cancels the request if it is still pending.
 */
package com.belvaren.cloud.linfen.module.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.OwnerPagerTitleView;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;
import com.belvaren.cloud.linfen.module.news.fragment.NewsColumnsItemFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsHtmlFragment;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentDYH;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentMain;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragmentZhuanti;
import com.belvaren.cloud.linfen.module.news.fragment.News_LeaderAndNews_Fragment;
import com.belvaren.cloud.linfen.module.news.fragment.ZhengWuFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用于展示 直播中心
 */
public class ShowMediaFragment extends BaseFragment {

    private NewsFragmentPagerAdapter mAdapter;
    /**
     * The request's subscription is kept here so onDestroyView can cancel it.
     */
    private Subscription mChannelSubscription;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;

    @Override
    public int setMyContentView() {
        return R.layout.fragment_show_media;
    }

    public static ShowMediaFragment newInstance() {
        return new ShowMediaFragment();
    }

    @Override
    public void initView() {
        // The adapter starts with no pages; setFragments supplies them after the channel request
        // succeeds.
        this.mAdapter = new NewsFragmentPagerAdapter(fm, activity);
        mViewPager.setAdapter(this.mAdapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // The scroll callback fires many times during a single drag. Each time it calls init()
            // on the page at the current position, so init must tolerate repeated calls. Every
            // page must also be a NewsBaseFragment, or the cast throws.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                ((NewsBaseFragment) mAdapter.getItem(position)).init();
                // During a drag, position is the left-most visible page, so the selected position
                // follows the scroll and does not wait for the page to settle.
                mAdapter.setSelectedPosition(position);
            }

            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }

            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        // The only request parameter is tid "17"; ParamUtils turns the map into the service's
        // request parameters.
        Map map = new HashMap();
        map.put("tid", "17");
        mChannelSubscription = Factory.provideHttpService_Java().getChildsChannel(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Any code other than "200" is ignored silently. A network error is only
                    // logged. In both cases the pager stays with no pages and no tabs.
                    if ("200".equals(entity.code)) {
                        showVideoData(entity.data);
                    }
                }, e -> {
                    LogUtils.i("异常-->" + e.toString());
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is torn down stops a late reply from reaching showVideoData
        // after the bound views are gone.
        if (mChannelSubscription != null && !mChannelSubscription.isUnsubscribed()) {
            mChannelSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void showVideoData(final List<NewsChannelBean> bean) {

        // A null channel list leaves the pager and the indicator unchanged.
        if (bean == null) return;
        // The offscreen limit equals the channel count, so every page is kept alive. For example,
        // 6 channels give a limit of 6, so no page is destroyed when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(bean.size());
        // Pages are installed before the navigator is built, so the adapter already has them when
        // the pager is moved to item 0 below.
        setFragments(bean);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, tabs keep their own width and the strip scrolls, instead of
        // splitting the screen width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the size of the bean list, and each tab takes its title
                // from the entry at the same index.
                return bean.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                OwnerPagerTitleView simplePagerTitleView = new OwnerPagerTitleView(context);
                simplePagerTitleView.setText(bean.get(index).getCnname());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // A tab click only moves the pager. The pager listener then forwards the change to
                // the indicator.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FF8484"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Item 0 is set without animation, and the indicator is told directly, because the pager
        // may not report a selection when it is already on page 0.
        mAdapter.setSelectedPosition(0);
        this.mViewPager.setCurrentItem(0, false);
        mMagicIndicator.onPageSelected(0);
    }

    /**
     * Builds one fragment per channel in list order, so page j belongs to entry j. The adapter's
     * pages are replaced only after the loop finishes. A null entry returns at once, so
     * setFragments is never reached and the adapter keeps its previous pages.
     */
    private void setFragments(List<NewsChannelBean> list) {
        List<Fragment> fragments = new ArrayList();
        for (int j = 0; j < list.size(); j++) {
            NewsChannelBean bean = list.get(j);
            if (bean == null) return;
            // The two tids "972" and "1163" are checked before type, so they win whatever type
            // they carry. For example, tid "972" with type "2" gives a Zhuanti page, not an Html
            // page.
            if ("972".equals(bean.getTid()) || "1163".equals(bean.getTid())) {
                NewsItemFragmentZhuanti fragment = NewsItemFragmentZhuanti.newInstance(j, bean);
                fragment.setTitle(bean.getCnname());
                fragments.add(fragment);
            } else if ("2".equals(bean.getType())) {
                NewsHtmlFragment fragment = NewsHtmlFragment.newInstance(j, bean);
                fragment.setTitle(bean.getCnname());
                fragments.add(fragment);
            } else if ("3".equals(bean.getType())) {
                // Type "3" and any unmatched type both produce NewsItemFragmentMain, and neither
                // branch sets a title. ZhengWuFragment is the only page built without the index j.
                fragments.add(NewsItemFragmentMain.newInstance(j, bean));
            } else if ("4".equals(bean.getType())) {
                NewsColumnsItemFragment fragment = NewsColumnsItemFragment.newInstance(j, bean);
                fragment.setTitle(bean.getCnname());
                fragments.add(fragment);
            } else if ("5".equals(bean.getType())) {
                ZhengWuFragment fragment = ZhengWuFragment.newInstance(bean);
                fragment.setTitle(bean.getCnname());
                fragments.add(fragment);
            } else if ("6".equals(bean.getType())) {
                NewsItemFragmentDYH fragment = NewsItemFragmentDYH.newInstance(j, bean);
                fragment.setTitle(bean .getCnname());
                fragments.add(fragment);
            } else if ("7".equals(bean.getType())) {
                News_LeaderAndNews_Fragment fragment = News_LeaderAndNews_Fragment.newInstance(j, bean);
                fragment.setTitle(bean .getCnname());
                fragments.add(fragment);
            } else {
                fragments.add(NewsItemFragmentMain.newInstance(j, bean));
            }
        }
        mAdapter.setFragments(fragments);
    }


}
