/*
 * Renders each NewsBean as a layout_zhuanti_item row that shows only the item's first image, and
 * routes taps on the row root to the child-click listener the activity registers.
 */
package com.belvaren.cloud.linfen.module.zhuanti;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class ZhuantiListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public ZhuantiListAdapter(List<NewsBean> data) {
        super(R.layout.layout_zhuanti_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // Glide loads the picture only when the item has a non-empty first image URL; a null item,
        // a missing list, an empty list or an empty first URL all fall through to the placeholder,
        // which is then set directly.
        if (item != null && item.getImgs() != null && item.getImgs().size() > 0 && !TextUtils.isEmpty(item.getImgs().get(0))) {
            Glide.with(mContext)
                    .load(item.getImgs().get(0))
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.mipmap.ic_169_hor))
                    .into((ImageView) helper.getView(R.id.zhuanti_pic));
        } else {
            ((ImageView) helper.getView(R.id.zhuanti_pic)).setImageResource(R.mipmap.ic_169_hor);
        }
        // Without this registration, taps on zhuanti_root would never reach onItemChildClick in
        // the activity.
        helper.addOnClickListener(R.id.zhuanti_root);
    }
}
