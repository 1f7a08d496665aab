/*
 * Binds each ChildsBean to a leader row: three text fields, a logo image, and taps on leader_root
 * reported to the adapter's item-child click listener.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

public class LeaderAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {
    public LeaderAdapter(List<ChildsBean> data) {
        super(R.layout.layout_leader_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {
        helper.setText(R.id.leader_name, item.getCnname());
        helper.setText(R.id.leader_zhiwu, item.getAlias());
        helper.setText(R.id.leader_desc, item.getDesc());
        // Glide shows the placeholder until the logo loads and skips its transition animation, so
        // a recycled row changes image at once.
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor)).into((ImageView) helper.getView(R.id.leader_pic));
        helper.addOnClickListener(R.id.leader_root);
    }
}
