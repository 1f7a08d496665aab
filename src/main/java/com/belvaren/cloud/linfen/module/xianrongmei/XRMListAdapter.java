/*
 * Renders each NewsChannelBean as one layout_xrm_listitem row showing its name, its logo and its
 * activity image. Each row's root is registered as a clickable child, which is the only way a tap
 * on it reaches XRMFragment.onItemChildClick.
 */
package com.belvaren.cloud.linfen.module.xianrongmei;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.List;

public class XRMListAdapter extends BaseQuickAdapter<NewsChannelBean, BaseViewHolder> {

    public XRMListAdapter(List<NewsChannelBean> data) {
        super(R.layout.layout_xrm_listitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsChannelBean item) {
        helper.setText(R.id.xrm_name, item.getCnname());
        // The logo uses the avatar placeholder, and the background uses a separate horizontal
        // placeholder.
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew)).into(((ImageView) helper.getView(R.id.xrm_pic)));
        Glide.with(mContext).load(item.getActivity_logo()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor)).into(((ImageView) helper.getView(R.id.xrm_bg)));
        // Without this registration, taps on a row would not trigger the fragment's child click
        // listener.
        helper.addOnClickListener(R.id.xrm_item_root);
    }

}
