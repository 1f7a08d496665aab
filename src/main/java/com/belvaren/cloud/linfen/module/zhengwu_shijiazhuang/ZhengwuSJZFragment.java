/*
 * Builds a screen with an image banner on top and two swipeable tabs below, each tab being a
 * ZhengwuItemFragment. initView sets how each banner page is drawn and what a tap on it does.
 * initData starts the asynchronous banner request and wires up the ViewPager. The header tabs and
 * the pager are kept in step from both sides: a swipe reaches setSelectedTab through
 * onPageSelected, and a tap on a tab goes through doclick, which restyles the header and then
 * moves the pager. Banner data is handed to XBanner once the request succeeds; tapping a banner
 * page turns its NewsFlashBean into a NewsBean and opens it.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhengwuSJZFragment extends BaseFragment implements XBanner.OnItemClickListener {

    private FragmentPagerAdapter adapter;
    private ZhengwuItemFragment jingxuanFragment;
    private ZhengwuItemFragment recentFragment;
    /**
     * These view fields are package-visible because the binding class fills them from outside, so
     * they are null until binding runs and null again after unbind.
     */
    View jingxuan_line;
    TextView jingxuan_tv;
    View recent_line;
    TextView recent_tv;
    ViewPager id_stickynavlayout_viewpager;
    XBanner xbanner;
    List<NewsFlashBean> bannerlist;

    public void initView() {
        bannerlist = new ArrayList<>();
        // Must run after the views are bound, since it dereferences xbanner. XBanner calls this
        // loader for each page it draws and passes the model in, which is cast to NewsFlashBean;
        // the placeholder image shows until Glide finishes loading.
        xbanner.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
            TextView tv = (TextView) view.findViewById(R.id.banner_title);
            Glide.with(activity).load(((NewsFlashBean) model).getXBannerUrl()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(imageView);
            tv.setText(((NewsFlashBean) model).getXBannerTitle());
        });
        xbanner.setOnItemClickListener(this);
    }


    public void initData() {
        getFlash();
        // Both tab fragments are created once and kept in fields, so getItem hands the pager the
        // same instances each time; the flag picks the variant, true for the first tab and false
        // for the second.
        jingxuanFragment = ZhengwuItemFragment.newInstance(true);
        recentFragment = ZhengwuItemFragment.newInstance(false);
        adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return jingxuanFragment;
                } else {
                    return recentFragment;
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages; any position other than 0 maps to recentFragment.
                return 2;
            }
        };
        id_stickynavlayout_viewpager.setAdapter(adapter);
        id_stickynavlayout_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            /**
             * 当页面发生改变的时候顶部标题联动
             */
            @Override
            public void onPageSelected(int index) {
                setSelectedTab(index);
            }
        });
    }

    /**
     * Posts a fixed request body plus this device's id and returns at once; the banner is filled
     * later from the callback.
     */
    private void getFlash() {
        Map<String, String> postBody = new HashMap<>();
        postBody.put("siteId", "1");
        postBody.put("tid", "978");
        postBody.put("device", DeviceUtils.getMyUUID(activity));

        Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(postBody))
                .enqueue(new MyCallback() {
                    @Override
                    public void RequestSucceed(String content) {
                        NewsFlashEntity flash = new Gson().fromJson(content, NewsFlashEntity.class);
                        // If Gson yields null or the payload has no data list, the banner keeps
                        // whatever it showed before and only a log line is written.
                        if (flash != null && flash.data != null) {
                            LogUtils.e("flash.size():" + flash.data.size());
                            bannerlist = flash.data;
                            xbanner.setBannerData(R.layout.layout_mycustom_banner_withoutcorner, bannerlist);
                        } else {
                            LogUtils.e("null response data");
                        }
                    }

                    @Override
                    public void RequestFailed(String code, String msg) {
                        // Only code "209" hides the banner; any other failure code is just logged
                        // and the banner stays visible.
                        if ("209".equals(code)) {
                            xbanner.setVisibility(View.GONE);
                        }
                        LogUtils.e("code:" + code + ",message:" + msg);
                    }
                });
    }

    public static ZhengwuSJZFragment newInstance() {
        return new ZhengwuSJZFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_zhengwu_sjz_fragment;
    }

    /**
     * Receives clicks for five views from the binding class and tells them apart by id. For the
     * two tab headers it restyles the header first and then moves the pager; if the page changes,
     * the pager's onPageSelected calls setSelectedTab again with the same index, which changes
     * nothing further.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.jingxuan_root:
                setSelectedTab(0);
                id_stickynavlayout_viewpager.setCurrentItem(0);
                break;
            case R.id.zuixin_root:
                setSelectedTab(1);
                id_stickynavlayout_viewpager.setCurrentItem(1);
                break;
            case R.id.goto_zhengku:
                startActivity(new Intent(activity, ZhengkuActivity.class));
                break;
            case R.id.goto_wenzheng:
                startActivity(new Intent(activity, WenzhengActivity.class));
                break;
            case R.id.goto_banshi:
                startActivity(new Intent(activity, BanshiActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 头部部分标题颜色、下划线显示的处理
     *
     * @param posion 改变标题的位置下标
     */
    private void setSelectedTab(int posion) {
        // Each branch sets both tabs, so the result depends only on the index: 0 highlights the
        // first tab and shows its underline, and any other value, e.g. 1, highlights the second
        // tab and hides the first tab's underline.
        if (posion == 0) {
            jingxuan_tv.setTextColor(Color.parseColor("#E32416"));
            jingxuan_line.setVisibility(View.VISIBLE);

            recent_tv.setTextColor(Color.parseColor("#666666"));
            recent_line.setVisibility(View.GONE);
        } else {
            recent_tv.setTextColor(Color.parseColor("#E32416"));
            recent_line.setVisibility(View.VISIBLE);

            jingxuan_tv.setTextColor(Color.parseColor("#666666"));
            jingxuan_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // The cast holds because only NewsFlashBean items are passed to setBannerData.
        NewsFlashBean flashBean = (NewsFlashBean) model;

        NewsBean newsDetial = new NewsBean();
        newsDetial.setNid(flashBean.getNid());
        newsDetial.setTitle(flashBean.getTitle());
        newsDetial.setNewsurl(flashBean.getNewsurl());
        newsDetial.setUpdateTime(flashBean.getUpdateTime());
        newsDetial.setTid(flashBean.getTid());
        newsDetial.setRvalue(flashBean.getRvalue());
        // The banner's single image URL becomes a one-element image list, and the type is fixed to
        // "1" for every banner item.
        List<String> imgs = new ArrayList<>();
        imgs.add(flashBean.getImgurl());
        newsDetial.setImgs(imgs);
        newsDetial.setType("1");
        newsDetial.setRtype(flashBean.getRtype());
        // Hands the assembled NewsBean to ActMgr under the key "newsitem".
        ActMgr.pushActivity(activity, newsDetial, "newsitem");
    }
}
