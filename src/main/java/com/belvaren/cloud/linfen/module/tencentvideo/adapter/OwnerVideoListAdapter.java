/*
 * Binds video beans into a two-column feed card. The cover height is scaled from the poster's
 * aspect ratio so each card keeps its shape, then the cover, avatar, topic, title, nickname and
 * formatted praise count are filled in.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.view.NumUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class OwnerVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private final double STANDARD_SCALE = 1.1;
    private Context mContext;

    public OwnerVideoListAdapter(Context context) {
        super(R.layout.item_owner_video);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        RoundedImageView ivAvatar = helper.getView(R.id.ivAvatar);

        // Subtracts 80 from the screen width and halves it for one column. For example, 1080 gives
        // 500; a 720 by 1280 poster then gives a scale of about 1.78 and a height of 888. A zero
        // poster width falls back to 1.1, giving 550.
        float screenWidth = DensityUtils.getScreenWidth(mContext) - 80F;
        float itemWidth = screenWidth / 2;
        float scale = item.getPoster_width() == 0 ? (float) STANDARD_SCALE : ((float) item.getPoster_height() / item.getPoster_width());
        // The cast needs ivPhoto's parent in item_owner_video to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        layoutParams.height = (int) (itemWidth * scale);
        ivPhoto.setLayoutParams(layoutParams);
        GlideLoadUtils.getInstance().loadImage(item.getPoster(), ivPhoto, R.mipmap.ic_169_hor);
        helper.setText(R.id.tvTag, item.getTopic().getContent())
                .setText(R.id.tvTitle, item.getWords())
                .setText(R.id.tvName, item.getUser().getNickname())
                .setText(R.id.tvPraise, NumUtils.numberFilter(item.getPnums()));

        GlideLoadUtils.getInstance().loadImage(item.getUser().getAvatar_path(), ivAvatar, R.drawable.default_avatar);
    }
}
