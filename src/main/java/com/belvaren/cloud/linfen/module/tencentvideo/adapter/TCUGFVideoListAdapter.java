/*
 * Binds each VideoBean to a short-video row, as TCUGCVideoListAdapter does, but with no collect
 * icon or collect click and with players that render in FULL_FILL_SCREEN mode. Head, share and
 * focus taps go through the base adapter's child-click listeners; comment and like taps go to the
 * OnVideoControllerListener. Each bind stores a new, paused TXVodPlayer on the bean, and all
 * players share one cache config.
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

public class TCUGFVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private SPUtil mSPUtil = SPUtil.getInstance();
    /**
     * One config for every player, so the cache folder and the five-item limit set in the
     * constructor apply to all of them.
     */
    private TXVodPlayConfig mTXVodPlayConfig = new TXVodPlayConfig();
    private OnVideoControllerListener mOnVideoControllerListener;
    private RequestOptions reqVideoOption,reqAvatarOption;

    public TCUGFVideoListAdapter(Context context) {
        super(R.layout.item_video);
        // With no external storage this returns null, and the config keeps no cache folder.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null) {
            mTXVodPlayConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        //最多缓存5个视频
        mTXVodPlayConfig.setMaxCacheItems(5);
        // Reused on every bind. The avatar falls back to default_avatar while loading and on
        // error; the cover uses a placeholder only while loading.
        reqAvatarOption = new RequestOptions()
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar);
        reqVideoOption = new RequestOptions()
                .placeholder(R.mipmap.ic_169_ver);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // Rows without a user return here, so their other views keep the recycled holder's content
        // and the bean gets no player.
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
        // non-empty text. A value of 1 picks the pressed focus icon and the red like colour.
        helper.setText(R.id.tvTag, item.getTopic().getContent())
                .setGone(R.id.ll_tag, !TextUtils.isEmpty(item.getTopic().getContent()))
                .setImageResource(R.id.ivFocus, item.getFocused() == 1 ? R.mipmap.ic_focus_pre : R.mipmap.ic_focus_nor)
                .setTextColor(R.id.ivLike, ContextCompat.getColor(mContext, item.getPraised() == 1 ? R.color.light_red : R.color.white))
                .setGone(R.id.tvNickname, !TextUtils.isEmpty(item.getUser().getNickname()))
                .setText(R.id.tvNickname, "@" + item.getUser().getNickname())
                .setText(R.id.tvLikeCount, NumUtils.numberFilter(item.getPnums()))
                .setText(R.id.tvCommentCount, NumUtils.numberFilter(item.getCnums()))
                .setText(R.id.tvShareCount, "分享")
                .addOnClickListener(R.id.ivHead)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ivFocus);

        final LottieAnimationView animationView = helper.getView(R.id.lottie_anim);
        // The like animation is loaded from the app assets on every bind and is not started here.
        animationView.setAnimation("like.json");
        AutoLinkHerfManager.setContent(item.getWords(), (AutoLinkTextView) helper.getView(R.id.tvContent));

        //=========视频初始化================
        TXVodPlayer mVodPlayer = new TXVodPlayer(mContext);
        // A new player is made per bind. FULL_FILL_SCREEN fills the whole view, cropping the edges
        // when the video's aspect ratio differs from the view's.
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        mVodPlayer.setConfig(mTXVodPlayConfig);
        // Auto-play is off, so the player stays idle until something starts it through the bean's
        // mTXVodPlayer.
        mVodPlayer.setAutoPlay(false);
        TXCloudVideoView txCloudVideoView = helper.getView(R.id.txCloudVideoView);
        mVodPlayer.setPlayerView(txCloudVideoView);
        item.mTXVodPlayer = mVodPlayer;

        // getAdapterPosition is read at tap time, giving the current position, or -1 once the
        // holder is unbound. Without a listener the tap is ignored.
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
