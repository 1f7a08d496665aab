/*
 * Fills each official-account row with its name, a subscribe label and a round avatar loaded with
 * Glide. The label view is registered as a clickable child, so its taps go to the activity's
 * item-child click listener, not the row click.
 */
package com.belvaren.cloud.linfen.module.mine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineOfficialAdapter extends BaseQuickAdapter<OfficialBean, BaseViewHolder> {

    /**
     * One set of options is shared by all rows. The memory cache is skipped, so avatars are
     * reloaded on each bind, and the official icon is shown both while loading and when loading
     * fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.mipmap.ic_official_icon)
            .error(R.mipmap.ic_official_icon);

    public MineOfficialAdapter() {
        super(R.layout.item_mine_official);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialBean official) {
        RoundedImageView imageView = helper.getView(R.id.iv_photo);
        helper.setText(R.id.tv_title, official.getName())
                .setText(R.id.tv_focus, official.getIs_focus() == 0 ? "订阅" : "已订阅")
                .addOnClickListener(R.id.tv_focus);
        Glide.with(imageView).load(official.getHeadimg()).apply(requestOptions).into(imageView);
    }

}
