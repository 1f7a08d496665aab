/*
 * Binds a live card that also shows host details: cover, host name and avatar, title, a follow
 * label, and the same status badge as the nested grid cards. Images are loaded by Glide with
 * placeholders. The card root is registered for child clicks, so whoever owns this adapter must
 * set a child-click listener to react to them.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveItemBean_TY;

import java.util.List;

public class LivelistAdapterNew extends BaseQuickAdapter<LiveItemBean_TY, BaseViewHolder> {

    public LivelistAdapterNew(@Nullable List<LiveItemBean_TY> data) {
        // Each item uses the layout_live_header_new layout.
        super(R.layout.layout_live_header_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveItemBean_TY item) {
        Glide.with(mContext)
                .load(item.getCover())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.live_item_pic));
        // With no user, the host name and avatar are not set at all, so a recycled card keeps
        // whatever it showed before.
        if (item.getUser() != null) {
            helper.setText(R.id.zhubo_name, item.getUser().getName());
            // The avatar shows default_avatar while it loads and also when the load fails.
            Glide.with(mContext).load(item.getUser().getPhoto())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                    .into((ImageView) helper.getView(R.id.live_item_peopic));
        }
        helper.setText(R.id.live_item_title, item.getTitle());
        // Only the exact string "0" counts as not followed. Any other value, including null, shows
        // the followed label and background.
        if ("0".equals(item.getIsfocus())) {
            helper.setText(R.id.isfocus, "+关注");
            helper.setBackgroundRes(R.id.isfocus, R.drawable.bg_liveitem_focus);
        } else {
            helper.setText(R.id.isfocus, "√已关注");
            helper.setBackgroundRes(R.id.isfocus, R.drawable.bg_liveitem_cancelfocus);
        }
        //0 预告 1直播 2回放 -1下线
        switch (item.getLive_status()) {
            // Status "0" uses the "want to see" count suffix. The other cases use the "viewed"
            // suffix.
            case "0":
                if (item.getCount() != null) {
                    helper.setText(R.id.peo_num, item.getCount().getVnums() + "人次想看");
                } else {
                    // Clearing the text stops a recycled card from showing an earlier count when
                    // the count object is missing.
                    helper.setText(R.id.peo_num, "");
                }
                helper.setBackgroundRes(R.id.live_item_status_root, R.drawable.bg_liveitem_status_yugao);
                helper.setText(R.id.live_status_tv, "预告");
                // false hides the status icon. Only status "1" makes it visible.
                helper.setGone(R.id.live_status_iv, false);
                break;

            case "1":
                if (item.getCount() != null) {
                    helper.setText(R.id.peo_num, item.getCount().getVnums() + "人次观看");
                } else {
                    helper.setText(R.id.peo_num, "");
                }
                helper.setBackgroundRes(R.id.live_item_status_root, R.drawable.bg_liveitem_status_live);
                helper.setText(R.id.live_status_tv, "LIVE");
                helper.setGone(R.id.live_status_iv, true);
                break;

            case "2":
                if (item.getCount() != null) {
                    helper.setText(R.id.peo_num, item.getCount().getVnums() + "人次观看");
                } else {
                    helper.setText(R.id.peo_num, "");
                }
                helper.setBackgroundRes(R.id.live_item_status_root, R.drawable.bg_liveitem_status_huifang);
                helper.setText(R.id.live_status_tv, "回放");
                helper.setGone(R.id.live_status_iv, false);
                break;

            // This case sets no badge background and turns the label white, unlike the other three
            // cases.
            case "-1":
                if (item.getCount() != null) {
                    helper.setText(R.id.peo_num, item.getCount().getVnums() + "人次观看");
                } else {
                    helper.setText(R.id.peo_num, "");
                }
                helper.setTextColor(R.id.live_status_tv, Color.WHITE);
                helper.setText(R.id.live_status_tv, "已结束");
                helper.setGone(R.id.live_status_iv, false);
                break;
        }
        // Clicks on the card root are reported as child clicks, keyed by live_item_root.
        helper.addOnClickListener(R.id.live_item_root);
    }
}
