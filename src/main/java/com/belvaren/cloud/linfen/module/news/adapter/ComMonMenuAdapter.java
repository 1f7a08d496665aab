/*
 * Binds each MenuBean into item_fuwu_menu, loading its picture with Glide and showing its name.
 * ComMonSectionMenuAdapter uses it as the inner grid of each section.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;

import java.util.List;

public class ComMonMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    private RequestOptions requestOptions;


    public ComMonMenuAdapter(List<MenuBean> data) {
        super(R.layout.item_fuwu_menu, data);
        // Built once per adapter and reused for every row; the memory cache is skipped, and one
        // placeholder image covers both loading and failure.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuBean grid) {
        ImageView iv = baseViewHolder.getView(R.id.iv_photo);
        // Glide.with(iv) ties the request to the view, so rebinding the view replaces the earlier
        // load.
        Glide.with(iv).load(grid.getPic()).apply(requestOptions).into(iv);
        baseViewHolder.setText(R.id.tv_name, grid.getName());

    }
}
