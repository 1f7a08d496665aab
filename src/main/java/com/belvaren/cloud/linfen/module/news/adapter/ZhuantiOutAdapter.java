/*
 * BaseQuickAdapter that binds each ChildsBean to an item_zhuanti_out row. Glide loads the logo
 * into zhuanti_pic, and cnname goes to zhuanti_name.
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
 * Row for one special topic: its picture and name. Taps on the row go to the
 * OnItemChildClickListener.
 */
public class ZhuantiOutAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {

    public ZhuantiOutAdapter(List<ChildsBean> data) {
        super(R.layout.item_zhuanti_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {
        // dontAnimate drops the crossfade, so a recycled row switches straight from the
        // placeholder to the new picture.
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.zhuanti_pic));
        helper.setText(R.id.zhuanti_name, item.getCnname());
        // Because the whole row is a child click target, callers must listen with
        // setOnItemChildClickListener; setOnItemClickListener doesn't receive these taps.
        helper.addOnClickListener(R.id.zhuanti_root);
    }
}
