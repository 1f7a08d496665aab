/*
 * Builds an image carousel on a youth Banner from view_news_topviewpager. reFreshFlashData
 * installs a Glide-based loader and copies each ZhengWuFlashBean's picture and title into parallel
 * lists. It then configures the banner with those lists and a 3000 ms page delay and starts it.
 * The inner GlideImageLoader shows a placeholder on each page image until Glide loads the picture.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.akszheng.ZhengWuFlashBean;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TopViewPagerZwView {
    private Banner banner;
    private View rootView;
    private Activity mActivity;
    private SPUtil spu;

    public static TopViewPagerZwView Instance(Activity mActivity) {
        return new TopViewPagerZwView(mActivity);
    }

    /**
     * Fetches the SPUtil singleton before inflating, and the layout is ready as soon as the
     * constructor returns.
     */
    public TopViewPagerZwView(Activity mActivity) {

        this.mActivity = mActivity;
        spu = SPUtil.getInstance();
        initView(mActivity);
    }

    public View getView() {
        return rootView;
    }


    private void initView(Activity mActivity) {
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_news_topviewpager, null);
        banner = rootView.findViewById(R.id.banner);
    }


    /**
     * Images and titles are filled by the same index, so title i belongs to picture i. An empty
     * input list starts a banner with no pages.
     */
    public void reFreshFlashData(List<ZhengWuFlashBean> mViewPagelist) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mViewPagelist.size(); i++) {
            images.add(mViewPagelist.get(i).getPic());
            titles.add(mViewPagelist.get(i).getTitle());

        }
        // setDelayTime takes milliseconds, so pages advance every three seconds. All settings are
        // chained here, before the start call below.
        banner.setBannerTitles(titles).setDelayTime(3000).setImages(images).setBannerStyle(5);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ZhengWuFlashBean item = mViewPagelist.get(position);

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * A new instance is installed on every refresh. path is the picture string placed in images
     * and is handed to Glide unchanged.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(imageView);
        }
    }


}
