/*
 * Binds DingYueHaoBean items to item_linfen_official rows with a head image, a name and a follow
 * label whose view is registered for child clicks. The constructor takes no list, so the rows come
 * from data set later.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class LinfenOfficialAdapter extends BaseQuickAdapter<DingYueHaoBean, BaseViewHolder> {
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).placeholder(R.mipmap.ic_official_icon).error(R.mipmap.ic_official_icon);

    public LinfenOfficialAdapter() {
        super(R.layout.item_linfen_official);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingYueHaoBean item) {
        RoundedImageView view = helper.getView(R.id.iv_photo);
        Glide.with(view).load(item.getHeadimg()).apply(requestOptions).into(view);
        // An isFocus of exactly "0" shows 关注 (follow). Any other value, null included, shows 已关注
        // (following).
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_focus, "0".equals(item.getIsFocus()) ? "关注" : "已关注").addOnClickListener(R.id.tv_focus);
    }


}
