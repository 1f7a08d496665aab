/*
 * Binds HighRiseBean items to rows showing an avatar loaded with Glide, the item's position text
 * and its name. Taps on the ll_item_id view are passed to the adapter's item child click listener.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.HighRiseBean;

import java.util.List;

public class HighRiseAdapter extends BaseQuickAdapter<HighRiseBean, BaseViewHolder> {

    public HighRiseAdapter(List<HighRiseBean> list) {
        super(R.layout.item_highrise, list);
    }

    protected void convert(BaseViewHolder helper, final HighRiseBean item) {
        // The avatar loads with Glide's default options, with no placeholder or error image set.
        Glide.with(mContext).load(item.getAvatarPath()).into(
                (ImageView) helper.getView(R.id.iv_highrise_item));
        // Each holder setter returns the holder, which lets the text, click registration and name
        // be chained in one statement.
        helper.setText(R.id.tv_content_highrise, item.getPosition())
                .addOnClickListener(R.id.ll_item_id)
                .setText(R.id.tv_name_highrise, item.getCname());

    }
}
