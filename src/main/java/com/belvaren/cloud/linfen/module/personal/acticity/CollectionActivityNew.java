/*
 * Shows the user's collections in two tabs, with an edit toggle in the toolbar. onCreate builds
 * the tab list and the matching fragments, then init connects a FragmentVPAdapter to the pager and
 * a MagicIndicator navigator to the tab strip. Page events from the pager are forwarded to the
 * indicator, and a title click moves the pager, so the two stay in step. The edit state lives in
 * isedit and is broadcast over EventBus, and a CancelCollectSuccessEvent turns it off again.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.app.FragmentVPAdapter;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.MyCollectionPagerTitleView;
import com.belvaren.cloud.linfen.model.event.CancelCollectSuccessEvent;
import com.belvaren.cloud.linfen.model.event.EditCollectListEvent;
import com.belvaren.cloud.linfen.model.news.CollectionTypeBean;
import com.belvaren.cloud.linfen.module.news.fragment.CollectNewsItemFragmentDYH;
import com.belvaren.cloud.linfen.module.personal.fragment.CollectionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivityNew extends ToolBarActivity_primarytop {

    MagicIndicator collect_type;
    ViewPager collect_viewpager;
    private CommonNavigator commonNavigator;
    private List<BaseFragment> fragments;
    private FragmentVPAdapter adapter;
    TextView top_right_edit_tv;
    LinearLayout ll_newdetail_topedit;

    private List<CollectionTypeBean> mList;
    /**
     * Whether the collection lists are in edit mode. It is flipped by the toolbar toggle and
     * cleared when a CancelCollectSuccessEvent arrives.
     */
    private boolean isedit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        fragments = new ArrayList<>();
        CollectionTypeBean collectionTypeBean = new CollectionTypeBean();
        collectionTypeBean.setId("1");
        collectionTypeBean.setName("新闻");
        mList.add(collectionTypeBean);
        CollectionTypeBean collectionTypeBean1 = new CollectionTypeBean();
        collectionTypeBean1.setId("2");
        collectionTypeBean1.setName("临汾号");
        mList.add(collectionTypeBean1);
        // ll_newdetail_topedit must already be bound when super.onCreate returns, or this line
        // throws a NullPointerException.
        ll_newdetail_topedit.setVisibility(View.VISIBLE);
        // Fragments are added in the same order as mList, so tab 0 shows CollectionFragment for
        // type id "1" and tab 1 shows CollectNewsItemFragmentDYH. The second bean's id is not
        // passed to any fragment.
        CollectionFragment collectionFragment = CollectionFragment.newInstance(mList.get(0).getId(), 0);
        fragments.add(collectionFragment);
        CollectNewsItemFragmentDYH collectNewsItemFragment = CollectNewsItemFragmentDYH.newInstance(0);
        fragments.add(collectNewsItemFragment);
        // init runs last because the indicator reads mList and the adapter reads fragments, and
        // both are filled above.
        init();
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_collection_new;
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void init() {
        setTvTitle("我的收藏");
        setIndicator();
        adapter = new FragmentVPAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        collect_viewpager.setAdapter(adapter);
        // These callbacks pass each scroll, selection and scroll-state change to the tab strip, so
        // its highlight follows the pager.
        collect_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                collect_type.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                collect_type.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                collect_type.onPageScrollStateChanged(state);
            }
        });
    }

    private void setIndicator() {
        commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; with the list built in onCreate this returns 2.
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyCollectionPagerTitleView simplePagerTitleView;
                simplePagerTitleView = new MyCollectionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BFBFBF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#CC0000"));
                simplePagerTitleView.setText(mList.get(index).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x30));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without a smooth scroll.
                        collect_viewpager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x34));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x3));
                return indicator;
            }
        });
        collect_type.setNavigator(commonNavigator);
    }

    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.ll_newdetail_topedit:
                // The label names the action the next tap will take: "取消" (cancel) while editing,
                // "编辑" (edit) otherwise.
                if (isedit) {
                    top_right_edit_tv.setText("编辑");
                } else {
                    top_right_edit_tv.setText("取消");
                }
                isedit = !isedit;
                EditCollectListEvent editCollectListEvent = new EditCollectListEvent();
                editCollectListEvent.setIsedit(isedit);
                // The new state is posted on the default EventBus so that subscribers can switch
                // their lists into or out of edit mode.
                EventBus.getDefault().post(editCollectListEvent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelCollectSuccessEvent cancelCollectSuccessEvent) {
        isedit = false;
        top_right_edit_tv.setText("编辑");
    }

}
