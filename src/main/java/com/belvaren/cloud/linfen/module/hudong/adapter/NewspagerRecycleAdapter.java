/*
 * Binds each NewspagerBean to an item_newspager row: a cover image loaded with Glide, the name as
 * the title, and the row container made clickable.
 */
package com.belvaren.cloud.linfen.module.hudong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.newspager.NewspagerBean;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.List;

public class NewspagerRecycleAdapter extends BaseQuickAdapter<NewspagerBean, BaseViewHolder> {

    private List<NewspagerBean> list;

    public NewspagerRecycleAdapter(List<NewspagerBean> list) {
        super(R.layout.item_newspager, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewspagerBean item) {
        LogUtils.i("image-->" + item.getImgurl());
        // The landscape placeholder is shown while the image loads, and again when the URL is
        // null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_169_hor);
        Glide.with(mContext).load(item.getImgurl()).apply(options).into((ImageView) helper.getView(R.id.img_newspager_id));
        helper.setText(R.id.tv_title_id, item.getName())
                .addOnClickListener(R.id.ll_newspager_id);
    }

}
