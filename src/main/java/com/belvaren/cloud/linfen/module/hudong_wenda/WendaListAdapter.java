/*
 * Renders the question list as two row kinds, chosen by each bean's item type. One is a title row
 * holding the hot and new sort labels; the other is a question row with author, title, counts and
 * cover image. Clicks on both are reported as child clicks, leaving the reaction to whoever
 * registers that listener.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.WendaItemBean;

import java.util.List;

public class WendaListAdapter extends BaseMultiItemQuickAdapter<WendaItemBean, BaseViewHolder> {
    public WendaListAdapter(List<WendaItemBean> list) {
        super(list);
        // Item type 2 is the question row and type 1 the title row. convert binds only these two
        // values.
        this.addItemType(2, R.layout.layout_item_wendalist);
        this.addItemType(1, R.layout.layout_item_wenda_title);
    }

    protected void convert(BaseViewHolder holder, WendaItemBean bean) {
        switch (bean.getItemType()) {
            case 1:
                // The active sort label gets the primary color and the other label gray. For
                // example, isIsnew true paints new_tv in the primary color and hot_tv gray.
                if (bean.isIsnew()) {
                    holder.setTextColor(R.id.hot_tv, Color.parseColor("#AAAAAA"));
                    holder.setTextColor(R.id.new_tv, this.mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor(R.id.hot_tv, this.mContext.getResources().getColor(R.color.colorPrimary));
                    holder.setTextColor(R.id.new_tv, Color.parseColor("#AAAAAA"));
                }

                holder.addOnClickListener(R.id.hot_tv).addOnClickListener(R.id.new_tv);
                break;
            case 2:
                // setGone with true makes the tag visible, so the tag shows only when up is
                // exactly "1" and is set to GONE otherwise.
                if (!TextUtils.isEmpty(bean.getUp()) && "1".equals(bean.getUp())) {
                    holder.setGone(R.id.wenda_list_item_tag, true);
                } else {
                    holder.setGone(R.id.wenda_list_item_tag, false);
                }

                // getUserInfo is dereferenced without a check, so every question bean must carry
                // user info. The placeholder avatar shows while the image loads.
                Glide.with(this.mContext).load(bean.getUserInfo().getAvatar_path()).apply((new RequestOptions()).dontAnimate().placeholder(R.drawable.default_avatar)).into((ImageView) holder.getView(R.id.wenda_list_item_userpic));
                holder.setText(R.id.wenda_list_item_name, bean.getUserInfo().getNickname());
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.wenda_list_item_praisenum, bean.getPraisenum());
                holder.setText(R.id.wenda_list_item_comcount, bean.getAnswernum());
                Glide.with(this.mContext).load(bean.getHeadpic()).apply((new RequestOptions()).dontAnimate().placeholder(R.mipmap.ic_169_hor)).into((ImageView) holder.getView(R.id.wenda_list_item_cover));
                // A tap anywhere on the row root is reported through the child-click listener,
                // which the list screen uses to open the detail page.
                holder.addOnClickListener(R.id.item_wenbalist_root);
        }

    }
}
