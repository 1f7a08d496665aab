// Stand-in for jjdxm-ijkplayer (dou361, not on Maven Central): lets the app fill the thumbnail.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
