/*
 * Plays one live item passed in the intent under the key "bean" and shows its title, view and
 * follower counts, anchor and description. initView reads the item and fills the text through
 * setData. It then shows the cover image when live_status is "-1", or else creates a TXLivePlayer
 * on the cloud video view and starts playing play_addr. Two click handlers switch between a
 * collapsed row and an expanded detail panel, and onDestroy releases the player and the view.
 */
package com.belvaren.cloud.linfen.module.live;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_canback;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.module.live.bean.SlLiveItemBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;

public class LivePlayerActivity extends ToolBarActivity_canback {
    ImageView ivClose;
    ImageView ivArrow;
    TextView tvClose;
    LinearLayout llContent;
    FrameLayout flContent;
    TXCloudVideoView mTXCVodVideoView;
    ImageView notice_pic;
    TextView live_detail_title;
    TextView live_detail_arrow_title;
    TextView live_detail_username;
    TextView live_detail_arrow_username;
    CircleImageView live_detail_userpic;
    TextView live_detail_vnum;
    TextView live_detail_arrow_focusnum;
    TextView live_detail_arrow_desc;
    LinearLayout notarrow_root;
    private TXLivePlayer mLivePlayer;
    private SlLiveItemBean bean;

    @Override
    public void initView() {
        bean = (SlLiveItemBean) getIntent().getSerializableExtra("bean");
        // When the extra is missing this returns before any listener is set, so the close button
        // does nothing and mLivePlayer stays null for onDestroy.
        if (bean == null) {
            TUtils.toast("播放失败，请退出重试");
            return;
        }
        setData(bean);
        // Status "-1" never creates a player and only the cover is shown. Any other value plays
        // the stream: "1" passes play type 4 to startPlay, and every other status passes 3.
        if ("-1".equals(bean.getLive_status())) {
            notice_pic.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().loadImage(bean.getCover(), notice_pic, R.mipmap.ic_169_hor);
        } else {
            mLivePlayer = new TXLivePlayer(this);
            mLivePlayer.setPlayerView(mTXCVodVideoView);
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            if ("1".equals(bean.getLive_status())) {
                mLivePlayer.startPlay(bean.getPlay_addr(), 4);
            } else {
                mLivePlayer.startPlay(bean.getPlay_addr(), 3);
            }
            mLivePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int i, Bundle bundle) {
                    // Only two event codes are handled. -2301 is just logged, and 2012 carries a
                    // byte payload under "EVT_GET_MSG" that is decoded as UTF-8 and logged; all
                    // other events are ignored.
                    if (i == -2301) {
                        Log.d("onPlayEvent", "拉流失败");
                    } else if (i == 2012) {
                        String msg = null;
                        try {
                            msg = new String(bundle.getByteArray("EVT_GET_MSG"), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d("onPlayEvent", "msg ==" + msg);
                    }
                }

                @Override
                public void onNetStatus(Bundle bundle) {

                }
            });
        }
        // Expanding rotates the arrow to 180 degrees, hides the collapsed row and shows the detail
        // panel. tvClose undoes all three steps, so the two handlers must stay mirror images.
        llContent.setOnClickListener(v -> {
            ivArrow.animate().rotation(180).setDuration(200).start();
            notarrow_root.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
        });
        tvClose.setOnClickListener(v -> {
            ivArrow.animate().rotation(0).setDuration(200).start();
            notarrow_root.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
        });
        ivClose.setOnClickListener(v -> onBackPressed());
    }

    private void setData(SlLiveItemBean bean) {
        live_detail_title.setText(bean.getTitle());
        live_detail_arrow_title.setText(bean.getTitle());
        // Count and anchor may be absent, and their views then keep whatever the layout holds. The
        // follower text is onums with a fixed suffix appended.
        if (bean.getCount() != null) {
            live_detail_vnum.setText(bean.getCount().getVnums());
            live_detail_arrow_focusnum.setText(bean.getCount().getOnums() + "粉丝");
        }

        if (bean.getAnchor() != null) {
            GlideLoadUtils.getInstance().loadImage(bean.getAnchor().getAvatar_path(), live_detail_userpic, R.drawable.default_avatar);
            live_detail_username.setText(bean.getAnchor().getNickname());
            live_detail_arrow_username.setText(bean.getAnchor().getNickname());
        }
        live_detail_arrow_desc.setText(bean.getDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks are needed: the player exists only when a bean was found with a status
        // other than "-1", and the video view's own onDestroy runs after stopPlay(true).
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (mTXCVodVideoView != null) {
            mTXCVodVideoView.onDestroy();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_live_player;
    }
}
