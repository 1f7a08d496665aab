/*
 * Builds the discovery screen: a top bar with a search box and a publish button sits above a
 * ViewPager whose single page is a ShaizhaoFragment, captioned by a MagicIndicator tab strip.
 * initView styles the status bar and the search box. initData registers a broadcast receiver,
 * fills the pager and wires pager and indicator to each other: the pager reports scrolling and
 * selection to the indicator, and tapping a title moves the pager. The receiver registered in
 * initData is unregistered in onDestroyView, so those two calls must stay paired.
 * FaxianFragment_ViewBinding assigns the package-visible view fields.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleViewMain;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.personal.acticity.UserPublishActivity;
import com.belvaren.cloud.linfen.module.video.adapter.FragmentVideoAdapter;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FaxianFragment extends BaseFragment {
    MagicIndicator magic_indicator;
    TextView search_tv;
    ImageView search_iv;
    LinearLayout news_search;
    LinearLayout main_top_bar;
    ViewPager newsPager;
    private FragmentVideoAdapter adapter;
    private CommonNavigator commonNavigator;
    /**
     * The receiver is kept in a field so that the same object registered in initData can be
     * unregistered in onDestroyView.
     */
    private ImageShowBR br = new ImageShowBR();

    //标题
    private String[] titles = new String[]{"晒照"};
    /**
     * Pages shown in the pager. titles is indexed by the same positions, so both must have the
     * same length or getTitleView reads past the end of titles.
     */
    private List<Fragment> faxianItemFragment = new ArrayList<>();

    public static FaxianFragment newInstance() {
        return new FaxianFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_faxian_main;
    }

    @Override
    public void initView() {
        mImmersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
        search_iv.setColorFilter(Color.parseColor("#333333"));
        search_tv.setTextColor(Color.parseColor("#666666"));
        news_search.setBackgroundResource(R.drawable.bg_search_root_white);
        // Tapping the search box opens the search screen through PageCtrl.
        news_search.setOnClickListener(v -> PageCtrl.start2SearchActivity(activity));
    }

    @Override
    public void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SHOW.IMAGEVIEW");
        intentFilter.addAction("UNSHOW.IMAGEVIEW");
        activity.registerReceiver(br, intentFilter);
        // Clearing first keeps repeated initData calls from adding extra copies of the page.
        faxianItemFragment.clear();
        faxianItemFragment.add(ShaizhaoFragment.newInstance(0));
        newsPager.setAdapter(adapter = new FragmentVideoAdapter(fm, faxianItemFragment, titles));
        adapter.setFragments(faxianItemFragment);
        // With one page the limit is 1, so every page stays in memory.
        newsPager.setOffscreenPageLimit(adapter.getCount());

        newsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Forwarding the raw scroll progress lets the indicator line slide between titles
                // in step with the swipe. The init call gives a NewsBaseFragment page its lazy
                // start.
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //初始化fragment
                if (adapter.getItem(position) instanceof NewsBaseFragment) {
                    ((NewsBaseFragment) adapter.getItem(position)).init();
                }
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                commonNavigator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, titles keep their own widths and can scroll, instead of being
        // stretched to share the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return faxianItemFragment.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleViewMain simplePagerTitleView = new MyPagerTitleViewMain(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the tapped title's page without an animation.
                        newsPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x32));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x5));
                indicator.setColors(Color.parseColor("#FD2A3C"));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Starts on the first page and tells the indicator directly, so the first title shows as
        // selected right away.
        newsPager.setCurrentItem(0, false);
        magic_indicator.onPageSelected(0);
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(br);
        super.onDestroyView();
    }

    /**
     * Opens the publish screen; the binding class calls this when the publish button is clicked.
     */
    public void doFabu(View view) {
        Intent intent = new Intent(activity, UserPublishActivity.class);
        startActivity(intent);
    }

    /**
     * Both recognized actions do the same thing: they ask the adapter to refresh its pages.
     * Broadcasts that arrive before the adapter exists are ignored.
     */
    public class ImageShowBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String ac = intent.getAction();
            if (adapter == null) {
                return;
            }
            if (ac.equals("SHOW.IMAGEVIEW")) {
                adapter.notifyDataSetChanged();
            } else if (ac.equals("UNSHOW.IMAGEVIEW")) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
