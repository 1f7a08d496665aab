/*
 * Lists DingYueHaoBean accounts. Each row shows the name, the head image and a focus button whose
 * label depends on isFocus. The button is registered as a child click, so the hosting screen
 * handles taps through the adapter's item-child listener.
 */
package com.belvaren.cloud.linfen.module.official;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class OfficialAdapter extends BaseQuickAdapter<DingYueHaoBean,BaseViewHolder> {
    private RequestOptions requestOptions;

    public OfficialAdapter() {
        super(R.layout.item_official);
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_official_icon)
                .error(R.mipmap.ic_official_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingYueHaoBean item) {
        RoundedImageView iv_photo=helper.getView(R.id.iv_photo);
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_focus,"1".equals(item.getIsFocus())?"已关注":"关注+")
                .addOnClickListener(R.id.tv_focus);
        Glide.with(iv_photo).load(item.getHeadimg()).apply(requestOptions).into(iv_photo);
    }
}
