/*
 * Inflates a single-image view and has Glide load the given URL into it, with a placeholder shown
 * until the image arrives. The request starts in the constructor, so getView returns a view that
 * is already loading.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;

public class TopImageView {
    private Activity mActivity;
    private View root;
    private String url;

    public static TopImageView instance(Activity mActivity, String url) {
        return new TopImageView(mActivity, url);
    }

    public TopImageView(Activity mActivity, String url) {
        this.mActivity = mActivity;
        this.url = url;
        initView();
    }

    public View getView() {
        return root;
    }

    private void initView() {
        root = mActivity.getLayoutInflater().inflate(R.layout.view_image, null);
        ImageView img_id = root.findViewById(R.id.iv_id);
        // Binding Glide to the activity ties the request to that activity's lifecycle.
        Glide.with(mActivity).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into(img_id);
    }
}
