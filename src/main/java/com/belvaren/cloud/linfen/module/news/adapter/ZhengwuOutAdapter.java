/*
 * BaseQuickAdapter that binds each ChildsBean to an item_zhengwu_out cell. Glide loads the logo
 * into item_logo, and cnname goes to item_name.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid cell for one government column: logo and name. Taps on the cell go to the
 * OnItemChildClickListener.
 */
public class ZhengwuOutAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {

    public ZhengwuOutAdapter(List<ChildsBean> data) {
        super(R.layout.item_zhengwu_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {
        // dontAnimate drops the crossfade, so a recycled cell switches straight from the
        // placeholder to the new logo.
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.item_logo));
        helper.setText(R.id.item_name, item.getCnname());
        // Because the whole cell is a child click target, callers must listen with
        // setOnItemChildClickListener; setOnItemClickListener doesn't receive these taps.
        helper.addOnClickListener(R.id.item_root);
    }
}
