/*
 * Binds each MenuBean to an item_news_menu row, loading its picture into iv_photo with Glide and
 * showing its name in tv_name.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;

public class NewsSecondAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    /**
     * Built once and shared by every row; it skips Glide's memory cache, so each bind reloads the
     * image from disk or network. The same horizontal image is shown while loading and again if
     * the load fails.
     */
    private RequestOptions requestOptions;

    public NewsSecondAdapter() {
        super(R.layout.item_news_menu);
        requestOptions = new RequestOptions().skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        Glide.with(iv_photo).load(item.getPic()).apply(requestOptions).into(iv_photo);
        helper.setText(R.id.tv_name, item.getName());
    }
}
