/*
 * Shows a news column in one of two modes, chosen by the "type" intent extra. In the plain mode,
 * the column's own NewsLeaderFragment is placed in a frame container. In the channel mode,
 * sub-channels are fetched for the column id, and one NewsLeaderFragment per sub-channel is built
 * and shown in a tabbed pager. initView reads the extras and sets the mode flag, and initData then
 * acts on that flag. Back presses and destruction are also routed through the video player so that
 * full-screen playback and running videos are handled.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.fragment.NewsLeaderFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsChannelActivity extends ToolBarActivity {
    /**
     * These view fields are assigned by NewsChannelActivity_ViewBinding.
     */
    ViewPager viewPager;
    SlidingTabLayout slidingTabLayout;
    ImageView ivLeft;
    TextView tvTitle;
    FrameLayout flNewsLayout;
    RelativeLayout rlContent;
    private String newsTid;
    /**
     * Holds one fragment per sub-channel, in the same order as the tab titles built alongside it.
     */
    private ArrayList<Fragment> newsList = new ArrayList<>();
    private boolean mChannelFlag;

    @Override
    public void initView() {
        // Routes the toolbar arrow through onBackPressed, so a full-screen video is exited before
        // the screen is closed.
        ivLeft.setOnClickListener(view -> onBackPressed());
        newsTid = getIntent().getStringExtra("newsTid");
        tvTitle.setText(getIntent().getStringExtra("newsTitle"));
        // For example, type "2" sets the flag to true, while a missing extra or any other value
        // sets it to false; calling equals on the literal also covers a null extra.
        mChannelFlag = "2".equals(getIntent().getStringExtra("type"));
        // Only one of the two containers is visible at a time: the frame in plain mode, the tab
        // area in channel mode.
        flNewsLayout.setVisibility(mChannelFlag ? View.GONE : View.VISIBLE);
        rlContent.setVisibility(mChannelFlag ? View.VISIBLE : View.GONE);
        // Tab taps drive the pager. A reselected tab does nothing.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press, such as leaving full screen; in
        // that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases any video that is still playing once the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void initData() {
        // This reads the flag that initView sets, so initView must run first.
        if (mChannelFlag) {
            loadNewsChildsChannel();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The fragment is added only when none is already in the container, so a recreated
            // activity does not get a second copy; the commit still runs, with an empty
            // transaction in that case.
            if (fm.findFragmentById(R.id.fl_news_content) == null) {
                transaction.add(R.id.fl_news_content, NewsLeaderFragment.newInstance(newsTid));
            }
            transaction.commit();
        }
    }

    private void loadNewsChildsChannel() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", newsTid);
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because it updates views. A failure is only logged, which leaves the tabs empty.
        Factory.provideHttpService_Java()
                .newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> showChildChannelResult(entity.data)
                        ,
                        e -> LogUtils.i(e.toString())
                );
    }

    private void showChildChannelResult(List<ChildsBean> childs) {
        // An empty list returns early, so no tabs or pages are set up.
        if (childs.isEmpty()) return;
        String[] titles = new String[childs.size()];
        // Example: three children produce a three-entry titles array and three fragments, each
        // created from that child's tid.
        for (int i = 0; i < childs.size(); i++) {
            ChildsBean bean = childs.get(i);
            titles[i] = bean.getCnname();
            NewsChannelBean newsBean = new NewsChannelBean();
            newsBean.setTid(bean.getTid());
            newsList.add(NewsLeaderFragment.newInstance(newsBean.getTid()));
        }
        // With the limit set to the page count, every sub-channel fragment stays alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(childs.size());
        // The title array and newsList are passed together, with index i of one matching index i
        // of the other.
        slidingTabLayout.setViewPager(viewPager, titles, this, newsList);
    }

    @Override
    public int setMyContentView() {
        // The same layout holds both the frame container and the tab area; initView chooses which
        // one is shown.
        return R.layout.activity_news_leader;
    }
}
