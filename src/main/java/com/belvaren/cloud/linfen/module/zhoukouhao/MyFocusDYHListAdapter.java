/*
 * Binds each DingYueHaoBean to a row of layout_myfocus_list_item: an avatar loaded by Glide,
 * follower and article counts behind fixed Chinese labels, and the name. Taps on the row's root_ll
 * arrive as child clicks at whatever OnItemChildClickListener the owning fragment sets.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;

import java.util.List;

public class MyFocusDYHListAdapter
        extends BaseQuickAdapter<DingYueHaoBean, BaseViewHolder> {
    public MyFocusDYHListAdapter(List<DingYueHaoBean> data) {
        super(R.layout.layout_myfocus_list_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DingYueHaoBean item) {
        // default_avatar covers both the loading state and a failed or empty load, and dontAnimate
        // shows the result without a transition.
        Glide.with(mContext)
                .load(item.getHeadimg())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .dontAnimate())
                .into((ImageView) helper.getView(R.id.dyh_item_pic));
        helper.setText(R.id.focus_num, "关注量" + item.getFocusnum());
        helper.setText(R.id.article_num, "文章数量" + item.getArticlenum());
        helper.setText(R.id.dyh_item_name, item.getName());
        helper.addOnClickListener(R.id.root_ll);
    }
}
