/*
 * Passes a 16sp base to VideoPagerTitleView, so its selected title shows bold at 18sp.
 */
package com.belvaren.cloud.linfen.custorm;

import android.content.Context;

/**
 * Tab title over the short-video feed: a size larger than the video pages' titles.
 */
public class VideoPlayTitleView extends VideoPagerTitleView {

    public VideoPlayTitleView(Context context) {
        super(context, 16);
    }
}
