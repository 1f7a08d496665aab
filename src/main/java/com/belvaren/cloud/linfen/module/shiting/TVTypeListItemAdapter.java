/*
 * Binds each ChildsBean to one list row, with its cnname as the label and its logo loaded by Glide
 * into the picture. The placeholder image is shown while the logo loads and again if loading
 * fails. Taps on the row root go to the adapter's child-click listener and are not handled here.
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

public class TVTypeListItemAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {

    public TVTypeListItemAdapter(List<ChildsBean> data) {
        super(R.layout.layout_tv_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {

        helper.setText(R.id.tv_item_name, item.getCnname());


        // dontAnimate() shows the loaded logo at once, with no fade from the placeholder.
        Glide.with(mContext)
                .load(item.getLogo()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor)
                .dontAnimate())
                .into(((ImageView) helper.getView(R.id.lanmu_pic)));

        helper.addOnClickListener(R.id.pindao_root);


    }
}
