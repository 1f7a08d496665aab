/*
 * Binds each activity bean to a list row. It loads the header image with a placeholder, shows the
 * status text and styles the status badge from that text, fills in the title and the start and end
 * times, and registers the row root for child clicks that the hosting fragment handles.
 */
package com.belvaren.cloud.linfen.module.actives.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.active.ActiveBeanNew;

import java.util.List;

/**
 * 活动列表的adapter
 */
public class HuodongListAdapter extends BaseQuickAdapter<ActiveBeanNew, BaseViewHolder> {
    public HuodongListAdapter(List<ActiveBeanNew> data) {
        super(R.layout.layout_huodong_listitem,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveBeanNew item) {
        Glide.with(mContext).load(item.getHeader_img())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate())
                .into((ImageView) helper.getView(R.id.huodong_item_cover));
        helper.setText(R.id.huodong_item_status,item.getStatus());
        // The badge style is picked by the exact status text. Ended and in-progress rows get a
        // filled background with white text, and not-started rows get their own background with
        // colored text instead of white. Any other status text leaves the badge unchanged.
        switch (item.getStatus()){
            case "已结束":
                helper.setBackgroundRes(R.id.huodong_item_status,R.drawable.bg_6_corner_cccccc);
                helper.setTextColor(R.id.huodong_item_status, Color.WHITE);
                break;
            case "进行中":
                helper.setBackgroundRes(R.id.huodong_item_status,R.drawable.bg_6_corner_fa9b07_ffd130);
                helper.setTextColor(R.id.huodong_item_status, Color.WHITE);
                break;
            case "未开始":
                helper.setBackgroundRes(R.id.huodong_item_status,R.drawable.bg_6_corner_fdb51b);
                helper.setTextColor(R.id.huodong_item_status, Color.parseColor("#FDB51B"));
        }
        // Both time labels put the words "start time" or "end time" in front of the formatted
        // value.
        helper.setText(R.id.huodong_item_name, item.getTitle())
                .setText(R.id.huodong_item_time_start,"开始时间 "+item.getDo_btime_format())
                .setText(R.id.huodong_item_time_end,"结束时间 "+item.getDo_etime_format())
                .addOnClickListener(R.id.huodong_list_item_root);
    }
}
