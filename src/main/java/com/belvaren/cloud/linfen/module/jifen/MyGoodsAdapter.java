/*
 * Fills one row of the item_goods_my layout for each redeemed-goods item. convert loads the item's
 * list image with Glide, styles the status label and the time line according to the item's status
 * code, and sets the title. The activity supplies the items through setNewData and addData.
 */
package com.belvaren.cloud.linfen.module.jifen;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jifen.JifenGoodsBean;

import java.util.List;

public class MyGoodsAdapter extends BaseQuickAdapter<JifenGoodsBean, BaseViewHolder> {
    public MyGoodsAdapter(List<JifenGoodsBean> data) {
        super(R.layout.item_goods_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenGoodsBean item) {
        Glide.with(mContext)
                .load(item.getList_img())
                .apply(new RequestOptions().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_goods));
        // Status is compared as a string. For codes other than "1", "2" and "3", this call sets
        // neither the status label nor the time line.
        switch (item.getStatus()) {
            case "1"://待提取
                // setGone with true makes the label visible and with false hides it. In case 2 it
                // is hidden, and only the time line shows a waiting message.
                helper.setGone(R.id.goods_status, true);
                helper.setTextColor(R.id.goods_status, Color.parseColor("#5FB2E7"));
                helper.setText(R.id.goods_status, "待提取");
                helper.setBackgroundRes(R.id.goods_status, R.drawable.bg_goods_status_daitiqu);

                // Only this status shows the item's creation time; the other statuses put fixed
                // text in its place.
                helper.setText(R.id.duihuan_time, item.getCreate_time());
                helper.setTextColor(R.id.duihuan_time, Color.parseColor("#5FB2E7"));
                break;
            case "2"://审核中
                helper.setGone(R.id.goods_status, false);
                helper.setTextColor(R.id.goods_status, Color.parseColor("#E7AF5F"));
                helper.setText(R.id.duihuan_time, "官方正在确认兑换信息，请耐心等待");
                helper.setTextColor(R.id.duihuan_time, Color.parseColor("#E7AF5F"));
                break;
            case "3"://已提取
                helper.setGone(R.id.goods_status, true);
                helper.setText(R.id.goods_status, "已提取");
                helper.setTextColor(R.id.goods_status, Color.WHITE);
                helper.setBackgroundRes(R.id.goods_status, R.drawable.bg_goods_status_done);
                helper.setText(R.id.duihuan_time, "商品已提取完成");
                helper.setTextColor(R.id.duihuan_time, Color.parseColor("#AAAAAA"));
                break;
        }
        helper.setText(R.id.name_duihuan, item.getTitle());
    }
}
