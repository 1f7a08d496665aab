/*
 * Bottom-sheet dialog that shows a channel's programme list for the past seven days, one pager
 * page per day. getTopWeeks builds the day labels and yyyy-MM-dd dates, and setIndicator then
 * setPager turn them into tabs and TVJiemudanFragment pages that share the same index. The caller
 * must call setBean and setIstv before the view is created, because both values are read in
 * onCreateView. The dialog listens on EventBus from onCreate to onDestroy and closes itself when a
 * TVShouClickEvent arrives.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiemudanListDialog extends DialogFragment {

    private MagicIndicator indicator;
    private ViewPager jiemudan_pager;
    private CommonNavigator commonNavigator;
    private List<BaseFragment> fragments;
    /**
     * Weekday labels in Sunday-first order, so that Calendar.DAY_OF_WEEK minus one indexes them
     * directly (SUNDAY = 1 gives index 0).
     */
    private String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private List<String> showweeks;
    private List<String> dates;
    private ImageView close;
    /**
     * Channel shown by the dialog. It supplies the top-left logo and is handed to every day page.
     * It may be null, in which case the logo load is skipped.
     */
    private PindaoBean bean;
    private ImageView top_left_logo;
    /**
     * Passed unchanged to every day page. It is read only when setPager runs, so changing it after
     * the view exists has no effect.
     */
    private boolean istv = false;
    public boolean isIstv() {
        return istv;
    }

    public void setIstv(boolean istv) {
        this.istv = istv;
    }
    public PindaoBean getBean() {
        return bean;
    }

    public void setBean(PindaoBean bean) {
        this.bean = bean;
    }

    /**
     * Builds the view, wires the close button and loads the logo. It then fills the tabs and pages
     * in a fixed order: setIndicator runs getTopWeeks, which creates the showweeks and dates
     * lists, and setPager reads both of those lists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_layout_jiemulist,container,false);
        indicator = view.findViewById(R.id.jiemu_weeks);
        jiemudan_pager = view.findViewById(R.id.jiemudan_pager);
        close = view.findViewById(R.id.close_dialog_iv);
        top_left_logo = view.findViewById(R.id.top_left_logo);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if(bean != null){
            Glide.with(LFenApp.getInstance())
                    .load(bean.getLogo())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                                    .dontAnimate()
                    )
                    .into(top_left_logo);
        }
        setIndicator();
        setPager();
        return view;
    }

    /**
     * Registration here is paired with unregistration in onDestroy, so the subscriber below only
     * receives events while the fragment exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs each time the dialog resumes, when its window exists. The window is given a transparent
     * background, full screen width and bottom gravity so that it sits as a sheet along the bottom
     * edge.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog()
                .getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * A TVShouClickEvent posted from anywhere closes the dialog; the handler runs on the main
     * thread, where dismiss must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVShouClickEvent event){
        dismiss();
    }

    /**
     * Creates one page per day label, in the same order as the tabs. Only the last page, which is
     * today, gets true as its second argument.
     */
    private void setPager() {
        fragments = new ArrayList<>();
        for ( int i = 0 ; i < showweeks.size() ; i ++){
            if(i == showweeks.size()-1){
                TVJiemudanFragment fragment = TVJiemudanFragment.newInstance(i,true,dates.get(i),bean,istv);
                fragments.add(fragment);
            }else{
                TVJiemudanFragment fragment = TVJiemudanFragment.newInstance(i,false,dates.get(i),bean,istv);
                fragments.add(fragment);
            }
        }

        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        jiemudan_pager.setAdapter(adapter);
        // The limit equals the page count (7), so no day page is destroyed and recreated while the
        // user swipes between days.
        jiemudan_pager.setOffscreenPageLimit(adapter.getCount());
        jiemudan_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                indicator.onPageSelected(i);
                // Each page is asked to load its data when it is selected. The cast works because
                // setPager fills the list only with TVJiemudanFragment instances.
                TVJiemudanFragment fragment = (TVJiemudanFragment) adapter.getItem(i);
                fragment.getData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicator.onPageScrollStateChanged(i);
            }
        });
        // Opens on the last page, today, without a scroll animation, and highlights the matching
        // tab.
        jiemudan_pager.setCurrentItem(adapter.getCount()-1,false);
        indicator.onPageSelected(adapter.getCount()-1);
    }
    /**
     * Tab titles come from showweeks, and tapping a tab moves the pager to the same index. Because
     * getIndicator returns null, only the title colours mark the selected day.
     */
    private void setIndicator() {
        getTopWeeks();
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#777777"));
                pagerTitleView.setSelectedColor(Color.parseColor("#D40909"));
                pagerTitleView.setText(showweeks.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jiemudan_pager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public int getCount() {
                // Fixed at 7 to match the seven entries that getTopWeeks always produces; if one
                // changes, the other must change with it.
                return 7;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);

    }
    /**
     * Fills dates and showweeks oldest first, ending with today. Today is added first, then each
     * of the six earlier days is inserted at index 0. If today is Wednesday, showweeks becomes
     * Thursday, Friday, Saturday, Sunday, Monday, Tuesday, then the today label.
     * Calendar.add(DATE, -1) rolls over month and year boundaries.
     */
    private void  getTopWeeks(){
        showweeks = new ArrayList<>();
        dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        //当前时间
        Date nowDate = new Date(System.currentTimeMillis());
        cal.setTime(nowDate);
        //指定时间的格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //得到时间进行格式化
        dates.add(format.format(cal.getTime()));
        showweeks.add("今天");
        //往前推6天
        for(int i=0; i<6; i++)
        {
            cal.add(Calendar.DATE,-1);
            showweeks.add(0,weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            dates.add(0,format.format(cal.getTime()));
        }
        for ( int i = 0 ; i< dates.size() ; i ++){
            LogUtils.e("showweeks["+i+"]:"+showweeks.get(i));
            LogUtils.e("dates["+i+"]:"+dates.get(i));
        }
    }
}
