/*
 * Builds a focus-image carousel on an XBanner from view_news_topviewpager. reFreshFlashData keeps
 * the given NewsFlashBean list and converts each entry to a MyXbannerBean holding its image URL
 * and caption. It binds those beans to a custom item layout loaded with Glide. On a tap it
 * rebuilds a NewsBean from the flash entry at the same index and opens it through ActMgr, or opens
 * the login screen for some entries when no user is stored. A page change listener passed at
 * construction is attached on each refresh.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashBean;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class TopViewPagerView {
    /**
     * ViewPager接口回调
     */
    private ViewPager.OnPageChangeListener listener;
    private XBanner xbanner;
    /**
     * 本布局父view
     */
    private View rootView;
    /**
     * 焦点图的数据集合
     */
    private List<NewsFlashBean> listbean;
    /**
     * Activity
     */
    private Activity mActivity;

    public static TopViewPagerView Instance(Activity mActivity) {
        return new TopViewPagerView(mActivity, null);
    }


    public static TopViewPagerView Instance(Activity mActivity, ViewPager.OnPageChangeListener listener) {
        return new TopViewPagerView(mActivity, listener);
    }


    public TopViewPagerView(Activity mActivity, ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        this.mActivity = mActivity;
        // Starts empty, so getListbean returns an empty list rather than null before the first
        // refresh.
        this.listbean = new ArrayList<>();
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }


    private void initView(Activity mActivity) {
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_news_topviewpager, null);
        xbanner = rootView.findViewById(R.id.xbanner);
    }


    /**
     * Nothing shows until this is called. The list is kept by reference and indexed by banner
     * position in the click handler, so banner pages and listbean stay in the same order.
     */
    public void reFreshFlashData(List<NewsFlashBean> mViewPagelist) {
        this.listbean = mViewPagelist;
        List<MyXbannerBean> newlist = new ArrayList<>();
        for (NewsFlashBean Mybean : mViewPagelist) {
            MyXbannerBean newbean = new MyXbannerBean();
            newbean.setBannerurl(Mybean.getImgurl());
            // Uses ovtitle as the caption and falls back to title when ovtitle is null or empty.
            newbean.setBannertitle(TextUtils.isEmpty(Mybean.getOvtitle()) ? Mybean.getTitle() : Mybean.getOvtitle());
            newlist.add(newbean);
        }
        xbanner.setBannerData(R.layout.layout_mycustom_banner_itemview, newlist);
        // Each page is inflated from layout_mycustom_banner_itemview. The placeholder image shows
        // until Glide finishes loading the URL.
        xbanner.loadImage((banner, model, view, position) -> {
            ImageView imageview = view.findViewById(R.id.banner_img);
            TextView bannerTitle = view.findViewById(R.id.banner_title);
            RequestManager manager = Glide.with(mActivity);
            manager.load(((MyXbannerBean) model).getXBannerUrl()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(imageview);
            bannerTitle.setText(((MyXbannerBean) model).getXBannerTitle());
        });
        xbanner.setOnItemClickListener((banner, model, view, position) -> {
            // position indexes listbean, which was just set to the same list the banner data was
            // built from.
            NewsFlashBean itembean = listbean.get(position);
            NewsBean bean = new NewsBean();
            bean.setNid(itembean.getNid());
            bean.setTitle(itembean.getTitle());
            bean.setNewsurl(itembean.getNewsurl());
            bean.setUpdateTime(itembean.getUpdateTime());
            bean.setTid(itembean.getTid());
            // Besides the copied fields, the bean gets fixed values: comcount "-1", type "1", and
            // a one-element image list holding the flash image URL.
            bean.setComcount("-1");
            bean.setRvalue(itembean.getRvalue());
            List<String> imgs = new ArrayList<>();
            imgs.add(itembean.getImgurl());
            bean.setImgs(imgs);
            bean.setType("1");
            bean.setOriginal_link(itembean.getOriginal_link());
            bean.setRtype(itembean.getRtype());
            // Only a user-less tap on an rtype "7" entry that has an original link goes to login.
            // An rtype "7" entry without a link, or any entry when a user is stored, opens the
            // news item.
            if (SPUtil.getInstance().getUser() == null && "7".equals(bean.getRtype())) {
                if (bean.hasOriginalLink()) {
                    PageCtrl.start2LoginActivity(mActivity);
                    return;
                } else {
                    ActMgr.pushActivity(mActivity, bean, "newsitem");
                }
            } else {
                ActMgr.pushActivity(mActivity, bean, "newsitem");
            }
        });
        // Attached again on every refresh whenever a listener was supplied.
        if (listener != null) {
            xbanner.setOnPageChangeListener(listener);
        }
    }


    public List<NewsFlashBean> getListbean() {
        return listbean;
    }
}
