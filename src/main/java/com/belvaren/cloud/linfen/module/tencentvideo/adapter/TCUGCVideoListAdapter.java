/*
 * Binds each VideoBean to a short-video row: cover and avatar through Glide, topic, focus, like,
 * collect and counts, and a new TXVodPlayer attached to the row's TXCloudVideoView and stored on
 * the bean without starting playback. Collect, head, share and focus taps go through the base
 * adapter's child-click listeners. Comment and like taps go to the OnVideoControllerListener. All
 * players share the one TXVodPlayConfig built in the constructor.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoBean;
import com.belvaren.cloud.linfen.module.tencentvideo.view.NumUtils;
import com.belvaren.cloud.linfen.module.tencentvideo.view.autolinktv.AutoLinkHerfManager;
import com.belvaren.cloud.linfen.module.tencentvideo.view.autolinktv.AutoLinkTextView;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TCUGCVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private SPUtil mSPUtil = SPUtil.getInstance();
    /**
     * Shared by every player this adapter creates, so the cache path and size set in the
     * constructor apply to all of them.
     */
    private TXVodPlayConfig mTXVodPlayConfig = new TXVodPlayConfig();
    private OnVideoControllerListener mOnVideoControllerListener;
    private RequestOptions reqVideoOption, reqAvatarOption;

    public TCUGCVideoListAdapter(Context context) {
        super(R.layout.item_video);
        // getExternalFilesDir returns null when external storage is unavailable, and then no cache
        // folder is set on the config.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null) {
            mTXVodPlayConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        //最多缓存5个视频
        mTXVodPlayConfig.setMaxCacheItems(5);

        // Built once and reused on every bind. The avatar shows default_avatar both while loading
        // and on error; the cover shows its placeholder only while loading.
        reqAvatarOption = new RequestOptions()
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar);
        reqVideoOption = new RequestOptions().placeholder(R.mipmap.ic_169_ver);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // Without a user the row returns early, so the other views keep what the recycled holder
        // last showed and no player is attached to this bean.
        if (item.getUser() == null) {
            helper.setGone(R.id.tvNickname, true);
            helper.setImageResource(R.id.ivHead, R.drawable.default_avatar);
            return;
        }
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RoundedImageView ivHead = helper.getView(R.id.ivHead);
        //加载视频封面
        Glide.with(ivThumb).load(item.getPoster()).apply(reqVideoOption).into(ivThumb);
        //加载头像
        Glide.with(ivHead).load(item.getUser().getAvatar_path()).apply(reqAvatarOption).into(ivHead);

        // setGone shows a view when its flag is true, so the tag row and nickname appear only for
        // non-empty text. A value of 1 selects the pressed focus and collect icons and the red
        // like colour.
        helper.setText(R.id.tvTag, item.getTopic().getContent())
                .setGone(R.id.ll_tag, !TextUtils.isEmpty(item.getTopic().getContent()))
                .setImageResource(R.id.ivFocus, item.getFocused() == 1 ? R.mipmap.ic_focus_pre : R.mipmap.ic_focus_nor)
                .setTextColor(R.id.ivLike, ContextCompat.getColor(mContext, item.getPraised() == 1 ? R.color.light_red : R.color.white))
                .setGone(R.id.tvNickname, !TextUtils.isEmpty(item.getUser().getNickname()))
                .setText(R.id.tvNickname, "@" + item.getUser().getNickname())
                .setText(R.id.tvLikeCount, NumUtils.numberFilter(item.getPnums()))
                .setText(R.id.tvCommentCount, NumUtils.numberFilter(item.getCnums()))
                .setImageResource(R.id.ivCollect, item.getCollected() == 1 ? R.mipmap.ic_video_pre : R.mipmap.ic_video_nor)
                .addOnClickListener(R.id.ll_collect)
                .setText(R.id.tvShareCount, "分享")
                .addOnClickListener(R.id.ivHead)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ivFocus);

        final LottieAnimationView animationView = helper.getView(R.id.lottie_anim);
        animationView.setAnimation("like.json");
        AutoLinkHerfManager.setContent(item.getWords(), (AutoLinkTextView) helper.getView(R.id.tvContent));

        //=========视频初始化================
        TXVodPlayer mVodPlayer = new TXVodPlayer(mContext);
        // A player is created on every bind, using mContext inherited from the base adapter.
        // ADJUST_RESOLUTION keeps the video's aspect ratio inside the view.
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        mVodPlayer.setConfig(mTXVodPlayConfig);
        // With auto-play off, binding only prepares the view; the bean's mTXVodPlayer is the
        // handle left for starting playback.
        mVodPlayer.setAutoPlay(false);
        TXCloudVideoView txCloudVideoView = helper.getView(R.id.txCloudVideoView);
        mVodPlayer.setPlayerView(txCloudVideoView);
        item.mTXVodPlayer = mVodPlayer;

        // The position is read at tap time, so the listener gets the row's current position, or -1
        // if the holder is no longer bound. Taps do nothing while no listener is set.
        helper.getView(R.id.ivComment).setOnClickListener(v -> {
            if (mOnVideoControllerListener != null) {
                mOnVideoControllerListener.onCommentClick(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.rlLike).setOnClickListener(v -> {
            if(mOnVideoControllerListener != null){
                mOnVideoControllerListener.onLikeClick(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns comment and like taps into no-ops.
     */
    public void setOnVideoControllerListener(OnVideoControllerListener onVideoControllerListener) {
        mOnVideoControllerListener = onVideoControllerListener;
    }
}
