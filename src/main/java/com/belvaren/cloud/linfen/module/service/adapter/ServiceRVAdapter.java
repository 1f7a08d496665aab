/*
 * Renders service entries in one of three layouts chosen by item type: type 1 shows only an icon,
 * type 2 an icon and a title, and type 3 an icon, a title and content. In each layout, taps on the
 * item view go to the item-child click listener, which ServiceAdapter supplies.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.ServiceSecBean;

import java.util.List;

/**
 * 服务信息里的条目（2，3）
 */


public class ServiceRVAdapter extends BaseMultiItemQuickAdapter<ServiceSecBean, BaseViewHolder> {


    public ServiceRVAdapter(List<ServiceSecBean> data) {
        super(data);
        addItemType(1, R.layout.item_recycler_service_1);
        addItemType(2, R.layout.item_recycler_service_2);
        addItemType(3, R.layout.item_recycler_thing_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSecBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // imageurl must hold a number in string form. Integer.valueOf turns it into a
                // resource id that Glide loads, and any non-numeric text throws
                // NumberFormatException here.
                Glide.with(mContext).load(Integer.valueOf(item.getImageurl())).into((ImageView) helper.getView(R.id.iv_icon));

                helper.addOnClickListener(R.id.item);
                break;
            case 2:
                helper.setText(R.id.tv_tile_item_life, item.getTitle());
                Glide.with(mContext).load(Integer.valueOf(item.getImageurl())).into((ImageView) helper.getView(R.id.iv_icon));

                helper.addOnClickListener(R.id.item);
                break;
            case 3:
                helper.setText(R.id.tv_tile_item_life, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                Glide.with(mContext).load(Integer.valueOf(item.getImageurl())).into((ImageView) helper.getView(R.id.iv_icon));
                helper.addOnClickListener(R.id.item);
                break;
        }


    }

}
