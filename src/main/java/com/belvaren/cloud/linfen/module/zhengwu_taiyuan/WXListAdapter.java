/*
 * Binds each ChildsBean to a cell of layout_weixin_item by loading its logo with Glide into the
 * avatar view and showing its name, and registers the cell root for child clicks so the screen's
 * item-child listener receives the taps.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

public class WXListAdapter extends BaseQuickAdapter<ChildsBean, BaseViewHolder> {

    public WXListAdapter(List<ChildsBean> data) {
        super(R.layout.layout_weixin_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildsBean item) {

        // Placeholder and error both use default_avatar, so a logo URL that is null or fails to
        // load still leaves an avatar in the cell.
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(
                        new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar)
                )
                .into((ImageView) helper.getView(R.id.dyh_pic));

        helper.setText(R.id.dyh_name, item.getCnname());

        // Taps on dyh_root arrive through OnItemChildClickListener, not OnItemClickListener.
        helper.addOnClickListener(R.id.dyh_root);

    }
}
