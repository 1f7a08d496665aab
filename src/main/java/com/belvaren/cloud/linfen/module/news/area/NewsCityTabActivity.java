/*
 * Shows the news channels of one area as swipeable tabs. initView reads the "area" extra for the
 * header, and initData requests the channels of the area whose id arrives as "newsTid".
 * showChildChannelResult builds one fragment per channel and one title per channel at the same
 * index, so tab i labels page i. Each fragment receives the channel id, the area id, is_url, url
 * and name. Channels of style 4 get a NewsAreaServiceFragment and all others a NewsAreaFragment.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.module.news.area.adapter.NewsAreaTabAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsCityTabActivity extends ToolBarActivity {

    ImageView ivLeft;
    TextView tvLocal;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    /**
     * Set in loadNewsChildsChannel and read in showChildChannelResult, so the request must be
     * issued before any result is shown. It is 0 when the extra is absent.
     */
    private int areaId;

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_citytab;
    }

    @Override
    public void initView() {

        ivLeft.setOnClickListener(v -> onBackPressed());

        // NewsCityAreaActivity sends the area, or the name when the area is empty.
        String area = getIntent().getStringExtra("area");
        setNewsArea(area);
    }


    @Override
    public void initData() {
        loadNewsChildsChannel();
    }

    /**
     * 设置地区
     * @param mTitle
     */
    private void setNewsArea(String mTitle) {
        // An empty or null title leaves the header text unchanged.
        if (TextUtils.isEmpty(mTitle)) return;
        SpannableStringBuilder spannableText = new SpannableStringBuilder(mTitle + "【切换分端】");                     //列表顶部显示的
        int startIndex = spannableText.toString().indexOf("【");
        int endIndex = spannableText.toString().indexOf("】");
        // The span runs from the opening bracket through the closing one, e.g. title "AB" gives
        // start 2 and end 7, so the span covers [2, 8).
        spannableText.setSpan(new AbsoluteSizeSpan(40), startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvLocal.setText(mTitle + "【切换分端】");
    }

    /**
     * 加载新闻子栏目
     */
    private void loadNewsChildsChannel() {
        areaId = getIntent().getIntExtra("newsTid", 0);
        Map<String, String> params = new HashMap<>();
        // The server takes the area id as a string, e.g. 0 becomes "0" when no id was passed.
        params.put("id", String.valueOf(areaId));
        Factory.provideHttpService()
                .newsAreaChannel(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeChildsChannelBean ->
                                showChildChannelResult(homeChildsChannelBean.data)
                        , error -> LogUtils.i(error.toString()));
    }

    /**
     * 显示结果
     *
     * @param channelBeanList
     */
    private void showChildChannelResult(List<ChannelAreaBean> channelBeanList) {
        List<Fragment> listFragments = new ArrayList<>();
        // The titles array has the same size and order as the fragment list.
        String[] mTitles = new String[channelBeanList.size()];
        for (int i = 0; i < channelBeanList.size(); i++) {
            ChannelAreaBean itemData = channelBeanList.get(i);
            mTitles[i] = itemData.getName();
            if (itemData.getStyle() == 4) {
                listFragments.add(NewsAreaServiceFragment.newInstance(String.valueOf(itemData.getId()), String.valueOf(areaId),
                        itemData.getIs_url(), itemData.getUrl(),itemData.getName()));
            } else {
                listFragments.add(NewsAreaFragment.newInstance(String.valueOf(itemData.getId()), String.valueOf(areaId),
                        itemData.getIs_url(), itemData.getUrl(),itemData.getName()));
            }
        }
        // A limit equal to the channel count keeps every created page alive instead of recreating
        // pages while swiping.
        viewPager.setOffscreenPageLimit(channelBeanList.size());
        NewsAreaTabAdapter adapter = new NewsAreaTabAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
        // The tab strip is attached only after the pager has its adapter, and the titles match its
        // pages one for one.
        slidingTabLayout.setViewPager(viewPager, mTitles);
    }

}
