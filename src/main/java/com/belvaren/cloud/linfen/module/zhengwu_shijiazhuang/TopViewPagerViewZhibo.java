/*
 * Wraps an XBanner in an inflated header view that the live list can add as a header.
 * reFreshFlashData stores the given items, turns each one into a banner model holding its cover
 * URL, and loads each slide with Glide. Tapping a slide opens the live detail screen for the item
 * at the same position. An optional page-change listener, given at construction, is attached again
 * on every refresh.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveItemBean_TY;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class TopViewPagerViewZhibo {

    private View rootView;
    private XBanner xbanner;

    private ViewPager.OnPageChangeListener listener;

    private List<LiveItemBean_TY> listbean;

    private Activity mActivity;

    /**
     * Creates a banner with no page-change listener.
     */
    public static TopViewPagerViewZhibo Instance(Activity activity) {
        return new TopViewPagerViewZhibo(activity, null);
    }

    public static TopViewPagerViewZhibo Instance(Activity activity, ViewPager.OnPageChangeListener listener) {
        return new TopViewPagerViewZhibo(activity, listener);
    }

    public TopViewPagerViewZhibo(Activity activity, ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        mActivity = activity;
        listbean = new ArrayList<>();
        initView(activity);
    }

    public View getView() {
        return rootView;
    }

    private void initView(Activity activity) {

        // The view is inflated without a parent. It is attached later, when the list adapter adds
        // it as a header.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_news_topviewpager_zhibo, null);

        xbanner = (XBanner) rootView.findViewById(R.id.xbanner);
    }

    /**
     * The list must be non-null. It is stored without copying, and 3 items give 3 banner models in
     * the same order, each carrying its item's cover.
     */
    public void reFreshFlashData(List<LiveItemBean_TY> listbean) {
        this.listbean = listbean;
        List<MyXbannerBean> list = new ArrayList<>();
        for (int index = 0; index < listbean.size(); index++) {
            MyXbannerBean myXbannerBean = new MyXbannerBean();
            myXbannerBean.setBannerurl(listbean.get(index).getCover());
            list.add(myXbannerBean);
        }
        xbanner.setBannerData(R.layout.layout_mycustom_banner_itemview_zhibo, list);

        // The loader casts each model back to MyXbannerBean, so it relies on the models set just
        // above.
        xbanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
            Glide.with(mActivity)
                    .load(((MyXbannerBean) model).getXBannerUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                    .into(imageView);
        });

        xbanner.setOnItemClickListener((banner, model, view, position) -> {
            // Reads the field at click time, so slide position N maps to item N of the latest list
            // passed in.
            LiveItemBean_TY liveItemBean_ty = this.listbean.get(position);
            PageCtrl.start2LiveDetailActivity_TY(mActivity, liveItemBean_ty.getUrl(), liveItemBean_ty.getCover(), liveItemBean_ty.getDesc(),
                    liveItemBean_ty.getId(), liveItemBean_ty.getTitle(), liveItemBean_ty.getShare_url());
        });

        if (listener != null) {
            xbanner.setOnPageChangeListener(listener);
        }
    }

    /**
     * Returns the list last passed to reFreshFlashData, or the empty list created in the
     * constructor if it was never called.
     */
    public List<LiveItemBean_TY> getListbean() {
        return listbean;
    }
}
