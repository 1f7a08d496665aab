/*
 * Shows subscription-account categories as swipeable pages. initData requests the category list
 * over HTTP. On a "200" response, setData builds one DingYueHaoFragmentNew per category, attaches
 * them to the ViewPager through FragmentVPAdapter, and builds a MagicIndicator tab strip whose
 * titles come from the same category list. fragments and fathertypes share indices, so tab i, page
 * i and category i refer to the same entry. The pager's page-change listener forwards scroll
 * events to the indicator to keep the two in step.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.MyPagerTitleViewMain;
import com.belvaren.cloud.linfen.module.dyh_new.DingYueHaoFragmentNew;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhFatherType;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhTypesEntity;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MoreDYHActivity extends ToolBarActivity {
    @BindView(R.id.zwh_tab)
    TextView zwh_tab;
    @BindView(R.id.mth_tab)
    TextView mth_tab;
    @BindView(R.id.dyh_pager)
    ViewPager dyh_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    private CommonNavigator commonNavigator;
    private FragmentVPAdapter adapter;
    /**
     * Filled once per successful response; its size sets both the pager's page count and the
     * indicator's tab count.
     */
    private List<Fragment> fragments;

    @Override
    public int setMyContentView() {
        return R.layout.layout_more_dyh_main;
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar from ToolBarActivity is hidden; the layout's backiv view handles going back
        // through doclick.
        setToolBarVisiable(false);
    }

    @Override
    public void initData() {
        super.initData();
        // fragments and adapter must exist before getTypes is called, because setData appends to
        // fragments and attaches adapter when the response arrives.
        fragments = new ArrayList<>();
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        // The request is asynchronous, so the pager has no adapter until a successful response is
        // handled on the main thread.
        getTypes();
        dyh_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // This runs on every scroll callback, so during one swipe init() is called many
                // times on a NewsBaseFragment page.
                if(adapter.getItem(position) instanceof  NewsBaseFragment)
                    ((NewsBaseFragment)adapter.getItem(position)).init();
            }

            @Override
            public void onPageSelected(int position) {
                // On selection, only the indicator is updated here.
                magic_indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                magic_indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 获取订阅号分类信息
     */
    private void getTypes() {
        // No extra parameters are added; the empty map is passed to ParamUtils.getRequestParam to
        // build the request.
        Map<String, String> params = new HashMap<>();

        // The call runs on the io scheduler and results are delivered on the main thread, so
        // setData can touch views. onBackpressureBuffer holds emissions if the subscriber is
        // slower than the source.
        Factory.provideHttpService().getDyhTypes(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<DyhTypesEntity, Boolean>() {
                    @Override
                    public Boolean call(DyhTypesEntity listBaseEntity) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DyhTypesEntity>() {
                    @Override
                    public void call(DyhTypesEntity response) {
                        // The code is compared as a string. Only "200" builds pages; "209" and
                        // every other code leave the screen as it was.
                        if ("200".equals(response.code))
                            setData(response.data);
                        else if ("209".equals(response.code))
                            ;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, with no retry, so the pager stays empty.
                        LogUtils.i("throwable--" + throwable.getMessage());
                    }
                });
    }

    /**
     * Categories from the last successful response; getTitleView reads a tab's title from here by
     * index.
     */
    private List<DyhFatherType> fathertypes;

    private void setData(List<DyhFatherType> data) {
        // Null or empty data returns early, leaving no pages and no indicator.
        if (data == null || data.size() == 0)
            return;
        fathertypes = data;
        for (int i = 0; i < data.size(); i++) {
            DingYueHaoFragmentNew fragment = DingYueHaoFragmentNew.newInstance(i, data.get(i));
            fragments.add(fragment);
        }
        // The indicator is built after fragments is filled, because its getCount reads
        // fragments.size().
        setIndicator();
        // adapter is always set in initData before getTypes runs, so this branch is taken on every
        // response that reaches setData.
        if (adapter != null) {
            adapter.setFragments(fragments);
            dyh_pager.setAdapter(adapter);
        }
        // A limit equal to the page count keeps every category page alive once created; with 5
        // categories the limit is 5, so swiping never destroys a page.
        dyh_pager.setOffscreenPageLimit(fragments.size());
    }


    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, tabs keep their own width and the strip scrolls instead of
        // stretching tabs to fill the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleViewMain simplePagerTitleView = new MyPagerTitleViewMain(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                // The title comes from fathertypes at the same index as the page, so this depends
                // on both lists keeping the same order.
                simplePagerTitleView.setText(fathertypes.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without a scroll animation.
                        dyh_pager.setCurrentItem(index, false);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line the fixed x32 width instead of matching the title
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
    }

    /**
     * Position 0 styles zwh_tab red, bold, at size x34 and mth_tab grey, normal, at size x32; any
     * other position swaps the two. Nothing in this class calls it.
     */
    private void setSelectedTab(int position) {
        if (position == 0) {
            zwh_tab.setTextColor(Color.parseColor("#FD2A3C"));
            zwh_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x34));
            zwh_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mth_tab.setTextColor(Color.parseColor("#444444"));
            mth_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x32));
            mth_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mth_tab.setTextColor(Color.parseColor("#FD2A3C"));
            mth_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x34));
            mth_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            zwh_tab.setTextColor(Color.parseColor("#444444"));
            zwh_tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x32));
            zwh_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * The back view finishes through onBackPressed; the two text tabs jump to pages 0 and 1.
     */
    @OnClick({R.id.backiv, R.id.zwh_tab, R.id.mth_tab})
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.backiv:
                onBackPressed();
                break;
            case R.id.zwh_tab:
                dyh_pager.setCurrentItem(0);
                break;
            case R.id.mth_tab:
                dyh_pager.setCurrentItem(1);
                break;

        }
    }


}
