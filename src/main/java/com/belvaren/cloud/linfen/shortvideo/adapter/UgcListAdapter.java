/*
 * BaseQuickAdapter calls convert once per bound row, and the list given to the constructor is the
 * adapter's data source.
 */
package com.belvaren.cloud.linfen.shortvideo.adapter;

import android.widget.ImageView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.shortvideo.UgcItemBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One published work: its title and the picture of its first resource; a tap on the picture goes
 * to the OnItemChildClickListener.
 */
public class UgcListAdapter extends BaseQuickAdapter<UgcItemBean, BaseViewHolder> {

    public UgcListAdapter(List<UgcItemBean> data) {
        super(R.layout.item_ugc_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UgcItemBean item) {
        helper.setText(R.id.ugc_title, item.getTitle());
        // Items with a null or empty resource list skip the Glide load entirely.
        if (item.getResource() != null && !item.getResource().isEmpty()) {
            // The same landscape placeholder is shown while loading and when loading fails.
            Glide.with(mContext).load(item.getResource().get(0).getUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor))
                    .into((ImageView) helper.getView(R.id.img_video));
        }
        // Registered on every bind, so the child-click listener gets taps on the picture in any
        // row.
        helper.addOnClickListener(R.id.img_video);
    }
}
