/*
 * Pages through a list of image URLs, creating one zoomable PhotoView per page and loading its
 * image with Glide. The pager owns these views: instantiateItem adds each page to the container,
 * and destroyItem removes it.
 */
package com.belvaren.cloud.linfen.module.jhxt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvaren.cloud.linfen.R;

import java.util.List;

public class NewsPicPageAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgs;
    private RequestOptions requestOptions;

    public NewsPicPageAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
        // Memory caching is skipped for these images, and the same placeholder is shown while
        // loading and when loading fails.
        requestOptions = new RequestOptions().skipMemoryCache(true).placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a comparison by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Binding the load to photoView ties the request to the view rather than to an Activity.
        Glide.with(photoView).load(imgs.get(position)).apply(requestOptions).into(photoView);

        container.addView(photoView);
        return photoView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
