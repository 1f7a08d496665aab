/*
 * Binds channel names into a draggable grid, styling each cell by its adapter position and showing
 * a corner icon according to the edit state. The owner sets the highlighted position and the edit
 * mode before items are bound; setEdit rebinds everything, while setEditType does not.
 */
package com.belvaren.cloud.linfen.module.news.view;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.List;

public class NewsChannelDragAdapter extends BaseItemDraggableAdapter<NewsChannelBean, BaseViewHolder> {
    /**
     * 当前选中的标签编号
     **/
    private int mPosition = 0;
    /**
     * 编辑
     **/
    private boolean isEdit;
    /**
     * Null until setEditType is called; any value other than onlyThree takes the add-icon branch
     * in convert.
     */
    private EditType editType;

    public NewsChannelDragAdapter(List<NewsChannelBean> channelsAll) {
        super(R.layout.item_channel_drag, channelsAll);
    }

    public void setPosition(int posiion) {
        mPosition = posiion;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Sets both fields without notifying the view, so call it before binding or refresh
     * afterwards.
     */
    public void setEditType(boolean isEdit, EditType editType) {
        this.editType = editType;
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsChannelBean item) {
        // Tags the name view with its adapter position so click handlers can tell which item it
        // belongs to.
        holder.getView(R.id.tv_name).setTag(holder.getAdapterPosition());

        // The highlight takes precedence over the grey style: with mPosition 1, item 1 is red
        // while items 0 and 2 are grey.
        if (holder.getAdapterPosition() == mPosition) {
            holder.setText(R.id.tv_name, item.getCnname())
                    .setBackgroundRes(R.id.tv_name, R.drawable.bg_7_corner_primary_slide)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.red_F44c29));
        } else {
            if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                holder.setText(R.id.tv_name, item.getCnname())
                        .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_777777))
                        .setBackgroundRes(R.id.tv_name, R.drawable.bg_7_corner_f1f1f1);
            } else {
                holder.setText(R.id.tv_name, item.getCnname())
                        .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_222222))
                        .setBackgroundRes(R.id.tv_name, R.drawable.channel_item);
            }

        }

        if (isEdit) {
            if (editType == EditType.onlyThree) {
                // In onlyThree mode the icon's visibility follows position > 2, so the first three
                // cells are treated differently from the rest.
                holder.setGone(R.id.iv_close, holder.getAdapterPosition() > 2);
            } else {
                // Outside onlyThree mode, the icon switches to the add drawable and is registered
                // for child clicks, so the owner's item-child listener receives its taps.
                holder.setGone(R.id.iv_close, true)
                        .setImageResource(R.id.iv_close, R.drawable.add_channel)
                        .addOnClickListener(R.id.iv_close);
            }
        } else {
            holder.setGone(R.id.iv_close, false);
        }
    }


    /**
     * Selects how the corner icon behaves while editing.
     */
    enum EditType {
        onlyThree,
        normal
    }

}
