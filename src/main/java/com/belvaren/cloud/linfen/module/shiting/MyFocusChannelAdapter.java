/*
 * Binds each ChildsBean to a row of the subscribed-channels list, showing the channel name, view
 * count, start time and logo. Each row also registers root_ll as a child-click view, which is how
 * taps reach the hosting screen's item-child-click handler.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

/**
 * 我的关注adapter
 */
public class MyFocusChannelAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {
    public MyFocusChannelAdapter(List<ChildsBean> data) {
        super(R.layout.layout_myfocus_channel_item, data);
    }

    /**
     * The start time is set only when the item has extra data. A null item leaves the row's views
     * as they are, but its root_ll click view is still registered. The logo uses the shared
     * placeholder image, which is shown while loading and if the load fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {
        if (null != item) {
            helper.setText(R.id.channel_name, item.getCnname());
            helper.setText(R.id.view_num, item.getVnums());
            if(item.getExtra() != null) {
               helper.setText(R.id.play_time,item.getExtra().getStart_time());
            }
            Glide.with(mContext)
                    .load(item.getLogo())
                    .apply(
                            new RequestOptions()
                                    .dontAnimate()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                    )
                    .into((ImageView) helper.getView(R.id.channel_logo));


        }
        helper.addOnClickListener(R.id.root_ll);
    }
}
