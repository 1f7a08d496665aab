/*
 * Binds one work card with Glide: title, view count, time and author name, a tag and cover chosen
 * by type, and the author's avatar. Clicks on the card root arrive as child clicks, which
 * MyZuopinActivity handles in onItemChildClick.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;

import java.util.List;

public class PaikeAdapter extends BaseQuickAdapter<PaikeItemBean, BaseViewHolder> {

    public PaikeAdapter(List<PaikeItemBean> list) {
        super(R.layout.paike_adapter_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaikeItemBean item) {
        helper.setText(R.id.paike_item_title, item.getTitle());
        helper.setText(R.id.paike_item_viewcount, item.getV_num());
        helper.setText(R.id.paike_item_time, item.getCtime());
        helper.setText(R.id.paike_item_username, item.getNickname());
        // Type "2" is tagged 图集 and shows its first resource's url. Type "3" is tagged 视频 and
        // shows its first resource's poster. Both need at least one resource; otherwise this
        // method sets neither the tag nor the cover.
        if ("2".equals(item.getType())&&null!=item.getResource()&&item.getResource().size()>0) {
            helper.setText(R.id.paike_item_tag, "图集");
            Glide.with(mContext).load(item.getResource().get(0).getUrl()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate()).into((ImageView) helper.getView(R.id.paike_item_pic));
        }
        else if ("3".equals(item.getType())&&null!=item.getResource()&&item.getResource().size()>0) {
            helper.setText(R.id.paike_item_tag, "视频");
            Glide.with(mContext).load(item.getResource().get(0).getPoster()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate()).into((ImageView) helper.getView(R.id.paike_item_pic));
        }
        // The avatar is loaded for every item, whatever its type, with default_avatar as the
        // placeholder.
        Glide.with(mContext).load(item.getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.paike_item_userpic));
        helper.addOnClickListener(R.id.paike_item_root);
    }
}
