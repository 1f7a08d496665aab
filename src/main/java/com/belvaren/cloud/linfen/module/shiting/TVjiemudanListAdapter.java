/*
 * Renders programme-schedule rows, showing each item's start time and name and colouring them by
 * broadcast status. Two flags set at construction decide the look: justshowhuifang forces every
 * row into the grey replay style whatever its status, and istv picks the replay label wording for
 * television or for radio. Taps on the row root go to the adapter's child-click listener.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.shiting.model.TVJiemudanBean;

import java.util.List;

public class TVjiemudanListAdapter extends BaseQuickAdapter<TVJiemudanBean, BaseViewHolder> {

    private boolean justshowhuifang=false;//只显示回放
    private boolean istv=true;//默认节目单是电视，false为广播


    /**
     * This form keeps istv at its default of true, so lists built with it always use the
     * television replay label.
     */
    public TVjiemudanListAdapter(List<TVJiemudanBean> data,boolean justshowhuifang) {
        super(R.layout.layout_jiemudan_item, data);
        this.justshowhuifang=justshowhuifang;
    }

    public TVjiemudanListAdapter(List<TVJiemudanBean> data,boolean justshowhuifang,boolean  istv) {
        super(R.layout.layout_jiemudan_item, data);
        this.justshowhuifang=justshowhuifang;
        this.istv=istv;
    }

    @Override
    protected void convert(BaseViewHolder helper, TVJiemudanBean item) {
        helper.setText(R.id.jiemu_time,item.getShowStartTime());
        helper.setText(R.id.jiemu_name,item.getName());
        //0：已播完    1：正在播   2：即将播
        if(!justshowhuifang){
            // Status is compared as a string. A value other than "0", "1" or "2" matches no case,
            // so that row keeps whatever colours and status text the view holder already had.
            switch (item.getStatus()){
                case "0":
                    helper.setTextColor(R.id.jiemu_time,Color.parseColor("#AAAAAA"));
                    helper.setTextColor(R.id.jiemu_name,Color.parseColor("#AAAAAA"));
                    helper.setTextColor(R.id.jiemu_status,Color.parseColor("#AAAAAA"));
                    if(istv){
                        helper.setText(R.id.jiemu_status,"回看");
                    }else {helper.setText(R.id.jiemu_status,"回听");}
                    break;
                // A programme on air now is shown in red with a live label on all three fields.
                case "1":
                    helper.setTextColor(R.id.jiemu_time,Color.parseColor("#D40909"));
                    helper.setTextColor(R.id.jiemu_name,Color.parseColor("#D40909"));
                    helper.setTextColor(R.id.jiemu_status,Color.parseColor("#D40909"));
                    helper.setText(R.id.jiemu_status,"正在直播");
                    break;
                // Upcoming items get dark text and an empty status, so no action label is shown
                // for them.
                case "2":
                    helper.setTextColor(R.id.jiemu_time,Color.parseColor("#222222"));
                    helper.setTextColor(R.id.jiemu_name,Color.parseColor("#222222"));
                    helper.setTextColor(R.id.jiemu_status,Color.parseColor("#222222"));
                    helper.setText(R.id.jiemu_status,"");
                    break;
            }
        }else {
            helper.setTextColor(R.id.jiemu_time,Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.jiemu_name,Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.jiemu_status,Color.parseColor("#AAAAAA"));
            if(istv){
                helper.setText(R.id.jiemu_status,"回看");
            }else {helper.setText(R.id.jiemu_status,"回听");}
        }

        helper.addOnClickListener(R.id.jiemudan_root);
    }
}
