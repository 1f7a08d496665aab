/*
 * Binds one live card in a category's nested grid: the title, a cover loaded by Glide with a
 * placeholder, and a status badge chosen from the live_status string. The card root is registered
 * for child clicks, which LiveZhubolistAdapterNew handles. Each status case sets the viewer-count
 * text, the badge label and the visibility of the badge icon.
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

public class LiveZhubolistItemAdapterNew extends BaseQuickAdapter<LiveItemBean_TY, BaseViewHolder> {

    public LiveZhubolistItemAdapterNew(@Nullable List<LiveItemBean_TY> data) {
        super(R.layout.layout_live_zhubo_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveItemBean_TY item) {
        // Clicks on the whole card are reported as child clicks, not item clicks.
        helper.addOnClickListener(R.id.live_item_root);
        helper.setText(R.id.live_item_title, item.getTitle());
        Glide.with(mContext)
                .load(item.getCover())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.live_item_pic));
        //0 预告 1直播 2回放 -1下线
        switch (item.getLive_status()) {
            // For status "0" the count ends in the "want to see" suffix, so a vnums of 12 shows
            // "12人次想看". The other cases use the "viewed" suffix.
            case "0":
                if (item.getCount() != null) {
                    helper.setText(R.id.peo_num, item.getCount().getVnums() + "人次想看");
                } else {
                    // With no count object the text is cleared, so a recycled card does not keep
                    // an earlier count.
                    helper.setText(R.id.peo_num, "");
                }
                helper.setBackgroundRes(R.id.live_item_status_root, R.drawable.bg_liveitem_status_yugao);
                helper.setText(R.id.live_status_tv, "预告");
                // setGone(..., false) hides the icon. Only status "1" shows it.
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

            // Unlike the other cases, this one sets no badge background and turns the label white.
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

    }
}
