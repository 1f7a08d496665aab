/*
 * Binds each NewsChannelBean in the list to one row of the layout_broad_recent_item layout. Each
 * row gets the channel name as text and the channel image loaded by Glide.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.List;

public class BroadcastRecentAdapter extends BaseQuickAdapter<NewsChannelBean, BaseViewHolder> {

    public BroadcastRecentAdapter(List<NewsChannelBean> data) {
        super(R.layout.layout_broad_recent_item, data);
    }

    /**
     * Called once per row as it is bound. The placeholder image shows while the image loads, and
     * the same image is used if the load fails. dontAnimate stops a recycled row from fading
     * between images.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsChannelBean item) {
        helper.setText(R.id.broad_recent_item_name,item.getCnname());
        Glide.with(mContext)
                .load(item.getImaRes())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_169_hor)
                                .error(R.mipmap.ic_169_hor)
                                .dontAnimate()
                )
                .into((ImageView) helper.getView(R.id.broad_recent_item_ima));
    }
}
