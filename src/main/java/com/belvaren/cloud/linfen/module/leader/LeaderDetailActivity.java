/*
 * Shows one leader's profile: it reads a LeaderInfo from the launching intent, fills in the photo,
 * name and post, and sets up a two-page ViewPager. The first page is a news list for the leader's
 * tid, and the second is a LeaderLvliFragment built from the introduction URL. Two TextViews act
 * as tabs, and both the page-change listener and their own click handlers keep their selected
 * state in step with the pager. onCreate only styles the toolbar, while initData does all content
 * setup and needs the intent extra to be present.
 */
package com.belvaren.cloud.linfen.module.leader;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.leader.LeaderInfo;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsFragmentPagerAdapter;
import com.belvaren.cloud.linfen.module.news.fragment.NewsItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 领导详情
 */
public class LeaderDetailActivity extends ToolBarActivity {
    @BindView(R.id.leader_pic)
    ImageView leader_pic;
    @BindView(R.id.leader_name_tv)
    TextView leader_name_tv;
    @BindView(R.id.leader_desc_tv)
    TextView leader_desc_tv;
    @BindView(R.id.leader_detail_news_tv)
    TextView leader_detail_news_tv;
    @BindView(R.id.leader_detail_desc_tv)
    TextView leader_detail_desc_tv;
    @BindView(R.id.leader_detail_viewpager)
    ViewPager leader_detail_viewpager;
    private String mTitle;
    private LeaderInfo leaderinfo;
    List<Fragment> newsItemFragmentList = new ArrayList<>();
    private NewsFragmentPagerAdapter adapter;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.center_logo)
    ImageView center_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar title and logo are used right after this call, so the bound view fields must
        // already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        title_toolbar.setText("详情");
        center_logo.setVisibility(View.VISIBLE);
        // Tints the centered logo with a fixed color, the same color string LiveFragmentSJZMain
        // uses for its pager indicator.
        center_logo.setColorFilter(Color.parseColor("#FD2A3C"));
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new NewsFragmentPagerAdapter(fm, activity);
        // The launching intent must carry a Serializable LeaderInfo under "leaderbean"; every line
        // below dereferences it, so a missing extra fails with a NullPointerException at its first
        // use.
        leaderinfo = (LeaderInfo) getIntent().getSerializableExtra("leaderbean");
        // The placeholder shows until the logo loads, and dontAnimate makes the loaded image
        // replace it directly without a transition.
        Glide.with(activity)
                .load(leaderinfo.getLogo())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_169_hor)
                                .dontAnimate())
                .into(leader_pic);
        leader_name_tv.setText(leaderinfo.getCnname());
        leader_desc_tv.setText(leaderinfo.getGovernmentpost());
        // Only the tid is set on the channel bean handed to the news fragment, so that field alone
        // ties the news page to this leader.
        NewsChannelBean mNewsChannelBean = new NewsChannelBean();
        mNewsChannelBean.setTid(leaderinfo.getTid());
        NewsItemFragment newsItemFragment = NewsItemFragment.newInstance(0,mNewsChannelBean);
        // Insertion order fixes the page indices: news is page 0 and the introduction is page 1,
        // and the tab handlers below hard-code both.
        newsItemFragmentList.add(newsItemFragment);

        LeaderLvliFragment lvliFragment = LeaderLvliFragment.newInstance(0,leaderinfo.getIntroductionurl());
        newsItemFragmentList.add(lvliFragment);
        // The fragment list is handed to the adapter before the adapter is attached, so the pager
        // sees both pages from its first layout.
        adapter.setFragments(newsItemFragmentList);
        leader_detail_viewpager.setAdapter(adapter);
        leader_detail_viewpager.setCurrentItem(0);
        // The initial tab state matches page 0, because the listener below only reacts to later
        // page changes.
        leader_detail_news_tv.setSelected(true);
        leader_detail_desc_tv.setSelected(false);
        leader_detail_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // There are only two pages, so any position other than 0 selects the introduction
                // tab.
                if (position == 0) {
                    leader_detail_news_tv.setSelected(true);
                    leader_detail_desc_tv.setSelected(false);
                } else {
                    leader_detail_news_tv.setSelected(false);
                    leader_detail_desc_tv.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        leader_detail_news_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leader_detail_news_tv.setSelected(true);
                leader_detail_desc_tv.setSelected(false);
                // The tab state is set before switching; when the page actually changes,
                // setCurrentItem also fires onPageSelected, which sets the same state, so the two
                // paths never disagree.
                leader_detail_viewpager.setCurrentItem(0);
            }
        });
        leader_detail_desc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leader_detail_news_tv.setSelected(false);
                leader_detail_desc_tv.setSelected(true);
                leader_detail_viewpager.setCurrentItem(1);
            }
        });
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_leader_detail_layout;
    }
}
